// Replacement of the Yeti runtime (see AIter.java), written from this project's callers.
package yeti.lang;

// Thrown by io$sysExit; its code is meant to become the process's exit status.
public class ExitError extends RuntimeException {

	private final int exitCode;

	ExitError(int exitCode) {
		super("exit " + exitCode);
		this.exitCode = exitCode;
	}

	public int getExitCode() {
		return exitCode;
	}
}
