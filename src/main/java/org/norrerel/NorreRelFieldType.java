/*
 * An immutable value holding one documented field of a module: its doc text, name and type string,
 * a string member, and the var and function flags. Every value is set once in the constructor and
 * only read back through the getters.
 */
package org.norrerel;

@SuppressWarnings({ "unchecked", "rawtypes" })
public class NorreRelFieldType {

	private final String doc;
	private final String name;
	private final String type;

	private final boolean varField;
	// Stored and returned exactly as passed in, with no check, so it can be null.
	private final String finalPartialMember;

	private final boolean functionField;

	public NorreRelFieldType(final String doc, final String name, final String type,
	                        final boolean varField, final String finalPartialMember, final boolean functionField) {
		this.doc = doc;
		this.name = name;
		this.type = type;
		this.varField = varField;
		this.finalPartialMember = finalPartialMember;
		this.functionField = functionField;
	}

	public boolean isFunctionField() {
		return functionField;
	}

	public String getDoc() {
		return doc;
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

	public boolean isVarField() {
		return varField;
	}

	public String getFinalPartialMember() {
		return finalPartialMember;
	}

}
