/*
 * Builds and caches the api record of three curried functions. writeDocFor is bound to the html
 * module, writeDocForDir wraps writeDocFor, and serverHandler wraps writeDocForDir. eval is
 * synchronized and runs the build once, also filling the public static fields. loadModuleTypes
 * converts Yeti lists to String arrays and asks YetiDocMaker for module types. printTest renders
 * the src directory.
 */
package org.norrerel;

import java.util.ArrayList;

import yeti.lang.AIter;
import yeti.lang.Core;
import yeti.lang.Fun;
import yeti.lang.Struct;
import yeti.lang.Struct3;
import yeti.lang.compiler.YetiDocMaker;
import yeti.lang.std$array;
import yeti.lang.std$list;
import yeti.lang.std$wrapArray;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class norrerelApi {

	private static Object api;
	private static boolean initialized = false;

	// These are the field names of the link records. Struct3 slots _0 to _2 follow this order, as
	// ModuleLinkMapper relies on.
	static final String[] MODULE_FIELDS = new String[] {
		"link", "mt", "name"
	};

	// These are the field names of the api record. The slot order must match the assignments in
	// eval.
	static final String[] API_FIELDS = new String[] {
		"serverHandler", "writeDocFor", "writeDocForDir"
	};

	// The first successful call evaluates the html module and builds the record. Every later call
	// returns the cached api.
	public static synchronized Object eval() {
		if (initialized)
			return api;
		Struct htmlModule = (Struct) norrerelModuleHtml.eval();

		WriteDocFor writeDocForFn = new WriteDocFor();
		writeDocForFn.htmlModule = htmlModule;

		WriteDocForDir writeDocForDirFn = new WriteDocForDir();
		writeDocForDirFn.writeDocFor = writeDocForFn;

		ServerHandler serverHandlerFn = new ServerHandler();
		serverHandlerFn.writeDocForDir = writeDocForDirFn;

		Struct3 module = new Struct3(API_FIELDS, null);
		module._0 = serverHandlerFn;
		module._1 = writeDocForFn;
		module._2 = writeDocForDirFn;
		// The public static fields stay null until eval has run.
		serverHandler = (Fun) module.get("serverHandler");
		writeDocFor = (Fun) module.get("writeDocFor");
		writeDocForDir = (Fun) module.get("writeDocForDir");
		api = module;
		// initialized is set last, so if anything above throws, the next call attempts the build
		// again.
		initialized = true;
		return module;
	}

	public static Fun serverHandler;

	public static Fun writeDocFor;

	public static Fun writeDocForDir;

	// Each of the three loops copies one Yeti list into a String array in order, mapping
	// Core.UNDEF_STR to null. The arrays are then passed to docForSrcs as source directories,
	// classpath and file names.
	static Object loadModuleTypes(Object[] env, Object classpath, Object srcDirArr, Object srcFilenames) {
		{
			final String[] srcDirArr2;
			{
				AIter each;
				final AIter value;
				value = (AIter) std$array.__.apply(srcDirArr);
				final ArrayList<Object> result = new ArrayList<Object>();
				each = value;
				if (each != null && !each.isEmpty()) {
					do {
						final String v;
						Object each1 = each.first();
						{
							String x;
							x = (String) each1;
							// The identity comparison catches the undefined-string marker itself,
							// not every string with equal text.
							if (x == Core.UNDEF_STR)
								x = null;
							v = x;
						};
						result.add(v);
						each = each.next();
					}
					while (each != null);
				}
				srcDirArr2 = result.toArray(new String[result.size()]);
			};
			final String[] classpath2;
			{
				AIter each;
				final AIter value;
				value = (AIter) std$array.__.apply(classpath);
				final ArrayList<Object> result = new ArrayList<Object>();
				each = value;
				if (each != null && !each.isEmpty()) {
					do {
						final String v;
						Object each1 = each.first();
						{
							String x;
							x = (String) each1;
							if (x == Core.UNDEF_STR)
								x = null;
							v = x;
						};
						result.add(v);
						each = each.next();
					}
					while (each != null);
				}
				classpath2 = result.toArray(new String[result.size()]);
			};
			final String[] srcFilenames2;
			{
				AIter each;
				final AIter value;
				value = (AIter) std$array.__.apply(srcFilenames);
				final ArrayList<Object> result = new ArrayList<Object>();
				each = value;
				if (each != null && !each.isEmpty()) {
					do {
						final String v;
						Object each1 = each.first();
						{
							String x;
							x = (String) each1;
							if (x == Core.UNDEF_STR)
								x = null;
							v = x;
						};
						result.add(v);
						each = each.next();
					}
					while (each != null);
				}
				srcFilenames2 = result.toArray(new String[result.size()]);
			};
			NorreRelModuleType[] modules;
			modules = YetiDocMaker.docForSrcs(srcDirArr2, classpath2, srcFilenames2);
			// A null result from docForSrcs becomes an empty list.
			return std$list.__.apply(std$wrapArray.__.apply(modules != null ? modules : new Object[0]));
		}
	}

	static Object printTest(Object writeDocForDirFn, Object arg) {
		// Documents the src directory with an empty classpath into yetiapidoc, using the framework
		// name someFramework. It returns the html of the last page written.
		return ((Fun)((Fun)writeDocForDirFn).apply(std$array.__.apply(null), "src")).apply("yetiapidoc", "someFramework");
	}
}
