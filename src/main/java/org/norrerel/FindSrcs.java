/*
 * A recursive fold step that gathers source files. For a directory it folds itself over the
 * children, threading the accumulator r through each one. For any other file it prepends the file
 * to r when its name ends in .yeti. Because matches are prepended, the resulting list comes out in
 * reverse traversal order.
 */
package org.norrerel;

import java.io.File;

import yeti.lang.AList;
import yeti.lang.Core;
import yeti.lang.Fun;
import yeti.lang.Fun2;
import yeti.lang.LList;
import yeti.lang.MList;
import yeti.lang.std$fold;
import yeti.lang.std$wrapArray;

@SuppressWarnings({ "unchecked", "rawtypes" })
final class FindSrcs extends Fun2 {

	private FindSrcs() {
	}

	public static final Fun INSTANCE = new FindSrcs();

	// Collects the .yeti files below the given file, prepending them to r.
	public final Object apply(Object r, Object file) {
		final Object result;
		{
			if (((File) file).isDirectory()) {
				// listFiles returns null when the directory cannot be listed. An empty array is
				// used then, so the fold hands r back unchanged.
				Object[] children = (Object[]) ((File) file).listFiles();
				MList list = (MList) std$wrapArray.__.apply(children != null ? children : new Object[0]);
				// The fold is partially applied with this and r, so nested directories recurse
				// through this same function.
				result = ((Fun) std$fold.__.apply(this, r)).apply(list);
			} else {
				String objectGetName = ((File) file).getName();
				if (objectGetName == null) 
					objectGetName = Core.UNDEF_STR;
				if (objectGetName.endsWith(".yeti")) {
					result = new LList(file, (AList) r);
				} else {
					result = r;
				};
			};
		};
		return result;
	}
}
