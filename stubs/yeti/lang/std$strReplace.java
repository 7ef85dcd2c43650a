// Replacement of the Yeti runtime (see AIter.java), written from this project's callers.
package yeti.lang;

public final class std$strReplace extends Fun2 {

	public static final Fun __ = new std$strReplace();

	private std$strReplace() {
	}

	// strReplace old new gives a function replacing every plain occurrence of old in a string.
	public Object apply(final Object old, final Object replacement) {
		return new Fun() {
			public Object apply(Object s) {
				return ((String) s).replace((String) old, (String) replacement);
			}
		};
	}
}
