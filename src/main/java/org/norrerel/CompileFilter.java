/*
 * Acts as a filter predicate over loaded modules. It returns Boolean.TRUE when the module has no
 * exception. Otherwise it prints a message naming the module's file, prints the exception, and
 * returns Boolean.FALSE, so failed modules drop out of the list.
 */
package org.norrerel;

import yeti.lang.Core;
import yeti.lang.Fun;
import yeti.lang.io$println;

@SuppressWarnings({ "unchecked", "rawtypes" })
final class CompileFilter extends Fun {

	private CompileFilter() {
	}

	public static final Fun INSTANCE = new CompileFilter();

	public final Object apply(Object m) {
		{
			final NorreRelModuleType module;
			module = (NorreRelModuleType) m;
			final Boolean result;
			if (module.getException() != null) {
				{
					String fileName = module.getFileName();
					// A null file name is swapped for Core.UNDEF_STR before it goes into the
					// concatenated message.
					if (fileName == null)
						fileName = Core.UNDEF_STR;
					io$println.__.apply(Core.concat(new String[] {"Exception during compilation of ", fileName}));
					io$println.__.apply(module.getException());
				};
				result = Boolean.FALSE;
			} else {
				result = Boolean.TRUE;
			};
			return result;
		}
	}
}
