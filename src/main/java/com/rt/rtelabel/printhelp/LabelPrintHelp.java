/*
 * Builds byte commands for a label printer and writes them over the shared PrintManager
 * connection, through one lazily created instance that also holds the setting and printer-info
 * objects callers fill and read. Each command starts with the three bytes 31, 27, 26, written by
 * LABELFillCmdHeader or inline, followed by a command code and its parameters. Setter methods pass
 * their buffer to sendCmd, which checks the connection and hands the bytes to a new thread that
 * writes them. Query methods first store their operation in the static oprtetype, then go through
 * QueryCmd and DevQuery, where only the Bluetooth port state sends anything.
 */
package com.rt.rtelabel.printhelp;

import android.util.Log;

import com.rt.printerlibrary.PrintManager;
import com.rt.printerlibrary.enumerate.WiFiModeEnum;

import java.util.ArrayList;
import java.util.List;

public class LabelPrintHelp {
    /**
     * Static and shared by every caller; each query method overwrites it before sending, so it
     * holds the most recently started operation.
     */
    public static OPERTETYPE oprtetype = OPERTETYPE.OPETATE_SETTING_INFO;
    /**
     * Returned by isSupportGettingResult when the version check fails; same value 0 as
     * LABEL_CHECK_VERSION_ERROR.
     */
    static int LABEL_UNKNOW = 0;
    private static LabelPrintHelp instance;
    private String TAG = "rongtaPrint";
    /**
     * Its eState picks the branch in DevQuery, and the LPT and printer states make QueryStrInfo
     * and QueryIntInfo return true without sending anything.
     */
    public Pconfig_State g_configState = new Pconfig_State();
    /**
     * Raw byte buffers and ints; showPrintInfo resets them and GetPrinterInfo turns them into the
     * strings held in printerInfo.
     */
    Label_Printer_Info m_printerInfo = new Label_Printer_Info();
    /**
     * Source of every byte setSpeedAndDark sends; initStruct zeroes all its fields.
     */
    public Label_Print_Setting setting = new Label_Print_Setting();
    public Plabel_Print_Setting mpSetting = new Plabel_Print_Setting();
    public Plabel_Printer_Info printerInfo = new Plabel_Printer_Info();
    public Pttf_Fonts_Param fontParam = new Pttf_Fonts_Param();
    Pexecu_Cmd_Param pParam = new Pexecu_Cmd_Param();

    int LABEL_RECEIVE_DATA_LEN_INDEX = 4;
    int LABEL_RECEIVE_DATA_OFFSET = 2;
    int LABEL_PROGRAM_UPDATE = 6;

    int LABEL_NONSUPPORT = 1;
    int LABEL_SUPPORT = 2;

    int LABEL_READ_USB_RETRY_MAX_COUNT = 3;

    int LABEL_CHECK_VERSION_ERROR = 0;
    int LABEL_VERSION_SINCE_1_6_1_0_2_5 = 1;
    int LABEL_VERSION_BEFORE_1_6_1_0_2_5 = 2;
    /**
     * Compared with the six-digit number parsed in GetPrinterFirmwareVer: the digits 1,6,1,0,2,5
     * give exactly 161025, which counts as supported.
     */
    int LABEL_VERSION_1_6_1_0_2_5 = 161025;

    int LABEL_SERIAL_NUMBER_MAX_LEN = 25;

    /**
     * 32 * 1024 * 1024 = 33554432 bytes, so FONT_DATA_MAX_LEN below is 4194304.
     */
    int TTF_FONT_DATA_MAX_LEN = 32 * 1024 * 1024;
    int FONT_DATA_MIN_LEN = 256;
    int FONT_DATA_MAX_LEN = TTF_FONT_DATA_MAX_LEN / 8;

    boolean isNeedRefresh = true;
    int VerFlag = LABEL_UNKNOW;


    public int typeLen = 0;
    public int serialNumLen = 0;
    public int firmwareVersionLen = 0;
    public int packNum = 0;
    public int maxNum = 0;

    boolean isChar = false;


    /**
     * Private so that getInstance is the only way to obtain the object.
     */
    private LabelPrintHelp() {

    }

    /**
     * The null check is repeated inside the class lock, so two threads racing on the first call
     * still create a single object.
     */
    public static LabelPrintHelp getInstance() {
        if (instance == null) {
            synchronized (LabelPrintHelp.class) {
                if (instance == null) {
                    instance = new LabelPrintHelp();
                }
            }
        }
        return instance;
    }

    public void showPrintInfo() {
        // Fresh 64-byte buffers are all zero, so converting them in GetPrinterInfo yields 64 NUL
        // characters rather than an empty string.
        m_printerInfo.setType(new byte[64]);
        m_printerInfo.setSerialNum(new byte[64]);
        m_printerInfo.setFirmwareVersion(new byte[64]);
        m_printerInfo.setPrinterIsOk(0);
        m_printerInfo.setPrintedLength(0);
    }

    /**
     * Clears setting before sending the settings query, so any field the query does not update
     * stays 0.
     */
    public void readSettingParam() {
        initStruct();
        LABELGetPrinterPrintSettingParam();
    }

    private void initStruct() {
        setting.setPrintMode((byte) 0);
        setting.setPowerOnLocation((byte) 0);
        setting.setLabelHeight((short) 0);
        setting.setPaperType((byte) 0);
        setting.setReprintWhenErro((byte) 0);
        setting.setPreventGluePaper((byte) 0);
        setting.setSpecialPaper((byte) 0);
        setting.setSpeed(0);
        setting.setQuality(0);
        setting.setDarkness(0);
        setting.sethOrigin(0);
        setting.setvOrigin(0);
        setting.setPrintToStop((short) 0);
        setting.setPreventGluePaperTime((short) 0);
    }

    private boolean isConnect() {
        return PrintManager.getInstance().isConnected();
    }

    private int GetPrinterFirmwareVer() {
        int verValue = 0;
        try {
            byte[] buffer = new byte[64];
            if (!LABELGetPrinterFirmwareVer(buffer, 0)) {
                return LABEL_CHECK_VERSION_ERROR;
            }
            // The version text ends the reply's string, e.g. "...16.10.25": its digits are read
            // back from its end.
            int verLen = 0;
            while (verLen < buffer.length && buffer[verLen] != 0) verLen++;
            byte[] verBuf = new byte[verLen];
            System.arraycopy(buffer, 0, verBuf, 0, verLen);

            // Subtracting 48 turns an ASCII digit into its value, and offsets -6 and -3 are
            // skipped as separators; "16.10.25" gives 1*100000+6*10000+1*1000+0*100+2*10+5 =
            // 161025. A reply shorter than eight bytes throws an index exception, which is caught,
            // leaving verValue at 0.
            verValue = (verBuf[verLen - 8] - 48) * 100000 + (verBuf[verLen - 7] - 48) * 10000 + (verBuf[verLen - 5] - 48) * 1000 + (verBuf[verLen - 4] - 48) * 100 + (verBuf[verLen - 2] - 48) * 10 + verBuf[verLen - 1] - 48;


        } catch (Exception e) {

        }
        // After a caught exception verValue is still 0, so the result is BEFORE, not the error
        // code.
        if (verValue >= LABEL_VERSION_1_6_1_0_2_5)
            return LABEL_VERSION_SINCE_1_6_1_0_2_5;
        return LABEL_VERSION_BEFORE_1_6_1_0_2_5;
    }


    private boolean LABELGetPrinterFirmwareVer(byte[] info, int infoSize) {
        oprtetype = OPERTETYPE.OPETATE_LABELGETPRINTERFIRMWAREVER;
        return QueryStrInfo((byte) 4, (byte) 3, info, infoSize);
    }

    /**
     * Maps the version result: the error code gives LABEL_UNKNOW (0), BEFORE gives
     * LABEL_NONSUPPORT (1) and anything else gives LABEL_SUPPORT (2).
     */
    public int isSupportGettingResult() {
        int isSupport = LABEL_UNKNOW;

        int value = GetPrinterFirmwareVer();
        if (LABEL_CHECK_VERSION_ERROR != value) {
            if (LABEL_VERSION_BEFORE_1_6_1_0_2_5 == value)
                return LABEL_NONSUPPORT;
            return LABEL_SUPPORT;
        }
        return isSupport;
    }

    // Writes the command prefix and returns its length.
    int LABELFillCmdHeader(byte[] cmd) {
        // Callers write their command code at the returned index 3; setDHCP, setIp,
        // setBluetoothSettingInfo and setWifiSSID write the same three bytes inline.
        cmd[0] = (byte) 31;
        cmd[1] = (byte) 27;
        cmd[2] = (byte) 26;
        return 3;
    }

    /**
     * Passes the whole queryCmd array; every caller's buffer is exactly six bytes and fully
     * filled, so size matches its length.
     */
    private boolean QueryCmd(byte[] queryCmd, int size, byte[] result, int resultLen) {
        return DevQuery(queryCmd, result, resultLen);
    }

    /**
     * Builds header, queryCode, a fixed 1, then queryParam; the firmware query (4, 3) becomes 1F
     * 1B 1A 04 01 03.
     */
    private boolean QueryStrInfo(byte queryCode, byte queryParam, byte[] info, int infoSize) {
        if ((g_configState.eState == E_Config_State.E_PORT_LPT) || (g_configState.eState == E_Config_State.E_PRINTER)) {
            return true;
        }
        byte[] queryCmd = new byte[6];
        byte[] readReslut = new byte[64];
        int size = LABELFillCmdHeader(queryCmd);
        queryCmd[size++] = queryCode;
        queryCmd[size++] = 1;
        queryCmd[size++] = (byte) queryParam;
        QueryCmd(queryCmd, size, readReslut, readReslut.length);
        return true;
    }

    /**
     * C-style compare: returns the difference of the first unequal byte, stopping where str1 has a
     * NUL, e.g. "AB\0" against "AC" with size 3 returns 'B' - 'C' = -1. Both arrays must be at
     * least size long unless a difference or NUL comes first.
     */
    private int strncmp(byte[] str1, byte[] str2, int size) {
        if (size == 0)
            return (0);

        int i = 0;
        if (size >= 4) {
            // Checks four bytes per pass while at least four remain beyond i; the for loop below
            // compares the leftover bytes one by one.
            while (i < size - 4) {
                if (str1[i] == '\0' || str1[i] != str2[i]) return (str1[i] - str2[i]);
                if (str1[i + 1] == '\0' || str1[i + 1] != str2[i + 1]) return (str1[i + 1] - str2[i + 1]);
                if (str1[i + 2] == '\0' || str1[i + 2] != str2[i + 2]) return (str1[i + 2] - str2[i + 2]);
                if (str1[i + 3] == '\0' || str1[i + 3] != str2[i + 3]) return (str1[i + 3] - str2[i + 3]);
                i += 4;
            }
        }
        for (; i < size; i++) {
            if (str1[i] == '\0' || str1[i] != str2[i]) return (str1[i] - str2[i]);
        }

        return (0);
    }

    /**
     * Only the Bluetooth state sends, asynchronously through sendCmd; USB, COM, LPT, ENET and any
     * other state send nothing here, result is left untouched, and false is returned in every
     * case.
     */
    private boolean DevQuery(byte[] queryCmd, byte[] result, int size) {

        Log.i(TAG, "DevQuery: queryCmd=" + g_configState.eState);
        if (g_configState.eState == E_Config_State.E_PORT_BLUE) {
            sendCmd(queryCmd);
        } else if ((g_configState.eState == E_Config_State.E_PORT_USB) || (g_configState.eState == E_Config_State.E_PORT_COM) || g_configState.eState == E_Config_State.E_PORT_LPT) {
        } else if (g_configState.eState == E_Config_State.E_PORT_ENET) {

        } else {

        }
        return false;

    }


    /**
     * Sends 1F 1B 1A 05 01 00; unlike QueryStrInfo, it has no LPT or printer-state shortcut.
     */
    public void LABELGetPrinterPrintSettingParam() {
        try {
            oprtetype = OPERTETYPE.OPETATE_SETTING_INFO;
            byte[] queryCmd = new byte[6];
            byte[] readReslut = new byte[64];
            int size = LABELFillCmdHeader(queryCmd);
            queryCmd[size++] = 5;
            queryCmd[size++] = 1;
            queryCmd[size++] = 0;
            QueryCmd(queryCmd, size, readReslut, readReslut.length);
        } catch (Exception ex) {
        }
    }

    public void getPlabel_Printer_Info() {
        LABELGetPrinterInfo(m_printerInfo);
    }


    public void getLABELGetPrinterIsOK() {
        LABELGetPrinterIsOK(0);
    }


    /**
     * Printed length is divided by 100, so 12345 becomes "123.45". Status bits are tested from
     * 0x40 down and the first set bit decides the text, so 0x14 takes the 0x10 branch; with no bit
     * set, the last branch applies.
     */
    private Plabel_Printer_Info GetPrinterInfo() {
        printerInfo.setType(new String(m_printerInfo.getType()));
        printerInfo.setSerialNum(new String(m_printerInfo.getSerialNum()));
        printerInfo.setFirmwareVersion(new String(m_printerInfo.getFirmwareVersion()));
        float len = m_printerInfo.getPrintedLength() / 100f;
        printerInfo.setPrintedLength(len + "");
        if ((m_printerInfo.getPrinterIsOk() & 0x40) != 0) {
            printerInfo.setPrinterIsOk("");
        } else if ((m_printerInfo.getPrinterIsOk() & 0x20) != 0) {
            printerInfo.setPrinterIsOk("");
        } else if ((m_printerInfo.getPrinterIsOk() & 0x10) != 0) {
            printerInfo.setPrinterIsOk("\u7535\u538b\u8fc7\u9ad8\u6216\u8fc7\u4f4e");
        } else if ((m_printerInfo.getPrinterIsOk() & 0x08) != 0) {
            printerInfo.setPrinterIsOk("");
        } else if ((m_printerInfo.getPrinterIsOk() & 0x04) != 0) {
            printerInfo.setPrinterIsOk("\u5230\u4f4d\u5f00\u5173\u672a\u5230\u4f4d");
        } else if ((m_printerInfo.getPrinterIsOk() & 0x02) != 0) {
            printerInfo.setPrinterIsOk("");
        } else if ((m_printerInfo.getPrinterIsOk() & 0x01) != 0) {
            printerInfo.setPrinterIsOk("");
        } else
            printerInfo.setPrinterIsOk("\u6253\u5370\u673a\u51c6\u5907\u5c31\u7eea");
        return printerInfo;
    }


    /**
     * && stops at the first query that returns false. Queries run in the order type, status,
     * printed length, serial, firmware, and each one overwrites oprtetype.
     */
    private boolean LABELGetPrinterInfo(Label_Printer_Info printerInfo) {
        return LABELGetPrinterType(printerInfo.getType(), typeLen)
                && LABELGetPrinterIsOK(printerInfo.getPrinterIsOk()) && LABELGetPrinterPrintedLen(printerInfo.getPrintedLength())
                && LABELGetPrinterSerialNum(printerInfo.getSerialNum(), serialNumLen) && LABELGetPrinterFirmwareVer(printerInfo.getFirmwareVersion(), firmwareVersionLen);
    }


    /**
     * Info queries share code 4 and differ by parameter: 0 type, 1 status, 2 serial number, 3
     * firmware version, 4 printed length.
     */
    private boolean LABELGetPrinterType(byte[] info, int infoSize) {
        oprtetype = OPERTETYPE.OPETATE_LABELGETPRINTERTYPE;
        return QueryStrInfo((byte) 4, (byte) 0, info, infoSize);
    }


    private boolean LABELGetPrinterIsOK(int isOK) {
        oprtetype = OPERTETYPE.OPETATE_LABELGETPRINTERISOK;
        return QueryIntInfo((byte) 4, (byte) 1, isOK, true);
    }

    private boolean LABELGetPrinterPrintedLen(int length) {
        oprtetype = OPERTETYPE.OPETATE_LABELGETPRINTERPRINTEDLEN;
        return QueryIntInfo((byte) 4, (byte) 4, length, true);
    }

    private boolean LABELGetPrinterSerialNum(byte[] serialNum, int size) {
        oprtetype = OPERTETYPE.OPETATE_LABELGETPRINTERSERIALNUM;
        return QueryStrInfo((byte) 4, (byte) 2, serialNum, size);
    }

    /**
     * Same six-byte layout as QueryStrInfo, e.g. the status query (4, 1) becomes 1F 1B 1A 04 01
     * 01, with the same LPT and printer-state shortcut.
     */
    private boolean QueryIntInfo(byte queryCode, byte queryParam, int info, boolean full) {
        if ((g_configState.eState == E_Config_State.E_PORT_LPT) || (g_configState.eState == E_Config_State.E_PRINTER)) {
            return true;
        }
        byte[] queryCmd = new byte[6];
        byte[] readReslut = new byte[64];
        int size = LABELFillCmdHeader(queryCmd);
        queryCmd[size++] = queryCode;
        queryCmd[size++] = 1;
        queryCmd[size++] = (byte) queryParam;
        QueryCmd(queryCmd, 6, readReslut, readReslut.length);
        return false;
    }


    // Applies paper type, speed, darkness and label height, then sends the full setting block.
    public void setSpeedAndDark(byte[] data) {
        // data needs at least four bytes: [0] paper type, [1] speed, [2] darkness, [3] label
        // height. Every other setting field keeps what initStruct or earlier calls left.
        setting.setPaperType(data[0]);
        setting.setSpeed(data[1]);
        setting.setDarkness(data[2]);
        setting.setLabelHeight(data[3]);
        // Twenty bytes: three header bytes, command 0, the count 15, then fifteen parameter bytes
        // at index+2 through index+16.
        byte[] queryCmd = new byte[20];
        int index = LABELFillCmdHeader(queryCmd);
        queryCmd[index] = 0;
        queryCmd[index + 1] = (byte) (15);
        queryCmd[index + 2] = setting.getPrintMode();
        queryCmd[index + 3] = setting.getPowerOnLocation();
        // Label height goes low byte first: 600 becomes 600 % 256 = 88, then 600 / 256 = 2. The
        // glue-prevention time below uses the same layout.
        queryCmd[index + 4] = (byte) ((setting.getLabelHeight() % 256));
        queryCmd[index + 5] = (byte) ((setting.getLabelHeight() / 256));
        queryCmd[index + 6] = setting.getPaperType();
        queryCmd[index + 7] = setting.getReprintWhenErro();
        queryCmd[index + 8] = setting.getPreventGluePaper();
        queryCmd[index + 9] = setting.getSpecialPaper();
        queryCmd[index + 10] = (byte) (setting.getSpeed());
        queryCmd[index + 11] = (byte) (setting.getDarkness());
        queryCmd[index + 12] = (byte) setting.gethOrigin();
        queryCmd[index + 13] = (byte) setting.getvOrigin();
        queryCmd[index + 14] = (byte) setting.getPrintToStop();
        queryCmd[index + 15] = (byte) ((setting.getPreventGluePaperTime()) % 256);
        queryCmd[index + 16] = (byte) ((setting.getPreventGluePaperTime()) / 256);
        sendCmd(queryCmd);

    }

    /**
     * Returns silently when disconnected or given a null or empty array. Each call starts its own
     * thread, so two commands sent back to back are written in whatever order their threads run.
     */
    private void sendCmd(byte[] queryCmd) {
        if (!isConnect()) {
            return;
        } else {
            if(queryCmd == null || queryCmd.length<1){
                return;
            }
            ReadMsgThread thread = new ReadMsgThread(queryCmd);
            new Thread(thread).start();
        }
    }


    /**
     * Sends 1F 1B 1A 03 01 00.
     */
    public void autoLearn() {
        byte[] buf = new byte[6];
        int size = LABELFillCmdHeader(buf);
        buf[size++] = 3;
        buf[size++] = 1;
        buf[size++] = 0;
        sendCmd(buf);
    }

    public void pageLearn() {
        byte[] buf = new byte[]{};
        sendCmd(buf);
    }

    public void characterSet(int i) {
        oprtetype = OPERTETYPE.OPETATE_CODEPAGE;
        byte[] buf = new byte[]{};
        sendCmd(buf);
    }

    /**
     * A four-byte command: the header, then 1 to enable DHCP or 0 to disable it.
     */
    public void setDHCP(boolean open) {
        byte[] buf = new byte[4];
        buf[0] = 31;
        buf[1] = 27;
        buf[2] = 26;
        if (open) {
            buf[3] = 1;
        } else {
            buf[3] = 0;
        }
        sendCmd(buf);
    }

    public void setIp(String ip, String subnetMask, String gateway, String port) {
        byte[] buf = new byte[20];
        String[] ipArr = ip.split("\\.");
        String[] subnetMaskArr = subnetMask.split("\\.");
        String[] gatewayArr = gateway.split("\\.");
        // Sends nothing unless each address splits into at least four dot-separated parts and the
        // port text has at least four characters, so "80" is rejected and "9100" is accepted.
        // Non-numeric parts throw NumberFormatException in the parsing below.
        if (ipArr.length < 4 || subnetMaskArr.length < 4 || gatewayArr.length < 4 || port.length() < 4) {
            return;
        }
        buf[0] = 31;
        buf[1] = 27;
        buf[2] = 26;
        // 0x0e is 14, the number of bytes that follow: three four-byte addresses plus a two-byte
        // port.
        buf[3] = (byte) 0x06;
        buf[4] = (byte) 0x03;
        buf[5] = (byte) 0x0e;
        // Each octet is cast to its low byte, so 192 is stored as (byte) -64, which is 0xC0 on the
        // wire.
        buf[6] = (byte) Short.parseShort(ipArr[0]);
        buf[7] = (byte) Short.parseShort(ipArr[1]);
        buf[8] = (byte) Short.parseShort(ipArr[2]);
        buf[9] = (byte) Short.parseShort(ipArr[3]);

        buf[10] = (byte) Short.parseShort(subnetMaskArr[0]);
        buf[11] = (byte) Short.parseShort(subnetMaskArr[1]);
        buf[12] = (byte) Short.parseShort(subnetMaskArr[2]);
        buf[13] = (byte) Short.parseShort(subnetMaskArr[3]);

        buf[14] = (byte) Short.parseShort(gatewayArr[0]);
        buf[15] = (byte) Short.parseShort(gatewayArr[1]);
        buf[16] = (byte) Short.parseShort(gatewayArr[2]);
        buf[17] = (byte) Short.parseShort(gatewayArr[3]);

        int p = Integer.parseInt(port);
        // Port is written low byte first: 9100 = 0x238C gives 0x8C, then 0x23.
        buf[18] = (byte) (p & 0xFF);
        buf[19] = (byte) ((p >> 8) & 0xFF);


        sendCmd(buf);
    }

    /**
     * Settings under code 1, 2 differ by sub-code: 3 command type, 5 user command type, 0 beep, 4
     * paper width. The mode keeps only its low byte, so 258 is sent as 2.
     */
    public void setCommandType(int dumpMode) {
        byte[] buf = new byte[7];
        int size = LABELFillCmdHeader(buf);
        buf[size++] = 1;
        buf[size++] = 2;
        buf[size++] = 3;
        buf[size++] = (byte) dumpMode;
        sendCmd(buf);
    }

    public void LABELSetUserCommandType(int dumpMode) {
        // Negative modes are dropped here and in setBeep; setCommandType and setPaperWidth send
        // them as their low byte.
        if (dumpMode < 0) return;
        oprtetype = OPERTETYPE.OPETATE_USERCOMMANDTYPE;
        byte[] buf = new byte[7];
        int size = LABELFillCmdHeader(buf);
        buf[size++] = 1;
        buf[size++] = 2;
        buf[size++] = 5;
        buf[size++] = (byte) dumpMode;
        sendCmd(buf);
    }

    public void setBeep(int dumpMode){
        if (dumpMode < 0) return;
        byte[] buf = new byte[7];
        int size = LABELFillCmdHeader(buf);
        buf[size++] = 1;
        buf[size++] = 2;
        buf[size++] = 0;
        buf[size++] = (byte) dumpMode;
        sendCmd(buf);
    }

    public void setPaperWidth(int dumpMode) {
        byte[] buf = new byte[7];
        int size = LABELFillCmdHeader(buf);
        buf[size++] = 1;
        buf[size++] = 2;
        buf[size++] = 4;
        buf[size++] = (byte) dumpMode;
        sendCmd(buf);
    }

    /**
     * Sends 1F 1B 1A 01 01 01.
     */
    public void setFactoryDataReset() {
        byte[] buf = new byte[6];
        int size = LABELFillCmdHeader(buf);
        buf[size++] = 1;
        buf[size++] = 1;
        buf[size++] = 1;
        sendCmd(buf);
    }

    public void setBluetoothSettingInfo(int androidIosPosition, String name, String password) {
        List<Byte> sendList = new ArrayList<>();
        sendList.add((byte) 31);
        sendList.add((byte) 27);
        sendList.add((byte) 26);
        sendList.add((byte) 10);
        sendList.add((byte) androidIosPosition);
        // Counts the bytes that follow: the fixed 1, the password, the name-length byte and the
        // name; name "AB" with password "1234" gives 8. Lengths are counted in chars, each char
        // keeps only its low 8 bits, and a total above 255 wraps.
        sendList.add((byte) (name.length() + password.length() + 2));
        sendList.add((byte) 1);
        for (int i = 0; i < password.length(); i++) {
            sendList.add((byte) password.charAt(i));
        }
        sendList.add((byte) name.length());
        for (int i = 0; i < name.length(); i++) {
            sendList.add((byte) name.charAt(i));
        }
        byte[] sendByte = new byte[sendList.size()];
        for (int i = 0; i < sendList.size(); i++) {
            sendByte[i] = sendList.get(i);
        }
        sendCmd(sendByte);
    }

    public void setWifiSSID(String password, WiFiModeEnum wiFiMode, String ssid) {

        int mode = 0;

        // Only AP selects mode 1; every other WiFiModeEnum value sends 0.
        switch (wiFiMode) {

            case AP:
                mode = 1;
                break;
            default:
                mode = 0;
                break;
        }
        List<Byte> sendList = new ArrayList<>();
        sendList.add((byte) 0x1F);
        sendList.add((byte) 0x1B);
        sendList.add((byte) 0x1A);
        sendList.add((byte) 9);
        sendList.add((byte) 0);
        // Counts the five fixed bytes (two lengths, mode, 3, 1) plus both strings, so ssid "net"
        // with an eight-character password gives 16. The SSID bytes come before the password
        // bytes.
        sendList.add((byte) (ssid.length() + password.length() + 5));
        sendList.add((byte) (ssid.length()));
        sendList.add((byte) (password.length()));
        sendList.add((byte) (mode));
        sendList.add((byte) 3);
        sendList.add((byte) 1);
        for (int i = 0; i < ssid.length(); i++) {
            sendList.add((byte) ssid.charAt(i));
        }
        for (int i = 0; i < password.length(); i++) {
            sendList.add((byte) password.charAt(i));
        }
        byte[] sendByte = new byte[sendList.size()];
        for (int i = 0; i < sendList.size(); i++) {
            sendByte[i] = sendList.get(i);
        }
        sendCmd(sendByte);
    }

    public void selfTest() {
        byte[] queryCmd = new byte[]{};
        sendCmd(queryCmd);
    }

    /**
     * Writes cmd to the current PrintManager printer, checking the connection again at run time
     * because it can drop after sendCmd's check; when disconnected it only logs.
     */
    class ReadMsgThread implements Runnable {

        byte[] cmd;

        public ReadMsgThread(byte[] cmd) {
            this.cmd = cmd;
        }

        @Override
        public void run() {
            if (isConnect()) {
                PrintManager.getInstance().getPrinter().writeMsg(cmd);
            } else {
                Log.e("aaaa", "disconnect");
            }
        }

    }
}
