package org.norrerel;

import java.util.List;

/**
 * Immutable description of one documented module. The constructor stores every argument as given
 * without checks, so any getter may return null. The exception is null when the module compiled.
 */
public class NorreRelModuleType {

	private final String name;
	private final String doc;
	private final String typeString;

	private final boolean struct;
	private final List<NorreRelFieldType> fields;

	private final String fileName;
	private final String source;
	private final Exception exception;

	public NorreRelModuleType(final String name, final String doc, final String typeString,
	                          final boolean struct, final List<NorreRelFieldType> fields,
	                          final String fileName, final String source, final Exception exception) {
		this.name = name;
		this.doc = doc;
		this.typeString = typeString;
		this.struct = struct;
		this.fields = fields;
		this.fileName = fileName;
		this.source = source;
		this.exception = exception;
	}

	public String getName() {
		return name;
	}

	public String getDoc() {
		return doc;
	}

	public String getTypeString() {
		return typeString;
	}

	public boolean isStruct() {
		return struct;
	}

	public List<NorreRelFieldType> getFields() {
		return fields;
	}

	public String getFileName() {
		return fileName;
	}

	public String getSource() {
		return source;
	}

	public Exception getException() {
		return exception;
	}

}
