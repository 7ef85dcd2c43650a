// Replacement of the Yeti runtime (see AIter.java), written from this project's callers.
package yeti.lang;

public final class std$fold extends Fun2 {

	public static final Fun __ = new std$fold();

	private std$fold() {
	}

	// fold f init gives a function that folds a list from the left: f (f init x0) x1 ...
	public Object apply(final Object f, final Object init) {
		return new Fun() {
			public Object apply(Object list) {
				Object acc = init;
				for (Object x : AList.items(list))
					acc = ((Fun) f).apply(acc, x);
				return acc;
			}
		};
	}
}
