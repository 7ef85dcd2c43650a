// Stand-in for the web server that hosts norrerelApi.serverHandler, which no registry serves. It does
// that server's part and no more: it listens on 127.0.0.1 on the port given as its argument (8080
// when none), calls serverHandler with each request and a response struct whose "write" sends the
// body, and applies the returned function to a respond function that sets the status from the
// status line and the Content-Type.
package webhost;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import com.sun.net.httpserver.HttpServer;

import org.norrerel.norrerelApi;

import yeti.lang.Fun;
import yeti.lang.Fun2;
import yeti.lang.Struct;
import yeti.lang.Struct3;

public final class ServerHandlerHost {

	public static void main(String[] args) throws IOException {
		final Fun serverHandler = (Fun) ((Struct) norrerelApi.eval()).get("serverHandler");
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			final int[] status = {200};
			Struct3 response = new Struct3(new String[] {"write"}, null);
			response._0 = new Fun() {
				public Object apply(Object body) {
					byte[] bytes = String.valueOf(body).getBytes(StandardCharsets.UTF_8);
					try (exchange) {
						exchange.sendResponseHeaders(status[0], bytes.length);
						exchange.getResponseBody().write(bytes);
					} catch (IOException e) {
						throw new UncheckedIOException(e);
					}
					return null;
				}
			};
			((Fun) serverHandler.apply(exchange, response)).apply(new Fun2() {
				public Object apply(Object statusLine, Object contentType) {
					status[0] = Integer.parseInt(String.valueOf(statusLine).split(" ")[0]);
					exchange.getResponseHeaders().set("Content-Type", String.valueOf(contentType));
					return null;
				}
			});
		});
		server.start();
		System.out.println("serving on http://127.0.0.1:" + port + "/");
	}
}
