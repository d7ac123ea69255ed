// Stand-in for the printer maker's SDK class TscCmd (not available from any registry): TSPL (TSC)
// commands. Settings: SIZE w mm,h mm / GAP g mm,0 mm / DENSITY d / SPEED s / DIRECTION 0|1 / CLS (each
// line only when set). Header: CLS. Bitmap: BITMAP x,y,widthBytes,height,0,<raw rows> (mode 0 =
// overwrite; in TSPL a 0 bit prints a dot and a 1 bit is blank, so the rows are inverted against the
// other languages). Copies: PRINT n,1. TSPL has no standard compressed BITMAP, so isZLib and
// isCloseZLibSub do not change the bytes. Callers: PrintManager.kt, PrintHelper.java (via TscFactory).
package com.rt.printerlibrary.cmd;

import android.graphics.Bitmap;

import com.rt.printerlibrary.bean.LableSizeBean;
import com.rt.printerlibrary.bean.Position;
import com.rt.printerlibrary.enumerate.PrintDirection;
import com.rt.printerlibrary.enumerate.SpeedEnum;
import com.rt.printerlibrary.exception.SdkException;
import com.rt.printerlibrary.setting.BitmapSetting;
import com.rt.printerlibrary.setting.CommonSetting;

import java.io.ByteArrayOutputStream;

public class TscCmd extends Cmd {
    @Override
    public byte[] getHeaderCmd() {
        return ascii("CLS\r\n");
    }

    @Override
    public byte[] getCommonSettingCmd(CommonSetting s) {
        StringBuilder sb = new StringBuilder();
        LableSizeBean size = s.getLableSizeBean();
        if (size != null) sb.append("SIZE ").append(size.width).append(" mm,").append(size.height).append(" mm\r\n");
        if (s.getLabelGap() >= 0) sb.append("GAP ").append(s.getLabelGap()).append(" mm,0 mm\r\n");
        if (s.getDensity() >= 0) sb.append("DENSITY ").append(s.getDensity()).append("\r\n");
        if (s.getSpeedEnum() != null && s.getSpeedEnum() != SpeedEnum.SPEED_NOT_SET) sb.append("SPEED ").append(s.getSpeedEnum().value()).append("\r\n");
        sb.append("DIRECTION ").append(s.getPrintDirection() == PrintDirection.REVERSE ? 1 : 0).append("\r\n");
        sb.append("CLS\r\n");
        return ascii(sb.toString());
    }

    @Override
    public byte[] getBitmapCmd(BitmapSetting setting, Bitmap bitmap) throws SdkException {
        Bitmap b = limit(setting, bitmap);
        Position p = setting.getPrintPostion() != null ? setting.getPrintPostion() : new Position(0, 0);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(ascii("BITMAP " + p.x + "," + p.y + "," + (b.getWidth() + 7) / 8 + "," + b.getHeight() + ",0,"));
        out.writeBytes(raster(setting, b, false));
        out.writeBytes(ascii("\r\n"));
        return out.toByteArray();
    }

    @Override
    public byte[] getPrintCopies(int copies) {
        return ascii("PRINT " + copies + ",1\r\n");
    }
}
