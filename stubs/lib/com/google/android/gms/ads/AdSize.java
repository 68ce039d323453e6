// Stand-in for the AdMob SDK, which isn't served here with this API:
// a banner size.
package com.google.android.gms.ads;

public class AdSize {
    private final int width, height;

    public AdSize(int width, int height) { this.width = width; this.height = height; }

    @Override public String toString() { return width + "x" + height; }
}
