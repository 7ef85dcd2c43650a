// Replacement of the Yeti runtime (see AIter.java), written from this project's callers.
package yeti.lang;

// Up to three named slots, _0 to _2 following the names array.
public class Struct3 extends AStruct {

	public Object _0;
	public Object _1;
	public Object _2;

	public Struct3(String[] names, Object unused) {
		super(names, unused);
	}

	public Object get(int id) {
		switch (id) {
			case 0:	return _0;
			case 1:	return _1;
			case 2:	return _2;
		}
		throw new IllegalArgumentException("no slot " + id);
	}
}
