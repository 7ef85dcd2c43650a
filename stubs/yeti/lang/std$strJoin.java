// Replacement of the Yeti runtime (see AIter.java), written from this project's callers.
package yeti.lang;

import java.util.StringJoiner;

public final class std$strJoin extends Fun2 {

	public static final Fun __ = new std$strJoin();

	private std$strJoin() {
	}

	public Object apply(Object separator, Object list) {
		StringJoiner joined = new StringJoiner((String) separator);
		for (Object x : AList.items(list))
			joined.add(String.valueOf(x));
		return joined.toString();
	}
}
