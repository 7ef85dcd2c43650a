// Replacement of the Yeti runtime (see AIter.java), written from this project's callers.
package yeti.lang;

public final class std$wrapArray extends Fun {

	public static final Fun __ = new std$wrapArray();

	private std$wrapArray() {
	}

	// Wraps a Java array as a Yeti array.
	public Object apply(Object array) {
		return new MList((Object[]) array);
	}
}
