/*
 * Holds one field's display-ready strings and flags, filled in by FieldMapper and read by the
 * field templates through the struct lookups. Values can be fetched by name or by position, where
 * positions follow the order of FIELD_DETAIL_FIELDS.
 */
package org.norrerel;

import yeti.lang.AStruct;

final class FieldDetails extends AStruct {
   Object displayName;
   Object doc;
   Object finalPartialMember;
   Object functionField;
   Object name;
   Object type;
   Object varField;

   public FieldDetails() {
      super(norrerelModuleHtml.FIELD_DETAIL_FIELDS, null);
   }

   /**
    * Keys are compared with ==, so only interned strings such as literals match. The two flag keys
    * carry a trailing question mark, and any other key throws NoSuchFieldException unchecked.
    */
   public Object get(String str) {
      try {
         if (str == "displayName")
            return displayName;
         if (str == "doc")
            return doc;
         if (str == "finalPartialMember")
            return finalPartialMember;
         if (str == "functionField?")
            return functionField;
         if (str == "name")
            return name;
         if (str == "type")
            return type;
         if (str == "varField?")
            return varField;
         throw new NoSuchFieldException(str);
      } catch (Throwable t) { throw rethrow(t); }
   }

   public Object get(int id) {
      switch (id) {
         case 0:	return displayName;
         case 1:	return doc;
         case 2:	return finalPartialMember;
         case 3:	return functionField;
         case 4:	return name;
         case 5:	return type;
         case 6:	return varField;
      }
      return null;
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
