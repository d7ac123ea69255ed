/*
 * Turns a label bitmap into printer command bytes for one of four printer languages (ESC, TSC,
 * CPCL, ZPL) and hands them to the printer library's PrintManager. Each print method starts a new
 * thread, creates a Cmd from that language's factory, and appends header, settings, bitmap and
 * trailer commands in order. It then writes the whole buffer in one writeMsg call. The TSC and ZPL
 * paths read gap, direction and resolution from saved preferences, using setBmpDpi for the
 * resolution. The class also captures a View as a bitmap, builds the font list and loads typefaces
 * from assets, and holds status flags that other code sets and reads through one shared instance.
 */
package com.rt.rtelabel.edit.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.rt.printerlibrary.PrintManager;
import com.rt.printerlibrary.bean.LableSizeBean;
import com.rt.printerlibrary.bean.Position;
import com.rt.printerlibrary.cmd.Cmd;
import com.rt.printerlibrary.cmd.CpclFactory;
import com.rt.printerlibrary.cmd.EscFactory;
import com.rt.printerlibrary.cmd.TscFactory;
import com.rt.printerlibrary.cmd.ZplFactory;
import com.rt.printerlibrary.enumerate.BmpPrintMode;
import com.rt.printerlibrary.enumerate.PrintDirection;
import com.rt.printerlibrary.exception.SdkException;
import com.rt.printerlibrary.setting.BitmapSetting;
import com.rt.printerlibrary.setting.CommonSetting;
import com.rt.rtelabel.R;
import com.rt.rtelabel.app.RTApp;
import com.rt.rtelabel.edit.FontBean;
import com.rt.rtelabel.edit.LabelView;
import com.rt.rtelabel.edit.configs.Configs;
import com.rt.rtelabel.edit.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Print Manager   打印  管理类
 */


public class PrintHelper {
    /**
     * Read only by setBmpDpi, where 8 * 72 gives a bitmap limit width of 576 dots.
     */
    private int mLabelWidthMm = 72;//默认72mm标签宽度
    /**
     * Shared with the worker threads; tscPrint and zplPrint overwrite it from the saved SP_GAP
     * value before starting their thread.
     */
    private int mGap = 3;//默认3mm标签间隔
    /**
     * Set by getInstance to the application instance when still null; the font, typeface and
     * preference lookups below all use it.
     */
    protected Context context;
    private BtReceiver mBtReceiver;
    private boolean isPrintCancel = false;
    private boolean printingStatus = false;
    /**
     * Starts true, so a job counts as finished until setJobFinish(false) is called.
     */
    private boolean isJobFinish = true;
    private boolean mConnectStutus;


    private List<FontBean> listLocalFonts;//字体数据

    /**
     * The holder class creates the single instance on first access; the context is filled in here
     * so callers never need to pass one.
     */
    public static PrintHelper getInstance() {
        if (PrintHelperHolder.instance.context == null)
            PrintHelperHolder.instance.context = RTApp.instance;
        return PrintHelperHolder.instance;
    }

    private PrintHelper() {

    }

    /**
     * ESC path: centred alignment, a bitmap in single fast mode whose width limit comes from
     * setLimitWidth, then three line feeds.
     */
    public void printfBitmap(int w, int h, final Bitmap data, final int number) {
        // target print is Esc mode
        new Thread(
                new Runnable() {
                    @Override
                    public void run() {

                        Cmd mCmd = new EscFactory().create();
                        mCmd.append(mCmd.getHeaderCmd());// 初始化 Initialize

                        CommonSetting mCommonSetting = new CommonSetting();
                        mCommonSetting.setAlign(1);// 居中打印 Align in middle
                        mCmd.append(mCmd.getCommonSettingCmd(mCommonSetting)); // 通用命令 General command

                        BitmapSetting mBitmapSetting = new BitmapSetting();
                        mBitmapSetting.setBmpPrintMode(BmpPrintMode.MODE_SINGLE_FAST);
                        int imgWidth = data.getWidth();
                        // Snaps the width to a printer width, e.g. a 600-pixel bitmap gets a 576
                        // limit.
                        imgWidth = setLimitWidth(imgWidth);
                        mBitmapSetting.setBimtapLimitWidth(imgWidth);

                        // ESC bitmap command
                        try {
                            // If this throws, the bitmap command is left out, but the header,
                            // alignment and line feeds are still written at the end.
                            mCmd.append(mCmd.getBitmapCmd(mBitmapSetting, data));
                        } catch (SdkException e) {
                            e.printStackTrace();
                        }

                        // line feed
                        mCmd.append(mCmd.getLFCRCmd());
                        mCmd.append(mCmd.getLFCRCmd());
                        mCmd.append(mCmd.getLFCRCmd());
                        // All appended commands go to the printer in a single write from this
                        // worker thread.
                        PrintManager.getInstance().writeMsg(mCmd.getAppendCmds());
                    }
                }
        ).start();

    }

    /**
     * print by TSC
     *
     * @param copies        打印份数
     * @param data          打印数据
     * @throws SdkException 异常信息
     */

    public void tscPrint(final int w, final int h, final Bitmap data, final int copies) throws SdkException {
        LogUtils.d("tscPrint x: " + w + " y: " + h);
        if (context != null) {
            // Read on the caller thread before the worker starts, so the worker sees the latest
            // saved gap; with no context the previous value (3 by default) stays.
            mGap = (int) SPUtils.get(context, Configs.SP_GAP, 3);
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = data;
                Cmd mCmd = new TscFactory().create();
                mCmd.append(mCmd.getHeaderCmd());// 初始化 Initialize

                CommonSetting commonSetting = new CommonSetting();
                //设置标签间隙值
                commonSetting.setLabelGap(mGap);
                // A saved value of 0 means NORMAL; any other value means REVERSE.
                int printDirection = (int) SPUtils.get(context, Configs.SP_PRINTDIRECTION, 0);
                commonSetting.setPrintDirection(printDirection == 0 ? PrintDirection.NORMAL : PrintDirection.REVERSE);
                mCmd.append(mCmd.getHeaderCmd());// 初始化 Initialize

                BitmapSetting bmpSetting = new BitmapSetting();
                // Must run before the common settings are appended on the next line, because it
                // stores the w by h label size in commonSetting.
                setBmpDpi(bmpSetting, commonSetting,w,h);
                mCmd.append(mCmd.getCommonSettingCmd(commonSetting));

                bmpSetting.setPrintPostion(new Position(0, 0));
                //设置模式 默认是多色打印
                int bmpPrintMode = (int) SPUtils.get(context, Configs.SP_BMPPRINTMODE, 1);
                bmpSetting.setBmpPrintMode(bmpPrintMode == 0 ? BmpPrintMode.MODE_SINGLE_COLOR : BmpPrintMode.MODE_MULTI_COLOR);
                try {
                    // Copies follow the bitmap, and the write is inside the try, so an
                    // SdkException here means nothing is sent for this job.
                    mCmd.append(mCmd.getBitmapCmd(bmpSetting, bitmap));
                    mCmd.append(mCmd.getPrintCopies(copies));
                    PrintManager.getInstance().writeMsg(mCmd.getAppendCmds());
                } catch (SdkException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


    /**
     * CPCL path. w, h and copies go straight into the CPCL header. The bitmap limit is its
     * own pixel width, with no rounding.
     */
    public void cpclPrint(final int w, final int h, final Bitmap data, final int copies) throws SdkException {
        LogUtils.d("cpclPrint x: " + w + " y: " + h);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Cmd mCmd = new CpclFactory().create();
                // The header opens the job and has to come before the bitmap command.
                byte[] bytes = mCmd.getCpclHeaderCmd(w, h, copies, 0);
                mCmd.append(bytes);
                BitmapSetting bmpSetting = new BitmapSetting();
                bmpSetting.setPrintPostion(new Position(0, 0));
                bmpSetting.setBimtapLimitWidth(data.getWidth());
                try {
                    mCmd.append(mCmd.getBitmapCmd(bmpSetting, data));
                } catch (SdkException e) {
                    e.printStackTrace();
                }
                // Raw CPCL text lines, each ended by CR LF, placed between the bitmap and the end
                // command.
                String str = "GAP-SENSE\r\n"
                        + "SET-TOF 0\r\n";
                mCmd.append(str.getBytes());
                mCmd.append(mCmd.getEndCmd());
                PrintManager.getInstance().writeMsg(mCmd.getAppendCmds());
            }
        })
                .start();
    }


    private void zplPrint(final int w, final int h, final Bitmap data, final int number) throws SdkException{
        if (context != null) {
            mGap = (int) SPUtils.get(context, Configs.SP_GAP, 3);
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                LogUtils.i("zplPrint:x="+w+";y="+h);
                Bitmap bitmap = data;
                Cmd mCmd = new ZplFactory().create();
                mCmd.append(mCmd.getHeaderCmd());// 初始化 Initialize
                // Density is set on the Cmd before any settings or bitmap are appended.
                mCmd.setZplCurrentDensity(14);
                CommonSetting commonSetting = new CommonSetting();
                BitmapSetting bmpSetting = new BitmapSetting();
                // Unlike the TSC path, resolution and label size are filled in before the gap and
                // direction, all ahead of appending the settings command.
                setBmpDpi(bmpSetting, commonSetting,w,h);
                //设置标签间隙值
                commonSetting.setLabelGap(mGap);
                int printDirection = (int) SPUtils.get(context, Configs.SP_PRINTDIRECTION, 0);
                commonSetting.setPrintDirection(printDirection == 0 ? PrintDirection.NORMAL : PrintDirection.REVERSE);
                mCmd.append(mCmd.getCommonSettingCmd(commonSetting));

                bmpSetting.setPrintPostion(new Position(0, 0));
                try {
                    mCmd.append(mCmd.getBitmapCmd(bmpSetting, bitmap));
                    mCmd.append(mCmd.getPrintCopies(number));
                } catch (SdkException e) {
                    e.printStackTrace();
                }
                // The end command and the write sit outside the try, so a failed bitmap still
                // sends header, settings and end command.
                mCmd.append(mCmd.getEndCmd());
                PrintManager.getInstance().writeMsg(mCmd.getAppendCmds());
            }
        }).start();

    }


    /**
     * Resolution comes from SharedPreferencesManager (200 unless saved otherwise). The limit width
     * is fixed at 8 dots per mm of mLabelWidthMm, and the label size w by h is stored in the
     * passed CommonSetting.
     */
    private void setBmpDpi(BitmapSetting bmpSetting, CommonSetting close_set_dotdepth, int w, int h) {
        int bmpDpi = SharedPreferencesManager.getResolutionType(context);
        bmpSetting.setBmpDpi(bmpDpi);
        LogUtils.i("setBmpDpi: " + mLabelWidthMm + ";" + bmpDpi);
        bmpSetting.setBimtapLimitWidth(8 * mLabelWidthMm);
        LableSizeBean lableSizeBean = new LableSizeBean(w, h);
        close_set_dotdepth.setLableSizeBean(lableSizeBean);
    }


    /**
     * 是把控件转换成bitmap
     *
     * @param view view to bitmap
     * @return bitmap
     */
    public Bitmap getBitmapByView(View view) {
        // For a LabelView, the border and circle are turned off before capture so they do not
        // appear in the image. The border is turned back on afterwards.
        Bitmap resultBitmap = null;
        try {
            //保存的Bitmap不绘制虚拟边框
            if (view instanceof LabelView) {
                ((LabelView) view).setDrawBorder(false);
                //不需要显示外圈
                ((LabelView) view).setDrawCircle(false);
            }
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache();
            // The view's drawing cache is read while caching is enabled. A null cache makes
            // createBitmap throw, and the catch below turns that into a null result.
            resultBitmap = Bitmap.createBitmap(view.getDrawingCache());
            view.setDrawingCacheEnabled(false);

            if (view instanceof LabelView) {
                ((LabelView) view).setDrawBorder(true);
            }
        } catch (Throwable e) {
            // Any Throwable, including running out of memory, ends with null being returned.
            e.printStackTrace();
        }
        return resultBitmap;
    }

    //获取本地字体数据
    public List<FontBean> getLocalFonts() {
        // Built once from the font_fontStr string array, with each font's id equal to its array
        // index; later calls return the same list object.
        if (listLocalFonts == null) {
            listLocalFonts = new ArrayList<FontBean>();
            String[] fontsName = context.getResources()
                    .getStringArray(R.array.font_fontStr);
            for (int i = 0; i < fontsName.length; i++) {
                FontBean font = new FontBean();
                font.setId(i);
                font.setName(fontsName[i]);
                listLocalFonts.add(font);
            }
        }

        return listLocalFonts;
    }

    public Typeface getTypeface(String fontName) {
        Typeface tf = null;
        // Assets are looked up by naming convention, e.g. fontName "Abc" loads
        // fonts/Abc-Regular.ttf.
        String path = "fonts/" + fontName + "-Regular.ttf";
        tf = Typeface.createFromAsset(context.getAssets(), path);
        return tf;

    }

    public boolean getPrintingStatus() {
        LogUtils.d("LabelDebug printing " + printingStatus);
        return printingStatus;
    }

    /**
     * Registers itself with the given context for Bluetooth ACL disconnect broadcasts as soon as
     * it is constructed.
     */
    public class BtReceiver extends BroadcastReceiver {

        public BtReceiver(Context context) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.bluetooth.device.action.ACL_DISCONNECTED");
            context.registerReceiver(BtReceiver.this, intentFilter);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
        }

    }


    /**
     * Snaps a bitmap width to a printer width. Above 856 it becomes 816; 785 to 856 becomes 800;
     * 569 to 784 becomes 576; 377 to 568 becomes 384; 376 and below stay unchanged, e.g. 900 gives
     * 816 and 300 stays 300.
     */
    private int setLimitWidth(int imgWidth) {
        if (imgWidth > 856) {
            imgWidth = 816;
        } else if (imgWidth > 784) {
            imgWidth = 800;
        } else if (imgWidth > 568) {
            imgWidth = 576;
        } else if (imgWidth > 376) {
            imgWidth = 384;
        }
        return imgWidth;
    }

    public boolean isJobFinish() {
        return isJobFinish;
    }

    public boolean ismConnectStutus() {
        return mConnectStutus;
    }

    public void setJobFinish(boolean jobFinish) {
        isJobFinish = jobFinish;
    }

    public void setPrintCancel(boolean printCancel) {
        isPrintCancel = printCancel;
    }

    public void setPrintingStatus(boolean printingStatus) {
        this.printingStatus = printingStatus;
    }

    public void setmConnectStutus(boolean mConnectStutus) {
        this.mConnectStutus = mConnectStutus;
    }

    /**
     * The JVM initialises this class once, on first use, so exactly one PrintHelper is ever
     * created.
     */
    static class PrintHelperHolder {
        private static PrintHelper instance = new PrintHelper();
    }
}
