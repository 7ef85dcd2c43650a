// Replacement of the Yeti runtime (see AIter.java), written from this project's callers.
package yeti.lang;

public final class io$sysExit extends Fun {

	public static final Fun __ = new io$sysExit();

	private io$sysExit() {
	}

	public Object apply(Object code) {
		throw new ExitError(((Num) code).intValue());
	}
}
