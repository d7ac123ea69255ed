/*
 * Builds printer commands and hands every one of them to the abstract WriteCmd overloads, which a
 * subclass implements to reach the device. The commands come in four kinds: raw escape byte
 * sequences (text style, 1D barcodes, QR, codepage frames, network and Wi-Fi setup, raster
 * images), TSC-style text lines ending in CRLF, CPCL lines, and ZPL-style strings, most of which
 * are returned to the caller rather than sent. Shared state ties the parts together: mState gates
 * InitPrinter, mCharsetName drives printString, and the static resolution strings feed Cpcl_Begin.
 * When isDebug is set, sbCmdStr gathers a text copy of each CPCL job from Cpcl_Begin up to
 * Cpcl_endPro. Raster images go out either on the caller's thread through printImageSync or on an
 * AsyncTask worker through PrintImageTask, which can report back through a PrintImageTaskCallBack.
 */
package com.rt.rtelabel.edit;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;

import com.rt.printerlibrary.enumerate.BarcodeType;
import com.rt.printerlibrary.utils.BitmapConvertUtil;
import com.rt.printerlibrary.utils.FuncUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The constructor sets nothing, so mState starts at 0, which equals STATE_NONE. InitPrinter
 * therefore writes nothing until a subclass sets mState to STATE_CONNECTED.
 */
public abstract class BasePrintCmd {
    //CPCL setting
    public static String Lateral_Resolution = "200"; //横向分辨率
    /**
     * Sits in the header line built by Cpcl_Begin, just after the horizontal value.
     */
    public static String Vertical_Resolution = "200"; //纵向分辨率
    //gap sense Mode
    //CMD BAR-SENSE  CMD GAP-SENSE
    public static final String CPCL_CMD_BARSENSE = "BAR-SENSE";
    public static final String CPCL_CMD_GAPSENSE = "GAP-SENSE";
    /**
     * Tag for the Log calls in Cpcl_endPro and in PrintImageTask.doInBackground.
     */
    private final String TAG = "BasePrintCmd";
    /**
     * printString passes this name to String.getBytes. If Java does not recognise the charset,
     * getBytes throws and printString sends nothing.
     */
    protected String mCharsetName = "";
    // Constants that indicate the current connection state
    public static final int STATE_NONE = 0;       // we're doing nothing
    /**
     * Of these constants, only STATE_CONNECTED is compared against mState in this class.
     */
    public static final int STATE_CONNECTED = 1;  // now connected to a remote device
    public static final int STATE_CONNECTING = 2; // now initiating an outgoing connection
    public static final int STATE_LISTEN = 3;     // now listening for incoming connections
    /**
     * Holds the task created by the printImage overloads. They start a new task only when this is
     * null or the stored task is not RUNNING.
     */
    protected PrintImageTask mPrintImageTask;
    /**
     * Only InitPrinter reads this field and nothing in this class assigns it, so the subclass owns
     * the connection state.
     */
    protected int mState;

    //talking with printer need IO operation
    public abstract void WriteCmd(byte value[]);

    //talking with printer need IO operation
    public abstract void WriteCmd(byte[] data, int length);

    //talking with printer need IO operation
    public abstract void WriteCmd(String str, boolean flag);

    //talking with printer need IO operation
    public abstract void WriteCmd(String data);


    /**
     * wake up printer
     */
    public void WakeUpPritner() {

        // Any exception from the subclass's WriteCmd is printed and swallowed, so Begin still goes
        // on to InitPrinter when this write fails.
        try {
            byte data[] = {};

            WriteCmd(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * reset printer
     *
     * @return true if the command was sent
     */
    public boolean InitPrinter() {
        // Two fixed bytes, written only while mState equals STATE_CONNECTED. Returning true means
        // the write was attempted; the write's own success is never checked.
        byte data[] = {0x1b, 0x40};

        if (mState == BasePrintCmd.STATE_CONNECTED) {
            WriteCmd(data);

            return true;
        }

        return false;
    }

    /* tsc */
    public void Tsc_Begin() {
        // Sends the same wake-then-reset sequence as Begin.
        Begin();
    }

    /* cpcl */
    public void Begin() {
        // The wake write goes first, then the reset. The boolean from InitPrinter is ignored, so
        // Begin gives no sign of whether the reset was sent.
        WakeUpPritner();
        InitPrinter();
    }

    /**
     * set original printer settings
     */
    public void SetDefaultSetting() {
        byte data[] = {};

        WriteCmd(data);
    }

    //print line break command
    public void LF() {
        byte data[] = {};

        WriteCmd(data);
    }

    //print Enter command
    public void CR() {
        byte data[] = {};

        WriteCmd(data);
    }

    //The current print buffer data printed, and move print paper to the next tab
    public void LFCR() {
        byte data[] = {};

        WriteCmd(data);
    }

    //test printer
    public void SelftestPrint() {
        byte data[] = {};

        WriteCmd(data);
    }

    //beep
    public void Beep(byte timesT, byte time) {
        // The two caller bytes follow the two fixed bytes unchanged. Their meaning and range are
        // left to the printer.
        byte data[] = {0x1b, 0x42, timesT, time};

        WriteCmd(data);
    }

    //get printer status
    @Deprecated
    public void StatusInquiry() {
        byte data[] = {};

        WriteCmd(data);
    }

    //get printer hs paper state
    public void hsPaperState() {
        byte data[] = {};

        WriteCmd(data);
    }

    //Set the right side character spacing
    public void SetRightSpacing(byte Distance) {
        byte data[] = {0x1b, 0x20, Distance};

        WriteCmd(data);
    }

    //set absolute print position
    public void SetAbsolutePrintPosition(byte nL, byte nH) {
        // Like the other byte setters here, this sends the caller's bytes as given, in parameter
        // order, after a fixed two-byte prefix, with no range check.
        byte data[] = {0x1b, 0x24, nL, nH};

        WriteCmd(data);
    }

    //set relative print position
    public void SetRelativePrintPosition(byte nL, byte nH) {
        // Same layout as SetAbsolutePrintPosition; only the second prefix byte differs.
        byte data[] = {0x1b, 0x5c, nL, nH};

        WriteCmd(data);
    }

    //set default line spacing
    public void SetDefaultLineSpacing() {
        byte data[] = {};

        WriteCmd(data);
    }

    //set line spacing
    public void SetLineSpacing(byte LineSpacing) {
        byte data[] = {0x1b, 0x33, LineSpacing};

        WriteCmd(data);
    }

    //set left start spacing
    public void SetLeftStartSpacing(byte nL, byte nH) {
        // nL and nH keep their order in the output and are not combined or validated.
        byte data[] = {0x1d, 0x4c, nL, nH};

        WriteCmd(data);
    }

    //set area width
    public void SetAreaWidth(byte nL, byte nH) {
        byte data[] = {0x1d, 0x57, nL, nH};

        WriteCmd(data);
    }

    //set chinese mode
    public void SetChineseMode() {
        byte data[] = {};

        WriteCmd(data);
    }

    //set character print mode
    public void SetCharacterPrintMode(byte CharacterPrintMode) {
        // The mode byte is forwarded unchanged. The style setters that follow (underline, bold,
        // font, rotate, align, invert, enlarge) all use this three-byte prefix-plus-value form.
        byte data[] = {0x1b, 0x21, CharacterPrintMode};

        WriteCmd(data);
    }

    //set underline
    public void SetUnderline(byte UnderlineEn) {
        byte data[] = {0x1b, 0x2d, UnderlineEn};

        WriteCmd(data);
    }

    //set bold
    public void SetBold(byte BoldEn) {
        byte data[] = {0x1b, 0x45, BoldEn};

        WriteCmd(data);
    }

    //set character font
    public void SetCharacterFont(byte Font) {
        byte data[] = {0x1b, 0x4d, Font};

        WriteCmd(data);
    }

    //set rotate
    public void SetRotate(byte RotateEn) {
        byte data[] = {0x1b, 0x56, RotateEn};

        WriteCmd(data);
    }

    //set print rotate
    public void SetPrintRotate(byte Rotate) {
        byte data[] = {0x1f, 0x6a, Rotate};

        WriteCmd(data);
    }

    //set align mode
    public void SetAlignMode(byte AlignMode) {
        byte data[] = {0x1b, 0x61, AlignMode};

        WriteCmd(data);
    }

    //set invert print
    public void SetInvertPrint(byte InvertModeEn) {
        byte data[] = {0x1b, 0x7b, InvertModeEn};

        WriteCmd(data);
    }

    //set font enlarge
    public void SetFontEnlarge(byte FontEnlarge) {
        byte data[] = {0x1d, 0x21, FontEnlarge};

        WriteCmd(data);
    }


    //set black reverse print
    public void SetBlackReversePrint(byte BlackReverseEn) {
        byte data[] = {0x1d, 0x42, BlackReverseEn};

        WriteCmd(data);
    }

    //set chinese character mode
    public void SetChineseCharacterMode(byte ChineseCharacterMode) {
        byte data[] = {0x1c, 0x21, ChineseCharacterMode};

        WriteCmd(data);
    }

    //select chinese codepage
    public void SelChineseCodepage() {
        byte data[] = {};

        WriteCmd(data);
    }

    //set hs codepage
    public void setHsCodepage(byte selCodepage) {
        // Builds a 28-byte frame: ten header bytes, a header checksum at index 10, a data checksum
        // at index 11, then sixteen data bytes from index 12 to 27.
        ArrayList<Byte> byteArrayList = new ArrayList<>();
        byteArrayList.add((byte) 0x03);
        byteArrayList.add((byte) 0xff);
        byteArrayList.add((byte) 0x60);
        byteArrayList.add((byte) 0x00);
        byteArrayList.add((byte) 0x00);
        byteArrayList.add((byte) 0x00);
        byteArrayList.add((byte) 0x00);
        byteArrayList.add((byte) 0x00);
        byteArrayList.add((byte) 0x10);
        byteArrayList.add((byte) 0x00);
        // getHeaderChecker reads only indexes 0 to 9, so it must run after exactly those ten bytes
        // are in place. Its result becomes index 10.
        byteArrayList.add((byte) getHeaderChecker(byteArrayList));
        // Placeholder for the data checksum. It is overwritten once all data bytes exist.
        byteArrayList.add((byte) 0x00);
        byteArrayList.add((byte) 0x00);
        byteArrayList.add((byte) 0x00);
        byteArrayList.add((byte) 0x25);
        byteArrayList.add((byte) 0x80);
        // The only byte the caller controls. It sits at index 16, so the data checksum changes
        // with it.
        byteArrayList.add((byte) selCodepage);
        byteArrayList.add((byte) 0x00);
        byteArrayList.add((byte) 0x00);
        byteArrayList.add((byte) 0x01);
        byteArrayList.add((byte) 0x00);
        byteArrayList.add((byte) 0x00);
        byteArrayList.add((byte) 0x00);
        byteArrayList.add((byte) 0x00);
        byteArrayList.add((byte) 0xC8);
        byteArrayList.add((byte) 0x00);
        byteArrayList.add((byte) 0xC8);
        byteArrayList.add((byte) 0x00);
        // Must come after the last add, because getDatasChecker XORs from index 12 to the end of
        // the list. Neither checksum range includes index 11, so the placeholder never affects its
        // own value.
        byteArrayList.set(11, getDatasChecker(byteArrayList));
        // Converts the boxed list into the primitive array that WriteCmd takes.
        byte[] tptc = listToArray(byteArrayList);
        WriteCmd(tptc);
    }

    /**
     * XOR of indexes 0 to 9. The & 0xFF widens to int and the compound ^= narrows back to byte, so
     * the result equals a plain byte XOR; for example 0x01, 0x02 and 0x04 give 0x07. A list
     * shorter than ten entries throws IndexOutOfBoundsException.
     */
    private byte getHeaderChecker(ArrayList<Byte> byteArrayList) {
        byte check = 0x00;
        for (int i = 0; i < 10; i++) {
            byte data = byteArrayList.get(i);
            check ^= (data & 0xFF);
        }
        return (byte) (check & 0xFF);
    }


    /**
     * XOR of every byte from index 12 to the end. For a list of 12 or fewer entries the loop does
     * not run and the result is 0x00.
     */
    private byte getDatasChecker(ArrayList<Byte> byteArrayList) {
        byte check = 0x00;
        for (int i = 12; i < byteArrayList.size(); i++) {
            byte data = byteArrayList.get(i);
            check ^= (data & 0xFF);
        }
        return (byte) (check & 0xFF);
    }


    /**
     * Copies element by element into a new array of the same size. Unboxing a null element would
     * throw NullPointerException.
     */
    private byte[] listToArray(ArrayList<Byte> byteArrayList) {
        byte[] data = new byte[byteArrayList.size()];

        for (int i = 0; i < byteArrayList.size(); i++) {
            data[i] = byteArrayList.get(i);
        }
        return data;
    }

    //set hs codepage for com
    public void setHsCodepageForCom(byte selCodepage) {
        byte data[] = {};

        WriteCmd(data);
    }

    //set hs codepage for desktop pos
    public void setHsCodepageForDeskTopPos(byte selCodepage) {
        byte data[] = {};

        WriteCmd(data);
    }

    //set hs codepage for 4xx-04
    public void setHsCodepageFor4xx_04(byte selCodepage) {
        byte data[] = {};

        WriteCmd(data);
    }

    //cancel Chinese code page selection
    public void CancelChineseCodepage() {
        byte data[] = {};

        WriteCmd(data);
    }


    //Set chinese underline
    public void SetChineseUnderline(byte ChineseUnderlineEn) {
        byte data[] = {0x1c, 0x2d, ChineseUnderlineEn};

        WriteCmd(data);
    }

    //open drawer
    public void OpenDrawer(byte DrawerNumber, byte PulseStartTime, byte PulseEndTime) {
        byte data[] = {0x00, 0x00, 0x00, 0x1b, 0x70, DrawerNumber,
                PulseStartTime, PulseEndTime};

        WriteCmd(data);
    }

    //cut paper
    public void CutPaper() {
        byte data[] = {};

        WriteCmd(data);
    }

    //partial cut paper
    public void PartialCutPaper() {
        byte data[] = {};

        WriteCmd(data);
    }

    //feed paper and cut paper
    public void FeedAndCutPaper(byte CutMode) {
        byte data[] = {0x1d, 0x56, CutMode};

        WriteCmd(data);
    }

    //feed paper and cut paper
    public void FeedAndCutPaper(byte CutMode, byte FeedDistance) {
        byte data[] = {0x1d, 0x56, CutMode, FeedDistance};

        WriteCmd(data);
    }

    //set hri position
    public void SetHRIPosition(byte position) {
        byte data[] = {0x1d, 0x48, position};

        WriteCmd(data);
    }

    //set code margin left
    public void SetCodeMarginLeft(byte nL, byte nH) {
        byte data[] = {0x1d, 0x78, nL, nH};

        WriteCmd(data);
    }

    //add code print
    public void AddCodePrint(BarcodeType codeType, String data) {
        // Maps each listed BarcodeType to its builder. Any other type reaches default and writes
        // nothing. QR_CODE goes to the overload without a dot size.
        switch (codeType) {
            case UPC_A:
                UPCA(data);
                break;
            case UPC_E:
                UPCE(data);
                break;
            case EAN13:
                EAN13(data);
                break;
            case EAN8:
                EAN8(data);
                break;
            case CODE39:
                CODE39(data);
                break;
            case ITF:
                ITF(data);
                break;
            case CODABAR:
                CODEBAR(data);
                break;
            case CODE93:
                CODE93(data);
                break;
            case CODE128:
                Code128(data);
                break;
            case QR_CODE:
                CODE_QR_CODE(data);
                break;
            default:
                break;
        }
    }

    //add code print
    public void AddCodePrint(BarcodeType codeType, String data, int qrcodeDotSize) {
        // Same dispatch as the two-argument version, except that QR_CODE is given qrcodeDotSize.
        // The 1D types do not take it.
        switch (codeType) {
            case UPC_A:
                UPCA(data);
                break;
            case UPC_E:
                UPCE(data);
                break;
            case EAN13:
                EAN13(data);
                break;
            case EAN8:
                EAN8(data);
                break;
            case CODE39:
                CODE39(data);
                break;
            case ITF:
                ITF(data);
                break;
            case CODABAR:
                CODEBAR(data);
                break;
            case CODE93:
                CODE93(data);
                break;
            case CODE128:
                Code128(data);
                break;
            case QR_CODE:
                CODE_QR_CODE(data, qrcodeDotSize);
                break;
            default:
                break;
        }
    }

    //UPCA
    public void UPCA(String data) {
        // The buffer holds a 3-byte header, one byte per character and a trailing 0, hence len +
        // 4. For example, the 12 digits "012345678905" give 16 bytes ending in 0x00.
        int len = data.length();
        byte[] cmd = new byte[len + 4];
        int num = 0;

        cmd[0] = 0x1D;
        cmd[1] = 0x6B;
        cmd[2] = 0x00;

        for (int i = 0; i < len; i++) {
            // Every character must lie between '0' (0x30) and '9' (0x39). The first one outside
            // that range returns before anything is written.
            if ((data.charAt(i) <= 0x39) && (data.charAt(i) >= 0x30)) {
            } else {
                return;
            }
        }
        // The length limit is checked only after the character check. Both rejections are silent.
        // An empty string passes both and sends the header plus the trailing 0.
        if (len > 30) {
            return;
        } else {
            for (int i = 0; i < len; i++) {
                cmd[3 + num] = (byte) data.charAt(i);
                num++;
            }
            // num equals len at this point, so the 0 lands in the last slot of the len + 4 buffer.
            cmd[3 + num] = 0;
        }

        WriteCmd(cmd);
    }

    //UPCE
    public void UPCE(String data) {
        // Same layout and digit-only rules as UPCA; only the third header byte differs.
        int len = data.length();
        byte[] cmd = new byte[len + 4];
        int num = 0;

        cmd[0] = 0x1D;
        cmd[1] = 0x6B;
        cmd[2] = 0x01;

        for (int i = 0; i < len; i++) {
            if ((data.charAt(i) <= 0x39) && (data.charAt(i) >= 0x30)) {
            } else {
                return;
            }
        }
        if (len > 30) {
            return;
        } else {
            for (int i = 0; i < len; i++) {
                cmd[3 + num] = (byte) data.charAt(i);
                num++;
            }
            cmd[3 + num] = 0;
        }

        WriteCmd(cmd);
    }

    //EAN13
    public void EAN13(String data) {
        // Same as UPCA apart from the third header byte: digits only, at most 30 characters,
        // trailing 0.
        int len = data.length();
        byte[] cmd = new byte[len + 4];
        int num = 0;

        cmd[0] = 0x1D;
        cmd[1] = 0x6B;
        cmd[2] = 0x02;

        for (int i = 0; i < len; i++) {
            if ((data.charAt(i) <= 0x39) && (data.charAt(i) >= 0x30)) {
            } else {
                return;
            }
        }
        if (len > 30) {
            return;
        } else {
            for (int i = 0; i < len; i++) {
                cmd[3 + num] = (byte) data.charAt(i);
                num++;
            }
            cmd[3 + num] = 0;
        }

        WriteCmd(cmd);
    }

    //EAN8
    public void EAN8(String data) {
        // Same as UPCA apart from the third header byte: digits only, at most 30 characters,
        // trailing 0.
        int len = data.length();
        byte[] cmd = new byte[len + 4];
        int num = 0;

        cmd[0] = 0x1D;
        cmd[1] = 0x6B;
        cmd[2] = 0x03;

        for (int i = 0; i < len; i++) {
            if ((data.charAt(i) <= 0x39) && (data.charAt(i) >= 0x30)) {
            } else {
                return;
            }
        }
        if (len > 30) {
            return;
        } else {
            for (int i = 0; i < len; i++) {
                cmd[3 + num] = (byte) data.charAt(i);
                num++;
            }
            cmd[3 + num] = 0;
        }

        WriteCmd(cmd);
    }

    //CODE39
    public void CODE39(String data) {
        // Accepts any character from 0x20 to 0x7f rather than digits only. The 30-character limit
        // and the trailing 0 are as in UPCA.
        int len = data.length();
        byte[] cmd = new byte[len + 4];
        int num = 0;

        cmd[0] = 0x1D;
        cmd[1] = 0x6B;
        cmd[2] = 0x04;

        for (int i = 0; i < len; i++) {
            if ((data.charAt(i) <= 0x7f) && (data.charAt(i) >= 0x20)) {
            } else {
                return;
            }
        }
        if (len > 30) {
            return;
        } else {
            for (int i = 0; i < len; i++) {
                cmd[3 + num] = (byte) data.charAt(i);
                num++;
            }
            cmd[3 + num] = 0;
        }

        WriteCmd(cmd);
    }

    //ITF
    public void ITF(String data) {
        // Digits only, at most 30 characters, header plus trailing 0 as in UPCA.
        int len = data.length();
        byte[] cmd = new byte[len + 4];
        int num = 0;

        cmd[0] = 0x1D;
        cmd[1] = 0x6B;
        cmd[2] = 0x05;

        for (int i = 0; i < len; i++) {
            if ((data.charAt(i) <= 0x39) && (data.charAt(i) >= 0x30)) {
            } else {
                return;
            }
        }
        if (len > 30) {
            return;
        } else {
            for (int i = 0; i < len; i++) {
                cmd[3 + num] = (byte) data.charAt(i);
                num++;
            }
            cmd[3 + num] = 0;
        }

        WriteCmd(cmd);
    }

    //CODEBAR
    public void CODEBAR(String data) {
        // Same 0x20 to 0x7f character range and 30-character limit as CODE39.
        int len = data.length();
        byte[] cmd = new byte[len + 4];
        int num = 0;

        cmd[0] = 0x1D;
        cmd[1] = 0x6B;
        cmd[2] = 0x06;

        for (int i = 0; i < len; i++) {
            if ((data.charAt(i) <= 0x7f) && (data.charAt(i) >= 0x20)) {
            } else {
                return;
            }
        }
        if (len > 30) {
            return;
        } else {
            for (int i = 0; i < len; i++) {
                cmd[3 + num] = (byte) data.charAt(i);
                num++;
            }
            cmd[3 + num] = 0;
        }

        WriteCmd(cmd);
    }

    //CODE93
    public void CODE93(String data) {
        // Accepts characters from 0x20 to 0x7f and rejects strings over 30 characters, writing
        // nothing in either case.
        int len = data.length();
        byte[] cmd = new byte[len + 3];
        int num = 0;

        cmd[0] = 0x1D;
        cmd[1] = 0x6B;
        cmd[2] = 0x07;

        for (int i = 0; i < len; i++) {
            if ((data.charAt(i) <= 0x7f) && (data.charAt(i) >= 0x20)) {
            } else {
                return;
            }
        }
        if (len > 30) {
            return;
        } else {
            for (int i = 0; i < len; i++) {
                cmd[3 + num] = (byte) data.charAt(i);
                num++;
            }
        }

        WriteCmd(cmd);
    }

    //Code128
    private void Code128(String data) {
        // Has no character or length check. Each char is cast to byte, so for a char above 0xFF
        // only its low 8 bits are kept. The only route to this private method is AddCodePrint with
        // CODE128.
        byte[] cmd = new byte[data.length() + 4];
        int num = 0;

        cmd[0] = 0x1D;
        cmd[1] = 0x6B;
        cmd[2] = 0x08;

        for (int i = 0; i < data.length(); i++) {
            cmd[3 + num] = (byte) data.charAt(i);
            num++;
        }

        cmd[3 + num] = 0;
        WriteCmd(cmd);
    }

    /**
     * Builds the payload from index 4 onward: two fixed bytes, the data with each 0x7b byte
     * doubled, then a computed check value. Index 3 holds the payload length and is filled in
     * last, once the doubled bytes and the check form are known.
     */
    public void Code128_B(String data) {
        int len = data.length();
        // Fixed size. The worst case is 42 characters that are all 0x7b, which gives 84 data bytes
        // plus at most two check bytes, ending at index 91.
        byte[] cmd = new byte[1024];
        int num = 0;
        int numex = 0;
        int sum = 0;
        int i = 0;
        int dat = 0;

        cmd[0] = 0x1D;
        cmd[1] = 0x6B;
        cmd[2] = 0x49;

        // These two bytes count toward the length byte at index 3. That is why the length formulas
        // below add 3 or 4 to len.
        cmd[4] = 0x7B;
        cmd[5] = 0x42;

        for (i = 0; i < len; i++) {
            if ((data.charAt(i) <= 0x7f) && (data.charAt(i) >= 0x20)) {
            } else {
                return;
            }
        }
        if (len > 42) {
            return;
        } else {
            for (i = 0; i < len; i++) {
                cmd[6 + num] = (byte) data.charAt(i);
                // Any byte equal to 0x7b is written twice, and numex counts the extra copies so
                // the length byte covers them. For example, "a{b" is written as a, {, {, b with
                // numex 1.
                if (cmd[6 + num] == 0x7b) {
                    numex++;
                    num++;
                    cmd[6 + num] = (byte) data.charAt(i);
                }
                num++;
            }

            for (i = 0; i < len; i++) {
                // The weighted sum uses the original characters and their 1-based positions, not
                // the doubled bytes. Each character's value is its code minus 0x20.
                sum = sum + (data.charAt(i) - 0x20) * (i + 1);
            }

            // Adds 104 and takes the sum modulo 103. For "A": (0x41 - 0x20) * 1 = 33, plus 104 =
            // 137, and 137 % 103 = 34, so 0x42 is appended and the length byte is 1 + 3 = 4.
            sum = sum + 104;
            dat = sum % 103;
            // dat always falls between 0 and 102. Values up to 0x5f become one byte, dat + 0x20,
            // and 0x60 through 0x66 each become a two-byte pair, so every possible result has a
            // branch.
            if ((dat >= 0) && (dat <= 0x5f)) {
                cmd[6 + num] = (byte) (dat + 0x20);
                // Counts the two fixed bytes, len data bytes, numex doubled bytes and one check
                // byte.
                cmd[3] = (byte) (len + 3 + numex);
            } else if (dat == 0x60) {
                cmd[6 + num] = 0x7b;
                cmd[6 + 1 + num] = 0x33;
                // One more than the single-byte case, because the check value takes two bytes. For
                // "AB": 33 + 68 + 104 = 205 and 205 % 103 = 102 (0x66), which gives the 0x7b 0x31
                // pair and a length byte of 6.
                cmd[3] = (byte) (len + 4 + numex);
            } else if (dat == 0x61) {
                cmd[6 + num] = 0x7b;
                cmd[6 + 1 + num] = 0x32;
                cmd[3] = (byte) (len + 4 + numex);
            } else if (dat == 0x62) {
                cmd[6 + num] = 0x7b;
                cmd[6 + 1 + num] = 0x53;
                cmd[3] = (byte) (len + 4 + numex);
            } else if (dat == 0x63) {
                cmd[6 + num] = 0x7b;
                cmd[6 + 1 + num] = 0x43;
                cmd[3] = (byte) (len + 4 + numex);
            } else if (dat == 0x64) {
                cmd[6 + num] = 0x7b;
                cmd[6 + 1 + num] = 0x34;
                cmd[3] = (byte) (len + 4 + numex);
            } else if (dat == 0x65) {
                cmd[6 + num] = 0x7b;
                cmd[6 + 1 + num] = 0x41;
                cmd[3] = (byte) (len + 4 + numex);
            } else if (dat == 0x66) {
                cmd[6 + num] = 0x7b;
                cmd[6 + 1 + num] = 0x31;
                cmd[3] = (byte) (len + 4 + numex);
            }
        }

        WriteCmd(cmd);
    }

    //printQR Code
    private void CODE_QR_CODE(String data) {
        byte data1[] = {};
        byte data2[] = {};

        WriteCmd(data1);
        WriteCmd(data2);

        // getBytes() with no argument uses the platform default charset, so multi-byte characters
        // count as several bytes in the length field.
        byte[] sendBuf = data.getBytes();

        //hex > decimal
        int pl = (sendBuf.length + 3) % 256;
        // The length field is the encoded byte count plus 3, split into a low byte pl and a high
        // byte ph. For example, 20 bytes give 23, so pl = 23 and ph = 0; 300 bytes give 303, so pl
        // = 47 and ph = 1.
        int ph = (sendBuf.length + 3) / 256;

        //store buff
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(sendBuf.length + 8);
        // An 8-byte header, with the length bytes at positions 3 and 4, followed directly by the
        // encoded data. The buffer is sized exactly for both.
        byteBuffer.put(new byte[]{0x1d, 0x28, 0x6b, (byte) pl, (byte) ph, 0x31, 0x50, 0x30}, 0, 8);
        byteBuffer.put(sendBuf, 0, sendBuf.length);

        WriteCmd(byteBuffer.array());

        byte data3[] = {};

        WriteCmd(data3);

        byte data4[] = {};
        byte data5[] = {};

        WriteCmd(data4);
        WriteCmd(data5);
    }

    private void CODE_QR_CODE(String data, int qrcodeDotSize) {
        byte data1[] = {};
        byte data2[] = {};

        WriteCmd(data1);
        WriteCmd(data2);

        byte[] sendBuf = data.getBytes();

        //hex > decimal
        int pl = (sendBuf.length + 3) % 256;
        int ph = (sendBuf.length + 3) / 256;

        //store buffer
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(sendBuf.length + 8);
        byteBuffer.put(new byte[]{0x1d, 0x28, 0x6b, (byte) pl, (byte) ph, 0x31, 0x50, 0x30}, 0, 8);
        byteBuffer.put(sendBuf, 0, sendBuf.length);

        WriteCmd(byteBuffer.array());

        byte data3[] = {};

        WriteCmd(data3);

        byte data4[] = {};
        byte data5[] = {};

        WriteCmd(data4);
        WriteCmd(data5);
    }

    //print parameter set
    public void printParameterSet(byte buf[]) {
        // Sends the caller's bytes unchanged, with no framing.
        WriteCmd(buf);
    }

    //string print buffer
    public void printString(String printData) {
        try {
            // An unknown charset name throws UnsupportedEncodingException, a subclass of
            // IOException. It is caught here and printed, and no bytes reach the printer.
            byte[] sendBuf = printData.getBytes(mCharsetName);
            WriteCmd(sendBuf);
            byte data[] = {};
            WriteCmd(data);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void printByteData(byte[] buf) {
        WriteCmd(buf);
        byte data[] = {};
        WriteCmd(data);
    }

    //set dhcp
    public void setDhcp(boolean en) {
        // Four bytes, where the last is 0x01 when en is true and 0x00 otherwise.
        byte cmdTem[] = new byte[4];
        cmdTem[0] = 0x1F;
        cmdTem[1] = 0x62;
        cmdTem[2] = 0x44;
        if (en)
            cmdTem[3] = 0x01;
        else
            cmdTem[3] = 0x00;

        WriteCmd(cmdTem);
    }

    //set ip
    public void setStaticIp(String ip, String sub, String gate) {
        byte cmdTem[] = new byte[20];
        String ips[] = ip.split("\\.");
        String subs[] = sub.split("\\.");
        String gates[] = gate.split("\\.");
        cmdTem[0] = 0x1F;
        cmdTem[1] = 0x69;
        // Each part is parsed as a short and then cast to byte, so "192" becomes (byte) -64, which
        // is sent as 0xC0. Fewer than four dotted parts throw ArrayIndexOutOfBoundsException and a
        // non-number throws NumberFormatException; neither is caught here.
        cmdTem[2] = (byte) Short.parseShort(ips[0]);
        cmdTem[3] = (byte) Short.parseShort(ips[1]);
        cmdTem[4] = (byte) Short.parseShort(ips[2]);
        cmdTem[5] = (byte) Short.parseShort(ips[3]);

        // The two markers match except for their last byte, 0x00 before the subnet and 0x01 before
        // the gateway, which tells the two blocks apart.
        cmdTem[6] = 0x1F;
        cmdTem[7] = 0x25;
        cmdTem[8] = 0x00;

        cmdTem[9] = (byte) Short.parseShort(subs[0]);
        cmdTem[10] = (byte) Short.parseShort(subs[1]);
        cmdTem[11] = (byte) Short.parseShort(subs[2]);
        cmdTem[12] = (byte) Short.parseShort(subs[3]);

        cmdTem[13] = 0x1F;
        cmdTem[14] = 0x25;
        cmdTem[15] = 0x01;

        cmdTem[16] = (byte) Short.parseShort(gates[0]);
        cmdTem[17] = (byte) Short.parseShort(gates[1]);
        cmdTem[18] = (byte) Short.parseShort(gates[2]);
        cmdTem[19] = (byte) Short.parseShort(gates[3]);

        WriteCmd(cmdTem);
    }


    /**
     * Size is 7 + n for an SSID of n chars: three header bytes, the SSID, then four trailing
     * bytes. For example, "lab" gives a 10-byte frame.
     */
    private void setOpen(String ssid, byte WifiType) {
        byte cmdTem[] = new byte[7 + ssid.length()];
        int leg = ssid.length();
        int num = 0;

        //wifi type
        cmdTem[0] = 0x1F;
        cmdTem[1] = 0x77;

        // ssid len
        cmdTem[2] = (byte) leg;

        // Each char is cast to a single byte, and the length byte before it holds the char count,
        // so non-ASCII SSIDs lose their high bits.
        for (int i = 0; i < ssid.length(); i++) {
            cmdTem[3 + num] = (byte) ssid.charAt(i);
            num++;
        }

        //wifi type
        cmdTem[3 + num] = 0x00;

        //password len
        cmdTem[3 + 1 + num] = 0x00;

        //open mode
        cmdTem[3 + 2 + num] = 0x00;

        //dhcp enable
        if (WifiType == 0)
            cmdTem[3 + 3 + num] = 0x00; //dhcp enable
        else
            cmdTem[3 + 3 + num] = 0x01; //dhcp disable
        // The last byte is 0x00 when WifiType is 0 and 0x01 for any other value.
        WriteCmd(cmdTem);
    }

    /**
     * The size expression reduces to 7 + n + p for an SSID of n chars and a password of p chars.
     * That is three header bytes, the SSID, three setting bytes, the password and one DHCP byte,
     * which fills the array exactly; "lab" with "12345678" gives 18 bytes.
     */
    private void setWPA(String ssid, String password, byte WifiType, byte WPAType, byte WPAEncryType) {
        byte cmdTem[] = new byte[7 + ssid.length() - 1 + password.length() + 1];
        int legSsid = ssid.length();
        int legPassword = password.length();
        int num = 0;

        //wifi type
        cmdTem[0] = 0x1F;
        cmdTem[1] = 0x77;

        // ssid len
        cmdTem[2] = (byte) legSsid;

        for (int i = 0; i < ssid.length(); i++) {
            cmdTem[3 + num] = (byte) ssid.charAt(i);
            num++;
        }

        //wifi type
        if (WPAType == 0)
            cmdTem[3 + num] = 0x02;
        else
            cmdTem[3 + num] = 0x03;
        // The WPA type byte is 0x02 when WPAType is 0 and 0x03 otherwise.
        num++;

        //WPA encrytype
        if (WPAEncryType == 0)
            cmdTem[3 + num] = 0x01;
        else
            cmdTem[3 + num] = 0x00;

        // The encryption byte is 0x01 when WPAEncryType is 0 and 0x00 otherwise.
        num++;

        //WPA password len
        cmdTem[3 + num] = (byte) legPassword;
        // The password length byte holds the char count. A password over 127 chars wraps to a
        // negative byte value.
        num++;

        //password
        for (int i = 0; i < password.length(); i++) {

            cmdTem[3 + num] = (byte) password.charAt(i);
            num++;
        }

        //dhcp enable
        if (WifiType == 0)
            cmdTem[3 + num] = 0x00; //dhcp enable
        else
            cmdTem[3 + num] = 0x01; //dhcp disable
        // The final slot takes the DHCP flag: 0x00 for WifiType 0, otherwise 0x01.
        WriteCmd(cmdTem);
    }


    /**
     * Same 7 + n + p size and layout as setWPA. The two WPA setting bytes are replaced by a
     * two-byte WEP selector, so the password length byte stays at the same offset.
     */
    private void setWEP(String ssid, String password, byte WifiType, byte WEPType) {
        byte cmdTem[] = new byte[7 + ssid.length() - 1 + password.length() + 1];
        int legSsid = ssid.length();
        int legPassword = password.length();
        int num = 0;

        //wifi type
        cmdTem[0] = 0x1F;
        cmdTem[1] = 0x77;

        // ssid len
        cmdTem[2] = (byte) legSsid;

        for (int i = 0; i < ssid.length(); i++) {
            cmdTem[3 + num] = (byte) ssid.charAt(i);
            num++;
        }

        //wep type
        if (WEPType == 0) {
            // WEPType 0 writes 0x00, 0x01 and any other value writes 0x01, 0x00.
            cmdTem[3 + num] = 0x00;
            num++;
            cmdTem[3 + num] = 0x01;
            num++;
        } else {
            cmdTem[3 + num] = 0x01;
            num++;
            cmdTem[3 + num] = 0x00;
            num++;
        }

        //WEP password len
        cmdTem[3 + num] = (byte) legPassword;
        num++;

        //password
        for (int i = 0; i < password.length(); i++) {
            cmdTem[3 + num] = (byte) password.charAt(i);
            num++;
        }

        //dhcp enable
        if (WifiType == 0)
            cmdTem[3 + num] = 0x00; //dhcp enable
        else
            cmdTem[3 + num] = 0x01; //dhcp disable
        // Ends with the same DHCP flag rule as the other Wi-Fi frames.
        WriteCmd(cmdTem);
    }


    //set wifi param
    public void setWifiParam(String ssid, String password, byte type, byte WPAType, byte WPAEncryType, byte WEPType, byte WifiType) {
        // A null SSID returns before any frame is built.
        if (ssid == null || ssid.length() < 0) {
            return;
        }

        try {
            // type 0 builds an open frame and ignores the password, 1 builds WPA, and any other
            // value builds WEP. Exceptions from the builders or WriteCmd, such as a null password
            // reaching length(), are printed and swallowed.
            if (type == 0) { //open type

                setOpen(ssid, WifiType);
            } else if (1 == type) { //wpa

                setWPA(ssid, password, WifiType, WPAType, WPAEncryType);
            } else { // wep

                setWEP(ssid, password, WifiType, WEPType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Runs entirely on the caller's thread, unlike the printImage overloads. It writes the bitmap
     * in horizontal bands, each preceded by an 8-byte header.
     */
    public void printImageSync(Bitmap bitmap, int type) {
        // type 0 selects 384 and any other value 576. That value and 4000 are passed to
        // decodeSampledBitmapFromBitmap as the width and height bounds.
        int m = (type == 0 ? 384 : 576);
        bitmap = BitmapConvertUtil.decodeSampledBitmapFromBitmap(bitmap, m, 4000);
        // Bytes per row is the width rounded up to whole bytes. widthH holds that count mod 256
        // and widthL the count / 256, and widthH is written first. For width 384 that gives 48 and
        // 0; for width 576, 72 and 0.
        byte widthH = (byte) (((bitmap.getWidth() + 7) / 8) % 256);//图片的宽度
        byte widthL = (byte) (((bitmap.getWidth() + 7) / 8) / 256);//图片的宽度
        int everySection = 30;//每段的行数
        // For a height that is a multiple of 30, the band size becomes 31 so that height %
        // everySection, the last band's height, is not 0. For example, height 90 gives bands of
        // 31, 31 and 28.
        if (bitmap.getHeight() % everySection == 0) everySection++;
        // Ceiling of height / everySection. Height 100 gives (100 + 29) / 30 = 4 bands: three of
        // 30 rows and one of 10.
        int lines = (bitmap.getHeight() + everySection - 1) / everySection;
        // Row stride used to slice maps. It matches the width bytes in the header.
        int singleWidth = (bitmap.getWidth() + 7) / 8;
        byte[] maps = BitmapConvertUtil.convert(bitmap);
        for (int s = 0; s < lines; s++) {
            if (s != lines - 1) {
                // Each full band is singleWidth * everySection bytes. With 48 bytes per row and 30
                // rows that is 1440 bytes, starting at s * 1440.
                byte[] b = Arrays.copyOfRange(maps, singleWidth * s * everySection, singleWidth * everySection * (s + 1));
                // Header positions 4 and 5 carry the row byte count and position 6 the band
                // height. everySection is at most 31, so it fits in one byte.
                WriteCmd(new byte[]{0x1D, 0x76, 0x30, 0x00, widthH, widthL, (byte) (everySection), 0x00});
                WriteCmd(b);
                WriteCmd(new byte[]{});
            } else {
                // The last band's height is the remainder, and its slice runs to the end of maps,
                // so any bytes beyond the full bands all go out here.
                byte lastLineHeight = (byte) (bitmap.getHeight() % everySection);
                byte[] b = Arrays.copyOfRange(maps, singleWidth * s * everySection, maps.length);
                WriteCmd(new byte[]{0x1D, 0x76, 0x30, 0x00, widthH, widthL, (byte) (lastLineHeight), 0x00});
                WriteCmd(b);
                WriteCmd(new byte[]{});
            }
        }
    }

    //judge whether the byte array is white
    private boolean isWhite(byte[] buff) {
        for (int i = 0; i < buff.length; i++) {
            if (buff[i] == 0)
                continue;
            else {
                return false;
            }
        }
        return true;
    }


    //print logo on nv memory
    public void printNVLogo(byte NVNumber, int type) {
        byte data[] = {0x1c, 0x70, NVNumber, 0x00};

        WriteCmd(data);
    }

    public boolean printImage(Bitmap bitmap, int type, PrintImageTaskCallBack printImageCallBack, int curcopies, int currpage, boolean isPrintPDF) {
        // A new task is created when the field is null or the stored task is not RUNNING.
        // Otherwise the method returns false and starts nothing. The task runs on an AsyncTask
        // worker thread, and this method returns without waiting for it.
        if (mPrintImageTask == null || mPrintImageTask.getStatus() != AsyncTask.Status.RUNNING) {
            mPrintImageTask = new PrintImageTask(bitmap, type, printImageCallBack, curcopies, currpage, isPrintPDF);
            mPrintImageTask.execute();
            mPrintImageTask = null;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same as the six-argument overload with isPrintPDF fixed to true.
     */
    public boolean printImage(Bitmap bitmap, int type, PrintImageTaskCallBack printImageCallBack, int curcopies, int currpage) {
        if (mPrintImageTask == null || mPrintImageTask.getStatus() != AsyncTask.Status.RUNNING) {
            mPrintImageTask = new PrintImageTask(bitmap, type, printImageCallBack, curcopies, currpage, true);
            mPrintImageTask.execute();
            mPrintImageTask = null;
            return true;
        } else {
            return false;
        }
    }

    /**
     * No callback, and copy and page numbers of 0, so nothing is reported when the task ends.
     */
    public boolean printImage(Bitmap bitmap, int type, boolean isPrintPDF) {
        if (mPrintImageTask == null || mPrintImageTask.getStatus() != AsyncTask.Status.RUNNING) {
            mPrintImageTask = new PrintImageTask(bitmap, type, null, 0, 0, isPrintPDF);
            mPrintImageTask.execute();
            mPrintImageTask = null;
            return true;
        } else {
            return false;
        }
    }

    /**
     * No callback, and isPrintPDF false.
     */
    public boolean printImage(Bitmap bitmap, int type) {
        if (mPrintImageTask == null || mPrintImageTask.getStatus() != AsyncTask.Status.RUNNING) {
            mPrintImageTask = new PrintImageTask(bitmap, type, null, 0, 0, false);
            mPrintImageTask.execute();
            mPrintImageTask = null;
            return true;
        } else {
            return false;
        }
    }

    //add for tsc cmd

    /**
     * sendLabelCMD 发送Label命令
     *
     * @param cmd
     */
    public void SendLabelCMD(String cmd) {
        // Appends CRLF and encodes with the platform default charset.
        WriteCmd((cmd + "\r\n").getBytes());
    }

    public void Tsc_CodePrint(String X, String Y, String type, String height,
                              String X_width, String rotate, String model,
                              String width, String Code) {
        CodePrint(X, Y, type, height, X_width, rotate, model, width, Code);
    }

    /*
     * 函数功能：条形码打印
     */

    public void CodePrint(String X, String Y, String type, String height,
                          String X_width, String rotate, String model,
                          String width, String Code) {
        // BARCODE X,Y,"code type",height,human readable,rotation,narrow,wide,"code content"
        StringBuffer result = new StringBuffer(); //拼凑出一个完整的指令。
        // Joins the parts in order, for example BARCODE 100,50,"128",80,1,0,2,2,"ABC123" plus
        // CRLF. Values are inserted verbatim; a quote inside Code is not escaped.
        String mCmd[] = {"BARCODE", " ", X, ",", Y, ",", "\"",
                type, "\"", ",", height, ",", X_width, ",", rotate,
                ",", model, ",", width, ",", "\"", Code, "\"", "\r\n"};

        for (int i = 0; i < mCmd.length; ++i) {
            result.append(mCmd[i]);
        }

        WriteCmd(result.toString());
    }

    public void Tsc_SetPRINT(String pcount, String copycount) {
        SetPRINT(pcount, copycount);
    }

    /*
     * 函数功能:打印份数
     */
    public void SetPRINT(String pcount, String copycount) {
        StringBuffer result = new StringBuffer();
        // For example, "1" and "2" produce PRINT 1,2 followed by CRLF.
        String mCmd[] = {"PRINT", " ", pcount, ",", copycount, "\r\n"};

        for (int i = 0; i < mCmd.length; ++i) {
            result.append(mCmd[i]);
        }

        WriteCmd(result.toString());
    }

    public void Tsc_PrintText(String X, String Y, String font, String style,
                              String X_mul, String Y_mul, String content) {
        PrintText(X, Y, font, style, X_mul, Y_mul, content);
    }

    /*
     * 函数功能:打印连续字符串
     */
    public void PrintText(String X, String Y, String font, String style,
                          String X_mul, String Y_mul, String content) {
        // TEXT X(输入单位为点),Y(输入单位为点),"FONT",rotation,
        // x-multiplication,y-multiplication,"content"
        StringBuffer result = new StringBuffer();
        // replaceAll(" ", "") removes every space from content, so "Hello World" prints as
        // "HelloWorld". Tabs and other whitespace are kept, and the other parameters are not
        // checked.
        String mCmd[] = {"TEXT", " ", X, ",", Y, ",", "\"", font, "\"",
                ",", style, ",", X_mul, ",", Y_mul, ",", "\"",
                content.replaceAll(" ",""), "\"", "\r\n"};

        for (int i = 0; i < mCmd.length; ++i) {
            result.append(mCmd[i]);
        }

        WriteCmd(result.toString());
    }

    public void Tsc_drawBitMap(String x, String y, String x_width,
                               String y_width, String mode, byte[] data) {
        drawBitMap(x, y, x_width, y_width, mode, data);
    }

    /*
     * 函数功能:打印图片
     */
    public void drawBitMap(String x, String y, String x_width,
                           String y_width, String mode, byte[] data) {
        StringBuffer result = new StringBuffer();
        // The header text ends with a comma and no line break, so the raw bitmap bytes that follow
        // become the last argument of the same command.
        String mCmd[] = {"BITMAP", " ", x, ",", y, ",", x_width, ",",
                y_width, ",", mode, ","};

        for (int i = 0; i < mCmd.length; ++i) {
            result.append(mCmd[i]);
        }

        WriteCmd(result.toString());

        // The data goes out unchanged, between the header and the terminator, so these three
        // writes must stay in this order.
        WriteCmd(data);

        String cmd = "\r\n";
        WriteCmd(cmd);
    }

    public void Tsc_SetCLS() {
        SetCLS();
    }

    /*
     * 函数功能:清除打印缓冲区
     */
    public void SetCLS() {
        String cmd = "";
        WriteCmd(cmd.getBytes());
    }

    public void Tsc_SelftestPrint() {
        String cmd = "SELFTEST\r\n";

        WriteCmd(cmd.getBytes());
    }

    /*
     * 函数功能:执行打印机内置程序
     */
    public void Cpcl_SelftestPrint() {
        SelftestPrint();
    }

    public void Tsc_SetSize(String xSize, String ySize) {
        SetSize(xSize, ySize);
    }

    /*
     * 函数功能:设置标签尺寸
     * 输入单位固定为mm
     */
    public void SetSize(String xSize, String ySize) {
        StringBuffer result = new StringBuffer();
        // Units are fixed to mm, so "40" and "30" give SIZE 40 mm,30 mm followed by CRLF.
        String mCmd[] = {"SIZE", " ", xSize, " ", "mm", ",", ySize, " ",
                "mm", "\r\n"};

        for (int i = 0; i < mCmd.length; ++i) {
            result.append(mCmd[i]);
        }

        WriteCmd(result.toString());
    }

    public void Tsc_SetGAP(String gapheight, String gap) {
        SetGAP(gapheight, gap);
    }

    /*
     * 函数功能:设置gap或black mark 间距
     */
    public void SetGAP(String gapheight, String gap) {
        StringBuffer result = new StringBuffer();
        // Both values are followed by " mm", as in SetSize.
        String mCmd[] = {"GAP", " ", gapheight, " ", "mm", ",", gap, " ",
                "mm", "\r\n"};

        for (int i = 0; i < mCmd.length; ++i) {
            result.append(mCmd[i]);
        }

        WriteCmd(result.toString());
    }

    public void Tsc_SetOFFSET(String offset) {
        SetOFFSET(offset);
    }

    /*
     * 函数功能：设置标签偏移量
     */
    public void SetOFFSET(String offset) {
        StringBuffer result = new StringBuffer();
        // The offset is followed by " mm", like the other distance commands.
        String mCmd[] = {"OFFSET", " ", offset, " ", "mm", "\r\n"};

        for (int i = 0; i < mCmd.length; ++i) {
            result.append(mCmd[i]);
        }

        WriteCmd(result.toString());
    }

    public void Tsc_SetSPEED(String speed) {
        SetSPEED(speed);
    }

    /*
     * 函数功能:设置打印速度
     */
    public void SetSPEED(String speed) {
        StringBuffer result = new StringBuffer();
        String mCmd[] = {"SPEED", " ", speed, "\r\n"};

        for (int i = 0; i < mCmd.length; ++i) {
            result.append(mCmd[i]);
        }

        WriteCmd(result.toString());
    }

    public void Tsc_SetDENSITY(String density) {
        SetDENSITY(density);
    }

    /*
     * 函数功能:设置打印机打印浓度
     */
    public void SetDENSITY(String density) {
        StringBuffer result = new StringBuffer();
        String mCmd[] = {"DENSITY", " ", density, "\r\n"};

        for (int i = 0; i < mCmd.length; ++i) {
            result.append(mCmd[i]);
        }

        WriteCmd(result.toString());
    }

    public void Tsc_SetDIRECTION(String direction) {
        SetDIRECTION(direction);
    }

    /*
     * 函数功能:设置打印方向
     */
    public void SetDIRECTION(String direction) {
        // An empty string falls back to "0". A null direction throws NullPointerException at
        // equals.
        if (direction.equals("")) {
            direction = "0";
        }

        StringBuffer result = new StringBuffer();
        String mCmd[] = {"DIRECTION", " ", direction, "\r\n"};

        for (int i = 0; i < mCmd.length; ++i) {
            result.append(mCmd[i]);
        }

        WriteCmd(result.toString());
    }

    public void Tsc_SetREFERENCE(String X, String Y) {
        SetREFERENCE(X, Y);
    }

    /*
     * 函数功能：设置X,Y坐标点
     * 输入单位为点
     */
    public void SetREFERENCE(String X, String Y) {
        StringBuffer result = new StringBuffer();
        String mCmd[] = {"REFERENCE", " ", X, ",", Y, "\r\n"};

        for (int i = 0; i < mCmd.length; ++i) {
            result.append(mCmd[i]);
        }

        WriteCmd(result.toString());
    }

    public void Tsc_SetSHIFT(String shift) {
        SetSHIFT(shift);
    }

    /*
     * 函数功能：指定标签格式纸张移位的距离
     */
    public void SetSHIFT(String shift) {
        StringBuffer result = new StringBuffer();
        String mCmd[] = {"SHIFT", " ", shift, "\r\n"};

        for (int i = 0; i < mCmd.length; ++i) {
            result.append(mCmd[i]);
        }

        WriteCmd(result.toString());
    }

    public void Tsc_SetCODEPAGE(String codepage) {
        SetCODEPAGE(codepage);
    }

    /*
     * 函数功能:设置国际码页和国家字符
     */
    public void SetCODEPAGE(String codepage) {
        StringBuffer result = new StringBuffer();
        String mCmd[] = {"CODEPAGE", " ", codepage, "\r\n"};

        for (int i = 0; i < mCmd.length; ++i) {
            result.append(mCmd[i]);
        }

        WriteCmd(result.toString());
    }

    /*
     *【FEED 命令】
     *打印并输出标签
     */
    public void Tsc_SetFEED(String num) {
        SetFEED(num);
    }

    /*
     * 函数功能：打印并输出标签
     */
    public void SetFEED(String num) {
        StringBuffer result = new StringBuffer();
        String mCmd[] = {"FEED", " ", num, "\r\n"};

        for (int i = 0; i < mCmd.length; ++i) {
            result.append(mCmd[i]);
        }

        WriteCmd(result.toString());
    }

    public void Tsc_SetBACKFEED(String num) {
        SetBACKFEED(num);
    }

    /*
     * 函数功能：标签定位并退出
     */
    public void SetBACKFEED(String num) {
        StringBuffer result = new StringBuffer();
        String mCmd[] = {"BACKFEED", " ", num, "\r\n"};

        for (int i = 0; i < mCmd.length; ++i) {
            result.append(mCmd[i]);
        }

        WriteCmd(result.toString());
    }

    /*
     *【FORMFEED 命令】
     *标签定位
     */
    public void Tsc_SetFORMFEED() {
        SetFORMFEED();
    }

    /*
     * 函数功能:参数页开始在打印前，标签定位到前一个位置
     */
    public void SetFORMFEED() {
        // A fixed line with no parameters.
        String mCmd = "FORMFEED\r\n";

        WriteCmd(mCmd.getBytes());
    }

    /*
     *【HOME 命令】
     * 函数功能:移动标签至初始位置
     */
    public void Tsc_SetHOME() {
        SetHOME();
    }

    public void SetHOME() {
        String mCmd = "HOME\r\n";

        WriteCmd(mCmd.getBytes());
    }

    /*
     * 函数功能:蜂鸣器在打印声音完成时开启
     */
    public void Tsc_SetSOUND(String level, String interval) {
        SetSOUND(level, interval);
    }

    public void SetSOUND(String level, String interval) {
        StringBuffer result = new StringBuffer();
        String mCmd[] = {"SOUND", " ", level, ",", interval, "\r\n"};

        for (int i = 0; i < mCmd.length; ++i) {
            result.append(mCmd[i]);
        }

        WriteCmd(result.toString());
    }

    public void Tsc_Beep() {
        StringBuffer result = new StringBuffer();
        String mCmd[] = {"BEEP", "\r\n"};

        for (int i = 0; i < mCmd.length; ++i) {
            result.append(mCmd[i]);
        }

        WriteCmd(result.toString());
    }

    public void Tsc_SetLIMITFEED(String distance) {
        StringBuffer result = new StringBuffer();
        // The distance is followed by " mm".
        String mCmd[] = {"LIMITFEED", " ", distance, " ", "mm", "\r\n"};

        for (int i = 0; i < mCmd.length; ++i) {
            result.append(mCmd[i]);
        }

        WriteCmd(result.toString());
    }

    public void Tsc_SetBAR(String X, String Y, String Width, String Height) {
        StringBuffer result = new StringBuffer();
        String mCmd[] = {"BAR", " ", X, ",", Y, ",", Width, ",", Height,
                "\r\n"};

        for (int i = 0; i < mCmd.length; ++i) {
            result.append(mCmd[i]);
        }

        WriteCmd(result.toString());
    }

    /*
     * 函数功能:绘制方框
     * 输入单位为点
     */
    public void Tsc_drawBox(String x_start, String y_start, String x_end,
                            String y_end, String thickness) {
        StringBuffer result = new StringBuffer();
        String mCmd[] = {"BOX", " ", x_start, ",", y_start, ",", x_end, ",",
                y_end, ",", thickness, "\r\n"};

        for (int i = 0; i < mCmd.length; ++i) {
            result.append(mCmd[i]);
        }

        WriteCmd(result.toString());
    }

    /*
     * 函数功能:打印BMP格式的图片
     */
    public void Tsc_PutBmp(String x, String y, String filename) {
        StringBuffer result = new StringBuffer();
        String mCmd[] = {"PUTBMP", " ", x, ",", y, ",", "\"", filename,
                "\"", "\r\n"};

        for (int i = 0; i < mCmd.length; ++i) {
            result.append(mCmd[i]);
        }

        WriteCmd(result.toString());
    }

    /*
     * 函数功能:打印标签标志图像
     */
    public void Tsc_PutPcx(String x, String y, String filename) {
        StringBuffer result = new StringBuffer();
        String mCmd[] = {"", " ", x, ",", y, ",", "\"", filename, "\"",
                "\r\n"};

        for (int i = 0; i < mCmd.length; ++i) {
            result.append(mCmd[i]);
        }

        WriteCmd(result.toString());
    }

    public void Tsc_ClearData(String X_start, String Y_start,
                              String X_width, String Y_height) {
        StringBuffer result = new StringBuffer();
        String mCmd[] = {"ERASE", " ", X_start, ",", Y_start, ",",
                X_width, ",", Y_height, "\r\n"};

        for (int i = 0; i < mCmd.length; ++i) {
            result.append(mCmd[i]);
        }

        WriteCmd(result.toString());
    }

    public void Tsc_SetReverse(String X_start, String Y_start,
                               String X_width, String Y_height) {
        StringBuffer result = new StringBuffer();
        String mCmd[] = {"REVERSE", " ", X_start, ",", Y_start, ",",
                X_width, ",", Y_height, "\r\n"};

        for (int i = 0; i < mCmd.length; ++i) {
            result.append(mCmd[i]);
        }

        WriteCmd(result.toString());
    }

    public void Tsc_loadProFile(String FileName) {
        StringBuffer result = new StringBuffer();
        String mCmd[] = {"DOWNLOAD", " ", FileName, "\r\n"};

        for (int i = 0; i < mCmd.length; ++i) {
            result.append(mCmd[i]);
        }

        WriteCmd(result.toString());
    }

    public void Tsc_loadDateFile(String FileName, String FileSize,
                                 String filedate) {
        StringBuffer result = new StringBuffer();
        String mCmd[] = {"DOWNLOAD", " ", "\"", FileName, "\"", ",",
                FileSize, ",", filedate, "\r\n"};

        for (int i = 0; i < mCmd.length; ++i) {
            result.append(mCmd[i]);
        }

        WriteCmd(result.toString());
    }

    public void Tsc_endPro() {
        endPro();
    }

    /*
     * 函数功能:传输完程序文件到打印机存储器后退出DOWNLOAD 命令
     */
    public void endPro() {
        String endcommand = "";

        WriteCmd(endcommand.getBytes());
    }

    public void Tsc_setCounter(String no, String nx) {
        StringBuffer result = new StringBuffer();
        String mCmd[] = {"SET COUNTER", " ", "@", no, ",", nx, "\r\n"};

        for (int i = 0; i < mCmd.length; ++i) {
            result.append(mCmd[i]);
        }

        WriteCmd(result.toString());
    }


    /*
     * 函数功能:下载文件到打印机
     */
    public void Tsc_downloadfile(String filename, String setfilename) {
        try {
            // For a local file, available() gives its byte count, and that count is both the
            // buffer size and the size stated in the header. An error opening or reading the file
            // is printed to standard output and nothing is sent.
            FileInputStream fis = new FileInputStream(filename);

            int size = fis.available();
            byte[] buffer = new byte[size];
            int[] buffer1 = new int[size];
            // The header ends with a comma, for example DOWNLOAD "A.BAS",120, for a 120-byte file,
            // so the file bytes written next complete the command.
            byte[] tdata = ("DOWNLOAD \"" + setfilename + "\"," + size + ",")
                    .getBytes();

            while (fis.read(buffer) != -1) {
            }

            // The header, the raw file bytes and the closing CRLF go out in that order.
            WriteCmd(tdata);
            WriteCmd(buffer);
            WriteCmd("\r\n");

            fis.close();
        } catch (Exception e) {
            System.out.print(e.getMessage());
        }
    }

    public void Tsc_KILL(String FileName) {
        StringBuffer result = new StringBuffer();
        String mCmd[] = {"KILL", " ", "\"", FileName, "\"", "\r\n"};

        for (int i = 0; i < mCmd.length; ++i) {
            result.append(mCmd[i]);
        }

        WriteCmd(result.toString());
    }

    public void Cpcl_ExecCMD(String cmd) {
        // Sends one arbitrary line with CRLF appended, without adding it to sbCmdStr.
        WriteCmd((cmd + "\r\n").getBytes());
    }

    /**
     * Starts true and is never changed in this class, so the CPCL builders that check it always
     * copy their text into sbCmdStr.
     */
    private boolean isDebug = true;
    /**
     * Public and shared by all CPCL builders of this instance. Only Cpcl_Begin clears it, so text
     * appended between jobs accumulates until the next Cpcl_Begin.
     */
    public StringBuffer sbCmdStr = new StringBuffer("");

    /*
     * 函数功能:開始打印,高度为 label height
     */
    public void Cpcl_Begin(String height, String qty) {
        // Must open each CPCL job. With the default resolutions, height "400" and qty "1", it
        // sends "! 0 200 200 400 1" plus CRLF.
        StringBuffer result = new StringBuffer();
        String mCmd[] = {"!", " ", "0", " ", Lateral_Resolution, " ",
                Vertical_Resolution, " ", height, " ", qty, "\r\n"};

        for (int i = 0; i < mCmd.length; ++i) {
            result.append(mCmd[i]);
        }

        String command = result.toString();

        if (isDebug) {
            // Clearing before appending makes sbCmdStr begin each job with this header line.
            sbCmdStr.setLength(0);
            sbCmdStr.append(command);
        }

        WriteCmd(command);
    }

    /*
     * 函数功能:打印命令
     */
    public void Cpcl_endPro() {
        // Closes the job started by Cpcl_Begin. The whole accumulated text is logged once, and
        // then the FORM and PRINT lines go out in a single write.
        if (isDebug) {
            sbCmdStr.append("FORM\r\nPRINT\r\n");
            Log.d(TAG, "sbCmdStr=" + sbCmdStr.toString());
        }

        WriteCmd(("FORM\r\nPRINT\r\n").getBytes());
    }

    /*
     * 函数功能:设置页纸宽度
     */
    public void Cpcl_SetPageWeight(String weighth) {
        // The value is sent as given with CRLF appended; no keyword is added.
        String setPageWeighth = weighth + "\r\n";

        if (isDebug) {
            sbCmdStr.append(setPageWeighth);
        }

        WriteCmd(setPageWeighth);
    }

    public void Cpcl_PrintText(String font, String size, String x,
                               String y, String content) {
        StringBuffer result = new StringBuffer();
        String mCmd[] = {"", " ", font, " ", size, " ", x, " ", y, " ",
                content, "\r\n"};

        for (int i = 0; i < mCmd.length; ++i) {
            result.append(mCmd[i]);
        }

        String command = result.toString();

        if (isDebug) {
            sbCmdStr.append(command);
        }

        WriteCmd(command);
    }

    public void Cpcl_PrintText90(String font, String size, String x,
                                 String y, String content) {
        StringBuffer result = new StringBuffer();
        String mCmd[] = {"", " ", font, " ", size, " ", x, " ", y, " ",
                content, "\r\n"};

        for (int i = 0; i < mCmd.length; ++i) {
            result.append(mCmd[i]);
        }

        String command = result.toString();

        if (isDebug) {
            sbCmdStr.append(command);
        }

        WriteCmd(command);
    }

    public void Cpcl_PrintText180(String font, String size, String x,
                                  String y, String content) {
        StringBuffer result = new StringBuffer();
        String mCmd[] = {"", " ", font, " ", size, " ", x, " ", y, " ",
                content, "\r\n"};

        for (int i = 0; i < mCmd.length; ++i) {
            result.append(mCmd[i]);
        }

        String command = result.toString();

        if (isDebug) {
            sbCmdStr.append(command);
        }

        WriteCmd(command);
    }

    public void Cpcl_PrintText270(String font, String size, String x,
                                  String y, String content) {
        StringBuffer result = new StringBuffer();
        String mCmd[] = {"", " ", font, " ", size, " ", x, " ", y, " ",
                content, "\r\n"};

        for (int i = 0; i < mCmd.length; ++i) {
            result.append(mCmd[i]);
        }

        String command = result.toString();

        if (isDebug) {
            sbCmdStr.append(command);
        }

        WriteCmd(command);
    }

    /*
     * 函数功能:蜂鸣器在打印完后鸣叫
     */
    public void Cpcl_TONE(String value) {
        // For example, "3" sends TONE 3 followed by CRLF.
        String command = "TONE " + value + "\r\n";

        if (isDebug) {
            sbCmdStr.append(command);
        }

        WriteCmd(command.getBytes());
    }

    /*
     * 函数功能:设置打印速度
     */
    public void Cpcl_SPEED(String value) {
        String command = "SPEED " + value + "\r\n";

        if (isDebug) {
            sbCmdStr.append(command);
        }

        WriteCmd(command.getBytes());
    }

    /*
     * 函数功能:检查卡纸或无标签，由一个饲服指令控制
     */
    public void Cpcl_SETFF(String m, String n) {
        // The two values are separated by one space, as in SETFF 100 10.
        String command = "SETFF " + m + " " + n + "\r\n";

        if (isDebug) {
            sbCmdStr.append(command);
        }

        WriteCmd(command.getBytes());
    }

    /*
     * 函数功能:打印完后输出标签
     */
    public void Cpcl_ONFEED(String value) {
        // Sends ON-FEED with the given value and CRLF.
        String command = "ON-FEED " + value + "\r\n";

        if (isDebug) {
            sbCmdStr.append(command);
        }

        WriteCmd(command.getBytes());
    }

    /*
     * 函数功能:默认模式，如果不下NO-PACE，打印机将每次打印后，等待OK返回
     */
    public void Cpcl_NOPACE() {
        if (isDebug) {
            sbCmdStr.append("NO-PACE\r\n");
        }

        WriteCmd(("NO-PACE\r\n").getBytes());
    }

    /*
     * 函数功能：每次打印后返回，依然等待OK
     */
    public void Cpcl_AUTOPACE() {
        if (isDebug) {
            sbCmdStr.append("AUTO-PACE\r\n");
        }

        WriteCmd(("AUTO-PACE\r\n").getBytes());
    }

    /*
     * 函数功能:往打印机直接传数据种PACE 不再等待OK返回
     */
    public void Cpcl_PACE() {
        if (isDebug) {
            sbCmdStr.append("PACE\r\n");
        }

        WriteCmd(("PACE\r\n").getBytes());
    }

    /*
     * 函数功能:数据流不会被打印机的ACK阻塞，这种模式转换时自动开启
     */
    public void Cpcl_JOURNAL() {
        if (isDebug) {
            sbCmdStr.append("JOURNAL\r\n");
        }

        WriteCmd(("JOURNAL\r\n").getBytes());
    }

    /*
     * 函数功能：设置对齐方式
     * argl为对齐方式 0:靠左对齐 1:居中对齐 2:靠右对齐
     * argle为结束位置，可选
     */
    public void Cpcl_Align(int argl, String argle) {
        // argl 0, 1 and 2 choose LEFT, CENTER and RIGHT. For other values command stays empty and
        // an empty write is made. Unlike most CPCL builders here, nothing is appended to sbCmdStr.
        String command = "";
        String trimmed = argle.trim();

        // A space is added only when the end position is not blank. Cpcl_Align(1, "300") sends
        // CENTER 300 with CRLF, and a blank argle adds no position. A null argle throws
        // NullPointerException at trim.
        if (!trimmed.equals("")) {
            argle = " " + argle;
        }

        switch (argl) {
            case 0:
                command = "LEFT" + argle + "\r\n";
                break;
            case 1:
                command = "CENTER" + argle + "\r\n";
                break;
            case 2:
                command = "RIGHT" + argle + "\r\n";
                break;
        }

        WriteCmd(command.getBytes());
    }

    public void Cpcl_BARCODETEXT(String font, String size, String X_mul) {
        String command = String.format("", font, size, X_mul);

        if (isDebug) {
            sbCmdStr.append(command);
        }

        WriteCmd(command.getBytes());
    }

    public void Cpcl_BARCODE(String type, String Width,
                             String narrow, String height, String x, String y,
                             String data) {
        StringBuffer result = new StringBuffer();
        // Space-separated fields in parameter order, for example BARCODE 128 1 1 50 10 20 ABC
        // followed by CRLF.
        String mCmd[] = {"BARCODE", " ", type, " ", Width, " ", narrow,
                " ", height, " ", x, " ", y, " ", data, "\r\n"};

        for (int i = 0; i < mCmd.length; ++i) {
            result.append(mCmd[i]);
        }

        String command = result.toString();

        if (isDebug) {
            sbCmdStr.append(command);
        }

        WriteCmd(command);
    }

    public void Cpcl_VBARCODE(String type, String Width,
                              String narrow, String height, String x, String y,
                              String data) {
        StringBuffer result = new StringBuffer();
        // Same field layout as Cpcl_BARCODE under the VBARCODE keyword.
        String mCmd[] = {"VBARCODE", " ", type, " ", Width, " ", narrow,
                " ", height, " ", x, " ", y, " ", data, "\r\n"};

        for (int i = 0; i < mCmd.length; ++i) {
            result.append(mCmd[i]);
        }

        String command = result.toString();

        if (isDebug) {
            sbCmdStr.append(command);
        }

        WriteCmd(command);
    }

    public void CPCL_PrintPCX(String filename, String x, String y) {
        try {
            FileInputStream fis = new FileInputStream(filename);
            int size = fis.available();
            byte[] buffer = new byte[size];
            int[] buffer1 = new int[size];
            String command = String.format("", x, y);
            byte[] databyte = command.getBytes();

            while (fis.read(buffer) != -1) {
            }

            if (isDebug) {
                sbCmdStr.append(command);
            }

            WriteCmd(databyte);
            // The file bytes are sent as lowercase hex text, two characters per byte, not as raw
            // bytes.
            WriteCmd(bytesToHexStr(buffer));
            WriteCmd("\r\n");
            fis.close();
        } catch (Exception e) {
            System.out.print(e.getMessage());
        }
    }

    public void CPCL_PrintPCX(String x, String y, byte[] arr) {
        try {
            int size = arr.length;
            int[] buffer1 = new int[size];
            String command = String.format("", x, y);
            byte[] databyte = command.getBytes();
            WriteCmd(databyte);
            // This overload writes arr unchanged, with no hex conversion.
            WriteCmd(arr);
            WriteCmd("\r\n");
        } catch (Exception e) {
            System.out.print(e.getMessage());
        }
    }

    /**
     * Each byte becomes two lowercase hex digits, so {0x0A, (byte) 0xFF} gives "0aff". An empty
     * array gives an empty string.
     */
    public static String bytesToHexStr(byte[] bArray) {
        StringBuffer sb = new StringBuffer(bArray.length);
        String sTemp;

        for (int i = 0; i < bArray.length; i++) {
            // Masking with 0xFF keeps negative bytes from turning into eight-digit hex strings.
            sTemp = Integer.toHexString(0xFF & bArray[i]);

            // Single-digit values get a leading 0 so every byte takes exactly two characters.
            if (sTemp.length() < 2) {
                sb.append(0);
            }

            sb.append(sTemp.toLowerCase());
        }

        return sb.toString();
    }

    /*
     * 函数功能:打印图片 bit image
     */
    public void CPCL_PrintEGImage(String width, String Height, String x,
                                  String y, byte[] data) {
        StringBuffer result = new StringBuffer();
        String mCmd[] = {"", " ", width, " ", Height, " ", x, " ", y,
                " ", "\r\n"};

        for (int i = 0; i < mCmd.length; ++i) {
            result.append(mCmd[i]);
        }

        String command = result.toString();
        WriteCmd(command);
        // The image goes out as hex text, followed by CRLF in a separate write.
        WriteCmd(bytesToHexStr(data));
        WriteCmd("\r\n");

        // Only the header line is copied into sbCmdStr, not the hex data.
        if (isDebug) {
            sbCmdStr.append(command);
        }
    }

    /*
     * 函数功能:设置打印命令
     */
    public void CPCL_SETMAG(String width, String height) {
        // For example, "2" and "2" give SETMAG 2 2. CRLF follows as a separate write, and neither
        // part is added to sbCmdStr.
        String command = String.format("SETMAG %s %s", width, height);

        WriteCmd(command);
        WriteCmd("\r\n");
    }

    /*
     * 函数功能:设置粗体
     */
    public void CPCL_SETBOLD(String value) {
        // A single line such as "!U1 SETBOLD 1" with CRLF.
        String command = String.format("!U1 SETBOLD %s\r\n", value);

        WriteCmd(command);
    }

    /*
     * 函数功能:绘制盒子图案
     */
    public void CPCL_BOX(String X_start, String Y_start,
                         String X_end, String Y_end, String width) {
        // Five space-separated values, as in BOX 0 0 200 100 2 followed by CRLF.
        String command = String.format("BOX %s %s %s %s %s\r\n", X_start,
                Y_start, X_end, Y_end, width);

        WriteCmd(command);
    }

    public void CPCL_LINE(String X_start, String Y_start,
                          String X_end, String Y_end, String width) {
        String command = String.format("", X_start, Y_start, X_end,
                Y_end, width);

        WriteCmd(command);
    }

    public void CPCL_INVERSELINE(String X_start, String Y_start,
                                 String X_end, String Y_end, String width) {
        String command = String.format("", X_start, Y_start, X_end,
                Y_end, width);

        WriteCmd(command);
    }

    /*
     * 函数功能:结束指令
     */
    public void CPCL_End() {
        // Not recorded in sbCmdStr, unlike the job lines.
        WriteCmd("END\r\n");
    }

    public void CPCL_ABORT() {
        WriteCmd("ABORT\r\n");
    }

    /*
     * 函数功能:打印QR码
     */
    public void CPCL_QRCODE(String command, String x, String y, String Mn, String Un, String data) {
        StringBuffer result = new StringBuffer();
        String mCmd[] = {command, " ", "", " ", x, " ", y, " ", Mn
                + "", " ", Un + "", "\r\n"};

        for (int i = 0; i < mCmd.length; ++i) {
            result.append(mCmd[i]);
        }

        String command1 = result.toString();
        // The data goes on its own line, between the header line and ENDQR.
        String command2 = data + "\r\n";
        String command3 = "ENDQR\r\n";

        // The three lines must go out in this order: header, data, then ENDQR.
        WriteCmd(command1);
        WriteCmd(command2);
        WriteCmd(command3);

        // The copy holds the header line and the raw data text, without ENDQR.
        if (isDebug) {
            sbCmdStr.append(command1);
            sbCmdStr.append(data);
        }
    }

    /**
     * TSC or SNBC TSPL QR Code builder.
     *
     * @param X
     * @param Y
     * @param eccLevel [L7%,M15%,Q25%,H30%]
     * @param cellWidth (1-10)
     * @param rotation (0,90,180,270)
     * @param strData
     */
    public void TSC_QRCODE(String X, String Y, String eccLevel, String cellWidth, String rotation, String strData) {
        StringBuffer result = new StringBuffer();
        result.append("QRCODE ")
                .append(X)
                .append(",")
                .append(Y)
                .append(",")
                .append(eccLevel)
                .append(",")
                .append(cellWidth)
                .append("")
                .append(rotation)
                .append(",")
                .append("\"" + strData + "\"")
                .append("");
        String command = result.toString();
        WriteCmd(command);
        if (isDebug) {
            sbCmdStr.append(command);
        }
    }

    /**
     * Does no setup; every field keeps the value from its declaration.
     */
    public BasePrintCmd() {
    }

    //add for zpl cmd
    @Deprecated
    public String zpl_getPrinterSN() {


        return "";
    }

    public String zpl_start() {

        return "";
    }

    public String zpl_end() {

        return "";
    }

    public void zpl_test() {
        String cmd = "";

        WriteCmd(cmd);
    }

    public String zpl_readPrinterStatus() {

        return "";
    }

    /**
     * 打印文字
     *
     * @param x X坐标
     * @param y y坐标
     * @param textFont 文字类型
     * @param rotation 旋转
     * @param height 高度
     * @param width 宽度
     * @param content 内容
     * @return 打印内容
     */
    public String zpl_printText(String x, String y, String textFont, String rotation, String height, String width, String content) {

        // Returns the text without writing it, so the caller must send it through WriteCmd itself,
        // as with the other zpl_ barcode and QR builders.
        StringBuffer sb = new StringBuffer();

        sb.append("" + x + "," + y + "" + textFont + rotation + "," + height + "," + width + ""
                + content + "");

        return sb.toString();
    }

    /**
     * 用DG图片模式来打印图片
     *
     * @param x X坐标
     * @param y Y坐标
     * @param copies 份数
     * @param bitmap 位图
     */
    @Deprecated
    public void zpl_printImage_DG(String x, String y, String copies, Bitmap bitmap) {
        // The bitmap bytes from TSCSDK_bmpToDatas are turned into a hex string with all spaces
        // removed.
        String strBit = FuncUtils.ByteArrToHex(BitmapConvertUtil.TSCSDK_bmpToDatas(bitmap)).replace(" ", "");

        // Computed as width * height * 8 and placed first in the command text.
        int totalByte = bitmap.getWidth() * bitmap.getHeight() * 8;
        // Row width rounded up to whole bytes, which is also the count used below to split the hex
        // text.
        int bytesPerRow = (bitmap.getWidth() + 7) / 8;


        String strDatas1 = strBit;


        StringBuffer sbStr = new StringBuffer();
        for (int i = 0; i < strDatas1.length(); i++) {


            sbStr.append(strDatas1.charAt(i));

            // "\n\r" is inserted after each character whose index is a nonzero multiple of
            // bytesPerRow. With bytesPerRow 2, "ABCDEF" becomes "ABC\n\rDE\n\rF".
            if (i != 0) {
                if (i % bytesPerRow == 0) {

                    sbStr.append("\n\r");

                }


            }


        }


        Log.e("", sbStr.toString());


        StringBuffer sbCMD1 = new StringBuffer();


        // The count, the row width and the split hex text are joined with commas and the whole is
        // sent in one write.
        sbCMD1.append("" + totalByte + "," + bytesPerRow + "," + sbStr + "\n\r");
        sbCMD1.append("");
        sbCMD1.append("" + x + "," + y + "");
        sbCMD1.append("" + copies + "");
        sbCMD1.append("");


        Log.e("", sbCMD1.toString());
        WriteCmd(sbCMD1.toString());
    }

    /*
     * 函数功能:二维码
     */
    public String zpl_QRCode(String x, String y, String enlargeFactor, String content) {
        // Joins the position, enlarge factor and content into one string and returns it. Nothing
        // is sent.
        StringBuffer sb = new StringBuffer();

        sb.append("" + x + "," + y + "" + enlargeFactor + "" + content + "");

        return sb.toString();
    }

    /**
     * code 128
     *
     * @param x
     * @param y
     * @param content
     * @param oritention
     * @param high
     * @return
     */
    public String zpl_code128(String x, String y, String content, String oritention, String high) {
        // Returns the text for the caller to send. The orientation and height are separated by a
        // comma.
        StringBuffer sb = new StringBuffer();

        sb.append("" + x + "," + y + "");
        sb.append("" + oritention + "," + high + "");
        sb.append("" + content + "");


        return sb.toString();
    }

    /**
     * CODE BAR
     *
     * @param x
     * @param y
     * @param content
     * @param oritention
     * @param startChar
     * @param endChar
     * @param high
     * @return
     */
    public String zpl_codabar(String x, String y, String content, String oritention, String startChar, String endChar, String high) {
        StringBuffer sb = new StringBuffer();

        sb.append("" + x + "," + y + "");
        sb.append("" + oritention + "" + high + "");
        sb.append("" + startChar + "," + endChar + "");
        sb.append("" + content + "");


        return sb.toString();
    }

    /**
     * Code39
     *
     * @param x
     * @param y
     * @param content
     * @param oritention
     * @param high
     * @return
     */
    public String zpl_code39(String x, String y, String content, String oritention, String high) {
        StringBuffer sb = new StringBuffer();

        sb.append("" + x + "," + y + "");
        sb.append("" + oritention + "" + high + "");
        sb.append("" + content + "");


        return sb.toString();
    }

    /**
     * EAN 8
     *
     * @param x
     * @param y
     * @param content
     * @param oritention
     * @param high
     * @return
     */
    public String zpl_EAN8(String x, String y, String content, String oritention, String high) {
        StringBuffer sb = new StringBuffer();

        sb.append("" + x + "," + y + "");
        sb.append("" + oritention + "," + high + "");
        sb.append("" + content + "");


        return sb.toString();
    }

    /**
     * ean 13
     *
     * @param x
     * @param y
     * @param content
     * @param oritention
     * @param high
     * @return
     */
    public String zpl_EAN13(String x, String y, String content, String oritention, String high) {
        StringBuffer sb = new StringBuffer();

        sb.append("" + x + "," + y + "");
        sb.append("" + oritention + "," + high + "");
        sb.append("" + content + "");


        return sb.toString();
    }

    /**
     * UPC-A
     *
     * @param x
     * @param y
     * @param content
     * @param oritention
     * @param high
     * @return
     */
    public String zpl_UPC_A(String x, String y, String content, String oritention, String high) {
        StringBuffer sb = new StringBuffer();

        sb.append("" + x + "," + y + "");
        sb.append("" + oritention + "," + high + "");
        sb.append("" + content + "");


        return sb.toString();
    }

    /**
     * UPC-E
     *
     * @param x
     * @param y
     * @param content
     * @param oritention
     * @param high
     * @return
     */
    public String zpl_UPC_E(String x, String y, String content, String oritention, String high) {
        StringBuffer sb = new StringBuffer();

        sb.append("" + x + "," + y + "");
        sb.append("" + oritention + "," + high + "");
        sb.append("" + content + "");


        return sb.toString();
    }

    /**
     * EAN14
     *
     * @param x
     * @param y
     * @param content
     * @param oritention
     * @param high
     * @return
     */
    public String zpl_EAN14(String x, String y, String content, String oritention, String high) {
        StringBuffer sb = new StringBuffer();

        sb.append("" + x + "," + y + "");
        sb.append("" + oritention + "," + high + "");
        sb.append("" + content + "");


        return sb.toString();
    }

    /**
     * GS1
     *
     * @param x
     * @param y
     * @param content
     * @param oritention
     * @param high
     * @param enlargeFactor
     * @return
     */
    public String zpl_GS1(String x, String y, String content, String oritention, String high, String enlargeFactor) {
        StringBuffer sb = new StringBuffer();

        sb.append("" + x + "," + y + "");
        sb.append("" + oritention + ", 1, " + enlargeFactor + "" + high + "");
        sb.append("" + content + "");


        return sb.toString();
    }

    /**
     * 设置打印份数
     *
     * @param copy
     * @return
     */
    public String zpl_printCopies(String copy) {

        String str;
        // Returns the copy count followed by a single "\n".
        str = copy + "\n";
        return str;
    }

    /**
     * 设置是否打开USB插口
     *
     * @param enabled
     */
    public void zpl_setUsbEnable(boolean enabled) {
        String str;
        // Unlike most zpl_ methods, this one writes directly instead of returning text.
        if (enabled)
            str = "^DISUSB1\n\r";
        else
            str = "^DISUSB0\n\r";

        WriteCmd(str);
    }

    /**
     * 设置标签尺寸
     *
     * @param x
     * @param y
     */
    public String zpl_setLabelSize(String x, String y) {
        String str;
        // Both values are parsed as ints and multiplied by 8, so "50" becomes "400". A non-numeric
        // value throws NumberFormatException.
        x = String.valueOf(Integer.parseInt(x) * 8);
        y = String.valueOf(Integer.parseInt(y) * 8);

        str = "" + x + "" + y + "\n\r";
        return str;
    }

    /**
     * 设置标签的旋转角度
     *
     * @param oritention
     */
    public String zpl_setPrintOritention(String oritention) {
        String str;
        // Returns the orientation followed by "\n\r"; nothing is sent.
        str = oritention + "\n\r";
        return str;
    }

    /**
     * 设置打印浓度
     *
     * @param den
     */
    public String zpl_setPrinterDenisty(int den) {
        String str;
        // Returns the density followed by CRLF; nothing is sent.
        str = "" + den + "\r\n";

        return str;
    }

    /**
     * print image in the background; type 0 scales to 384 dots wide, otherwise 576
     */
    protected class PrintImageTask extends AsyncTask<Void, Void, Void> {
        /**
         * doInBackground replaces bitmap with the resampled copy before encoding it.
         */
        private Bitmap bitmap;
        private int type;
        /**
         * Defaults to 1. Only setCopies changes it, and doInBackground reads it when its loop
         * starts.
         */
        private int copies = 1;
        private PrintImageTaskCallBack mprintImageCallBack;
        /**
         * curcopies and currpage are not used for printing; they are only handed back through the
         * callback.
         */
        private int curcopies = 0;
        private int currpage = 0;
        private boolean isPrintPDF = true;

        /**
         * Only stores the arguments. No work happens until execute runs doInBackground.
         */
        public PrintImageTask(Bitmap bitmap, int type, PrintImageTaskCallBack printImageCallBack, int curcopies, int currpage, boolean isPrintPDF) {
            this.bitmap = bitmap;
            this.type = type;
            mprintImageCallBack = printImageCallBack;
            this.curcopies = curcopies;
            this.currpage = currpage;
            this.isPrintPDF = isPrintPDF;
        }

        /**
         * Runs on an AsyncTask worker thread, so every WriteCmd call and the callback happen off
         * the main thread.
         */
        @Override
        protected Void doInBackground(Void... voids) {
            // Logs the type, which decides the width bound below.
            Log.d(TAG, "type=" + type);
            int metricWidth;
            if (type == 0) {
                metricWidth = 384;
            } else {
                metricWidth = 576;
            }

            // Same 384 or 576 width bound and 4000 height bound as printImageSync.
            bitmap = BitmapConvertUtil.decodeSampledBitmapFromBitmap(bitmap, metricWidth, 4000);
            // Bytes per row, low part first, computed as in printImageSync. For example, 576
            // pixels give 72 and 0.
            byte widthH = (byte) (((bitmap.getWidth() + 7) / 8) % 256);//图片的宽度
            byte widthL = (byte) (((bitmap.getWidth() + 7) / 8) / 256);//图片的宽度
            int everySection = 30;//每段的行数
            // Same band sizing as printImageSync: height 60 uses 31-row bands, two in all with
            // heights 31 and 29.
            if (bitmap.getHeight() % everySection == 0) everySection++;
            int lines = (bitmap.getHeight() + everySection - 1) / everySection;
            int singleWidth = (bitmap.getWidth() + 7) / 8;
            boolean mIsPrintPdf = isPrintPDF;
            // Uses hs_bmpToDatas where printImageSync uses convert, so the two paths can produce
            // different image bytes.
            byte[] maps = BitmapConvertUtil.hs_bmpToDatas(bitmap);
            // The whole band sequence is repeated once per copy. With copies 2 and 4 bands, eight
            // header, data and 0x0A groups are written.
            for (int m = 0; m < copies; m++) {
                for (int s = 0; s < lines; s++) {
                    if (s != lines - 1) {
                        WriteCmd(new byte[]{0x1D, 0x76, 0x30, 0x00, widthH, widthL, (byte) (everySection), 0x00});
                        byte[] b = Arrays.copyOfRange(maps, singleWidth * s * everySection, singleWidth * everySection * (s + 1));
                        WriteCmd(b);
                        // Each band ends with a single 0x0A byte after its data.
                        WriteCmd(new byte[]{0x0A});
                    } else {
                        // The final band's height is the remainder of the height divided by the
                        // band size, and its slice runs to the end of maps.
                        byte lastLineHeight = (byte) (bitmap.getHeight() % everySection);
                        WriteCmd(new byte[]{0x1D, 0x76, 0x30, 0x00, widthH, widthL, (byte) (lastLineHeight), 0x00});
                        byte[] b = Arrays.copyOfRange(maps, singleWidth * s * everySection, maps.length);
                        WriteCmd(b);
                        WriteCmd(new byte[]{0x0A});
                    }
                }
            }
            // Runs only after every copy has been written. It still runs on the worker thread, so
            // code touching UI from ExecEnd must switch threads itself.
            if (mprintImageCallBack != null) {
                mprintImageCallBack.ExecEnd(curcopies, currpage);
            }
            return null;
        }

        /**
         * Takes effect only if called before doInBackground reaches the copies loop.
         */
        public void setCopies(int copies) {
            this.copies = copies;
        }
    }


    /*
     * callback invoked when an image print task has finished
     */
    abstract public static class PrintImageTaskCallBack {
        /**
         * These public fields are not read anywhere in this class. They are left for callers to
         * fill and use in their ExecEnd override.
         */
        public int frompage = 0;
        public int topage = 0;
        public int totalCopies = 0;
        public BasePrintCmd basePrintCmd;

        /**
         * Keeps the BasePrintCmd given by the caller so that ExecEnd overrides can send further
         * commands.
         */
        public PrintImageTaskCallBack(BasePrintCmd basePrintCmd) {
            this.basePrintCmd = basePrintCmd;
        }

        /**
         * Does nothing by default; subclasses override it. doInBackground calls it with the
         * curcopies and currpage that were passed to printImage.
         */
        public void ExecEnd(int curcopies, int currpage) {
        }

    }
}
