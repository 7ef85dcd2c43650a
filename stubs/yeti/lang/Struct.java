// Replacement of the Yeti runtime (see AIter.java), written from this project's callers.
package yeti.lang;

public interface Struct {

	Object get(String field);
}
