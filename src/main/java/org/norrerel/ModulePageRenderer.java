/*
 * Closure made by modulePageHtml. Given navigation HTML, it builds the module details first, since
 * both the body and the full page read them, then renders the body and wraps it into the page.
 */
package org.norrerel;

import yeti.lang.Fun;
import yeti.lang.Struct;

final class ModulePageRenderer extends Fun {
   Object[] pageFrame;
   Object[] bodyFrame;
   Object[] moduleFrame;
   String frameworkName;
   NorreRelModuleType module;

   public final Object apply(Object nav) {
      final Struct details = (Struct) norrerelModuleHtml.moduleType(moduleFrame, module, frameworkName);
      final String body = (String) norrerelModuleHtml.bodyHtml(bodyFrame, details);
      return norrerelModuleHtml.htmlForModule(pageFrame, details, nav, body);
   }
}
