/*
 * Renders one navigation list item that links to a module struct's link and shows its name as the
 * text. Both are inserted as given, so they must already be HTML-safe.
 */
package org.norrerel;

import yeti.lang.Core;
import yeti.lang.Fun;
import yeti.lang.Struct;

final class ModuleNavLink extends Fun {
   public static final Fun __ = new ModuleNavLink();

   private ModuleNavLink() {}

   public final Object apply(Object module) {
      Object link = ((Struct) module).get("link");
      Object name = ((Struct) module).get("name");
      return Core.concat(new String[]{"<li><a href=\"",String.valueOf(link), "\">",String.valueOf(name), "</a></li>"});
   }
}
