// Replacement of the Yeti runtime (see AIter.java), written from this project's callers.
package yeti.lang;

public final class std$string extends Fun {

	public static final Fun __ = new std$string();

	private std$string() {
	}

	// A null Java string is the undefined string.
	public Object apply(Object x) {
		return x == null ? Core.UNDEF_STR : String.valueOf(x);
	}
}
