// Replacement of the Yeti runtime (see AIter.java), written from this project's callers.
package yeti.lang;

public final class Core {

	// A String instance of its own, told apart with ==, that reads as empty text.
	public static final String UNDEF_STR = new String();

	// The program's arguments as an MList.
	public static final ThreadLocal<Object> ARGV = new ThreadLocal<Object>();

	private Core() {
	}

	public static void setArgv(String[] argv) {
		ARGV.set(new MList(argv));
	}

	public static String concat(String[] parts) {
		return String.join("", parts);
	}
}
