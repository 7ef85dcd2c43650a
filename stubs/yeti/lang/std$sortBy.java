// Replacement of the Yeti runtime (see AIter.java), written from this project's callers.
package yeti.lang;

import java.util.Comparator;
import java.util.List;

public final class std$sortBy extends Fun2 {

	public static final Fun __ = new std$sortBy();

	private std$sortBy() {
	}

	// A stable sort by the less-than function.
	public Object apply(final Object less, Object list) {
		List<Object> sorted = AList.items(list);
		sorted.sort(new Comparator<Object>() {
			public int compare(Object a, Object b) {
				return ((Fun) less).apply(a, b) == Boolean.TRUE ? -1 : ((Fun) less).apply(b, a) == Boolean.TRUE ? 1 : 0;
			}
		});
		return AList.of(sorted);
	}
}
