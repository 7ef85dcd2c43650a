/*
 * Documents every .yeti file below dir. It collects the files with findSrcs, turns each path into
 * one relative to dir, and passes them through the writeDocFor chain. In that call dir is the only
 * source directory, and the output goes to destDir with the given framework.
 */
package org.norrerel;

import java.io.File;

import yeti.lang.AList;
import yeti.lang.Core;
import yeti.lang.Fun;
import yeti.lang.Fun2;
import yeti.lang.IntNum;
import yeti.lang.LList;
import yeti.lang.MList;
import yeti.lang.Num;
import yeti.lang.std$array;
import yeti.lang.std$map;
import yeti.lang.std$string;

@SuppressWarnings({ "rawtypes", "unchecked" })
final class WriteDocForDirRun extends Fun2 {

	MList classpath;
	Fun writeDocFor;
	String dir;
	Fun findSrcs;

	public final Object apply(Object destDir, Object framework) {
		{
			final AList files;
			{
				String dirPath = (String) std$string.__.apply(dir);
				if (dirPath == Core.UNDEF_STR)
					dirPath = null;
				// The fold starts from null, which serves as the empty list that matches are
				// prepended to.
				files = (AList) findSrcs.apply(null, new File(dirPath));
			};
			// length of the directory prefix (and separator) to strip from each source path
			final Num offset;
			// For example, dir src gives offset 4, so src/a/b.yeti becomes a/b.yeti. Dir src/ also
			// gives 4, because the separator is already counted.
			if (dir.endsWith("/") || dir.endsWith("\\")) {
				offset = new IntNum(dir.length());
			} else {
				offset = new IntNum(dir.length()).add(1L);
			};
			final AList relativeFiles;
			RelativePath relativePath = new RelativePath();
			relativePath.offset = offset;
			relativeFiles = (AList) std$map.__.apply(relativePath, files);
			// The chain is applied as writeDocFor(classpath, [dir]), then (relative files,
			// destDir), then (framework).
			return ((Fun) ((Fun) writeDocFor.apply(classpath, std$array.__.apply(new LList((Object) dir, null)))).apply(std$array.__.apply(relativeFiles), destDir)).apply(framework);
		}
	}
}
