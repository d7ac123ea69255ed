/*
 * Builds byte command frames for a label printer and sends them through the printer library's
 * PrintManager. Each frame starts with the three-byte header from LABELFillCmdHeader, followed by
 * package, flag and subflag bytes and any data. Setting methods pass their frame straight to
 * sendCmd, which writes it on a new background thread if a connection exists. Query methods first
 * store the operation in the static oprtetype field, then go through QueryStrInfo or QueryIntInfo,
 * QueryCmd and DevQuery, which transmits only when g_configState is in the Bluetooth state. Print
 * settings are kept in the setting object: initStruct clears them and setSpeedAndDark writes all
 * of them into one frame.
 */
package com.teldelor.labelrange.printhelp;

import android.util.Log;

import com.rt.printerlibrary.PrintManager;
import com.rt.printerlibrary.enumerate.WiFiModeEnum;

import java.util.ArrayList;
import java.util.List;

public class LabelPrintHelp {
    private static LabelPrintHelp instance = null;
    private LabelPrintHelp() { }
    /**
     * Lazily creates the shared helper using double-checked locking: the outer null test skips the
     * lock once the instance exists, and the inner test stops two threads that both saw null from
     * each building one.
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
    /**
     * Static and public, so it is shared by every caller; each query method overwrites it just
     * before sending, so it always names the last operation started.
     */
    public static OPERTETYPE oprtetype = OPERTETYPE.OPETATE_SETTING_INFO;

    static int LABEL_UNKNOW = 0;
    private String TAG = "rongtaPrint";

    public Pconfig_State g_configState = new Pconfig_State();

    Label_Printer_Info m_printerInfo = new Label_Printer_Info();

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
     * Firmware versions are compared as one six-digit integer, so this value is the threshold that
     * GetPrinterFirmwareVer checks the parsed digits against.
     */
    int LABEL_VERSION_1_6_1_0_2_5 = 161025;
    /**
     * 序列号最大有效长度
     */
    int LABEL_SERIAL_NUMBER_MAX_LEN = 25;
    /**
     * 字体文件最大长度
     */
    int TTF_FONT_DATA_MAX_LEN = 32 * 1024 * 1024;
    /**
     * 固件字库文件最小长度
     */
    int FONT_DATA_MIN_LEN = 256;
    /**
     * Measured in bytes: 4096 * 1024 = 4 MiB, while TTF_FONT_DATA_MAX_LEN above allows 32 MiB.
     */
    int FONT_DATA_MAX_LEN = 4096 * 1024;
    /**
     * 是否需要刷新标志
     */
    boolean isNeedRefresh = true;
    int VerFlag = LABEL_UNKNOW;

    public int typeLen = 0;
    public int serialNumLen = 0;
    public int firmwareVersionLen = 0;
    public int packNum = 0;
    public int maxNum = 0;
    boolean isChar = false;

    public void showPrintInfo() {
        // Replaces the three string buffers with 64 zero bytes and zeroes the status and length,
        // so GetPrinterInfo would then report "printer ready" and a printed length of 0.0.
        m_printerInfo.setType(new byte[64]);
        m_printerInfo.setSerialNum(new byte[64]);
        m_printerInfo.setFirmwareVersion(new byte[64]);
        m_printerInfo.setPrinterIsOk(0);
        m_printerInfo.setPrintedLength(0);
    }

    /**
     * 读取打印机设置参数
     */
    public void readSettingParam() {
        // initStruct runs first so the query starts from a cleared setting object rather than
        // values left by an earlier setSpeedAndDark call.
        initStruct();
        LABELGetPrinterPrintSettingParam();
    }

    /**
     * Sets every field of the setting object to zero; setSpeedAndDark later overwrites only four
     * of them, so the rest go out as these zeros unless changed elsewhere.
     */
    private void initStruct() {
        setting.setPrintMode((byte) 0x00);
        setting.setPowerOnLocation((byte) 0x00);
        setting.setLabelHeight(( short) 0);
        setting.setPaperType((byte) 0x00);
        setting.setReprintWhenErro((byte) 0x00);
        setting.setPreventGluePaper((byte) 0);
        setting.setSpecialPaper((byte) 0);
        setting.setSpeed(0);
        setting.setQuality(( int) 0);
        setting.setDarkness( 0);
        setting.sethOrigin( 0);
        setting.setvOrigin( 0);
        setting.setPrintToStop((short) 0);
        setting.setPreventGluePaperTime((short) 0);
    }

  private   boolean isConnect() {
          return PrintManager.getInstance().isConnected();
}

    /**
     * Reduces the firmware version string to LABEL_CHECK_VERSION_ERROR,
     * LABEL_VERSION_SINCE_1_6_1_0_2_5 or LABEL_VERSION_BEFORE_1_6_1_0_2_5; the error value is
     * returned only when the query call itself reports failure.
     */
    private int GetPrinterFirmwareVer() {
        int _nRev = 0;

        try {
            byte[] szOutput = new byte[64];
            if ( ! LABELGetPrinterFirmwareVer(szOutput, 0)) {
                return LABEL_CHECK_VERSION_ERROR;
            }
            // The reply is treated as a zero-terminated string, so its length is the count of
            // bytes before the first zero byte, at most 64.
            int nLen = 0;
            while (nLen < szOutput.length && szOutput[nLen] != 0) nLen++;
            byte[] pTmp  = new byte[nLen];
            System.arraycopy(szOutput, 0, pTmp, 0, nLen);

            // 读取版本号
            _nRev = (pTmp[nLen - 8] - '0') * 100000 + (pTmp[nLen - 7] - '0') * 10000 + (pTmp[nLen - 5] - '0') * 1000 + (pTmp[nLen - 4] - '0') * 100
                    + (pTmp[nLen - 2] - '0') * 10;
            _nRev += (pTmp[nLen - 1] - '0');
        } catch (Exception e) {

        }

        // A _nRev of 0, whether parsing failed or the version really is zero, falls below the
        // threshold and is reported as an older firmware.
        if (_nRev >= LABEL_VERSION_1_6_1_0_2_5) {
            return LABEL_VERSION_SINCE_1_6_1_0_2_5;
        } else {
            return LABEL_VERSION_BEFORE_1_6_1_0_2_5;
        }

    }

 private  boolean LABELGetPrinterFirmwareVer(byte[] nOutPut, int nOutPutSize) {
        oprtetype = OPERTETYPE.OPETATE_LABELGETPRINTERFIRMWAREVER;
        return QueryStrInfo(( byte) 0x04, ( byte) 0x03,
                nOutPut, nOutPutSize);

    }
    /**
     * Maps the version class to a support flag: error gives LABEL_UNKNOW (0), older firmware gives
     * LABEL_NONSUPPORT (1), anything else gives LABEL_SUPPORT (2).
     */
    public int isSupportGettingResult() {
        int version = GetPrinterFirmwareVer();
        if (LABEL_CHECK_VERSION_ERROR != version) {
            if (LABEL_VERSION_BEFORE_1_6_1_0_2_5 == version) {
                return LABEL_NONSUPPORT;
            } else {
                return LABEL_SUPPORT;
            }
        } else {
            return LABEL_UNKNOW;
        }
    }

  /**
   * Writes the three header bytes every frame starts with and returns 3, the index where the
   * caller writes the package ID next; cBuf must hold at least three bytes.
   */
  int LABELFillCmdHeader(byte[] cBuf) {

        int nIndex = 0;

        cBuf[nIndex++] = 0x1f;
        cBuf[nIndex++] = 0x1b;
        cBuf[nIndex++] = 0x1a;

        return nIndex;
    }
  private  boolean QueryCmd(byte[] szCmd, int nCmdLen, byte[] nOutPut, int nOutPutSize) {
        boolean bIsComSucc = false;
        bIsComSucc = DevQuery( szCmd , nOutPut, nOutPutSize);

        return bIsComSucc;
    }
private    boolean QueryStrInfo(byte nFunc, byte nSubFunc, byte[] nOutPut, int nOutPutSize) {
        // In the parallel-port or printer configuration states nothing is sent and success is
        // returned at once.
        if (g_configState.eState == E_Config_State.E_PORT_LPT  ||  g_configState.eState ==E_Config_State.E_PRINTER)
        {
            return true;
        }

        // The frame is header, function byte, 0x01, subfunction byte, so nIndex reaches 6 and
        // fills the buffer exactly.
        byte[] szCmd = new byte[6];
        int nIndex = 0;
        nIndex = LABELFillCmdHeader(szCmd);
        szCmd[nIndex++] = nFunc;
        szCmd[nIndex++] = 0x01;
        szCmd[nIndex++] = ( nSubFunc );

        byte[] szOutput = new byte[64];
        QueryCmd(szCmd, nIndex, szOutput, 64);

        return true;
    }
/**
 * Works like C strncmp on byte arrays: compares at most n bytes, stops at a zero byte in s1, and
 * returns the signed difference of the first differing or terminating bytes, or 0 if the first n
 * bytes match. Both arrays must be long enough for every byte compared.
 */
private    int strncmp(byte[] s1, byte[] s2, int n) {
        if (n == 0) {
            return (0);
        }
        int i = 0;
        int indexS1 = 0;
        int indexS2 = 0;
        // 每次比较4个字节
        if (n >= 4) {
            // Whole 4-byte blocks are compared while at least five bytes remain; for n = 6 one
            // block covers bytes 0 to 3 and the loop below handles 4 and 5, and for n = 4 the
            // block loop is skipped entirely.
            while (i < n - 4) {
                for (int k = 0; k < 4; k++) {
                    byte c = s1[indexS1 + k];
                    if (c == 0 || c != s2[indexS2 + k]) {
                        return c - s2[indexS2 + k];
                    }
                }
                indexS1 += 4;
                indexS2 += 4;
                i += 4;
            }
        }

        for (; i < n; i++) {
            byte c = s1[indexS1];
            if (c == 0 || c != s2[indexS2]) {
                return c - s2[indexS2];
            }
            indexS1++;
            indexS2++;
        }

        return (0);
    }
/**
 * Only the Bluetooth state leads to a transmission; the USB, serial, parallel and Ethernet
 * branches send nothing. The write is asynchronous through sendCmd, so nOutPut is not touched
 * here.
 */
private    boolean DevQuery(byte[] szCmd, byte[] nOutPut, int nOutPutSize) {
        boolean bIsComSucc = false;
        Log.i(TAG, "DevQuery: queryCmd="+g_configState.eState);
        if (g_configState.eState  == E_Config_State.E_PORT_BLUE) {
            sendCmd(szCmd);
        }
        else if (g_configState.eState == E_Config_State.E_PORT_USB ||  g_configState.eState  == E_Config_State.E_PORT_COM ||  g_configState.eState == E_Config_State.E_PORT_LPT)
        {

        }
        else if (g_configState.eState == E_Config_State.E_PORT_ENET)
        {

        }
        return bIsComSucc;
    }

    /**
     * Sends the settings query frame header, 0x05, 0x01, 0x00 after marking the operation as
     * OPETATE_SETTING_INFO; any exception while building or sending is discarded.
     */
    public void LABELGetPrinterPrintSettingParam() {
        try {
            oprtetype = OPERTETYPE.OPETATE_SETTING_INFO;
            byte[] szCmd = new byte[6];
            int nIndex = LABELFillCmdHeader(szCmd);
            szCmd[nIndex++] = 0x05;
            szCmd[nIndex++] = 0x01;
            szCmd[nIndex++] = 0x00;
            byte[] szOutput = new byte[64];
            QueryCmd(szCmd, nIndex, szOutput, 64);
        } catch ( Exception e) {

        }

    }

    public void getPlabel_Printer_Info()
    {
         LABELGetPrinterInfo(m_printerInfo);
    }
    public void getLABELGetPrinterIsOK()
    {
        LABELGetPrinterIsOK(0);
    }
   /**
    * Turns the raw m_printerInfo bytes and numbers into the display strings held in printerInfo.
    */
   private Plabel_Printer_Info GetPrinterInfo() {
    printerInfo.setType(new String(m_printerInfo.getType()));

    printerInfo.setSerialNum(new String(m_printerInfo.getSerialNum()));

       printerInfo.setFirmwareVersion(new String(m_printerInfo.getFirmwareVersion()));

       // The raw printed length is divided by 100, so a stored 12345 becomes the string "123.45".
       float printLength = m_printerInfo.getPrintedLength() / 100f;

       printerInfo.setPrintedLength( printLength + "");

       // Status bits are tested from 0x0040 down to 0x0001 and only the first set bit chooses the
       // message; for a status of 0x0014 the 0x0010 test matches first, giving the voltage too
       // high or too low text. Some bits map to an empty string, and a status of 0 gives the
       // printer-ready text.
       if ((m_printerInfo.getPrinterIsOk() & 0x0040) != 0) {
               printerInfo.setPrinterIsOk("");
       } else if ((m_printerInfo.getPrinterIsOk() & 0x0020) != 0) {
           printerInfo.setPrinterIsOk("");
       } else if ((m_printerInfo.getPrinterIsOk() & 0x0010) != 0) {
           printerInfo.setPrinterIsOk("电压过高或过低");
       } else if ((m_printerInfo.getPrinterIsOk() & 0x0008) != 0) {
           printerInfo.setPrinterIsOk("");
       } else if ((m_printerInfo.getPrinterIsOk() & 0x0004) != 0) {
           printerInfo.setPrinterIsOk("到位开关未到位");
       } else if ((m_printerInfo.getPrinterIsOk() & 0x0002) != 0) {
           printerInfo.setPrinterIsOk("");
       } else if ((m_printerInfo.getPrinterIsOk() & 0x0001) != 0) {
           printerInfo.setPrinterIsOk("");
       } else {
           printerInfo.setPrinterIsOk("打印机准备就绪");
       }


        return printerInfo;

    }
    /**
     * Runs five queries in a fixed order (type, status, printed length, serial number, firmware
     * version) and stops at the first that returns false; the do-while(false) exists only so break
     * can skip the rest. Returns true only if all five succeed, and oprtetype ends up naming the
     * last query attempted.
     */
    private boolean LABELGetPrinterInfo(Label_Printer_Info nOutput) {
        boolean bRes = false;
        do {

            if ( ! (LABELGetPrinterType(nOutput.getType(), typeLen)))
            {
                break;
            }
            if ( ! LABELGetPrinterIsOK(nOutput.getPrinterIsOk())) {
                break;
            }
            if ( ! LABELGetPrinterPrintedLen(nOutput.getPrintedLength())) {
                break;
            }
            if ( ! LABELGetPrinterSerialNum(nOutput.getSerialNum(), serialNumLen)) {
                break;
            }
            if ( ! LABELGetPrinterFirmwareVer(nOutput.getFirmwareVersion(), firmwareVersionLen)) {
                break;
            }


            bRes = true;

        } while (false);

        return bRes;
    }


private    boolean LABELGetPrinterType(byte[] nOutPut, int nOutPutSize) {
        oprtetype = OPERTETYPE.OPETATE_LABELGETPRINTERTYPE;
        return QueryStrInfo(( byte) 0x04, ( byte) 0x00, nOutPut, nOutPutSize);
    }

    private boolean LABELGetPrinterIsOK(int nOutput) {
        oprtetype = OPERTETYPE.OPETATE_LABELGETPRINTERISOK;
        return QueryIntInfo(( byte) 0x04, ( byte) 0x01, nOutput, true);
    }

    private  boolean LABELGetPrinterPrintedLen(int nOutput) {
        oprtetype = OPERTETYPE.OPETATE_LABELGETPRINTERPRINTEDLEN;
        return QueryIntInfo(( byte) 0x04, ( byte) 0x04, nOutput, true);
    }

    private     boolean LABELGetPrinterSerialNum(byte[] nOutput, int nOutPutSize) {
        oprtetype = OPERTETYPE.OPETATE_LABELGETPRINTERSERIALNUM;
        return QueryStrInfo(( byte) 0x04, ( byte) 0x02, nOutput, nOutPutSize);
    }
 /**
  * Builds the same six-byte frame as QueryStrInfo and returns QueryCmd's result, except in the
  * parallel-port and printer states, where it returns true without sending. nOutputSize and
  * bByteOrder are accepted but not read.
  */
 private   boolean QueryIntInfo(byte nFunc, byte nSubFunc, int nOutputSize, boolean bByteOrder) {
        if (g_configState.eState == E_Config_State.E_PORT_LPT  ||  g_configState.eState == E_Config_State.E_PRINTER)
        {
            return true;
        }
        byte[] szCmd = new byte[6];
        int nIndex = 0;
        nIndex = LABELFillCmdHeader(szCmd);
        szCmd[nIndex++] = nFunc;
        szCmd[nIndex++] = 0x01;
        szCmd[nIndex++] =( nSubFunc);
        if ( ! QueryCmd(szCmd, nIndex, new byte[64], 64))
        {
            return false;
        }
        return true;
    }


    /**
     * rBuf must hold at least four bytes: paper type, speed, darkness and label height, each taken
     * from one signed byte, so a height byte above 127 becomes a negative short.
     */
    public void setSpeedAndDark(byte[] rBuf) {
        setting.setPaperType(rBuf[0]);
        setting.setSpeed((int)rBuf[1]);
        setting.setDarkness((int)rBuf[2] );
        setting.setLabelHeight((short) rBuf[3]);
        byte[] cBuf = new byte[20];
        int nIndex = 0;

        nIndex = LABELFillCmdHeader(cBuf);
        cBuf[nIndex++] = 0x00;
        // 0x0f is 15, the number of setting bytes written after it, so header (3) + two bytes + 15
        // fills the 20-byte buffer exactly.
        cBuf[nIndex++] = 0x000f;
        cBuf[nIndex++] = setting.getPrintMode();
        cBuf[nIndex++] = setting.getPowerOnLocation();
        // Two-byte values are written low byte first; a height of 300 would go out as 44 then 1.
        cBuf[nIndex++] = ( byte) (setting.getLabelHeight() % 256);
        cBuf[nIndex++] = ( byte) (setting.getLabelHeight() / 256);
        cBuf[nIndex++] = setting.getPaperType();
        cBuf[nIndex++] = setting.getReprintWhenErro();
        cBuf[nIndex++] = setting.getPreventGluePaper();
        cBuf[nIndex++] = setting.getSpecialPaper();
        cBuf[nIndex++] =( byte) setting.getSpeed();
        cBuf[nIndex++] =( byte) setting.getDarkness();
        cBuf[nIndex++] = (byte) setting.gethOrigin();
        cBuf[nIndex++] = ( byte) setting.getvOrigin();
        cBuf[nIndex++] = ( byte) setting.getPrintToStop();
        cBuf[nIndex++] =( byte) (setting.getPreventGluePaperTime() % 256);
        cBuf[nIndex++] = ( byte) (setting.getPreventGluePaperTime() / 256);

    sendCmd(cBuf);

    }
    /**
     * Null or zero-length buffers are dropped, and nothing is queued while disconnected. Each
     * accepted frame gets its own thread, so the order in which two quick calls reach the printer
     * is not fixed.
     */
    private void sendCmd(byte[] cBuf) {
            if(!isConnect())
                return;
            if (cBuf == null || cBuf.length < 1)
                return;
            ReadMsgThread readMsgThread = new ReadMsgThread(cBuf);
            new Thread(readMsgThread).start();
    }

    public void autoLearn() {
        // Six-byte frame: header followed by 0x03, 0x01, 0x00.
        byte[] cBuf1 = new byte[6];
        int nIndex = 0;
        nIndex = LABELFillCmdHeader(cBuf1);
        cBuf1[nIndex++] = 0x03;
        cBuf1[nIndex++] = 0x01;
        cBuf1[nIndex++] = 0x00;

        sendCmd(cBuf1);

    }

    public void pageLearn() {
        byte[] cBuf = new byte[0];
        sendCmd(cBuf);
    }

    public void characterSet(int codeId) {
        oprtetype = OPERTETYPE.OPETATE_CODEPAGE;
        byte[] cBuf = new byte[0];
        sendCmd(cBuf);
    }

    public void setDHCP(boolean isdhcp) {
        // Four bytes only: the header and a flag, 1 for DHCP on and 0 for off.
        byte[] cBuf = new byte[4];
        cBuf[0] = 0x1f;
        cBuf[1] = 0x1b;
        cBuf[2] = 0x1a;

        if (isdhcp) {
            cBuf[3] = 0x01;
        } else {
            cBuf[3] = 0x00;
        }

        sendCmd(cBuf);

    }

    /**
     * Each address must split on dots into at least four parts and the port string must be at
     * least four characters long, otherwise nothing is sent. Parts that are not numbers make
     * parseShort throw out of this method.
     */
    public void setIp(String ip, String subMask, String gateway, String port) {
        byte[] cBuf = new byte[20];
        String[] arrayIp = ip.split("\\.");
        String[] arraySubMask = subMask.split("\\.");
        String[] arrayGateWay = gateway.split("\\.");

        if (arrayIp.length < 4 || arraySubMask.length < 4 || arrayGateWay.length < 4 || port.length() < 4) {
            return;
        }

        cBuf[0] = 0x1f;
        cBuf[1] = 0x1b;
        cBuf[2] = 0x1a;
        cBuf[3] = 0x06;
        cBuf[4] = 0x03;
        cBuf[5] = 0x0e;

        // The value is parsed as a short and cast to byte, so "192" becomes the byte with bits
        // 0xC0; values above 255 keep only their low eight bits.
        cBuf[6] = ( byte)Short.parseShort(arrayIp[0]);
        cBuf[7] =  (byte)Short.parseShort(arrayIp[1]);
        cBuf[8] =  (byte)Short.parseShort(arrayIp[2]);
        cBuf[9] =  (byte)Short.parseShort(arrayIp[3]);

        cBuf[10] =  (byte)Short.parseShort(arraySubMask[0]);
        cBuf[11] =  (byte)Short.parseShort(arraySubMask[1]);
        cBuf[12] =  (byte)Short.parseShort(arraySubMask[2]);
        cBuf[13] =  (byte)Short.parseShort(arraySubMask[3]);

        cBuf[14] =  (byte)Short.parseShort(arrayGateWay[0]);
        cBuf[15] =  (byte)Short.parseShort(arrayGateWay[1]);
        cBuf[16] =  (byte)Short.parseShort(arrayGateWay[2]);
        cBuf[17] =  (byte)Short.parseShort(arrayGateWay[3]);
        // The port is written low byte first; 9100 is 0x238C, giving 0x8C at index 18 and 0x23 at
        // index 19.
        int temp = Integer.parseInt(port);
        byte b1 = (byte)(temp & 0xff);
        byte b2 = (byte)((temp >> 8) & 0xff);
        cBuf[18] = b1;
        cBuf[19] = b2;

        sendCmd(cBuf);
    }

    /**
     * Seven-byte frame: header, package 0x01, flag 0x02, subflag 0x03 and the type cast to one
     * byte, so only its low eight bits are sent.
     */
    public void setCommandType(int type) {
        byte[] cBuf = new byte[7];
        int nIndex = 0;

        nIndex = LABELFillCmdHeader(cBuf);
        cBuf[nIndex++] = 0x01; // Package ID
        cBuf[nIndex++] = 0x02; // Flag = 2
        cBuf[nIndex++] = 0x03; // Subflag = 3
        cBuf[nIndex++] = (byte)type; // Settings Data

        sendCmd(cBuf);

    }

  /**
   * Same layout as setCommandType with subflag 0x05; negative types are ignored, and the operation
   * is recorded in oprtetype before sending.
   */
  public void  LABELSetUserCommandType(int type) {
        if (type < 0) {
            return;
        }
        oprtetype = OPERTETYPE.OPETATE_USERCOMMANDTYPE;
        byte[] cBuf = new byte[7];
        int nIndex = 0;

        nIndex = LABELFillCmdHeader(cBuf);
        cBuf[nIndex++] = 0x01; // Package ID
        cBuf[nIndex++] = 0x02; // Flag = 2
        cBuf[nIndex++] = 0x05; // Subflag = 5
        cBuf[nIndex++] = (byte) type; // Settings Data

        sendCmd(cBuf);

    }

    /**
     * Same layout with subflag 0x00; negative values return without sending.
     */
    public void setBeep(int type) {
        if (type < 0) {
            return;
        }

        byte[] cBuf = new byte[7];
        int nIndex = 0;

        nIndex = LABELFillCmdHeader(cBuf);
        cBuf[nIndex++] = 0x01; // Package ID
        cBuf[nIndex++] = 0x02; // Flag = 2
        cBuf[nIndex++] = 0x00; // Subflag = 0
        cBuf[nIndex++] = (byte) type; // Settings Data

        sendCmd(cBuf);

    }

    /**
     * Subflag 0x04; the width is cut to one byte, so widths above 255 wrap.
     */
    public void setPaperWidth(int width) {

        byte[] cBuf = new byte[7];
        int nIndex = 0;

        nIndex = LABELFillCmdHeader(cBuf);
        cBuf[nIndex++] = 0x01;// Package ID
        cBuf[nIndex++] = 0x02;// Flag = 2
        cBuf[nIndex++] = 0x04;// Subflag = 4
        cBuf[nIndex++] = (byte) width;// Settings Data

        sendCmd(cBuf);

    }


    /**
     * Six-byte frame with flag 0x01 and subflag 0x01 and no data byte.
     */
    public void setFactoryDataReset() {

        byte[] cBuf = new byte[6];
        int nIndex = 0;

        nIndex = LABELFillCmdHeader(cBuf);
        cBuf[nIndex++] = 0x01;// Package ID
        cBuf[nIndex++] = 0x01;// Flag = 1
        cBuf[nIndex++] = 0x01;// Subflag = 1

        sendCmd(cBuf);

    }

    /**
     * Data is the password bytes, one name-length byte, then the name bytes; the length byte
     * counts both strings plus 2 for the subflag and name-length byte. Characters and the length
     * are each cut to one byte, so non-ASCII text or a total above 255 does not fit.
     */
    public void setBluetoothSettingInfo(int nPos, String name, String pwd) {
        List<Byte> listSettingInfo = new ArrayList<Byte>();

        listSettingInfo.add((byte)0x1f);// IF ID
        listSettingInfo.add((byte)0x1b);// IF ID
        listSettingInfo.add((byte)0x1a);// IF ID
        listSettingInfo.add((byte)0x0A);// Package ID
        listSettingInfo.add((byte)nPos);// Flag = INDEX
        listSettingInfo.add((byte)(name.length() + pwd.length() + 2));// Length
        listSettingInfo.add((byte)0x01);// Subflag

        for (int i = 0; i < pwd.length(); i++) {
            listSettingInfo.add((byte)pwd.charAt(i));// Settings Data
        }
        listSettingInfo.add((byte)name.length());// Settings Data
        for (int i = 0; i < name.length(); i++) {

            listSettingInfo.add((byte)name.charAt(i));// Settings Data
        }
        byte[] bit = new byte[listSettingInfo.size()];
        for (int i = 0; i < listSettingInfo.size(); i++) {
            bit[i] = listSettingInfo.get(i);
        }

        sendCmd(bit);

    }


    /**
     * Only WiFiModeEnum.AP maps to mode 1; every other mode is sent as 0.
     */
    public void setWifiSSID(String pwd, WiFiModeEnum wifiMode, String wifiName) {
        byte bMode = 0;
        switch (wifiMode) {
            case AP:
                bMode = 1;
                break;
            default:
                bMode = 0;
                break;
        }
        List<Byte> listSettingInfo = new ArrayList<Byte>();

        listSettingInfo.add((byte)0x1f);// IF ID
        listSettingInfo.add((byte)0x1b);// IF ID
        listSettingInfo.add((byte)0x1a);// IF ID
        listSettingInfo.add((byte)0x09);// Package ID
        listSettingInfo.add((byte)0x00);// Flag
        // The extra 5 counts the SSID length, password length, mode, 0x03 and 0x01 bytes that come
        // before the strings; an SSID "lab" with an 8-character password gives 16.
        listSettingInfo.add((byte)(wifiName.length() + pwd.length() + 5));// Length

        listSettingInfo.add((byte)wifiName.length());// SSID length
        listSettingInfo.add((byte)pwd.length());// Password length
        listSettingInfo.add((byte)bMode);// Mode
        listSettingInfo.add((byte)0x03);
        listSettingInfo.add((byte)0x01);

        for (int i = 0; i < wifiName.length(); i++) {
            listSettingInfo.add((byte)wifiName.charAt(i));// Settings Data
        }

        for (int i = 0; i < pwd.length(); i++) {

            listSettingInfo.add((byte)pwd.charAt(i));// Settings Data
        }
        byte[] bit = new byte[listSettingInfo.size()];
        for (int i = 0; i < listSettingInfo.size(); i++) {
            bit[i] = listSettingInfo.get(i);
        }

        sendCmd(bit);

    }
    public void selfTest() {
        byte[] cBuf = new byte[0];
        sendCmd(cBuf);
    }

    /**
     * Holds one frame and writes it when run on its own thread, so sendCmd's caller is not blocked
     * by the write.
     */
    class ReadMsgThread implements Runnable {

        byte[] cmd;

        public ReadMsgThread(byte[] cmd) {
            this.cmd = cmd;
        }

        @Override
        public void run() {
            // The connection is checked again here because it can drop between sendCmd's check and
            // the moment this thread runs; in that case the frame is logged and discarded.
            if (isConnect()) {
                PrintManager.getInstance().getPrinter().writeMsg(cmd);
            }else
                Log.e("aaaa", "disconnect");
        }

    }

}
