/*
 * Wraps the activity_splash_admob layout as an AGViewBinding, so a binding activity can inflate it
 * and set its FrameLayout root as the content. inflate builds the tree and finds the no-ads label
 * by id.
 */
package com.norbelia.total.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import com.norbelia.total.R;
import com.norbelia.total.view.round.RoundTextView;

/** Binding of layout activity_splash_admob, in the form ViewBinding generates. */
public final class ActivitySplashAdmobBinding implements AGViewBinding {
    private final FrameLayout rootView;
    public final RoundTextView ivAspNoAds;

    private ActivitySplashAdmobBinding(FrameLayout rootView, RoundTextView ivAspNoAds) {
        this.rootView = rootView;
        this.ivAspNoAds = ivAspNoAds;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivitySplashAdmobBinding inflate(LayoutInflater inflater) {
        // Not attached to a parent. The root must be a FrameLayout for the cast.
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.activity_splash_admob, null, false);
        return new ActivitySplashAdmobBinding(root, root.findViewById(R.id.iv_asp_no_ads));
    }
}
