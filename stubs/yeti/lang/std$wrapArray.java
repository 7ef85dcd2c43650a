// Replacement of the Yeti runtime (see AIter.java), written from this project's callers.
package yeti.lang;

public final class std$wrapArray extends Fun {

	public static final Fun __ = new std$wrapArray();

	private std$wrapArray() {
	}

	// The callers already hand an MList, which is its own wrapper.
	public Object apply(Object array) {
		return array;
	}
}
