// Stand-in for XPopup (com.lxj.xpopup), which isn't served here: the builder hands back the custom popup to show().
package com.lxj.xpopup;

import android.content.Context;
import com.lxj.xpopup.core.BasePopupView;

public class XPopup {
    private XPopup() {}

    public static class Builder {
        public Builder(Context context) {}

        public Builder isViewMode(boolean viewMode) { return this; }

        public BasePopupView asCustom(BasePopupView popup) { return popup; }
    }
}
