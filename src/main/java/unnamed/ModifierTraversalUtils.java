/*
 * Flattens a modifier tree into a list of single elements. It uses a caller-supplied stack in
 * place of recursion and a caller-supplied collector that is filled and returned. The same file
 * also has a node-type comparison and a cache update that forwards to bo7.update.
 */
package unnamed;

public abstract class ModifierTraversalUtils {
   public static final ss7 collectDelegatedNodes(qn7 modifier, ss7 collector, ss7 stack) {
      return collectDelegatedNodesInto(modifier, collector, stack);
   }

   public static final void updateCacheNode(bo7 cache, qn7.c node) {
      updateCache(cache, node);
   }

   // 2 when equal, 1 when jq0.a matches, else 0
   public static final int compareNodeTypes(qn7.b node1, qn7.b node2) {
      return z86.c(node1, node2) ? 2 : (jq0.a(node1, node2) ? 1 : 0);
   }

   // Flattens combined modifiers into their single elements using an explicit stack
   private static final ss7 collectDelegatedNodesInto(qn7 modifier, ss7 collector, ss7 stack) {
      // The root is pushed first; each pass takes the element at index f() - 1, so the stack is
      // last in, first out.
      stack.o(modifier);
      ka5 visitor = null;

      while(stack.i()) {
         qn7 node = (qn7)stack.C(stack.f() - 1);
         if (node instanceof xl2) {
            xl2 combined = (xl2)node;
            // i() is pushed before j(), so the j() side is taken out first.
            stack.o(combined.i());
            stack.o(combined.j());
         } else if (node instanceof qn7.b) {
            collector.o(node);
         } else {
            // The visitor lambda is created at most once per call and reused for every other
            // modifier met.
            if (visitor == null) {
               visitor = element -> collectDelegatedNode(collector, (qn7.b)element);
            }

            node.b(visitor);
         }
      }

      return collector;
   }

   private static final void updateCache(bo7 cache, qn7.c node) {
      cache.update(node);
   }

   /**
    * Adds the element to the collector and returns true in every case.
    */
   public static boolean collectDelegatedNode(ss7 collector, qn7.b element) {
      collector.o(element);
      return true;
   }
}
