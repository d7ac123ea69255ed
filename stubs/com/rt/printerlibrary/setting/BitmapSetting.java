// Stand-in for the printer maker's SDK class BitmapSetting (not available from any registry):
// how Cmd.getBitmapCmd rasterises a bitmap. bimtapLimitWidth (sic, dots; 0 = no limit): a wider
// bitmap is scaled down to it. printPostion (sic): start position in dots. isZLib: compress the
// raster where the language has a standard way (ZPL :Z64:). isCloseZLibSub and bmpDpi are kept
// for the callers (see the Cmd classes). Kotlin (PrintManager.kt) uses property syntax
// (isZLib / isCloseZLibSub), Java (PrintHelper.java) the setters.
package com.rt.printerlibrary.setting;

import com.rt.printerlibrary.bean.Position;
import com.rt.printerlibrary.enumerate.BmpPrintMode;

public class BitmapSetting {
    private boolean zLib;
    private boolean closeZLibSub;
    private BmpPrintMode bmpPrintMode = BmpPrintMode.MODE_SINGLE_COLOR;
    private int bmpDpi = 203;
    private int bimtapLimitWidth;
    private Position printPostion = new Position(0, 0);

    public boolean isZLib() { return zLib; }
    public void setZLib(boolean zLib) { this.zLib = zLib; }
    public boolean isCloseZLibSub() { return closeZLibSub; }
    public void setCloseZLibSub(boolean closeZLibSub) { this.closeZLibSub = closeZLibSub; }
    public BmpPrintMode getBmpPrintMode() { return bmpPrintMode; }
    public void setBmpPrintMode(BmpPrintMode bmpPrintMode) { this.bmpPrintMode = bmpPrintMode; }
    public int getBmpDpi() { return bmpDpi; }
    public void setBmpDpi(int bmpDpi) { this.bmpDpi = bmpDpi; }
    public int getBimtapLimitWidth() { return bimtapLimitWidth; }
    public void setBimtapLimitWidth(int bimtapLimitWidth) { this.bimtapLimitWidth = bimtapLimitWidth; }
    public Position getPrintPostion() { return printPostion; }
    public void setPrintPostion(Position printPostion) { this.printPostion = printPostion; }
}
