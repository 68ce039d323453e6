// Stand-in for the AdMob SDK, which isn't served here with this API:
// a load error; every load here fails with code 3 (no fill).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) { super(code, message, domain); }
}
