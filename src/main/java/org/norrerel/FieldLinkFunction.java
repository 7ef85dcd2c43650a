/*
 * Builds an in-page link to one field's detail anchor: the href is "#field_" plus the name, and
 * the link text is the display name. Both values arrive already escaped by FieldMapper.
 */
package org.norrerel;

import yeti.lang.Core;
import yeti.lang.Fun;
import yeti.lang.Struct;

final class FieldLinkFunction extends Fun {
   public static final Fun __ = new FieldLinkFunction();

   private FieldLinkFunction() {}

   public final Object apply(Object field) {
      String str = Core.concat(new String[]{"<a href=\"#field_", String.valueOf(((Struct) field).get("name")), "\">"});
      String s2 = String.valueOf(((Struct) field).get("displayName"));
      return Core.concat(new String[]{str, s2, "</a>"});
   }
}
