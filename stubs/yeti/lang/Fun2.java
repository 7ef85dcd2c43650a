// Replacement of the Yeti runtime (see AIter.java), written from this project's callers.
package yeti.lang;

// A function taking both arguments at once; applied to one it gives a function waiting for the other.
public abstract class Fun2 extends Fun {

	public abstract Object apply(Object a, Object b);

	public Object apply(final Object a) {
		return new Fun() {
			public Object apply(Object b) {
				return Fun2.this.apply(a, b);
			}
		};
	}
}
