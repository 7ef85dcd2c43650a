// Replacement of the Yeti runtime (see AIter.java), written from this project's callers.
package yeti.lang;

import java.util.regex.Pattern;

// Splits a string on each occurrence of the separator, giving an MList of the pieces.
public class StrSplit extends Fun {

	private final String separator;

	public StrSplit(String separator) {
		this.separator = separator;
	}

	public Object apply(Object s) {
		return new MList(((String) s).split(Pattern.quote(separator), -1));
	}
}
