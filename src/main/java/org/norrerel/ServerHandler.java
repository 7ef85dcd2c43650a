/*
 * A server callback that takes a request and a response. It returns a ServerHandlerPage bound to
 * that response and to the shared writeDocForDir function.
 */
package org.norrerel;

import yeti.lang.Fun2;
import yeti.lang.Struct;

@SuppressWarnings({ "unchecked", "rawtypes" })
final class ServerHandler extends Fun2 {

	Object writeDocForDir;

	public final Object apply(Object request, Object response) {
		ServerHandlerPage impl = new ServerHandlerPage();
		impl.writeDocForDir = writeDocForDir;
		impl.response = (Struct) response;
		return impl;
	}
}
