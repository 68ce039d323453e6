/*
 * Abstract writer that turns elements into nodes using one l39 factory, built from the consumer's
 * value at construction. Subclasses decide in applyToNode how an element fills its node.
 */
package unnamed;

public abstract class ElementWriter extends rh2 {
   private final bca nodeFactory;

   public ElementWriter(uf6 consumer) {
      super(consumer, null);
      this.nodeFactory = new l39(consumer.a());
   }

   @Override
   public void insert(Object key, int index, Object value) {
      kf7.a(key);
      insert((k39)null, index, value);
   }

   protected final void insert(k39 key, int index, Object value) {
      throw null;
   }

   protected abstract void applyToNode(b83 node, Object element, int index);

   // Node factory
   @Override
   public final bca a() {
      return this.nodeFactory;
   }

   // Writes one element as a node
   @Override
   public final void b(wj4 tree, Object element) {
      // The element's index selects the node taken from the tree. applyToNode runs on that node
      // before node.f is given the same factory.
      int localIndex = this.e(element);
      bca factory = this.nodeFactory;
      b83 node = tree.n(factory, localIndex);
      this.applyToNode(node, element, localIndex);
      node.f(this.nodeFactory);
   }
}
