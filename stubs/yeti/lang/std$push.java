// Replacement of the Yeti runtime (see AIter.java), written from this project's callers.
package yeti.lang;

public final class std$push extends Fun2 {

	public static final Fun __ = new std$push();

	private std$push() {
	}

	public Object apply(Object array, Object value) {
		((MList) array).items.add(value);
		return null;
	}
}
