// Replacement of the Yeti runtime (see AIter.java), written from this project's callers.
package yeti.lang;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// apply(onMatch, onText) gives a function from a string to its pieces: onText applied to each run of
// text between matches, onMatch to each match's groups (vget of 0 is the whole match).
public class MatchAll extends Fun2 {

	private final Pattern pattern;

	public MatchAll(String regex) {
		pattern = Pattern.compile(regex);
	}

	public Object apply(final Object onMatch, final Object onText) {
		return new Fun() {
			public Object apply(Object s) {
				String str = (String) s;
				List<Object> pieces = new ArrayList<Object>();
				Matcher m = pattern.matcher(str);
				int at = 0;
				while (m.find()) {
					pieces.add(((Fun) onText).apply(str.substring(at, m.start())));
					Object[] groups = new Object[m.groupCount() + 1];
					for (int i = 0; i < groups.length; ++i)
						groups[i] = m.group(i);
					pieces.add(((Fun) onMatch).apply(new MList(groups)));
					at = m.end();
				}
				pieces.add(((Fun) onText).apply(str.substring(at)));
				return AList.of(pieces);
			}
		};
	}
}
