// Replacement of the Yeti runtime (see AIter.java), written from this project's callers.
package yeti.lang;

public abstract class Num extends Number {

	// Compares n with this number: negative when n is smaller, positive when it is larger.
	public abstract int rCompare(long n);

	public abstract Num add(long n);
}
