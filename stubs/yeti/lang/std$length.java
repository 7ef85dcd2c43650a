// Replacement of the Yeti runtime (see AIter.java), written from this project's callers.
package yeti.lang;

public final class std$length extends Fun {

	public static final Fun __ = new std$length();

	private std$length() {
	}

	public Object apply(Object list) {
		return new IntNum(AList.items(list).size());
	}
}
