// Stand-in for the printer maker's SDK class EscCmd (not available from any registry): ESC/POS
// commands. Header ESC @ (1B 40); settings: alignment ESC a n (1B 61 n) when set; bitmap GS v 0
// (1D 76 30 00 xL xH yL yH, x = row bytes, y = rows) followed by the rows (1 = dot); line feed LF (0A).
// Callers: PrintManager.kt, PrintHelper.java (via EscFactory).
package com.rt.printerlibrary.cmd;

import android.graphics.Bitmap;

import com.rt.printerlibrary.exception.SdkException;
import com.rt.printerlibrary.setting.BitmapSetting;
import com.rt.printerlibrary.setting.CommonSetting;

import java.io.ByteArrayOutputStream;

public class EscCmd extends Cmd {
    @Override
    public byte[] getHeaderCmd() {
        return new byte[]{0x1B, 0x40};
    }

    @Override
    public byte[] getCommonSettingCmd(CommonSetting setting) {
        if (setting.getAlign() < 0) return new byte[0];
        return new byte[]{0x1B, 0x61, (byte) setting.getAlign()};
    }

    @Override
    public byte[] getBitmapCmd(BitmapSetting setting, Bitmap bitmap) throws SdkException {
        Bitmap b = limit(setting, bitmap);
        int x = (b.getWidth() + 7) / 8, y = b.getHeight();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{0x1D, 0x76, 0x30, 0x00, (byte) x, (byte) (x >> 8), (byte) y, (byte) (y >> 8)});
        out.writeBytes(raster(setting, b, true));
        return out.toByteArray();
    }

    @Override
    public byte[] getLFCRCmd() {
        return new byte[]{0x0A};
    }
}
