// Replacement of the Yeti runtime (see AIter.java), written from this project's callers.
package yeti.lang;

import java.util.Arrays;

// Named slots, found by their position in the names array.
public abstract class AStruct implements Struct {

	private final String[] names;

	// The second argument is not used by this replacement.
	public AStruct(String[] names, Object unused) {
		this.names = names;
	}

	public abstract Object get(int id);

	public Object get(String field) {
		return get(Arrays.asList(names).indexOf(field));
	}
}
