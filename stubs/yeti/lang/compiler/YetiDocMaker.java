// Plain stand-in for the documentation pass of the Yeti compiler, which no registry serves and which
// would outgrow all its callers. It compiles nothing and infers no types: one scanner reads each
// source as text, skipping strings and comments, tracking ( [ { nesting and splitting on top-level
// ; and , to find the module header, its doc comment, its final expression and, for a struct, its
// fields. The classpath is taken and not used.
package yeti.lang.compiler;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.norrerel.NorreRelFieldType;
import org.norrerel.NorreRelModuleType;

public final class YetiDocMaker {

	private final String src;
	// The source with comments blanked and string contents filled, so that neither is read as code.
	private final char[] code;
	// Nesting depth at each character; a bracket has the depth of what it encloses.
	private final int[] depth;
	// The [start, end) of each comment, in source order.
	private final List<int[]> comments = new ArrayList<int[]>();

	private YetiDocMaker(String src) throws ParseException {
		this.src = src;
		code = src.toCharArray();
		depth = new int[code.length];
		StringBuilder open = new StringBuilder();
		for (int i = 0, end; i < code.length; i = end) {
			char c = code[i];
			end = i + 1;
			boolean line = src.startsWith("//", i);
			if (line || src.startsWith("/*", i)) {
				end = line ? src.indexOf('\n', i) : src.indexOf("*/", i + 2);
				if (end < 0 && !line)
					throw new ParseException("comment at offset " + i + " is not closed", i);
				end = end < 0 ? code.length : line ? end : end + 2;
				comments.add(new int[] {i, end});
				Arrays.fill(code, i, end, ' ');
			} else if (c == '"' || c == '\'' && (i == 0 || !isWordChar(code[i - 1]))) {
				while (end < code.length && code[end] != c)
					end += c == '"' && code[end] == '\\' ? 2 : 1;
				if (end >= code.length)
					throw new ParseException("string at offset " + i + " is not closed", i);
				Arrays.fill(code, i + 1, end++, '_');
			} else if ("([{".indexOf(c) >= 0) {
				open.append(c);
			} else if (")]}".indexOf(c) >= 0) {
				if (open.length() == 0 || "([{".indexOf(open.charAt(open.length() - 1)) != ")]}".indexOf(c))
					throw new ParseException("unbalanced " + c + " at offset " + i, i);
				open.setLength(open.length() - 1);
			}
			Arrays.fill(depth, i, end, open.length() + (")]}".indexOf(c) >= 0 ? 1 : 0));
		}
		if (open.length() > 0)
			throw new ParseException("bracket " + open.charAt(open.length() - 1) + " is not closed", code.length);
	}

	public static NorreRelModuleType[] docForSrcs(String[] srcDirs, String[] classpath, String[] srcFilenames) {
		NorreRelModuleType[] modules = new NorreRelModuleType[srcFilenames.length];
		for (int i = 0; i < modules.length; ++i) {
			String name = srcFilenames[i];
			File file = new File(name);
			for (String dir : srcDirs) {
				if (new File(dir, name).exists()) {
					file = new File(dir, name);
					break;
				}
			}
			try {
				String src = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
				modules[i] = new YetiDocMaker(src).module(name);
			} catch (Exception e) {
				modules[i] = new NorreRelModuleType(null, null, null, false, null, name, null, e);
			}
		}
		return modules;
	}

	private NorreRelModuleType module(String fileName) throws ParseException {
		List<int[]> parts = split(';', 0, code.length, 0);
		int start = skipBlank(0, code.length);
		if (parts.size() < 2 || !isWord(start, "module"))
			throw new ParseException("no module header", start);
		String name = src.substring(start + 6, parts.get(0)[1]).trim();
		int[] last = null;
		for (int[] part : parts.subList(1, parts.size()))
			last = skipBlank(part[0], part[1]) < part[1] ? part : last;
		if (last == null)
			throw new ParseException("no expression after the module header", code.length);
		int a = skipBlank(last[0], last[1]), b = trimEnd(a, last[1]);
		List<NorreRelFieldType> fields = new ArrayList<NorreRelFieldType>();
		String typeString = null;
		boolean struct = encloses('{', a, b);
		if (struct) {
			for (int[] entry : split(',', a + 1, b - 1, 1))
				if (skipBlank(entry[0], entry[1]) < entry[1])
					fields.add(field(skipBlank(entry[0], entry[1]), trimEnd(entry[0], entry[1])));
		} else {
			int d = 0;
			if (encloses('(', a, b)) {
				d = 1;
				++a;
				--b;
			}
			int is = findWord("is", a, b, d);
			typeString = is < 0 ? null : src.substring(is + 2, b).trim();
		}
		return new NorreRelModuleType(name, docBefore(start), typeString, struct, fields, fileName, src, null);
	}

	// One entry of the final struct, at depth 1: [var] name [params] [is TYPE] = value
	private NorreRelFieldType field(int s, int e) {
		int eq = s;
		while (eq < e && !(code[eq] == '=' && depth[eq] == 1 && "=<>!:".indexOf(code[eq - 1]) < 0
				&& (eq + 1 == e || "=~".indexOf(code[eq + 1]) < 0)))
			++eq;
		boolean varField = isWord(s, "var");
		int nameStart = varField ? skipBlank(s + 3, eq) : s, nameEnd = nameStart;
		while (nameEnd < eq && isWordChar(code[nameEnd]))
			++nameEnd;
		int is = findWord("is", nameEnd, eq, 1);
		boolean params = skipBlank(nameEnd, is < 0 ? eq : is) < (is < 0 ? eq : is);
		boolean doValue = eq < e && isWord(skipBlank(eq + 1, e), "do");
		return new NorreRelFieldType(docBefore(s), src.substring(nameStart, nameEnd),
				is < 0 ? null : src.substring(is + 2, eq).trim(), varField, null, params || doValue);
	}

	// The comment right before position p with its markers stripped: one /* */ comment, or a run
	// of // lines. Null when there is none.
	private String docBefore(int p) {
		String doc = null;
		for (int k = comments.size() - 1; k >= 0; --k) {
			int[] c = comments.get(k);
			boolean line = src.startsWith("//", c[0]);
			if (c[1] > p)
				continue;
			if (!src.substring(c[1], p).isBlank() || doc != null && !line)
				break;
			StringBuilder text = new StringBuilder();
			for (String l : src.substring(c[0], c[1]).replaceFirst("^/\\*\\*?", "").replaceFirst("\\*/$", "").split("\n"))
				text.append(l.strip().replaceFirst("^(//+|\\*)", "").strip()).append('\n');
			doc = doc == null ? text.toString().strip() : text.toString().strip() + "\n" + doc;
			if (!line)
				break;
			p = c[0];
		}
		return doc;
	}

	// The [start, end) pieces of from..to, split on sep at nesting depth d.
	private List<int[]> split(char sep, int from, int to, int d) {
		List<int[]> pieces = new ArrayList<int[]>();
		for (int i = from; i <= to; ++i) {
			if (i == to || code[i] == sep && depth[i] == d) {
				pieces.add(new int[] {from, i});
				from = i + 1;
			}
		}
		return pieces;
	}

	// Whether from..to is one bracketed expression opened by the given bracket.
	private boolean encloses(char bracket, int from, int to) {
		if (to - from < 2 || code[from] != bracket)
			return false;
		int i = from + 1;
		while (")]}".indexOf(code[i]) < 0 || depth[i] != depth[from])
			++i;
		return i == to - 1;
	}

	private int findWord(String word, int from, int to, int d) {
		for (int i = from; i < to; ++i)
			if (depth[i] == d && isWord(i, word) && (i == 0 || !isWordChar(code[i - 1])))
				return i;
		return -1;
	}

	private boolean isWord(int i, String word) {
		int end = i + word.length();
		return new String(code, i, Math.min(end, code.length) - i).equals(word)
				&& (end == code.length || !isWordChar(code[end]));
	}

	private static boolean isWordChar(char c) {
		return Character.isLetterOrDigit(c) || c == '_' || c == '\'' || c == '?';
	}

	private int skipBlank(int i, int to) {
		while (i < to && Character.isWhitespace(code[i]))
			++i;
		return i;
	}

	private int trimEnd(int from, int to) {
		while (to > from && Character.isWhitespace(code[to - 1]))
			--to;
		return to;
	}
}
