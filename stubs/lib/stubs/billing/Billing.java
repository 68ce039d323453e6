// Stand-in for the app store's billing service, which can't be had here: every purchase answers
// unpaid. (Only test code may store a paid VIP state.)
package stubs.billing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class Billing {

    public interface PurchaseListener {
        void onResult(boolean paid, String message);
    }

    private Billing() {
    }

    public static void purchase(Activity activity, String productId, PurchaseListener listener) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onResult(false, "Purchases are not available in this build"));
    }
}
