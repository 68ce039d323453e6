/*
 * Supplies a view to create for a given context, plus placement hints. By default there is no
 * offset, no top or bottom padding, and a gravity of 17, and each of these can be overridden.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public interface ViewProvider {
    View createView(Context context);

    default float getOffsetX() {
        return 0.0f;
    }

    default float getOffsetY() {
        return 0.0f;
    }

    default int getGravity() {
        return 17;
    }

    default int getPaddingTop() {
        return 0;
    }

    default int getPaddingBottom() {
        return 0;
    }
}
