/*
 * A page function that takes a respond callback. It first sends status 200 with type text/html,
 * then writes the html returned by printTest through the response's write function.
 */
package org.norrerel;

import yeti.lang.Fun;
import yeti.lang.Struct;

@SuppressWarnings({ "rawtypes", "unchecked" })
final class ServerHandlerPage extends Fun {

	Object writeDocForDir;

	Struct response;

	public final Object apply(Object respond) {
		((Fun) respond).apply("200 OK", "text/html");
		return ((Fun) response.get("write")).apply(norrerelApi.printTest(writeDocForDir, null));
	}
}
