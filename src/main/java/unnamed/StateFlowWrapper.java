/*
 * Contract joining observation with emitting: a suspending emit, a tryEmit that returns a boolean,
 * a flow view, and reset.
 */
package unnamed;

public interface StateFlowWrapper extends ObservableFlow, ValueEmitter {
    @Override
    Object emit(Object obj, Continuation continuation);

    boolean tryEmit(Object obj);

    Flow asFlow();

    void reset();
}
