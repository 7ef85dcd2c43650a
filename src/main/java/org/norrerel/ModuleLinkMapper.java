/*
 * Turns one loaded module into a record with the fields link, mt and name. The link is the module
 * name with every dot replaced by $ and .html appended, so foo.bar gives foo$bar.html.
 */
package org.norrerel;

import yeti.lang.Core;
import yeti.lang.Fun;
import yeti.lang.Struct3;
import yeti.lang.std$strReplace;

@SuppressWarnings({ "unchecked", "rawtypes" })
final class ModuleLinkMapper extends Fun {

	private ModuleLinkMapper() {
	}

	public static final Fun INSTANCE = new ModuleLinkMapper();

	public final Object apply(Object m) {
		{
			final NorreRelModuleType module;
			module = (NorreRelModuleType) m;
			// The slot order follows MODULE_FIELDS, so _0 is link, _1 is mt and _2 is name.
			Struct3 link = new Struct3(norrerelApi.MODULE_FIELDS, null);
			String name = module.getName();
			if (name == null)
				name = Core.UNDEF_STR;
			link._0 = Core.concat(new String[] {(String) ((Fun)std$strReplace.__.apply(".", "$")).apply(name), ".html"});
			link._1 = module;
			link._2 = name;
			return link;
		}
	}
}
