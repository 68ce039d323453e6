/*
 * Turns an int blend-mode value into Android's BlendMode or PorterDuff.Mode. Each method tests the
 * value against the values returned by the accessors of vv1.a, one at a time, and vv1.E makes each
 * test. Both methods walk their if-else chain from top to bottom and return on the first test that
 * passes. So if two tests could pass for one input, the earlier branch decides. Input that passes
 * no test yields SRC_OVER in both methods.
 */
package unnamed;

import android.graphics.BlendMode;
import android.graphics.PorterDuff;

public abstract class BlendModes {
    /**
     * Each branch pairs one accessor of modes with one BlendMode constant. The chain tests 29
     * accessors in all before it falls back to the default.
     */
    public static final BlendMode toBlendMode(int mode) {
        vv1.a modes = vv1.a;
        if (vv1.E(mode, modes.a())) {
            return BlendMode.CLEAR;
        } else if (vv1.E(mode, modes.x())) {
            return BlendMode.SRC;
        } else if (vv1.E(mode, modes.g())) {
            return BlendMode.DST;
        } else if (vv1.E(mode, modes.B())) {
            return BlendMode.SRC_OVER;
        } else if (vv1.E(mode, modes.k())) {
            return BlendMode.DST_OVER;
        } else if (vv1.E(mode, modes.z())) {
            return BlendMode.SRC_IN;
        } else if (vv1.E(mode, modes.i())) {
            return BlendMode.DST_IN;
        } else if (vv1.E(mode, modes.A())) {
            return BlendMode.SRC_OUT;
        } else if (vv1.E(mode, modes.j())) {
            return BlendMode.DST_OUT;
        } else if (vv1.E(mode, modes.y())) {
            return BlendMode.SRC_ATOP;
        } else if (vv1.E(mode, modes.h())) {
            return BlendMode.DST_ATOP;
        } else if (vv1.E(mode, modes.C())) {
            return BlendMode.XOR;
        } else if (vv1.E(mode, modes.t())) {
            return BlendMode.PLUS;
        } else if (vv1.E(mode, modes.q())) {
            return BlendMode.MODULATE;
        } else if (vv1.E(mode, modes.v())) {
            return BlendMode.SCREEN;
        } else if (vv1.E(mode, modes.s())) {
            return BlendMode.OVERLAY;
        } else if (vv1.E(mode, modes.e())) {
            return BlendMode.DARKEN;
        } else if (vv1.E(mode, modes.o())) {
            return BlendMode.LIGHTEN;
        } else if (vv1.E(mode, modes.d())) {
            return BlendMode.COLOR_DODGE;
        } else if (vv1.E(mode, modes.c())) {
            return BlendMode.COLOR_BURN;
        } else if (vv1.E(mode, modes.m())) {
            return BlendMode.HARD_LIGHT;
        } else if (vv1.E(mode, modes.w())) {
            return BlendMode.SOFT_LIGHT;
        } else if (vv1.E(mode, modes.f())) {
            return BlendMode.DIFFERENCE;
        } else if (vv1.E(mode, modes.l())) {
            return BlendMode.EXCLUSION;
        } else if (vv1.E(mode, modes.r())) {
            return BlendMode.MULTIPLY;
        } else if (vv1.E(mode, modes.n())) {
            return BlendMode.HUE;
        } else if (vv1.E(mode, modes.u())) {
            return BlendMode.SATURATION;
        } else if (vv1.E(mode, modes.b())) {
            return BlendMode.COLOR;
        } else {
            // The last accessor, p, is tested inline. A value that passes none of the 29 tests
            // gets SRC_OVER instead of failing.
            return vv1.E(mode, modes.p()) ? BlendMode.LUMINOSITY : BlendMode.SRC_OVER;
        }
    }

    /**
     * Tests only 18 accessors, in the same order as toBlendMode, so any value whose accessor has
     * no branch here ends at the SRC_OVER default.
     */
    public static final PorterDuff.Mode toPorterDuffMode(int mode) {
        vv1.a modes = vv1.a;
        if (vv1.E(mode, modes.a())) {
            return PorterDuff.Mode.CLEAR;
        } else if (vv1.E(mode, modes.x())) {
            return PorterDuff.Mode.SRC;
        } else if (vv1.E(mode, modes.g())) {
            return PorterDuff.Mode.DST;
        } else if (vv1.E(mode, modes.B())) {
            return PorterDuff.Mode.SRC_OVER;
        } else if (vv1.E(mode, modes.k())) {
            return PorterDuff.Mode.DST_OVER;
        } else if (vv1.E(mode, modes.z())) {
            return PorterDuff.Mode.SRC_IN;
        } else if (vv1.E(mode, modes.i())) {
            return PorterDuff.Mode.DST_IN;
        } else if (vv1.E(mode, modes.A())) {
            return PorterDuff.Mode.SRC_OUT;
        } else if (vv1.E(mode, modes.j())) {
            return PorterDuff.Mode.DST_OUT;
        } else if (vv1.E(mode, modes.y())) {
            return PorterDuff.Mode.SRC_ATOP;
        } else if (vv1.E(mode, modes.h())) {
            return PorterDuff.Mode.DST_ATOP;
        } else if (vv1.E(mode, modes.C())) {
            return PorterDuff.Mode.XOR;
        } else if (vv1.E(mode, modes.t())) {
            // The same accessor t that gives BlendMode.PLUS in toBlendMode gives ADD here.
            return PorterDuff.Mode.ADD;
        } else if (vv1.E(mode, modes.v())) {
            return PorterDuff.Mode.SCREEN;
        } else if (vv1.E(mode, modes.s())) {
            return PorterDuff.Mode.OVERLAY;
        } else if (vv1.E(mode, modes.e())) {
            return PorterDuff.Mode.DARKEN;
        } else if (vv1.E(mode, modes.o())) {
            return PorterDuff.Mode.LIGHTEN;
        } else if (vv1.E(mode, modes.q())) {
            return PorterDuff.Mode.MULTIPLY;
        } else {
            // For example, a value matched by modes.d() maps to COLOR_DODGE in toBlendMode. Here
            // it arrives as SRC_OVER, because no branch above tests d.
            return PorterDuff.Mode.SRC_OVER;
        }
    }
}
