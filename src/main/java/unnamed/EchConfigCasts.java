/*
 * Casts an object to EchConfigMismatchException, throwing ClassCastException for any other
 * non-null type.
 */
package unnamed;

import android.net.ssl.EchConfigMismatchException;

public abstract class EchConfigCasts {
    public static EchConfigMismatchException cast(Object obj) {
        return (EchConfigMismatchException) obj;
    }
}
