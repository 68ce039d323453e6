/*
 * Returns n45.a.a(context) on API level 31 and above; on older platforms it returns 0 without
 * making that call.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public final class SdkVersionHelper {
   public static final SdkVersionHelper INSTANCE = new SdkVersionHelper();

   private SdkVersionHelper() {
   }

   public final int getPlatformValue(Context context) {
      int value;
      if (Build.VERSION.SDK_INT >= 31) {
         value = n45.a.a(context);
      } else {
         value = 0;
      }

      return value;
   }
}
