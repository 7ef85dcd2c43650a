/*
 * Exercises the functions of the norrerelApi struct and the page builder of norrerelModuleHtml by
 * applying them one argument at a time from Java, then checking the HTML they write or return.
 * STRUCT and TYPED are the two sample modules; they are reused by CommandLineTest, along with
 * write, read, concat and printed. Pages are named after the module with each dot turned into $,
 * so module a.shapes lands in a$shapes.html.
 */
package org.norrerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import yeti.lang.Fun;
import yeti.lang.Fun2;
import yeti.lang.MList;
import yeti.lang.Struct;
import yeti.lang.Struct3;

public class ApiTest {

	/**
	 * A struct module whose var field's doc holds <&" so that escaping can be checked, whose area
	 * field carries a declared type, and whose fields are not in name order.
	 */
	static final String STRUCT = "/** Shapes. */\nmodule a.shapes;\n{\n    /// Made <&\" count.\n    var made = 0,\n"
			+ "    /** Area. */\n    area w h is number -> number = w * h,\n    unit = 1\n}\n";
	/**
	 * A non-struct module with a // doc comment and a trailing is declaration, which gives the
	 * module type string -> string.
	 */
	static final String TYPED = "// Greets.\nmodule b.greet;\ngreet name = \"Hi \\(name)\";\ngreet is string -> string\n";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	static void write(File file, String text) throws IOException {
		// Creates missing parent folders so that nested paths such as n/deep/inner.yeti can be
		// written in one call.
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), text);
	}

	static String read(File file) throws IOException {
		return Files.readString(file.toPath());
	}

	static String[] concat(String[] a, String[] b) {
		// Returns a new array holding a's elements followed by b's; CommandLineTest uses it to
		// append program arguments to the java command.
		String[] all = Arrays.copyOf(a, a.length + b.length);
		System.arraycopy(b, 0, all, a.length, b.length);
		return all;
	}

	// What the action printed on stdout.
	static String printed(Runnable action) {
		// The original stream is put back in finally, so an action that throws does not leave
		// stdout captured for later tests.
		PrintStream stdout = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try {
			action.run();
		} finally {
			System.setOut(stdout);
		}
		return out.toString();
	}

	private static Fun api(String name) {
		// Evaluates the norrerelApi module on every call and casts the named field to a function.
		return (Fun) ((Struct) norrerelApi.eval()).get(name);
	}

	@Test
	public void writeDocForWritesPagesAndReturnsTheLast() throws Exception {
		File src = tmp.newFolder("src"), out = tmp.newFolder("out");
		write(new File(src, "shapes.yeti"), STRUCT);
		write(new File(src, "greet.yeti"), TYPED);
		// writeDocFor is applied in three steps: first an empty array and an array holding the
		// source folder, then the file names and the output folder, then the framework name Demo.
		Object last = ((Fun) ((Fun) api("writeDocFor").apply(new MList(), new MList(new Object[] {src.getPath()})))
				.apply(new MList(new Object[] {"shapes.yeti", "greet.yeti"}), out.getPath())).apply("Demo");
		// The returned value is the page of the last file, greet.yeti, and the file on disk has
		// one more trailing newline than that string.
		assertEquals(read(new File(out, "b$greet.html")), last + "\n");

		String struct = read(new File(out, "a$shapes.html"));
		assertTrue(struct.contains("<title>Demo - Yeti API documentation </title>"));
		assertTrue(struct.contains("<h1>a.shapes<span class=\"struct-marker\"> is structure</span> </h1>"));
		// The characters <, & and " come out as numeric character references.
		assertTrue(struct.contains("<pre class=\"doc\">Made &#60;&#38;&#34; count.</pre>"));
		// the summary is sorted by name, the details keep the source order
		assertTrue(struct.contains("<p><a href=\"#field_area\">area</a>, <a href=\"#field_made\"><span class=\"var-marker\">var</span> made</a>, "
				+ "<a href=\"#field_unit\">unit</a></p>"));
		// made comes before area in the source, so the detail anchors follow source order even
		// though the summary lists area first.
		assertTrue(struct.indexOf("name=\"field_made\"") < struct.indexOf("name=\"field_area\""));
		assertTrue(struct.indexOf("name=\"field_area\"") < struct.indexOf("name=\"field_unit\""));
		assertTrue(struct.contains("<code>area is number -&#62; number</code>"));
		assertTrue(struct.contains("<a name=\"source\">Source</a>"));
		// A struct page has no Module Type heading; the typed page below has one and no field
		// list.
		assertFalse(struct.contains("Module Type"));

		String typed = (String) last;
		assertTrue(typed.contains("<h2>Module Type</h2>\r\n         <pre class=\"type\"><code>string -&#62; string</code>"));
		assertTrue(typed.contains("<pre class=\"doc\">Greets.</pre>"));
		assertFalse(typed.contains("All Fields") || typed.contains("is structure"));
	}

	@Test
	public void pageWithoutSourceSaysSo() {
		// Only the name, the type string, an empty field list and the file name are set; a null
		// source makes the page show the No source available text.
		NorreRelModuleType module = new NorreRelModuleType("m", null, "int", false, new ArrayList<>(), "m.yeti", null, null);
		Fun pageHtml = (Fun) ((Struct) norrerelModuleHtml.eval()).get("modulePageHtml");
		// modulePageHtml takes the module, then F, then an empty string, each applied in turn.
		String page = (String) ((Fun) pageHtml.apply(module, "F")).apply("");
		assertTrue(page.contains("No source available"));
		assertFalse(page.contains("name=\"source\""));
	}

	@Test
	public void serverHandlerAnswersWithThePageItWrote() throws Exception {
		// the handler documents "src" of the working directory into "yetiapidoc"
		write(new File("src/srv/page.yeti"), "module srv.page;\n{ x = 1 }\n");
		StringBuilder written = new StringBuilder();
		List<Object> responded = new ArrayList<>();
		// The response struct has a single named slot, write, held in _0, which appends whatever
		// body the handler sends.
		Struct3 response = new Struct3(new String[] {"write"}, null);
		response._0 = new Fun() {
			public Object apply(Object body) {
				return written.append(body);
			}
		};
		((Fun) api("serverHandler").apply(null, response)).apply(new Fun2() {
			public Object apply(Object status, Object contentType) {
				return responded.addAll(Arrays.asList(status, contentType));
			}
		});
		assertEquals(Arrays.asList("200 OK", "text/html"), responded);
		// The body that is sent equals the page written under yetiapidoc, minus the file's
		// trailing newline.
		assertEquals(read(new File("yetiapidoc/srv$page.html")), written + "\n");
	}

	@Test
	public void writeDocForDirTakesYetiFilesRelativeToTheDirectory() throws Exception {
		File dir = tmp.newFolder("tree");
		write(new File(dir, "n/deep/inner.yeti"), "module n.deep.inner;\n1 is number\n");
		// n/broken.yeti lacks a module header and notes.txt is not a .yeti file, so neither of
		// them should yield a page.
		write(new File(dir, "n/broken.yeti"), "no header\n");
		write(new File(dir, "top.yeti"), "module top;\n{ y = 2 }\n");
		write(new File(dir, "notes.txt"), "module notes;\n1\n");
		// Running with and without a trailing separator checks that the file names come out
		// relative to the folder either way, as n/broken.yeti in the message.
		for (String root : new String[] {dir.getPath(), dir.getPath() + "/"}) {
			File out = tmp.newFolder();
			String printed = printed(() -> ((Fun) api("writeDocForDir").apply(new MList(), root)).apply(out.getPath(), "F"));
			assertTrue(printed.startsWith("Exception during compilation of n/broken.yeti\n"));
			// Only the two modules that compiled are written, and nested folders are flattened
			// into $-joined names.
			assertEquals(new HashSet<>(Arrays.asList("n$deep$inner.html", "top.html")), new HashSet<>(Arrays.asList(out.list())));
		}
	}
}
