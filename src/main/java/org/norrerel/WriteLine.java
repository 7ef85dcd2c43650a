/*
 * A callback given a file writer. It calls the writer's writeln with the stored line, so the whole
 * string is written in one call.
 */
package org.norrerel;

import yeti.lang.Fun;
import yeti.lang.Struct;

@SuppressWarnings({ "unchecked", "rawtypes" })
final class WriteLine extends Fun {

	String line;

	public final Object apply(Object writer) {
		{
			return ((Fun) ((Struct) writer).get("writeln")).apply(line);
		}
	}
}
