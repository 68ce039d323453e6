/*
 * Measures every child with the same constraints and sizes the layout to the largest width and the
 * largest height found. All children are then placed at the top-left corner, so they overlap.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MaxSizeMeasurePolicy implements zd7 {
   public static final MaxSizeMeasurePolicy INSTANCE = new MaxSizeMeasurePolicy();

   // Measures all children and sizes the layout to the largest of them
   @Override
   public final ae7 d(be7 scope, List measurables, long constraints) {
      if (measurables.size() == 0) {
         // With no children, the layout is 0 by 0 and places nothing.
         return be7.b2(scope, 0, 0, null, EmptyPlacement.INSTANCE, 4, null);
      } else if (measurables.size() == 1) {
         // A single child skips the list and max loop; its own size becomes the layout size.
         is8 placeable = ((qd7)measurables.get(0)).m0(constraints);
         return be7.b2(scope, placeable.Q0(), placeable.C0(), null, new PlaceSingle(placeable), 4, null);
      } else {
         int i = 0;
         List placeables = new ArrayList(measurables.size());
         int count = measurables.size();
         int maxWidth = 0;
         int maxHeight = 0;

         // Width and height maxima are tracked separately. For example, children of 30x10 and
         // 20x40 give a 30x40 layout.
         for(; i < count; ++i) {
            is8 placeable = ((qd7)measurables.get(i)).m0(constraints);
            maxWidth = Math.max(maxWidth, placeable.Q0());
            maxHeight = Math.max(maxHeight, placeable.C0());
            placeables.add(placeable);
         }

         return be7.b2(scope, maxWidth, maxHeight, null, new PlaceChildren(placeables), 4, null);
      }
   }
}
