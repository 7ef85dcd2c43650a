// Replacement of the Yeti runtime (see AIter.java), written from this project's callers.
package yeti.lang;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UncheckedIOException;
import java.io.Writer;

public final class io$writeFile extends Fun2 {

	public static final Fun __ = new io$writeFile();

	private io$writeFile() {
	}

	// Opens path in the encoding, applies block to a struct whose "writeln" writes one line, closes
	// the file and returns the result of block.
	public Object apply(final Object path, final Object encoding) {
		return new Fun() {
			public Object apply(Object block) {
				try (final Writer out = new OutputStreamWriter(new FileOutputStream((String) path), (String) encoding)) {
					Struct3 handle = new Struct3(new String[] {"writeln"}, null);
					handle._0 = new Fun() {
						public Object apply(Object line) {
							try {
								out.write(line + "\n");
							} catch (IOException e) {
								throw new UncheckedIOException(e);
							}
							return null;
						}
					};
					return ((Fun) block).apply(handle);
				} catch (IOException e) {
					throw new UncheckedIOException(e);
				}
			}
		};
	}
}
