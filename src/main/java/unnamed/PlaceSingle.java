/*
 * Placement callback that places one measured child at offset 0,0 and returns o0c.a.
 * MaxSizeMeasurePolicy uses it for a single child.
 */
package unnamed;

public final class PlaceSingle implements ka5 {
   final is8 placeable;

   public PlaceSingle(is8 placeable) {
      this.placeable = placeable;
   }

   public final void placeChild(is8.a scope) {
      is8.a.L(scope, this.placeable, 0, 0, 0.0F, 4, null);
   }

   @Override
   public Object invoke(Object scope) {
      this.placeChild((is8.a)scope);
      return o0c.a;
   }
}
