/*
 * Replaces every platform file separator in a string with a forward slash. On Windows a\b becomes
 * a/b, and where the separator is already / the string comes back unchanged.
 */
package org.norrerel;

import java.io.File;

import yeti.lang.Core;
import yeti.lang.Fun;
import yeti.lang.std$strReplace;

final class SeparatorToSlash extends Fun {

	private SeparatorToSlash() {
	}

	public static final Fun INSTANCE = new SeparatorToSlash();

	public final Object apply(Object x) {
		Fun strReplace;
		String objectFileSeparator = File.separator;
		if (objectFileSeparator == null) 
			objectFileSeparator = Core.UNDEF_STR;
		strReplace = (Fun) std$strReplace.__.apply(objectFileSeparator, "/");
		return strReplace.apply(x);
	}
}
