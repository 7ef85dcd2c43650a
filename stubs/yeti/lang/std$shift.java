// Replacement of the Yeti runtime (see AIter.java), written from this project's callers.
package yeti.lang;

public final class std$shift extends Fun {

	public static final Fun __ = new std$shift();

	private std$shift() {
	}

	// Removes and gives the first element of the array.
	public Object apply(Object array) {
		return ((MList) array).items.remove(0);
	}
}
