package unnamed;

/**
 * Failure helper of the default-argument bridges in LinuxApi.
 */
final class Errors {

    private Errors() {
    }

    static void unsupported(String message) {
        throw new UnsupportedOperationException(message);
    }
}
