/*
 * Strips a fixed number of leading characters from a file's path. The offset field must be set
 * before apply is called. It must not exceed the path length, or substring throws.
 */
package org.norrerel;

import java.io.File;

import yeti.lang.Core;
import yeti.lang.Fun;
import yeti.lang.Num;

@SuppressWarnings({ "rawtypes", "unchecked" })
final class RelativePath extends Fun {

	Num offset;

	public final Object apply(Object file) {
		{
			final Object result;
			String objectGetPath = ((File) file).getPath();
			if (objectGetPath == null) 
				objectGetPath = Core.UNDEF_STR;
			result = objectGetPath.substring(offset.intValue());
			return result;
		}
	}
}
