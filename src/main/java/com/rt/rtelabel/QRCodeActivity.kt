/*
 * Turns text from a barcode scan or from the launching intent into a barcode image, lays it out as
 * a preview with optional caption text, and sends that preview to a label printer. Scan results,
 * intent extras and the type dialog set codeContent and codeFormatEnum and then call encodeBitmap.
 * encodeBitmap sizes the code from the chosen paper shape through getCodeWH, stores the raw image
 * in codeBitmap, then calls createDescriptionBitmap. createDescriptionBitmap composes
 * latestBitmap, which startPrint sends on a background thread. Text watchers on the description,
 * width and height fields rerun this chain on each edit, so the preview follows the inputs.
 */
package com.rt.rtelabel

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.Editable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanIntentResult
import com.journeyapps.barcodescanner.ScanOptions
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.LoadingPopupView
import com.rt.printerlibrary.PrintManager
import com.rt.printerlibrary.observer.OnDeviceConnectStatusListener
import com.rt.printerlibrary.observer.OnWriteDataListener
import com.rt.printerlibrary.observer.PrinterObserverManager
import com.rt.rtelabel.base.BaseActivity
import com.rt.rtelabel.databinding.ActivityQrcodeBinding
import com.rt.rtelabel.dialog.CodeSizeDialog
import com.rt.rtelabel.dialog.CodeTypeDialog
import com.rt.rtelabel.dialog.DeviceConnectTypeDialog
import com.rt.rtelabel.dialog.OnSelectListener
import com.rt.rtelabel.ex.CacheManager
import com.rt.rtelabel.ex.CmdType
import com.rt.rtelabel.ex.CompressType
import com.rt.rtelabel.ex.DPI
import com.rt.rtelabel.ex.createLoading
import com.rt.rtelabel.ex.getScreenWidth
import com.rt.rtelabel.ex.toast
import com.rt.rtelabel.ex.unSizeOnce
import com.rt.rtelabel.models.CodeTypeBean
import com.rt.rtelabel.models.PaperSizeBean
import java.util.LinkedHashMap

/**
 * Screen for turning scanned or passed-in text into a barcode preview and printing it with the
 * paper size, copies, density and speed entered on screen.
 */
class QRCodeActivity : BaseActivity<ActivityQrcodeBinding>() {


    /**
     * Print size handed to the printer. The print button sets it, from the custom inch fields
     * times 25 (2.5 gives 62) or from the preset's pair; it is 0 before then.
     */
    var paperWidth=0//(纵向宽)
    var paperHeight=0

    /**
     * Raw encoder output with no margin, at the size getCodeWH returns; each preview is composed
     * from a copy of it, and it is recycled in onDestroy.
     */
    private var codeBitmap: Bitmap? = null

    /**
     * Set by a scan result, the code type dialog or the intent extra, each before encodeBitmap
     * reads it.
     */
    private lateinit var codeFormatEnum: BarcodeFormat


    /**
     * Composed preview, code plus text bands, and the image startPrint sends; null until a code
     * has been encoded once.
     */
    private var latestBitmap: Bitmap? = null


    //纸张宽高最大值 单位 英寸
    private val maxWidthInch = 4
    /**
     * Upper limits the width and height watchers clamp the custom fields to.
     */
    private val maxHeightInch = 10


    private val codeTypeDialog by lazy { CodeTypeDialog() }

    /**
     * Stays empty until a scan or the "content" intent extra supplies text.
     */
    private var codeContent = ""

    private val progressDialog: LoadingPopupView by lazy { this.createLoading() }

    private val paperSizeDialog by lazy { CodeSizeDialog() }

    /**
     * Registered at construction, as activity result launchers have to be before the activity
     * starts. Null contents means the scanner was closed without a result.
     */
    private val barcodeLauncher: ActivityResultLauncher<ScanOptions> =
        registerForActivityResult(
            ScanContract()
        ) { result: ScanIntentResult ->
            if (result.contents == null) {
                this.toast("Cancelled")
            } else {
                codeContent = result.contents
                // The scanner's format name is mapped through the type dialog, so the rebuilt code
                // uses the scanned symbology.
                codeFormatEnum = codeTypeDialog.getFormatEnum(result.formatName)
                encodeBitmap()
            }
        }

    /**
     * Recomposes the preview on every edit of the description, using the current codeBitmap
     * without re-encoding.
     */
    private val descriptionWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            createDescriptionBitmap(s.toString())
        }


    }

    /**
     * Builds the preview as a column of the code's width: 20 px top band, the code, a line of
     * readable content for linear formats, the description if not empty, and a 20 px bottom band.
     * For a 720x240 code with content height c and description height d, the bitmap is 720 wide
     * and 20+240+c+d+20 high.
     */
    private fun createDescriptionBitmap(descriptionText: String) {

        // Does nothing until encodeBitmap has produced a code, so typing a description first is
        // harmless.
        codeBitmap?.let { originBitmap ->
            val bitmap = originBitmap.copy(originBitmap.config!!, true)

            // 设置填充几何图形绘制时的画笔颜色为黑色
            val textPaint = TextPaint(TextPaint.ANTI_ALIAS_FLAG)
            textPaint.color = Color.BLACK
            textPaint.textSize = 50f

            // Description text is wrapped to the code's width, so a long description adds lines
            // and height rather than widening the image.
            val descStaticLayout = StaticLayout(
                descriptionText,
                textPaint,
                bitmap.width,
                Layout.Alignment.ALIGN_NORMAL,
                1.0f,
                0.0f,
                false
            )
            var contentHeight = bitmap.height + 20
            var contentStaticLayout: StaticLayout? = null
            // QR and Data Matrix codes get no readable text under them; every other format shows
            // codeContent centred beneath the bars.
            if (BarcodeFormat.QR_CODE != codeFormatEnum && BarcodeFormat.DATA_MATRIX != codeFormatEnum) {
                contentStaticLayout = StaticLayout(
                    codeContent,
                    textPaint,
                    bitmap.width,
                    Layout.Alignment.ALIGN_CENTER,
                    1.0f,
                    0.0f,
                    false
                )
                contentHeight += contentStaticLayout.height
            }
            // An empty description adds no height, so the preview ends 20 px below the code or
            // content text.
            if (descriptionText.isNotEmpty()) {
                contentHeight += descStaticLayout.height
            }

            contentHeight += 20

            // The new bitmap keeps the code's width and only grows downward.
            val newBitmap =
                Bitmap.createBitmap(bitmap.width, contentHeight, bitmap.config!!)
            val canvas = Canvas(newBitmap)

            // 用白色填充画布
            canvas.drawColor(Color.WHITE)

            // Since the canvas has the code's width, this works out to 0 here; it centres the code
            // only if the canvas is wider.
            val offset = ((newBitmap.width - bitmap.width) / 2).coerceAtLeast(0).toFloat()

            canvas.drawBitmap(bitmap, offset, 20f, Paint())

            // save and restore around each translate keep the offsets from piling up between the
            // two text blocks.
            if (null != contentStaticLayout) {
                canvas.save()
                canvas.translate(offset, 20 + bitmap.height.toFloat())
                contentStaticLayout.draw(canvas)
                canvas.restore()
            }

            // The description sits just under the content line when there is one, otherwise
            // straight under the code.
            if (descriptionText.isNotEmpty()) {
                canvas.save()
                if (null == contentStaticLayout) {
                    canvas.translate(offset, 20 + bitmap.height.toFloat())
                } else {
                    canvas.translate(offset, 20 + bitmap.height + contentStaticLayout.height.toFloat())
                }
                descStaticLayout.draw(canvas)
                canvas.restore()
            }

            // Only the composed image is kept for printing; codeBitmap stays untouched for the
            // next recompose.
            latestBitmap = newBitmap
            binding.ivQrcode.setImageBitmap(newBitmap)
        }
    }

    /**
     * Re-encodes codeContent in codeFormatEnum at the size from getCodeWH, updates the type field
     * and rebuilds the preview. Any exception, such as content the format cannot encode or
     * unparsable size fields, ends up in a confirm popup and leaves the earlier preview as it was.
     */
    private fun encodeBitmap() {
        try {
            val barcodeEncoder = BarcodeEncoder()
            // Create a hash map of encoding hints
            val hashMap: MutableMap<EncodeHintType, Any?> =
                LinkedHashMap()

            // No quiet zone from the encoder; the white space in the preview comes from the 20 px
            // bands createDescriptionBitmap adds.
            hashMap[EncodeHintType.MARGIN] = 0


            val sizeWH = getCodeWH()
            codeBitmap =
                barcodeEncoder.encodeBitmap(
                    codeContent,
                    codeFormatEnum,
                    sizeWH.first,
                    sizeWH.second,
                    hashMap
                )
            // Keeps the type field in step with formats that come from a scan or intent rather
            // than from the dialog.
            val typeStr = codeTypeDialog.getStrByFormatEnum(codeFormatEnum)
            binding.etBarcodeType.setText(typeStr)
            // Re-applies whatever description is already typed to the new code.
            createDescriptionBitmap(binding.etDescription.text.toString())

        } catch (e: Exception) {
            this.unSizeOnce {
                XPopup.Builder(this@QRCodeActivity)
                    .hasShadowBg(true)
                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .asConfirm(
                        "Error",
                        e.localizedMessage,
                        "",
                        "Sure",
                        null,
                        null,
                        true
                    )
                    .show()
            }
        }
    }

    // 获取根据纸张大小 算出的条码 宽高（图片填充白色 做边距）
    private fun getCodeWH(): Pair<Int, Int> {
        //原有宽度的2/3
        val mWidth = this.getScreenWidth() * 2 / 3
        // The longer paper side gets two thirds of the screen width and the other side follows the
        // paper ratio. With a 1080 px screen, mWidth is 720: custom 4 x 2 gives (720, 360) and 2 x
        // 3 gives (480, 720).
        val orderWH: Pair<Int, Int>
        if (CodeSizeDialog.custom == binding.tvSize.text) {
            // Any width smaller than the height gives a ratio below 1 and takes the
            // portrait branch. An empty or non-numeric field throws here, and encodeBitmap catches
            // that and shows it as an error popup.
            if (binding.etPaperWidth.textStr.toDouble() / binding.etPaperHeight.textStr.toDouble() >= 1) {
                orderWH = Pair(
                    mWidth,
                    (mWidth * (binding.etPaperHeight.textStr.toDouble() / binding.etPaperWidth.textStr.toDouble())).toInt()
                )

            } else {
                orderWH = Pair(
                    (mWidth * (binding.etPaperWidth.textStr.toDouble() / binding.etPaperHeight.textStr.toDouble())).toInt(),
                    mWidth
                )
            }

        } else {
            // Preset sizes come as an Int pair, so the ratio test below uses integer division.
            // 60/40 is 1 and takes the landscape branch; 40/60 is 0 and takes the portrait branch.
            // For positive sizes this equals checking first >= second.
            val targetWH = paperSizeDialog.getPaperSize(binding.tvSize.text.toString())
            if (targetWH.first / targetWH.second >= 1) {
                orderWH = Pair(
                    mWidth,
                    (mWidth * (targetWH.second.toDouble() / targetWH.first.toDouble())).toInt()
                )

            } else {
                orderWH = Pair(
                    (mWidth * (targetWH.first.toDouble() / targetWH.second.toDouble())).toInt(),
                    mWidth
                )

            }
        }
        return orderWH
    }

    /**
     * Attaches the field watchers and the click handlers; the print button reads every print
     * setting at click time.
     */
    override fun initUI() {
        binding.etDescription.addTextChangedListener(descriptionWatcher)
        binding.etPaperHeight.addTextChangedListener(heightWatcher)
        binding.etPaperWidth.addTextChangedListener(widthWatcher)
        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.ivScan.setOnClickListener {
            scan()
        }

        binding.clCodeType.setOnClickListener {
            codeTypeDialog.show(this, object : OnSelectListener<CodeTypeBean> {
                override fun onSelect(position: Int, item: CodeTypeBean) {
                    codeFormatEnum = item.formatEnum
                    encodeBitmap()
                }
            })
        }

        binding.clPaperSize.setOnClickListener {
            showPaperSizeDialog()
        }

        binding.ivPrint.setOnClickListener {
            DeviceConnectTypeDialog(firstConfigWifiGuideLaunch)
                .show(this)
        }
        // Each empty field falls back to its hint text, so the hint is also the value used when
        // nothing is typed.
        binding.tvPrint.setOnClickListener {
            density = binding.etDensity.text.toString()
            if (density.isEmpty()) {
                density = binding.etDensity.hint.toString()
            }
            speed = binding.etSpeed.text.toString()
            if (speed.isEmpty()) {
                speed = binding.etSpeed.hint.toString()
            }
            pages = binding.etCopies.text.toString()
            if (pages.isEmpty()) {
                pages = binding.etCopies.hint.toString()

            }

            //获取标签打印宽高
            if (binding.tvSize.text == CodeSizeDialog.custom) {
                var width = binding.etPaperWidth.text.toString()
                if (width.isEmpty()) {
                    width = binding.etPaperWidth.hint.toString()
                }
                var height = binding.etPaperHeight.text.toString()
                if (height.isEmpty()) {
                    height = binding.etPaperHeight.hint.toString()
                }
                paperWidth = (width.toDouble() * 25).toInt()
                paperHeight = (height.toDouble() * 25).toInt()
            } else {
                val targetWH = paperSizeDialog.getPaperSize(binding.tvSize.text.toString())
                paperWidth = targetWH.first
                paperHeight = targetWH.second
            }

            // Prints at once when connected. Otherwise it reconnects only when the stored
            // "needReConnect" flag is set and the manager allows it, and falls back to the
            // connection type dialog in all other cases.
            if (PrintManager.instance.isConnected) {
                progressDialog.setTitle(resources.getString(R.string.printing))
                progressDialog.show()
                startPrint()
            } else {
                if (SPUtils.getInstance().getBoolean("needReConnect")
                    && PrintManager.instance.canReconnect()
                    && !PrintManager.instance.isConnected
                ) {
                    progressDialog.setTitle(resources.getString(R.string.connecting))
                    progressDialog.show()
                    // The one-shot listener is added before reconnect() is called, so a connection
                    // result reported during that call still reaches it.
                    PrintManager.instance.addOnDeviceConnectListenerOnce(
                        object : OnDeviceConnectStatusListener {
                            override fun onConnected() {
                                progressDialog.setTitle(resources.getString(R.string.printing))
                                startPrint()

                            }

                            override fun onDisconnect() {
                                // Clearing the flag means the next print press opens the
                                // connection dialog instead of retrying the reconnect.
                                SPUtils.getInstance()
                                    .put("needReConnect", false)
                                this@QRCodeActivity.toast(R.string.connect_fail)
                                progressDialog.dismiss()
                            }

                            override fun onConnectFail() {
                                SPUtils.getInstance()
                                    .put("needReConnect", false)
                                this@QRCodeActivity.toast(R.string.connect_fail)
                                progressDialog.dismiss()
                            }
                        }
                    )
                    PrintManager.instance.reconnect()
                } else {
                    DeviceConnectTypeDialog(firstConfigWifiGuideLaunch)
                        .show(this)
                }
            }
        }

    }

    private fun scan() {
        // Launch
        val options = ScanOptions()
        barcodeLauncher.launch(options)
    }

    private var writeDataListener: OnWriteDataListener? = null

    /**
     * Sets the default paper size and code type labels, hooks the loading popup to printer write
     * events, and builds the first code from the intent extras when "content" is present.
     */
    override fun initData() {
        binding.tvSize.text = paperSizeDialog.defaultItem().itemStr
        binding.etBarcodeType.setText(codeTypeDialog.defaultItem().itemStr)

        // The listener is kept in writeDataListener so onDestroy can remove this exact instance
        // from the shared observer.
        PrinterObserverManager.getInstance().addWriteDataListener(object : OnWriteDataListener {
            override fun onStart() {
                progressDialog.show()
            }

            override fun onComplete() {
                progressDialog.dismiss()
            }

            override fun onError() {
                progressDialog.dismiss()
            }
        }.also { writeDataListener = it })


        val qrcodeStr = intent.getStringExtra("content")
        if (null != qrcodeStr) {
            val format = intent.getStringExtra("format")
            codeContent = qrcodeStr

            // The "format" extra can be null; the type dialog turns it into the enum used for
            // encoding.
            codeFormatEnum = codeTypeDialog.getFormatEnum(format)

            encodeBitmap()
        }

    }

    /**
     * Choosing "custom" shows the width and height rows, and any other choice hides them. Both
     * re-encode, since the code's proportions follow the paper.
     */
    private fun showPaperSizeDialog() {
        paperSizeDialog.show(this, object : OnSelectListener<PaperSizeBean> {
            override fun onSelect(position: Int, item: PaperSizeBean) {
                binding.tvSize.text = item.itemStr
                if (item.itemStr == CodeSizeDialog.custom) {
                    binding.clHeight.visibility = View.VISIBLE
                    binding.clWidth.visibility = View.VISIBLE
                    encodeBitmap()
                } else {
                    binding.clHeight.visibility = View.GONE
                    binding.clWidth.visibility = View.GONE
                    encodeBitmap()
                }
            }
        })
    }

    /**
     * Clamps the custom height while the field is visible: "0" becomes "1", and anything above
     * maxHeightInch becomes "10" with the cursor at the end. setText runs this watcher again with
     * the clamped value, so encodeBitmap runs for the inner and the outer call.
     */
    private val heightWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(p0: Editable?) {
            if (binding.etPaperHeight.visibility == View.VISIBLE) {
                // A blank field skips clamping and goes straight to encodeBitmap.
                if (!p0.isNullOrBlank()) {
                    if ("0" == p0.toString()) {
                        binding.etPaperHeight.setText("1")
                        binding.etPaperHeight.setSelection(1)
                        this@QRCodeActivity.toast(getString(R.string.valid_size))
                    } else {
                        // Non-numeric text counts as 0.0 here, so it is never clamped.
                        if ((p0.toString().toDoubleOrNull() ?: 0.0) > maxHeightInch) {
                            binding.etPaperHeight.setText(maxHeightInch.toString())
                            binding.etPaperHeight.setSelection(2)

                            this@QRCodeActivity.toast(getString(R.string.valid_size))
                        }
                    }
                }
                encodeBitmap()
            }
        }
    }

    /**
     * Same clamping as the height watcher, with maxWidthInch: values above 4 become "4" and the
     * cursor goes after its one character.
     */
    private val widthWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(p0: Editable?) {
            if (binding.etPaperWidth.visibility == View.VISIBLE) {
                if (!p0.isNullOrBlank()) {
                    if ("0" == p0.toString()) {
                        binding.etPaperWidth.setText("1")
                        binding.etPaperWidth.setSelection(1)
                        this@QRCodeActivity.toast(getString(R.string.valid_size))
                    } else {
                        if ((p0.toString().toDoubleOrNull() ?: 0.0) > maxWidthInch) {
                            binding.etPaperWidth.setText(maxWidthInch.toString())
                            binding.etPaperWidth.setSelection(1)
                            this@QRCodeActivity.toast(getString(R.string.valid_size))
                        }
                    }
                }
                encodeBitmap()
            }
        }
    }

    // 打印机相关参数
    var density = ""
    private var speed = ""
    var pages = ""


    // Prints the preview as PrintActivity prints a page: in the device config's command language, on
    // paperWidth x paperHeight mm, with the copies, density and speed entered here.
    private fun startPrint() {
        // Dismisses the loading popup and prints nothing if no preview has been composed.
        val bitmap = latestBitmap ?: return progressDialog.dismiss()
        val config = CacheManager.getInstance().deviceConfig.get()!!
        // Dots per millimetre: about 8 at 203 dpi, and 12 for the other resolution.
        val dots = if (config.dpi == DPI.DPI_203) 8 else 12
        val isCompress = config.compressType == CompressType.COMPRESS
        val colorDensity = config.colorDensity.toInt()
        // Sends on a single background thread; success or failure dismisses the popup and shows a
        // toast.
        ThreadUtils.executeBySingle(object : ThreadUtils.SimpleTask<Unit>() {
            // The command language from the device config picks the print call. TSPL and CPCL take
            // an extra null argument, TSPL also a trailing false, and all four share the size,
            // speed, density, copies and dot settings.
            override fun doInBackground() = when (config.cmdType) {
                CmdType.TSPL -> PrintManager.instance.printBitmapTsc(0, 0, paperWidth, paperHeight, speed.toInt(), density.toInt(), colorDensity, 3, bitmap, null, pages.toInt(), dots, config.bitmapAlgorithm, isCompress, false)
                CmdType.CPCL -> PrintManager.instance.printBitmapCpcl(0, 0, paperWidth, paperHeight, speed.toInt(), density.toInt(), colorDensity, 3, bitmap, null, pages.toInt(), dots, config.bitmapAlgorithm, isCompress)
                CmdType.ESC -> PrintManager.instance.printBitmapEsc(0, 0, paperWidth, paperHeight, speed.toInt(), density.toInt(), colorDensity, 3, bitmap, pages.toInt(), dots, config.bitmapAlgorithm, isCompress)
                CmdType.ZPL -> PrintManager.instance.printBitmapZpl(0, 0, paperWidth, paperHeight, speed.toInt(), density.toInt(), colorDensity, 3, bitmap, pages.toInt(), dots, config.bitmapAlgorithm, isCompress)
            }

            override fun onSuccess(result: Unit?) {
                progressDialog.dismiss()
                this@QRCodeActivity.toast(R.string.print_complete)
            }

            override fun onFail(t: Throwable?) {
                progressDialog.dismiss()
                this@QRCodeActivity.toast(R.string.print_failed)
            }
        })
    }

 /**
  * Removes the write listener registered in initData so the shared observer stops calling into
  * this activity, then recycles the raw code bitmap.
  */
 override fun onDestroy() {
        super.onDestroy()
        PrinterObserverManager.getInstance().writeDataListeners.remove(writeDataListener)
        codeBitmap?.recycle()
    }

}
