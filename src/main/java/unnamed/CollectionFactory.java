/*
 * Each call returns a new ks7; the static emptyCollection is never handed out.
 */
package unnamed;

public abstract class CollectionFactory {
   private static final ks7 emptyCollection = new ks7(0);

   public static final ks7 createCollection() {
      return new ks7(0, 1, null);
   }
}
