/*
 * Keeps a single shared PinPrinter and moves it between a Bluetooth and a Wi-Fi transport. It
 * remembers the last device it was asked to connect to, so the link can be re-opened later. It
 * turns printer observer callbacks into connect, fail and disconnect events and delivers them to
 * listeners on the UI thread. It also builds bitmap label jobs in ZPL, TSC, ESC and CPCL and
 * writes the finished command bytes to the printer. The holder object runs initPrinter before the
 * instance is handed out, so mPrinter is set and the observer is registered before any other
 * method can run.
 */
package com.rt.printerlibrary

import android.bluetooth.BluetoothDevice
import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.Log

import com.rt.printerlibrary.bean.BluetoothEdrConfigBean
import com.rt.printerlibrary.bean.LableSizeBean
import com.rt.printerlibrary.bean.Position
import com.rt.printerlibrary.bean.WiFiConfigBean
import com.rt.printerlibrary.cmd.CpclCmd
import com.rt.printerlibrary.cmd.EscCmd
import com.rt.printerlibrary.cmd.TscCmd
import com.rt.printerlibrary.cmd.ZplCmd
import com.rt.printerlibrary.connect.BluetoothInterface
import com.rt.printerlibrary.connect.PrinterInterface
import com.rt.printerlibrary.connect.WiFiInterface
import com.rt.printerlibrary.enumerate.BmpPrintMode
import com.rt.printerlibrary.enumerate.ConnectStateEnum
import com.rt.printerlibrary.enumerate.PrintDirection
import com.rt.printerlibrary.enumerate.SpeedEnum
import com.rt.printerlibrary.exception.SdkException
import com.rt.printerlibrary.factory.connect.BluetoothFactory
import com.rt.printerlibrary.factory.connect.WiFiFactory
import com.rt.printerlibrary.factory.printer.PinPrinterFactory
import com.rt.printerlibrary.ipscan.IpNetSearch
import com.rt.printerlibrary.observer.OnDeviceConnectStatusListener
import com.rt.printerlibrary.observer.PrinterObserver
import com.rt.printerlibrary.observer.PrinterObserverManager
import com.rt.printerlibrary.printer.PinPrinter
import com.rt.printerlibrary.printer.RTPrinter
import com.rt.printerlibrary.setting.BitmapSetting
import com.rt.printerlibrary.setting.CommonSetting
import com.rt.printerlibrary.utils.ThreadUtils

import java.util.Locale

import kotlin.jvm.JvmStatic

/**
 * The constructor is private, so the only instance is the one built by PrintManagerHolder and
 * reached through instance.
 */
class PrintManager private constructor() {
    /**
     * 打印机连接状态监听
     */
    private val connectStatusList: MutableList<OnDeviceConnectStatusListener> = mutableListOf()
    /**
     * Holds at most one pending one-shot listener. A later addOnDeviceConnectListenerOnce replaces
     * it, and the observer clears it after it delivers one connect, fail or disconnect event.
     */
    private var connectStatusOnce: OnDeviceConnectStatusListener? = null
    /**
     * Receives only the data that the printer sends back; connection-state changes never reach it.
     */
    private var onPrinterDataBackListener: PrinterObserver? = null

    /**
     * 打印机实例
     */
    private lateinit var mPrinter: PinPrinter

    /**
     * 已连接上的打印机Bluetooth设备，使用于断连重连
     */
    private var connectedBluetoothDevice: BluetoothDevice? = null

    /**
     * 已连接上的打印机wifi设备，使用于断连重连
     */
    private var connectedWifiDevice: IpNetSearch.DeviceBean? = null

    /**
     * 蓝牙操作类
     */
    private val blueInterface: BluetoothInterface by lazy { BluetoothFactory().create() as BluetoothInterface }

    /**
     * WiFi操作类
     */
    private val wifiInterface: WiFiInterface by lazy { WiFiFactory().create() as WiFiInterface }


    /**
     * 伴生对象，类名。 调用伴生对象 可以类名.属性/方法
     */
    companion object {
        /**
         * 这里采用单例的方式创建PrintManager实例
         */
        @JvmStatic
        val instance: PrintManager
            get() = PrintManagerHolder.instance
    }

    /**
     * JVM class initialisation runs this holder once, on the first read of instance, so only one
     * PrintManager is created and initPrinter finishes before anyone can use it.
     */
    private object PrintManagerHolder {
        val instance: PrintManager = PrintManager().apply {
            initPrinter()
        }
    }


    /**
     * 发送打印指令
     */
    fun writeMsg(byteArray: ByteArray) {
        mPrinter.writeMsg(byteArray)
    }

    /**
     * 连接蓝牙设备
     *
     * @param mBluetoothDevice bluetooth device to connect
     */
    fun connectDevice(mBluetoothDevice: BluetoothDevice) {
        // The Bluetooth overload records the device before the state check, so a call rejected
        // because of the current state still changes the device that reconnect targets.
        connectedWifiDevice = null
        connectedBluetoothDevice = mBluetoothDevice
        // The call goes ahead only from NoConnect or ConnectFail. In any other state it logs and
        // returns; it does not disconnect the current link first.
        if (!(mPrinter.connectState == ConnectStateEnum.NoConnect || mPrinter.connectState == ConnectStateEnum.ConnectFail)) {
            Log.e("PrintManager", "mPrinter.connectState: " + mPrinter.connectState)
            return
        }
        //连接蓝牙
        instance.mPrinter.setPrinterInterface(blueInterface)
        //设定蓝牙连接的配置参数
        val configObj = BluetoothEdrConfigBean(mBluetoothDevice)
        // This call returns nothing. Listeners learn the outcome only through the observer
        // registered in initPrinter.
        instance.mPrinter.connect(configObj)
    }

    /**
     * 连接WiFi设备
     *
     * @param wifiDevice wifi deviceBean to connect
     */
    fun connectDevice(wifiDevice: IpNetSearch.DeviceBean) {
        // Like the Bluetooth overload, this accepts NoConnect or ConnectFail. The device is
        // recorded, and the Bluetooth record cleared, only after the check passes.
        if (!(mPrinter.connectState == ConnectStateEnum.NoConnect || mPrinter.connectState == ConnectStateEnum.ConnectFail)) {
            Log.e("PrintManager", "mPrinter.connectState: " + mPrinter.connectState)
            return
        }
        instance.mPrinter.setPrinterInterface(wifiInterface)
        connectedBluetoothDevice = null
        connectedWifiDevice = wifiDevice
        //设定Wifi连接的配置参数
        val configObj = WiFiConfigBean(wifiDevice.deviceIp, wifiDevice.devicePort)
        instance.mPrinter.connect(configObj)
    }

    /**
     * 重新连接已连接过的蓝牙或者Wifi
     * @return 能否进行重连
     */
    fun reconnect(): Boolean {
        // Each connectDevice overload clears the other transport's record, so at most one of these
        // fields is non-null. A true result means an attempt was started, not that it succeeded;
        // connectDevice can still return early because of the current state.
        if (connectedWifiDevice != null) {
            connectDevice(connectedWifiDevice!!)
            return true
        }
        if (connectedBluetoothDevice != null) {
            connectDevice(connectedBluetoothDevice!!)
            return true
        }
        return false
    }

    /**
     * Uses the same test as reconnect but starts no connection.
     */
    fun canReconnect(): Boolean {
        return connectedWifiDevice != null || connectedBluetoothDevice != null
    }

    /**
     * 断开连接
     */
    fun disConnect() {
        // The remembered device is kept, so reconnect and the connectDevice name and address
        // getters still work after a disconnect.
        mPrinter.disConnect()
    }

    /**
     * 初始化打印机实例
     */
    fun initPrinter() {
        // Bluetooth is the starting transport, taken from a fresh factory rather than from
        // blueInterface; connectDevice replaces it. Each call makes a new printer and registers
        // one more observer, and the holder calls it once.
        mPrinter = PinPrinterFactory().create() as PinPrinter
        mPrinter.setPrinterInterface(BluetoothFactory().create())


        //状态反馈监听
        //PrinterObserver用于监听蓝牙打印机连接断开  ，指令发送情况反馈

        PrinterObserverManager.getInstance().add(object : PrinterObserver {
            // Dispatch is based on printerInterface.connectState; the state argument is only
            // logged. For example, a Connected state first sends onConnected to the one-shot
            // listener, if there is one, and then to every listener in connectStatusList. A null
            // interface matches no branch and reaches no listener.
            override fun printerObserverCallback(
                printerInterface: PrinterInterface<*>?, state: Int
            ) {
                //记录连接状态
                Log.e(
                    "PrintManager",
                    "   p1: $state   p0: ${printerInterface?.connectState}"
                )
                // The one-shot listener gets at most one callback and is then cleared. It is
                // kept when the state is none of the three handled ones, such as connecting.
                connectStatusOnce?.let { onceListener ->
                    if (printerInterface?.connectState == ConnectStateEnum.Connected) {
                        // The lambda keeps its own reference to onceListener, so clearing
                        // connectStatusOnce right after posting does not stop this delivery.
                        ThreadUtils.runOnUiThread {
                            onceListener.onConnected()
                        }
                    } else if (printerInterface?.connectState == ConnectStateEnum.ConnectFail) {
                        ThreadUtils.runOnUiThread {
                            onceListener.onConnectFail()
                        }
                    } else if (printerInterface?.connectState == ConnectStateEnum.NoConnect) {
                        ThreadUtils.runOnUiThread { onceListener.onDisconnect() }
                    } else return@let
                    connectStatusOnce = null
                }
                // isNotEmpty is checked when the callback fires, but the loop runs later on the UI
                // thread. It sees the list as it stands at that time, including any adds or
                // removes made in between.
                if (printerInterface?.connectState == ConnectStateEnum.Connected) {
                    if (connectStatusList.isNotEmpty()) ThreadUtils.runOnUiThread {
                        for (listener in connectStatusList) {
                            listener.onConnected()
                        }
                    }
                } else if (printerInterface?.connectState == ConnectStateEnum.ConnectFail) {
                    if (connectStatusList.isNotEmpty()) ThreadUtils.runOnUiThread {
                        for (listener in connectStatusList) {
                            listener.onConnectFail()
                        }
                    }
                } else if (printerInterface?.connectState == ConnectStateEnum.NoConnect) {
                    if (connectStatusList.isNotEmpty()) ThreadUtils.runOnUiThread {
                        for (listener in connectStatusList) {
                            listener.onDisconnect()
                        }
                    }
                }
            }

            override fun printerReadMsgCallback(
                printerInterface: PrinterInterface<*>?,
                data: ByteArray?
            ) {
                // Read data is passed on unchanged to whichever single listener was set last, or
                // dropped if none was set.
                onPrinterDataBackListener?.printerReadMsgCallback(printerInterface, data)
            }
        })

    }

    @Suppress("UNCHECKED_CAST")
    fun getPrinter(): RTPrinter<PinPrinter> {
        // The cast is unchecked, because the generic type is erased at runtime.
        return mPrinter as RTPrinter<PinPrinter>
    }

    val isConnected: Boolean
        get() = mPrinter.connectState == ConnectStateEnum.Connected

    /**
     * Gives "IP: <ip>" for Wi-Fi, the Bluetooth name for Bluetooth, or "NULL" when there is no
     * remembered device or the Bluetooth name is null.
     */
    val connectDeviceName: String get() {
        return if (connectedWifiDevice != null) "IP: ${connectedWifiDevice!!.deviceIp}"
        else if (connectedBluetoothDevice != null) connectedBluetoothDevice!!.name ?: "NULL"
        else "NULL"
    }

    /**
     * Despite its name, this gives "Port: <port>" for a Wi-Fi device, and the hardware address
     * only for Bluetooth.
     */
    val connectDeviceMac: String get() {
        return if (connectedWifiDevice != null) "Port: " + connectedWifiDevice!!.devicePort
        else if (connectedBluetoothDevice != null) connectedBluetoothDevice!!.address
        else "NULL"
    }

    /**
     * Duplicates are found through equals, so the same listener is never called twice for one
     * event.
     */
    fun addOnDeviceConnectListener(listener: OnDeviceConnectStatusListener) {
        if (!connectStatusList.contains(listener)) {
            connectStatusList.add(listener)
        }
    }

    /**
     * Overwrites any one-shot listener that has not fired yet; that listener will get no event.
     */
    fun addOnDeviceConnectListenerOnce(listener: OnDeviceConnectStatusListener) {
        connectStatusOnce = listener
    }

    /**
     * Replaces the previous data listener; only one is kept.
     */
    fun addOnDeviceDataBackListener(listener: PrinterObserver) {
        onPrinterDataBackListener = listener
    }

    fun remove(l: OnDeviceConnectStatusListener) {
        if (connectStatusList.contains(l)) {
            Log.e("SearchWi", "----------remove: $l ")
            connectStatusList.remove(l)
        }
    }

    /**
     * Builds a ZPL label job with the image placed at the origin. The x and y arguments pass
     * through setBmpDpi, but the label-size assignment below overwrites them, so they have no
     * effect on the output.
     */
    fun printBitmapZpl(
        x: Int,
        y: Int,
        labelWidth: Int,
        labelHeight: Int,
        speed: Int,
        density: Int,
        colorDensity: Int,
        gap: Int,
        bitmap: Bitmap,
        paperNum: Int,
        dpi: Int,
        bitmapAlgorithm: Int,
        isCompress: Boolean
    ) {
        // Here dpi works as dots per unit of label size. For example, labelWidth 50 with dpi 8
        // gives 400 dots, and the bitmap is scaled to exactly that width.
        val labelWidthDot = labelWidth * dpi
        val labelHeightDot = labelHeight * dpi
        val newBitmap = scaleBm(bitmap, labelWidthDot, labelHeightDot)
        val cmdObj = ZplCmd()
        cmdObj.append(cmdObj.headerCmd)
        //设置打印机相关信息
        val escCommonSetting = CommonSetting()
        escCommonSetting.speedEnum = getSpeedEnum(speed)
        escCommonSetting.density = density
        val bitmapSetting = BitmapSetting()
        bitmapSetting.isZLib = isCompress
        //设置图片打印算法
        if (bitmapAlgorithm == 0) {
            bitmapSetting.bmpPrintMode = BmpPrintMode.MODE_SINGLE_COLOR
        } else {
            bitmapSetting.bmpPrintMode = BmpPrintMode.MODE_MULTI_COLOR
        }
        // setBmpDpi sets a fixed bmpDpi of 300 and a limit width of 800 whatever dpi is passed,
        // and it sets lableSizeBean to (x, y) only for the next step to replace it.
        setBmpDpi(bitmapSetting, escCommonSetting, x, y)
        escCommonSetting.labelGap = gap
        // Divides the dot sizes back by 8. With 400 by 240 dots this gives LableSizeBean(50, 30),
        // which equals the raw label size only when dpi is 8.
        escCommonSetting.lableSizeBean = LableSizeBean(labelWidthDot / 8, labelHeightDot / 8)
        cmdObj.append(cmdObj.getCommonSettingCmd(escCommonSetting))
        //设置图片基于标签纸的起始坐标位置
        val imageStartPos = Position(0, 0)
        bitmapSetting.printPostion = imageStartPos
        // An SdkException from the image or copy commands is printed and swallowed. The end
        // command is still added and the job is still sent, and then it has no image or copy
        // count.
        try {
            cmdObj.append(cmdObj.getBitmapCmd(bitmapSetting, newBitmap))
            cmdObj.append(cmdObj.getPrintCopies(paperNum))
        } catch (e: SdkException) {
            e.printStackTrace()
        }
        cmdObj.append(cmdObj.endCmd)
        mPrinter.writeMsg(cmdObj.appendCmds)
    }

    /**
     * Builds a TSC job. The label size and gap are sent as given, without dpi scaling, while both
     * bitmaps are scaled to labelWidth*dpi by labelHeight*dpi and drawn at (x, y).
     */
    fun printBitmapTsc(
        x: Int,
        y: Int,
        labelWidth: Int,
        labelHeight: Int,
        speed: Int,
        density: Int,
        colorDensity: Int,
        gap: Int,
        bitmap: Bitmap?,
        redBitmap: Bitmap?,
        paperNum: Int,
        dpi: Int,
        bitmapAlgorithm: Int,
        isCompress: Boolean,
        isCompressChunk: Boolean
    ) {
        val tscCommonSetting = CommonSetting()
        val tscBitmapSetting = BitmapSetting()
        val tscCmd = TscCmd()
        tscCommonSetting.lableSizeBean = LableSizeBean(labelWidth, labelHeight)
        tscCommonSetting.labelGap = gap
        tscCommonSetting.printDirection = PrintDirection.NORMAL
        //标签头和速度，密度设置命令
        tscCommonSetting.speedEnum = getSpeedEnum(speed)
        tscCommonSetting.density = density
        // The common-setting command is appended before headerCmd here, the opposite order to the
        // ZPL and ESC builders.
        tscCmd.append(tscCmd.getCommonSettingCmd(tscCommonSetting))
        tscCmd.append(tscCmd.headerCmd)
        //设置图片打印起始位置
        tscBitmapSetting.printPostion = Position(x, y)
        //打印的图片进行压缩打印
        tscBitmapSetting.isZLib = isCompress
        // isCompressChunk is passed through as isCloseZLibSub, next to the whole-image zlib flag.
        tscBitmapSetting.isCloseZLibSub = isCompressChunk
        //设置图片打印算法
        if (bitmapAlgorithm == 0) {
            tscBitmapSetting.bmpPrintMode = BmpPrintMode.MODE_SINGLE_COLOR
        } else {
            tscBitmapSetting.bmpPrintMode = BmpPrintMode.MODE_MULTI_COLOR
        }
        // With a red image, red is drawn first, then black if it is present. With only a black
        // image, only black is drawn. With neither, the job holds just the settings and the copy
        // count. Both layers share one BitmapSetting, so they start at the same (x, y).
        if (redBitmap != null) {
            val newRedBitmap =
                scaleBm(redBitmap, labelWidth * dpi, labelHeight * dpi)
            // colorDensity is used only here, as the value after SETCOLOR RED.
            val carRed = "SETCOLOR RED $colorDensity\r\n"
            tscCmd.append(carRed.toByteArray())
            tscCmd.append(tscCmd.getBitmapCmd(tscBitmapSetting, newRedBitmap))
            if (bitmap != null) {
                val newBlackBitmap =
                    scaleBm(bitmap, labelWidth * dpi, labelHeight * dpi)
                val carBlack = "SETCOLOR BLACK\r\n"
                tscCmd.append(carBlack.toByteArray())
                tscCmd.append(
                    tscCmd.getBitmapCmd(
                        tscBitmapSetting, newBlackBitmap
                    )
                )
            }
        } else if (bitmap != null) {
            val carBlack = "SETCOLOR BLACK\r\n"
            tscCmd.append(carBlack.toByteArray())
            tscCmd.append(
                tscCmd.getBitmapCmd(
                    tscBitmapSetting, scaleBm(
                        bitmap,
                        labelWidth * dpi,
                        labelHeight * dpi
                    )
                )
            )
        }
        //设置标签打印的份数
        tscCmd.append(tscCmd.getPrintCopies(paperNum))
        // Decodes the whole command buffer as text for the log, including the binary bitmap bytes.
        Log.e("tsc cmd", "tsc cmd: ${String(tscCmd.appendCmds)}")
        mPrinter.writeMsg(tscCmd.appendCmds)
    }

    /**
     * Builds an ESC job that prints the image centred with no label framing. The image is scaled
     * to labelWidth*dpi wide, and that same value caps the bitmap width.
     */
    fun printBitmapEsc(
        x: Int,
        y: Int,
        labelWidth: Int,
        labelHeight: Int,
        speed: Int,
        density: Int,
        colorDensity: Int,
        gap: Int,
        data: Bitmap,
        printNum: Int,
        dpi: Int,
        bitmapAlgorithm: Int,
        isCompress: Boolean
    ) {
        val bitmap = scaleBm(data, labelWidth * dpi, labelHeight * dpi)
        val cmdObj = EscCmd()
        cmdObj.append(cmdObj.headerCmd)
        //居中处理
        val commonSetting = CommonSetting()
        commonSetting.align = 1
        cmdObj.append(cmdObj.getCommonSettingCmd(commonSetting))
//设置图片打印参数
        var bitmapSetting = BitmapSetting()
        bitmapSetting.isZLib = isCompress
        if (bitmapAlgorithm == 0) {
            bitmapSetting.bmpPrintMode = BmpPrintMode.MODE_SINGLE_COLOR
        } else {
            bitmapSetting.bmpPrintMode = BmpPrintMode.MODE_MULTI_COLOR
        }
        bitmapSetting.bimtapLimitWidth = labelWidth * dpi
        // A failure to build the image command is printed and skipped, and the line feeds are
        // still sent.
        try {
            cmdObj.append(cmdObj.getBitmapCmd(bitmapSetting, bitmap))
        } catch (e: SdkException) {
            e.printStackTrace()
        }
        // Three line-feed commands after the image advance the paper.
        cmdObj.append(cmdObj.lfcrCmd)
        cmdObj.append(cmdObj.lfcrCmd)
        cmdObj.append(cmdObj.lfcrCmd)
        mPrinter.writeMsg(cmdObj.appendCmds)
    }


    // <editor-fold desc="CPCL">
    @Throws(SdkException::class)
    fun printBitmapCpcl(
        x: Int,
        y: Int,
        labelWidth: Int,
        labelHeight: Int,
        speed: Int,
        density: Int,
        colorDensity: Int,
        gap: Int,
        bitmap: Bitmap?,
        redBitmap: Bitmap?,
        printNum: Int,
        dpi: Int,
        bitmapAlgorithm: Int,
        isCompress: Boolean
    ) {
        // Builds a CPCL job. The header carries the label size and printNum as the copy count.
        // Unlike the ZPL and ESC builders, this method lets an SdkException from getBitmapCmd
        // reach the caller.
        val cmdObj = CpclCmd()
        cmdObj.append(cmdObj.getCpclHeaderCmd(labelWidth, labelHeight, printNum, 0))
        //设置图片打印参数
        val bitmapSetting = BitmapSetting()
        bitmapSetting.isZLib = isCompress
        //指定图片左上角的坐标点
        bitmapSetting.printPostion = Position(x, y)
        //设置图片打印算法
        if (bitmapAlgorithm == 0) {
            bitmapSetting.bmpPrintMode = BmpPrintMode.MODE_SINGLE_COLOR
        } else {
            bitmapSetting.bmpPrintMode = BmpPrintMode.MODE_MULTI_COLOR
        }
        // Red goes to layer 0 and black to layer 1, at the same (x, y). The limit width comes from
        // the red bitmap, and the black bitmap reuses it; both are scaled to the same target
        // width.
        if (redBitmap != null) {
            val newBitmap =
                scaleBm(redBitmap, labelWidth * dpi, labelHeight * dpi)
            bitmapSetting.bimtapLimitWidth = newBitmap.width
            val layerColor = "SETLAYER 0\r\n"
            cmdObj.append(layerColor.toByteArray())
            cmdObj.append(cmdObj.getBitmapCmd(bitmapSetting, newBitmap))
            if (bitmap != null) {
                val newBitmap2 =
                    scaleBm(bitmap, labelWidth * dpi, labelHeight * dpi)
                val layerColor2 = "SETLAYER 1\r\n"
                cmdObj.append(layerColor2.toByteArray())
                cmdObj.append(cmdObj.getBitmapCmd(bitmapSetting, newBitmap2))
            }
        } else if (bitmap != null) {
            val layerColor2 = "SETLAYER 1\r\n"
            cmdObj.append(layerColor2.toByteArray())
            val newBitmap2 =
                scaleBm(bitmap, labelWidth * dpi, labelHeight * dpi)
            bitmapSetting.bimtapLimitWidth = newBitmap2.width
            cmdObj.append(cmdObj.getBitmapCmd(bitmapSetting, newBitmap2))
        }
        // Fixed text that is sent after the images and before the end command in every CPCL job.
        val gapSense = "GAP-SENSE\r\nSET-TOF 0\r\n"
        cmdObj.append(gapSense.toByteArray())
//标签打印结束指令
        cmdObj.append(cmdObj.endCmd)
        Log.e("最终打印数据：", String(cmdObj.appendCmds))

        mPrinter.writeMsg(cmdObj.appendCmds)
    }

// </editor-fold>


    /**
     * 缩放处理
     *
     * @param bitMap 图片内容
     * @param w      目标宽度
     * @param h      目标高度
     * @return 缩放后的图片
     */
    private fun scaleBm(bitMap: Bitmap, w: Int, h: Int): Bitmap {
        // 获得图片的宽高
        val width = bitMap.width
        // Width and height are scaled on their own, so the aspect ratio is not kept. For example,
        // 200 by 100 scaled to 400 by 400 uses factors 2 and 4. Filtering is enabled to smooth the
        // result.
        val height = bitMap.height

        //计算缩放的比例
        val matrix = Matrix()
        val scaleWidht = 1f * w / width
        val scaleHeight = 1f * h / height
        matrix.postScale(scaleWidht, scaleHeight)

        // 得到新的图片
        return Bitmap.createBitmap(bitMap, 0, 0, width, height, matrix, true)
    }

    /**
     * Only the ZPL builder calls this. Its lableSizeBean assignment is overwritten there
     * afterwards.
     */
    private fun setBmpDpi(
        bitmapSetting: BitmapSetting,
        commonSetting: CommonSetting,
        x: Int,
        y: Int
    ) {
        //设置打印机的DPI
        bitmapSetting.bmpDpi = 300
        //设置图片打印的位图显示宽度
        bitmapSetting.bimtapLimitWidth = 800
        commonSetting.lableSizeBean = LableSizeBean(x, y)
    }

    private fun getCmdType(): Int {
        // 名称含 "lnx3" 的蓝牙设备返回 2，其余返回 1
        var cmdType = 1
        if (connectedBluetoothDevice != null && connectedBluetoothDevice!!.name.lowercase(Locale.ROOT)
                .contains("lnx3")
        ) {
            cmdType = 2
        }
        return cmdType
    }

    /**
     * Looks up the SpeedEnum whose value() equals speed. Any speed with no match gives
     * SPEED_NOT_SET instead of an error.
     */
    private fun getSpeedEnum(speed: Int): SpeedEnum {
        val speedEnum = SpeedEnum.values().find { it.value() == speed }
        return speedEnum ?: SpeedEnum.SPEED_NOT_SET
    }

}
