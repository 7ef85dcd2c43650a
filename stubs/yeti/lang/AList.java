// Replacement of the Yeti runtime (see AIter.java), written from this project's callers.
package yeti.lang;

import java.util.ArrayList;
import java.util.List;

public abstract class AList extends AIter implements Coll {

	// The elements of a list or array, null being the empty list.
	static List<Object> items(Object list) {
		List<Object> items = new ArrayList<Object>();
		for (AIter i = (AIter) list; i != null && !i.isEmpty(); i = i.next())
			items.add(i.first());
		return items;
	}

	// A list of the given elements, null when there are none.
	static AList of(List<Object> items) {
		return items.isEmpty() ? null : new MList(items);
	}
}
