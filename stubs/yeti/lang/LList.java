// Replacement of the Yeti runtime (see AIter.java), written from this project's callers.
package yeti.lang;

// An immutable list cell; new LList(x, null) is a one-element list.
public class LList extends AList {

	private final Object first;
	private final AList rest;

	public LList(Object first, AList rest) {
		this.first = first;
		this.rest = rest;
	}

	public Object first() {
		return first;
	}

	public AIter next() {
		return rest;
	}
}
