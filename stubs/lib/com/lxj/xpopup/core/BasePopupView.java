// Stand-in for XPopup's BasePopupView (com.lxj.xpopup), which isn't served here: the popup's layout is
// inflated into this view on the first show(), onCreate() runs once, and the view is laid over the activity's content.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    private boolean created;

    public BasePopupView(Context context) { super(context); }

    protected abstract int getInnerLayoutId();

    protected void onCreate() {}

    /**
     * Unlike XPopup, this show() only inflates and attaches the view, with no show animation and
     * no onShow() callback.
     */
    public BasePopupView show() {
        if (!created) {
            created = true;
            LayoutInflater.from(getContext()).inflate(getInnerLayoutId(), this, true);
            onCreate();
        }
        if (getParent() == null) {
            Activity activity = activityOf(getContext());
            if (activity == null) throw new IllegalStateException("XPopup needs an Activity context");
            View content = activity.findViewById(android.R.id.content);
            ViewGroup host = content instanceof ViewGroup ? (ViewGroup) content : (ViewGroup) activity.getWindow().getDecorView();
            host.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return this;
    }

    /**
     * Unlike XPopup, this removes the view at once, with no dismiss animation and no onDismiss()
     * callback.
     */
    public void dismiss() {
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
    }

    private static Activity activityOf(Context c) {
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }
}
