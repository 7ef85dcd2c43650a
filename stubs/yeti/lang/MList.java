// Replacement of the Yeti runtime (see AIter.java), written from this project's callers.
package yeti.lang;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// The mutable array: shifted, pushed and indexed by vget.
public class MList extends AList implements ByKey {

	final List<Object> items;

	public MList() {
		this(new ArrayList<Object>());
	}

	public MList(Object[] array) {
		this(new ArrayList<Object>(Arrays.asList(array)));
	}

	MList(List<Object> items) {
		this.items = items;
	}

	public boolean isEmpty() {
		return items.isEmpty();
	}

	public Object first() {
		return items.get(0);
	}

	public AIter next() {
		return items.size() > 1 ? new MList(items.subList(1, items.size())) : null;
	}

	public Object vget(Object key) {
		return items.get(((Num) key).intValue());
	}
}
