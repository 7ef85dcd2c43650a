/*
 * Converts one field of the module model into a FieldDetails record, putting UNDEF_STR in place of
 * missing strings and escaping text before it reaches the HTML. moduleType builds one instance
 * with a null frame and maps it over the module's fields.
 */
package org.norrerel;

import yeti.lang.Core;
import yeti.lang.Fun;

/**
 * Converts one NorreRelFieldType to FieldDetails. Null strings become UNDEF_STR and every string is
 * escaped.
 */
final class FieldMapper extends Fun {
   /**
    * Passed on to escapeText, which does not read it; moduleType sets it to null.
    */
   Object frame[];
   public final Object apply(Object fieldType) {
      NorreRelFieldType field = (NorreRelFieldType) fieldType;
      Object str = "";
      final FieldDetails field_details = new FieldDetails();
      if (field.isVarField()) {
         str = "<span class=\"var-marker\">var</span> ";
      }
      String name = field.getName();
      if (name == null) {
         name = Core.UNDEF_STR;
      }
      // only the name is escaped, the var marker is markup
      field_details.displayName = Core.concat(new String[]{(String) str, (String) norrerelModuleHtml.escapeText(frame, name)});

      str = field.getDoc();
      if (str == null) {
         str =  Core.UNDEF_STR;
      }
      field_details.doc = norrerelModuleHtml.escapeText(frame, str);

      str = field.getFinalPartialMember();
      if (str == null) {
         str =  Core.UNDEF_STR;
      }
      field_details.finalPartialMember = norrerelModuleHtml.escapeText(frame, str);
      field_details.functionField = (field.isFunctionField()?Boolean.TRUE:Boolean.FALSE);
      // The name is escaped again without the var prefix because it serves as the anchor id and
      // the sort key; for example, a name "a<b" becomes "a&#60;b".
      str = field.getName();
      if (str == null) {
         str =  Core.UNDEF_STR;
      }
      field_details.name = norrerelModuleHtml.escapeText(frame, str);
      str = field.getType();
      if (str == null) {
         str =  Core.UNDEF_STR;
      }
      field_details.type = norrerelModuleHtml.escapeText(frame, str);
      field_details.varField = (field.isVarField()?Boolean.TRUE:Boolean.FALSE);
      return field_details;
   }
}
