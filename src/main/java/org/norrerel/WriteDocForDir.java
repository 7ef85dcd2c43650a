/*
 * The curried entry for documenting one directory. It records the classpath, the directory, the
 * writeDocFor chain and FindSrcs, then returns a step that needs the destination and the
 * framework.
 */
package org.norrerel;

import yeti.lang.Fun;
import yeti.lang.Fun2;
import yeti.lang.MList;

@SuppressWarnings({ "unchecked", "rawtypes" })
final class WriteDocForDir extends Fun2 {

	Fun writeDocFor;

	public final Object apply(Object classpath, Object dir) {
		WriteDocForDirRun impl = new WriteDocForDirRun();
		impl.classpath = (MList) classpath;
		impl.writeDocFor = writeDocFor;
		impl.dir = (String) dir;
		impl.findSrcs = FindSrcs.INSTANCE;
		return impl;
	}
}
