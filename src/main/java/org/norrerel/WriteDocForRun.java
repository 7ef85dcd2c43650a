/*
 * The last step of the writeDocFor chain. It loads module types for the classpath, source
 * directories and sources, keeps only the modules that loaded without an exception, and maps them
 * to link records. It builds a single navigation html from all of those records. Then, for each
 * module, it renders the page for the framework and writes it to destDir. Every field must be set
 * before apply is called.
 */
package org.norrerel;

import java.io.File;

import yeti.lang.AIter;
import yeti.lang.AList;
import yeti.lang.Core;
import yeti.lang.Fun;
import yeti.lang.MList;
import yeti.lang.Struct;
import yeti.lang.io$writeFile;
import yeti.lang.std$filter;
import yeti.lang.std$list;
import yeti.lang.std$map;
import yeti.lang.std$map$z;
import yeti.lang.std$string;

@SuppressWarnings({ "rawtypes", "unchecked" })
final class WriteDocForRun extends Fun {

	String destDir;
	Struct htmlModule;
	Object[] placeholder;
	MList sources;
	MList sourceDirs;
	MList classpath;

	// Writes one html page per compiled module and returns the last page written.
	public final Object apply(Object framework) {
		{
			final AList classpath2;
			classpath2 = (AList) std$list.__.apply(classpath);
			final AList srcDirs;
			// Source directories have their separators turned into slashes before loading.
			srcDirs = (AList) std$map$z.__.apply(SeparatorToSlash.INSTANCE, sourceDirs);
			final AList sources2;
			sources2 = (AList) std$list.__.apply(this.sources);
			final AList modules;
			final AList compiledModules;
			final AList moduleTypes;
			moduleTypes = (AList) norrerelApi.loadModuleTypes(placeholder, classpath2, srcDirs, sources2);
			// Modules that carry an exception are reported by CompileFilter and left out of every
			// page and the navigation.
			compiledModules = (AList) std$filter.__.apply(CompileFilter.INSTANCE, moduleTypes);
			modules = (AList) std$map.__.apply(ModuleLinkMapper.INSTANCE, compiledModules);
			final String navHtml;
			// The navigation html is built once from every link and reused on each page, so all
			// pages list the same modules.
			navHtml = (String) ((Fun) htmlModule.get("modulesNavHtml")).apply(modules);
			String last;
			AIter each;
			// last starts empty, so when no module survives the filter the result is "".
			last = "";
			{
				each = modules;
				if (each != null && !each.isEmpty()) {
					do {
						Object each1 = each.first();
						{
							final NorreRelModuleType mt;
							final String name;
							final String link;
							final String html;
							final File file;
							mt = (NorreRelModuleType) ((Struct) each1).get("mt");
							name = (String) ((Struct) each1).get("name");
							link = (String) ((Struct) each1).get("link");
							html = (String) ((Fun) ((Fun) htmlModule.get("modulePageHtml")).apply(mt, framework)).apply(navHtml);
							String destDirPath = (String) std$string.__.apply(destDir);
							if (destDirPath == Core.UNDEF_STR || destDirPath.isEmpty())
								destDirPath = null;
							String linkPath = (String) std$string.__.apply(link);
							if (linkPath == Core.UNDEF_STR)
								linkPath = null;
							// The page path is destDir plus the link, e.g. "doc" and
							// "foo$bar.html" give doc/foo$bar.html. An empty destDir is the current
							// directory.
							file = new File(destDirPath, linkPath);
							{
								// Parent directories are created only when the path has a parent.
								// A bare link with a null destDir has no parent, so nothing is
								// created.
								String objectGetParent = file.getParent();
								if (objectGetParent == null) 
									objectGetParent = Core.UNDEF_STR;
								if (objectGetParent != Core.UNDEF_STR)
									file.getParentFile().mkdirs();
							};
							{
								String objectGetPath = file.getPath();
								if (objectGetPath == null) 
									objectGetPath = Core.UNDEF_STR;
								final Fun writer;
								// The file is written as UTF-8. WriteLine receives the writer and
								// writes the whole page through a single writeln call.
								writer = (Fun) io$writeFile.__.apply(objectGetPath, "UTF-8");
								WriteLine writeLine = new WriteLine();
								writeLine.line = html;
								writer.apply(writeLine);
								// last is updated only after the page is written, so it always
								// holds the most recently written page.
								last = html;
							};
						};
						each = each.next();
					}
					while (each != null);
				}
			};
			return last;
		}
	}
}
