// Replacement of the Yeti runtime (see AIter.java), written from this project's callers.
package yeti.lang;

/**
 * Holds one long and compares, adds and converts with plain Java arithmetic.
 */
public final class IntNum extends Num {

	public static final IntNum _0 = new IntNum(0);
	public static final IntNum _1 = new IntNum(1);

	private final long v;

	public IntNum(long v) {
		this.v = v;
	}

	public int rCompare(long n) {
		return Long.compare(n, v);
	}

	public Num add(long n) {
		return new IntNum(v + n);
	}

	public int intValue() {
		return (int) v;
	}

	public long longValue() {
		return v;
	}

	public float floatValue() {
		return v;
	}

	public double doubleValue() {
		return v;
	}

	public String toString() {
		return Long.toString(v);
	}
}
