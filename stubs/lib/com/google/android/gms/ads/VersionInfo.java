// Stand-in for the AdMob SDK, which isn't served here with this API:
// the SDK version (0.0.0 marks the stand-in).
package com.google.android.gms.ads;

public class VersionInfo {
    private final int major, minor, micro;

    public VersionInfo(int major, int minor, int micro) { this.major = major; this.minor = minor; this.micro = micro; }

    @Override public String toString() { return major + "." + minor + "." + micro; }
}
