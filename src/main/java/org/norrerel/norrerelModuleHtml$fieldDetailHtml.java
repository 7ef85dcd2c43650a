/*
 * Renders one field's detail block. It has a heading anchored as "field_" plus the name, which
 * FieldLinkFunction links to, then the doc text, then a type line such as "x is number" built from
 * the display name and type. All values come pre-escaped from FieldMapper.
 */
package org.norrerel;

import yeti.lang.Core;
import yeti.lang.Fun;
import yeti.lang.Struct;

final class norrerelModuleHtml$fieldDetailHtml extends Fun {
   public static final Fun __ = new norrerelModuleHtml$fieldDetailHtml();

   private norrerelModuleHtml$fieldDetailHtml() {}

   public final Object apply(Object field) {
      Object str = null;
      str = Core.concat(new String[]{"        <h3><a name=\"field_",String.valueOf(((Struct)field).get("name")), "\">",String.valueOf(((Struct)field).get("displayName")), "</a></h3>\r\n        <pre class=\"doc\">",String.valueOf(((Struct)field).get("doc")), "</pre>\r\n        <!--<div class=\"codeheader\">field-type:</div>-->\r\n        <pre class=\"type\"><code>",String.valueOf(((Struct)field).get("displayName")), " is ",String.valueOf(((Struct)field).get("type")), "</code></pre>\r\n        <hr/>\r\n"});
      return str;
   }
}
