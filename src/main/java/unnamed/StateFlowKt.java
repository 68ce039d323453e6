/*
 * Helpers for mutable state. A null initial value is swapped for a shared marker, update retries
 * compare-and-set until it succeeds, and fuse skips the channel wrapper for some buffer settings.
 * NONE and PENDING are shared symbols exposed through getters.
 */
package unnamed;

public abstract class StateFlowKt {
    private static final Symbol NONE = new Symbol("NONE");
    private static final Symbol PENDING = new Symbol("PENDING");

    public static final MutableState MutableStateFlow(Object obj) {
        // A null initial value is stored as the shared null marker
        if (obj == null) {
            obj = NullValue.INSTANCE;
        }
        return new StateFlowImpl(obj);
    }

    public static final <T> void update(MutableState mutableState, Transform transform) {
        Object value;
        // Another writer may change the value between the read and compareAndSet, so the transform
        // can run more than once, and any side effects it has would repeat.
        do {
            value = mutableState.getValue();
        } while (!mutableState.compareAndSet(value, transform.invoke(value)));
    }

    public static final Symbol getNONE() {
        return NONE;
    }

    public static final Symbol getPENDING() {
        return PENDING;
    }

    public static final ChannelFlow fuse(Flow flow, ExecutionContext context, int i, OverflowPolicy overflow) {
        // Example: i of 0, 1 or -2 with DROP_OLDEST returns the flow itself. An i of 2, or any
        // other policy, goes to ChannelFlowOps.fuse.
        if ((i >= 0 && i < 2 || i == -2) && overflow == OverflowPolicy.DROP_OLDEST) {
            return flow;
        }
        return ChannelFlowOps.fuse(flow, context, i, overflow);
    }
}
