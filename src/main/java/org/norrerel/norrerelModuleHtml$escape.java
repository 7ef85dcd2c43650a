package org.norrerel;

import yeti.lang.ByKey;
import yeti.lang.Core;
import yeti.lang.Fun;
import yeti.lang.IntNum;

/**
 * Turns one match into a decimal character reference, for example "&" into "&#38;".
 */
final class norrerelModuleHtml$escape extends Fun {
   public static final Fun __ = new norrerelModuleHtml$escape();

   private norrerelModuleHtml$escape() {}

   public final Object apply(Object v) {
      // Element 0 of the match is the matched text, and its first code point is used.
      return Core.concat(new String[]{"&#", String.valueOf(new IntNum(Character.codePointAt(((String) ((ByKey) v).vget(IntNum._0)).toCharArray(), 0))), ";"});
   }
}
