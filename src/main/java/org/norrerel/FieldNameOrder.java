/*
 * Returns TRUE when a's name sorts before b's, so sortBy orders fields by name. Equal names give
 * FALSE, and a null name on a sorts before any non-null name.
 */
package org.norrerel;

import yeti.lang.Fun;
import yeti.lang.Fun2;
import yeti.lang.Struct;

// Less-than comparison of field names, used for sorting.
final class FieldNameOrder extends Fun2 {
   public static final Fun __ = new FieldNameOrder();

   private FieldNameOrder() {}

   public final Object apply(Object a, Object b) {
      Object nameB = ((Struct) b).get("name");
      Object nameA = ((Struct) a).get("name");
      return nameA == null ? (nameB != null ? Boolean.TRUE : Boolean.FALSE) : (((Comparable) nameA).compareTo(nameB) < 0 ? Boolean.TRUE : Boolean.FALSE);
   }
}
