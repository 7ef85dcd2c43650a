// Replacement of the Yeti runtime (see AIter.java), written from this project's callers.
package yeti.lang;

public final class std$id extends Fun {

	public static final Fun __ = new std$id();

	private std$id() {
	}

	public Object apply(Object x) {
		return x;
	}
}
