/*
 * Abstract holder that exposes one Value through getDelegate. The public constructor drops its
 * ListenerArgs argument and keeps only the value. The Companion's public constructor likewise
 * ignores its argument.
 */
package unnamed;

public abstract class ValueHolder {
    public static final Companion Companion = new Companion(null);
    private final Value delegate;

    private ValueHolder(Value value) {
        this.delegate = value;
    }

    public final Value getDelegate() {
        return this.delegate;
    }

    public ValueHolder(Value value, ListenerArgs listenerArgs) {
        this(value);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(ListenerArgs listenerArgs) {
            this();
        }
    }
}
