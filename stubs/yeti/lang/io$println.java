// Replacement of the Yeti runtime (see AIter.java), written from this project's callers.
package yeti.lang;

public final class io$println extends Fun {

	public static final Fun __ = new io$println();

	private io$println() {
	}

	public Object apply(Object v) {
		System.out.println(v);
		return null;
	}
}
