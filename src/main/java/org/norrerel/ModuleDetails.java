/*
 * Holds one module's escaped strings, its mapped field list, the struct flag and the module object
 * itself, as built by moduleType and read by the page templates. Lookup by position follows the
 * order of MODULE_DETAIL_FIELDS.
 */
package org.norrerel;

import yeti.lang.AStruct;

final class ModuleDetails extends AStruct {
   Object doc;
   Object fields;
   Object fileName;
   Object frameworkName;
   Object javamt;
   Object name;
   Object source;
   Object structFlag;
   Object typeString;

   public ModuleDetails() {
      super(norrerelModuleHtml.MODULE_DETAIL_FIELDS, null);
   }

   /**
    * Matches keys by reference with ==, so callers pass literals. The key "struct?" maps to
    * structFlag, and an unknown key throws NoSuchFieldException unchecked.
    */
   public Object get(String str) {
      try {
         if (str == "doc")
            return doc;
         if (str == "fields")
            return fields;
         if (str == "fileName")
            return fileName;
         if (str == "frameworkName")
            return frameworkName;
         if (str == "javamt")
            return javamt;
         if (str == "name")
            return name;
         if (str == "source")
            return source;
         if (str == "struct?")
            return structFlag;
         if (str == "typeString")
            return typeString;
         throw new NoSuchFieldException(str);
      } catch (Throwable t) { throw rethrow(t); }
   }

   /**
    * Indices outside 0 to 8 give null rather than an exception.
    */
   public Object get(int id) {
      switch (id) {
         case 0:	return doc;
         case 1:	return fields;
         case 2:	return fileName;
         case 3:	return frameworkName;
         case 4:	return javamt;
         case 5:	return name;
         case 6:	return source;
         case 7:	return structFlag;
         case 8:	return typeString;
      }
      return null;
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
