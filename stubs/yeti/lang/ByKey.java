// Replacement of the Yeti runtime (see AIter.java), written from this project's callers.
package yeti.lang;

public interface ByKey {

	Object vget(Object key);
}
