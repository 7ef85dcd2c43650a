/*
 * The second step of the writeDocFor chain. It takes the sources and the destination directory and
 * returns a WriteDocForRun. That object also carries the html module, classpath, source
 * directories and placeholder bound earlier, and waits for the framework.
 */
package org.norrerel;

import yeti.lang.Fun2;
import yeti.lang.MList;
import yeti.lang.Struct;

@SuppressWarnings({ "rawtypes", "unchecked" })
final class WriteDocForSources extends Fun2 {

	Struct htmlModule;
	Object[] placeholder;
	MList sourceDirs;
	MList classpath;

	public final Object apply(Object sources, Object destDir) {
		WriteDocForRun impl = new WriteDocForRun();
		impl.destDir = (String) destDir;
		impl.htmlModule = htmlModule;
		impl.placeholder = placeholder;
		impl.sources = (MList) sources;
		impl.sourceDirs = sourceDirs;
		impl.classpath = classpath;
		return impl;
	}
}
