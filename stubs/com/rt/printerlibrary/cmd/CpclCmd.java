// Stand-in for the printer maker's SDK class CpclCmd (not available from any registry): CPCL
// commands. Header "! <offset> 200 200 <height dots> <copies>" then PAGE-WIDTH <width dots> (label mm at
// 8 dots/mm); bitmap EG <rowBytes> <height> <x> <y> <hex rows, 1 = dot>; end PRINT. Copies travel in
// the header. CPCL's EG is uncompressed hex, so isZLib does not change the bytes.
// Callers: PrintManager.kt, PrintHelper.java (via CpclFactory).
package com.rt.printerlibrary.cmd;

import android.graphics.Bitmap;

import com.rt.printerlibrary.bean.Position;
import com.rt.printerlibrary.exception.SdkException;
import com.rt.printerlibrary.setting.BitmapSetting;
import com.rt.printerlibrary.setting.CommonSetting;

public class CpclCmd extends Cmd {
    @Override
    public byte[] getHeaderCmd() {
        return new byte[0];
    }

    @Override
    public byte[] getCpclHeaderCmd(int width, int height, int copies, int offset) {
        return ascii("! " + offset + " 200 200 " + mmToDots(height, SETTING_DPI) + " " + copies + "\r\n"
                + "PAGE-WIDTH " + mmToDots(width, SETTING_DPI) + "\r\n");
    }

    @Override
    public byte[] getCommonSettingCmd(CommonSetting setting) {
        return new byte[0];
    }

    @Override
    public byte[] getBitmapCmd(BitmapSetting setting, Bitmap bitmap) throws SdkException {
        Bitmap b = limit(setting, bitmap);
        Position p = setting.getPrintPostion() != null ? setting.getPrintPostion() : new Position(0, 0);
        return ascii("EG " + (b.getWidth() + 7) / 8 + " " + b.getHeight() + " " + p.x + " " + p.y + " "
                + hex(raster(setting, b, true)) + "\r\n");
    }

    @Override
    public byte[] getEndCmd() {
        return ascii("PRINT\r\n");
    }
}
