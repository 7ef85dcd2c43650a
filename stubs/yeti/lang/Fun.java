// Replacement of the Yeti runtime (see AIter.java), written from this project's callers.
package yeti.lang;

public abstract class Fun {

	public abstract Object apply(Object a);

	// apply(a) then apply(b) on the result.
	public Object apply(Object a, Object b) {
		return ((Fun) apply(a)).apply(b);
	}
}
