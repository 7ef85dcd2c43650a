// Replacement of the Yeti runtime (see AIter.java), written from this project's callers.
package yeti.lang;

public final class std$map$z extends Fun2 {

	public static final Fun __ = new std$map$z();

	private std$map$z() {
	}

	// Maps eagerly, as std$map does here.
	public Object apply(Object f, Object list) {
		return std$map.__.apply(f, list);
	}
}
