// Stand-in for the printer maker's SDK class ZplCmd (not available from any registry): ZPL II
// commands. Header ^XA; settings ^PW<dots> ^LL<dots> (label mm at 8 dots/mm), ~SD<00-30> (the
// setting's density, else the one given to setZplCurrentDensity), ^PR<speed>, ^MNY (gap) / ^MNN (no
// gap), ^PON / ^POI; bitmap ^FOx,y^GFA,total,total,rowBytes,<data>^FS where data is the rows in hex (1
// = dot) or, with isZLib, :Z64:<base64 of the zlib-deflated rows>:<CRC-16/XMODEM of the base64 text, 4
// hex digits>; copies ^PQn; end ^XZ. Callers: PrintManager.kt, PrintHelper.java (via ZplFactory).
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
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.zip.Deflater;

public class ZplCmd extends Cmd {
    private int currentDensity = -1;

    @Override
    public byte[] getHeaderCmd() {
        return ascii("^XA\r\n");
    }

    @Override
    public void setZplCurrentDensity(int density) {
        currentDensity = density;
    }

    @Override
    public byte[] getCommonSettingCmd(CommonSetting s) {
        StringBuilder sb = new StringBuilder();
        LableSizeBean size = s.getLableSizeBean();
        if (size != null) {
            sb.append("^PW").append(mmToDots(size.width, SETTING_DPI)).append("\r\n");
            sb.append("^LL").append(mmToDots(size.height, SETTING_DPI)).append("\r\n");
        }
        int density = s.getDensity() >= 0 ? s.getDensity() : currentDensity;
        if (density >= 0) sb.append(String.format("~SD%02d\r\n", Math.min(30, density)));
        if (s.getSpeedEnum() != null && s.getSpeedEnum() != SpeedEnum.SPEED_NOT_SET) sb.append("^PR").append(s.getSpeedEnum().value()).append("\r\n");
        if (s.getLabelGap() >= 0) sb.append(s.getLabelGap() > 0 ? "^MNY\r\n" : "^MNN\r\n");
        sb.append(s.getPrintDirection() == PrintDirection.REVERSE ? "^POI\r\n" : "^PON\r\n");
        return ascii(sb.toString());
    }

    @Override
    public byte[] getBitmapCmd(BitmapSetting setting, Bitmap bitmap) throws SdkException {
        Bitmap b = limit(setting, bitmap);
        Position p = setting.getPrintPostion() != null ? setting.getPrintPostion() : new Position(0, 0);
        int rowBytes = (b.getWidth() + 7) / 8;
        byte[] rows = raster(setting, b, true);
        String data = setting.isZLib() ? z64(rows) : hex(rows);
        return ascii("^FO" + p.x + "," + p.y + "^GFA," + rows.length + "," + rows.length + "," + rowBytes + "," + data + "^FS\r\n");
    }

    @Override
    public byte[] getPrintCopies(int copies) {
        return ascii("^PQ" + copies + "\r\n");
    }

    @Override
    public byte[] getEndCmd() {
        return ascii("^XZ\r\n");
    }

    private static String z64(byte[] rows) {
        Deflater d = new Deflater();
        d.setInput(rows);
        d.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!d.finished()) out.write(buf, 0, d.deflate(buf));
        d.end();
        String b64 = Base64.getEncoder().encodeToString(out.toByteArray());
        int crc = 0;
        for (byte c : b64.getBytes(StandardCharsets.US_ASCII)) {
            crc ^= (c & 0xff) << 8;
            for (int i = 0; i < 8; i++) crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
        }
        return ":Z64:" + b64 + ":" + String.format("%04X", crc & 0xffff);
    }
}
