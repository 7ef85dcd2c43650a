/*
 * The first step of the curried doc chain. It binds the classpath and source directories alongside
 * the html module, then returns a step that waits for the sources and the destination directory.
 */
package org.norrerel;

import yeti.lang.Fun2;
import yeti.lang.MList;
import yeti.lang.Struct;

@SuppressWarnings({ "unchecked", "rawtypes" })
final class WriteDocFor extends Fun2 {

	Struct htmlModule;

	public final Object apply(Object classpath, Object sourceDirs) {
		WriteDocForSources impl = new WriteDocForSources();
		impl.htmlModule = htmlModule;
		impl.placeholder = null;
		impl.sourceDirs = (MList) sourceDirs;
		impl.classpath = (MList) classpath;
		return impl;
	}
}
