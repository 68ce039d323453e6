/*
 * A shared, stateless placement callback that places nothing and returns o0c.a.
 * MaxSizeMeasurePolicy uses it when there are no children.
 */
package unnamed;

public final class EmptyPlacement implements ka5 {
   public static final EmptyPlacement INSTANCE = new EmptyPlacement();

   public final void placeNothing(is8.a scope) {
   }

   @Override
   public Object invoke(Object scope) {
      this.placeNothing((is8.a)scope);
      return o0c.a;
   }
}
