// Stand-in for the printer maker's SDK class Cmd (not available from any registry): the base of the
// command builders (EscCmd, TscCmd, ZplCmd, CpclCmd). It collects appended bytes (append /
// getAppendCmds) and declares the builder methods PrintHelper.java calls on a Cmd; a method that has no
// meaning in a language returns no bytes there. Label sizes (mm) become dots at 203 dpi (8 dots/mm):
// CommonSetting carries no dpi, and the command for it is made before any BitmapSetting is seen.
// Callers: PrintHelper.java, PrintManager.kt (through the subclasses).
package com.rt.printerlibrary.cmd;

import android.graphics.Bitmap;

import com.rt.printerlibrary.enumerate.BmpPrintMode;
import com.rt.printerlibrary.exception.SdkException;
import com.rt.printerlibrary.setting.BitmapSetting;
import com.rt.printerlibrary.setting.CommonSetting;
import com.rt.printerlibrary.utils.BitmapConvertUtil;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public abstract class Cmd {
    static final int SETTING_DPI = 203;
    private final ByteArrayOutputStream cmds = new ByteArrayOutputStream();

    public void append(byte[] data) {
        if (data != null) cmds.write(data, 0, data.length);
    }

    public byte[] getAppendCmds() {
        return cmds.toByteArray();
    }

    public abstract byte[] getHeaderCmd();

    public abstract byte[] getCommonSettingCmd(CommonSetting setting);

    public abstract byte[] getBitmapCmd(BitmapSetting setting, Bitmap bitmap) throws SdkException;

    public byte[] getEndCmd() {
        return new byte[0];
    }

    public byte[] getLFCRCmd() {
        return ascii("\r\n");
    }

    public byte[] getPrintCopies(int copies) {
        return new byte[0];
    }

    public byte[] getCpclHeaderCmd(int width, int height, int copies, int offset) {
        return new byte[0];
    }

    public void setZplCurrentDensity(int density) {
    }

    static byte[] ascii(String s) {
        return s.getBytes(StandardCharsets.US_ASCII);
    }

    static int mmToDots(int mm, int dpi) {
        return Math.round(mm * dpi / 25.4f);
    }

    /** The bitmap scaled down to the limit width (aspect kept); SdkException if there is none. */
    static Bitmap limit(BitmapSetting setting, Bitmap bitmap) throws SdkException {
        if (bitmap == null || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) throw new SdkException("no bitmap to print");
        int lw = setting.getBimtapLimitWidth();
        if (lw <= 0 || bitmap.getWidth() <= lw) return bitmap;
        return Bitmap.createScaledBitmap(bitmap, lw, Math.max(1, bitmap.getHeight() * lw / bitmap.getWidth()), true);
    }

    /** Rows of bits, MSB first; MULTI_COLOR dithers, the other modes threshold. */
    static byte[] raster(BitmapSetting setting, Bitmap bitmap, boolean oneIsBlack) {
        return BitmapConvertUtil.toBits(bitmap, setting.getBmpPrintMode() == BmpPrintMode.MODE_MULTI_COLOR, oneIsBlack);
    }

    static String hex(byte[] data) {
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        return sb.toString().toUpperCase();
    }
}
