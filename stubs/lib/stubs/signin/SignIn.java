// Stand-in for the sign-in service, which can't be had here: it signs in a local guest account at
// once, so that the flows behind sign-in can run.
package stubs.signin;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class SignIn {

    public interface Callback {
        void onSuccess(String userId);

        void onFailure(String message);
    }

    private SignIn() {
    }

    public static void signIn(Activity activity, Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess("guest"));
    }
}
