/*
 * Keeps one shared zero-length stack trace array, so callers need not allocate one each time.
 */
package unnamed;

public abstract class StackTraces {
    private static final StackTraceElement[] emptyStackTrace = new StackTraceElement[0];

    public static final StackTraceElement[] getEmptyStackTrace() {
        return emptyStackTrace;
    }
}
