// Replacement of the Yeti runtime (see AIter.java), written from this project's callers.
package yeti.lang;

import java.util.ArrayList;
import java.util.List;

public final class std$map extends Fun2 {

	public static final Fun __ = new std$map();

	private std$map() {
	}

	public Object apply(Object f, Object list) {
		List<Object> mapped = new ArrayList<Object>();
		for (Object x : AList.items(list))
			mapped.add(((Fun) f).apply(x));
		return AList.of(mapped);
	}
}
