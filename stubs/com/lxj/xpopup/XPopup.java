// Stand-in for XPopup 2.x (com.lxj.xpopup.XPopup), which no registry serves: the Builder that
// collects popup settings and hands them to a custom popup, a loading popup or a confirm popup.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public final class XPopup {
    private XPopup() {
    }

    public static class Builder {
        private final Context context;
        private final PopupInfo info = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder hasShadowBg(boolean b) {
            info.hasShadowBg = b;
            return this;
        }

        public Builder enableDrag(boolean b) {
            info.enableDrag = b;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean b) {
            info.dismissOnTouchOutside = b;
            return this;
        }

        public Builder dismissOnBackPressed(boolean b) {
            info.dismissOnBackPressed = b;
            return this;
        }

        public Builder autoFocusEditText(boolean b) {
            info.autoFocusEditText = b;
            return this;
        }

        public Builder isDestroyOnDismiss(boolean b) {
            info.isDestroyOnDismiss = b;
            return this;
        }

        public Builder maxHeight(int px) {
            info.maxHeight = px;
            return this;
        }

        public Builder popupAnimation(PopupAnimation animation) {
            info.popupAnimation = animation;
            return this;
        }

        /** Gives these settings to the popup (replacing any it had) and returns it. */
        public BasePopupView asCustom(BasePopupView popup) {
            popup.popupInfo = info;
            return popup;
        }

        public LoadingPopupView asLoading() {
            return asLoading(null);
        }

        public LoadingPopupView asLoading(CharSequence title) {
            LoadingPopupView popup = new LoadingPopupView(context).setTitle(title);
            popup.popupInfo = info;
            return popup;
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelText,
                                          CharSequence confirmText, OnConfirmListener confirmListener,
                                          OnCancelListener cancelListener, boolean isHideCancel) {
            ConfirmPopupView popup = new ConfirmPopupView(context, title, content, cancelText, confirmText,
                    confirmListener, cancelListener, isHideCancel);
            popup.popupInfo = info;
            return popup;
        }
    }
}
