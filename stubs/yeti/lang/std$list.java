// Replacement of the Yeti runtime (see AIter.java), written from this project's callers.
package yeti.lang;

public final class std$list extends Fun {

	public static final Fun __ = new std$list();

	private std$list() {
	}

	public Object apply(Object array) {
		return AList.of(AList.items(array));
	}
}
