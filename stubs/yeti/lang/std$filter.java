// Replacement of the Yeti runtime (see AIter.java), written from this project's callers.
package yeti.lang;

import java.util.ArrayList;
import java.util.List;

public final class std$filter extends Fun2 {

	public static final Fun __ = new std$filter();

	private std$filter() {
	}

	public Object apply(Object predicate, Object list) {
		List<Object> kept = new ArrayList<Object>();
		for (Object x : AList.items(list))
			if (Boolean.TRUE.equals(((Fun) predicate).apply(x)))
				kept.add(x);
		return AList.of(kept);
	}
}
