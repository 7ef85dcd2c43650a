// Replacement of the Yeti runtime (see AIter.java), written from this project's callers.
package yeti.lang;

public final class std$array extends Fun {

	public static final Fun __ = new std$array();

	private std$array() {
	}

	// A new mutable array holding the elements of the list or array.
	public Object apply(Object list) {
		return new MList(AList.items(list));
	}
}
