/*
 * Runs the norrerel command-line entry point in two ways: in a child JVM, to see its exit status
 * and help text, and in-process, to check which pages it writes and where. The child gets the
 * test's own classpath, so it runs the same classes.
 */
package org.norrerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CommandLineTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	// Runs main in a JVM of its own, giving its exit status and what it printed.
	private static String run(String... args) throws Exception {
		// Builds a java command from the running JVM's java.home and classpath, with
		// org.norrerel.norrerel as the main class.
		String[] command = {new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
				System.getProperty("java.class.path"), "org.norrerel.norrerel"};
		Process p = new ProcessBuilder(ApiTest.concat(command, args)).redirectErrorStream(true).start();
		// Reading all output before waitFor keeps the child from blocking on a full pipe, and
		// stderr is merged in; the result reads like 1:Unexpected option: -x followed by a
		// newline.
		String out = new String(p.getInputStream().readAllBytes());
		return p.waitFor() + ":" + out;
	}

	@Test
	public void helpWithoutArgumentsOrOnRequestAndExitOneOnUnknownOption() throws Exception {
		assertTrue(run().startsWith("0:norrerel [-flags] srcfilenames"));
		String help = run("-help");
		assertTrue(help.startsWith("0:norrerel [-flags] srcfilenames"));
		assertTrue(help.contains("  -fm           the framework name to use in the doc"));
		// An unknown option ends with status 1 even though a source file follows it.
		assertEquals("1:Unexpected option: -x\n", run("-x", "a.yeti"));
	}

	@Test
	public void writesOnePagePerCompiledModuleFromTwoSourceDirs() throws Exception {
		// out is only a path and is not created beforehand, so the assertions show that main makes
		// the folder.
		File a = tmp.newFolder("a"), b = tmp.newFolder("b"), out = new File(tmp.getRoot(), "out");
		ApiTest.write(new File(a, "x/shapes.yeti"), ApiTest.STRUCT);
		ApiTest.write(new File(b, "x/greet.yeti"), ApiTest.TYPED);
		// -sd lists two folders joined by the platform path separator; each file is found in
		// whichever folder holds it, and x/missing.yeti is in neither.
		String printed = ApiTest.printed(() -> norrerel.main(new String[] {"-d", out.getPath(),
				"-sd", a + File.pathSeparator + b, "-fm", "Demo", "x/shapes.yeti", "x/missing.yeti", "x/greet.yeti"}));
		assertTrue(printed.startsWith("Exception during compilation of x/missing.yeti\n"));
		// Page names come from the module names in the sources, not from the x/ file paths.
		assertEquals(new HashSet<>(Arrays.asList("a$shapes.html", "b$greet.html")), new HashSet<>(Arrays.asList(out.list())));
		// the failed module is left out of the navigation
		assertTrue(ApiTest.read(new File(out, "b$greet.html")).contains("<ul><li><a href=\"a$shapes.html\">a.shapes</a></li>\n"
				+ "             <li><a href=\"b$greet.html\">b.greet</a></li></ul>"));
	}

	@Test
	public void withoutDestinationPagesGoToTheCurrentDirectory() throws Exception {
		ApiTest.write(new File(tmp.getRoot(), "greet.yeti"), ApiTest.TYPED);
		File page = new File("b$greet.html");
		// A page left over from an earlier run is removed first, so only this run can make it
		// exist; the final delete both checks for it and cleans up.
		page.delete();
		norrerel.main(new String[] {"-sd", tmp.getRoot().getPath(), "greet.yeti"});
		assertTrue(page.delete());
	}
}
