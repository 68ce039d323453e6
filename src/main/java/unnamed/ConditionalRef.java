package unnamed;

/**
 * Holds a value with its name, parent scope and resolver, all passed unchanged to any ns4 built by
 * c.
 */
final class ConditionalRef extends vqa {
   private final Object value;

   private final String name;

   private final e6c parentScope;

   private final i47 resolver;

   public ConditionalRef(Object value, String name, e6c parentScope, i47 resolver) {
      super();
      this.value = value;
      this.name = name;
      this.parentScope = parentScope;
      this.resolver = resolver;
   }

   // Held value
   @Override
   public Object a() {
      return this.value;
   }

   // Keeps this when the predicate holds, else returns an ns4 for the value
   @Override
   public vqa c(String variationName, ka5 predicate) {
      // Returning this when the predicate holds means repeated checks allocate nothing.
      return ((Boolean)predicate.invoke(this.value)).booleanValue() ? this : new ns4(this.value, this.name, variationName, this.resolver, this.parentScope);
   }
}
