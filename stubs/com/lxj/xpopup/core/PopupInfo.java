// Stand-in for XPopup 2.x (com.lxj.xpopup.core.PopupInfo), which no registry serves:
// the settings an XPopup.Builder hands to the popup it shows.
package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupAnimation;

public class PopupInfo {
    /** Dims the screen behind the popup. */
    public boolean hasShadowBg = true;
    /** Kept for the callers; this stand-in has no drag-to-dismiss. */
    public boolean enableDrag = true;
    /** A tap outside the popup dismisses it. */
    public boolean dismissOnTouchOutside = true;
    /** The back key dismisses it. */
    public boolean dismissOnBackPressed = true;
    /** On show, the first EditText in the popup takes the focus. */
    public boolean autoFocusEditText = true;
    /** On dismiss, the popup's window is released (a later show() builds a new one). */
    public boolean isDestroyOnDismiss = false;
    /** Largest popup height in px; 0 means no limit. */
    public int maxHeight = 0;
    /** null means no show animation. */
    public PopupAnimation popupAnimation = null;
}
