// Stand-in for XPopup 2.x (com.lxj.xpopup.enums.PopupAnimation), which no registry serves.
// Only the animation the app asks for: the popup grows from 85% and fades in from its centre.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter
}
