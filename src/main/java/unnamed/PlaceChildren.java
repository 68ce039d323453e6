/*
 * Placement callback that places every measured child in the list at offset 0,0, in list order.
 * MaxSizeMeasurePolicy uses it when it has two or more children.
 */
package unnamed;

import java.util.List;

public final class PlaceChildren implements ka5 {
   final List placeables;

   public PlaceChildren(List placeables) {
      this.placeables = placeables;
   }

   public final void placeChildren(is8.a scope) {
      int lastIndex = ci2.q(this.placeables);
      // The loop covers indices 0 to lastIndex inclusive and is skipped when lastIndex is
      // negative.
      if (0 <= lastIndex) {
         int i = 0;

         while(true) {
            is8 placeable = (is8)this.placeables.get(i);
            // Every child gets the same 0,0 offset, so later children are placed over earlier
            // ones.
            is8.a.L(scope, placeable, 0, 0, 0.0F, 4, null);
            if (i == lastIndex) {
               break;
            }

            ++i;
         }
      }

   }

   @Override
   public Object invoke(Object scope) {
      this.placeChildren((is8.a)scope);
      return o0c.a;
   }
}
