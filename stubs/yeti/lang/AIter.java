// Replacement of the Yeti runtime: a small working stand-in for the yeti.lang classes that
// org.norrerel calls, written from those callers. Only the members they call are here. A list is
// walked with isEmpty/first/next, next giving null at the end, and null is the empty list.
package yeti.lang;

public abstract class AIter {

	public abstract Object first();

	public abstract AIter next();

	public boolean isEmpty() {
		return false;
	}
}
