/*
 * Shows the label images passed in through the intent as pages, lets the user choose a copy count,
 * a page range, rotation and mirroring, and then sends the chosen images to the connected printer
 * one after another. initData fills bitmapCropList and sets up the range controls, initPager
 * builds the pager over that list, and initUI wires every button. The print click copies the
 * selected items into a new list, sets paperWidth and paperHeight, and calls loadBitmapFromUri,
 * which handles the head of that list on a background thread and calls itself again from onSuccess
 * until the list is empty. The shared device config in CacheManager supplies dpi, density and
 * command set, and a change callback on it keeps the connection label current until onDestroy
 * removes it.
 */
package com.rt.rtelabel

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ThreadUtils
import com.rt.printerlibrary.PrintManager
import com.rt.rtelabel.base.BaseActivity
import com.rt.rtelabel.databinding.ActivityPrintBinding
import com.rt.rtelabel.dialog.ConfirmDialog
import com.rt.rtelabel.edit.configs.Configs
import com.rt.rtelabel.edit.utils.BigDataTransmission
import com.rt.rtelabel.edit.utils.JsonTemplateUtil
import com.rt.rtelabel.edit.utils.LogUtils
import com.rt.rtelabel.ex.CacheManager
import com.rt.rtelabel.ex.CmdType
import com.rt.rtelabel.ex.CompressType
import com.rt.rtelabel.ex.DPI
import com.rt.rtelabel.ex.IntentEx
import com.rt.rtelabel.ex.PaperUnit
import com.rt.rtelabel.ex.click
import com.rt.rtelabel.ex.createLoading
import com.rt.rtelabel.ex.getBitmap
import com.rt.rtelabel.ex.getHDBitmapFromPdf
import com.rt.rtelabel.ex.jump
import com.rt.rtelabel.ex.renderWithConfig
import com.rt.rtelabel.ex.showImp
import com.rt.rtelabel.ex.toast
import com.rt.rtelabel.ex.zoomImgAsHeight
import com.rt.rtelabel.ex.zoomImgAsWidth
import com.rt.rtelabel.models.CropBitmapInfo
import com.rt.rtelabel.models.DeviceConfigBean
import com.rt.rtelabel.ui.PrintSettingActivity
import com.rt.rtelabel.ui.SearchDeviceActivity
import com.rt.rtelabel.utils.PermissionUtils
import com.rt.rtelabel.utils.RTDeviceUtils
import com.rt.rtelabel.utils.setSolidShape
import kotlinx.coroutines.launch

/**
 * Because paperWidth and paperHeight are fields written by the print click and read by the
 * background task and convertToPrintImage, they must be set before loadBitmapFromUri starts.
 */
class PrintActivity : BaseActivity<ActivityPrintBinding>() {

    /**
     * Created on first use. The print click shows it, and it is dismissed either by onFail or by
     * the delayed block that runs after the last item.
     */
    private val progressDialog by lazy {
        this.createLoading()
    }

    /**
     * 加载图片，打印
     */
    @SuppressLint("CheckResult")
    private fun loadBitmapFromUri(
        bitmapUris: MutableList<CropBitmapInfo>
    ) {
        // An empty list ends the print chain. After a 2000 ms delay the dialog is dismissed and
        // completion is reported. If the chosen range holds no items, this happens right away.
        if (bitmapUris.isEmpty()) {
            binding.tvPrint.postDelayed({
                progressDialog.smartDismiss()
                toast(R.string.print_complete)
            }, 2000)
            return
        }

        // 创建SimpleTask对象
        val st = object : ThreadUtils.SimpleTask<Boolean?>() {
            // removeAt(0) changes the list that was passed in, which is the print click's
            // multiPrintBitmaps, so each call to onSuccess sees one item fewer. The rotation and
            // mirror radio groups are read separately for every item, so changing them during a
            // print affects the items that are left.
            override fun doInBackground(): Boolean? {
                // 在后台线程进行的操作
                val bitmapCropInfo = bitmapUris.removeAt(0)
                val sourceBitmap: Bitmap?
                val blackBitmap: Bitmap?
                val redBitmap: Bitmap?
                if (bitmapCropInfo.imageUri != null) {
                    val bitmap = bitmapCropInfo.imageUri?.let {
                        it.getBitmap(
                            this@PrintActivity
                        )
                    }
                    // The composite image is cropped and rotated with the item's own cropRect,
                    // wholeImageRect and rotateDegree. ESC and ZPL print this bitmap.
                    sourceBitmap =
                        bitmap?.renderWithConfig(
                            bitmapCropInfo.cropRect,
                            bitmapCropInfo.wholeImageRect,
                            bitmapCropInfo.rotateDegree
                        )
                    // When separate layer images exist, each one is loaded and rendered with the
                    // same crop settings as the composite. A layer without a URI stays null and is
                    // passed to TSPL/CPCL as null.
                    if (bitmapCropInfo.redImageUri !== null || bitmapCropInfo.blackImageUri !== null) {
                        redBitmap = if (bitmapCropInfo.redImageUri!==null){
                            bitmapCropInfo.redImageUri?.let {
                                it.getBitmap(this@PrintActivity)?.renderWithConfig(
                                    bitmapCropInfo.cropRect,
                                    bitmapCropInfo.wholeImageRect,
                                    bitmapCropInfo.rotateDegree
                                )
                            }
                        } else {
                            null
                        }
                        blackBitmap = if (bitmapCropInfo.blackImageUri!==null){
                            bitmapCropInfo.blackImageUri?.let {
                                it.getBitmap(this@PrintActivity)?.renderWithConfig(
                                    bitmapCropInfo.cropRect,
                                    bitmapCropInfo.wholeImageRect,
                                    bitmapCropInfo.rotateDegree
                                )
                            }
                        } else {
                            null
                        }
                    } else {
                        // Without layer URIs, the item's blackImageUri is overwritten with
                        // imageUri on the CropBitmapInfo itself, and the whole composite becomes
                        // the black layer with no red layer.
                        bitmapCropInfo.blackImageUri = bitmapCropInfo.imageUri
                        redBitmap = null
                        blackBitmap = sourceBitmap
                    }

                } else {
                    // The !! requires pdfUri whenever imageUri is null. The selected page is
                    // rendered and then cropped with the same settings as images.
                    val pdfUri = bitmapCropInfo.pdfUri!!
                    sourceBitmap =
                        pdfUri.getHDBitmapFromPdf(
                            this@PrintActivity,
                            bitmapCropInfo.pdfPageNum,
                            this@PrintActivity.contentResolver
                        ).renderWithConfig(
                            bitmapCropInfo.cropRect,
                            bitmapCropInfo.wholeImageRect,
                            bitmapCropInfo.rotateDegree
                        )
                    // A PDF page has only one layer, so it serves as both the composite and the
                    // black layer.
                    redBitmap = null
                    blackBitmap = sourceBitmap
                }
                val rotate = binding.rgRotate.checkedRadioButtonId
                val mirror = binding.rgMirror.checkedRadioButtonId
                var flipVertical: Boolean
                var flipHorizontal: Boolean
                // rbMirrorH sets flipVertical, which the matrix below applies as postScale(-1, 1),
                // negating x. rbMirrorV sets flipHorizontal, which negates y.
                flipVertical = mirror == R.id.rbMirrorH
                flipHorizontal = mirror == R.id.rbMirrorV
                var rotateDegree: Float = 0f
                when (rotate) {
                    R.id.rbRotate0 -> rotateDegree = 0f
                    // At 90° and 270° the two flips are swapped. The scale is applied before the
                    // rotation, and after a quarter turn an axis mirrored first shows up as the
                    // other axis. For example, rbMirrorH at 90° becomes postScale(1, -1) followed
                    // by postRotate(90).
                    R.id.rbRotate90 -> {
                        rotateDegree = 90f
                        if (flipVertical) {
                            flipVertical = false
                            flipHorizontal = true

                        } else if (flipHorizontal) {
                            flipHorizontal = false
                            flipVertical = true
                        }
                    }

                    // A half turn maps each axis onto itself, so the flips are kept as chosen.
                    R.id.rbRotate180 -> rotateDegree = 180f
                    R.id.rbRotate270 -> {
                        rotateDegree = 270f
                        if (flipVertical) {
                            flipVertical = false
                            flipHorizontal = true
                        } else if (flipHorizontal) {
                            flipHorizontal = false
                            flipVertical = true
                        }
                    }
                }
                // postScale followed by postRotate means every pixel is mirrored first and rotated
                // clockwise second. Swapping the order would invert the swap logic above.
                val matrix = android.graphics.Matrix()

                // 左右翻转，上下翻转
                if (flipVertical) {
                    matrix.postScale(-1f, 1f)
                } else if (flipHorizontal) {
                    matrix.postScale(1f, -1f)
                } else {
                    // The unit scale leaves the matrix as identity, so only the rotation takes
                    // effect.
                    matrix.postScale(1f, 1f)
                }
                // 设置旋转角度（顺时针）
                matrix.postRotate(rotateDegree)
                // The same matrix is applied to each layer that is not null, with filtering on.
                // Each result is then fitted onto a paper-sized white canvas by
                // convertToPrintImage.
                var redPrintBitmap: Bitmap? = null
                var sourcePrintBitmap: Bitmap? = null
                var blackPrintBitmap: Bitmap? = null
                if (redBitmap !== null) {
                    redPrintBitmap = Bitmap.createBitmap(
                        redBitmap, 0, 0, redBitmap.width, redBitmap.height, matrix, true
                    ).convertToPrintImage()
                }

                // The composite is used by ESC and ZPL, while TSPL and CPCL take the black and red
                // layers instead.
                if (sourceBitmap !== null) {
                    sourcePrintBitmap = Bitmap.createBitmap(
                        sourceBitmap, 0, 0, sourceBitmap.width, sourceBitmap.height, matrix, true
                    ).convertToPrintImage()
                }

                if (blackBitmap !== null) {
                    blackPrintBitmap = Bitmap.createBitmap(
                        blackBitmap, 0, 0, blackBitmap.width, blackBitmap.height, matrix, true
                    ).convertToPrintImage()
                }

                // 配置打印机
                val deviceConfigBean = CacheManager.getInstance().deviceConfig.get()!!
                // The dots per mm are 8 for DPI_203 and 12 for any other dpi, so a 50 mm width is
                // 400 dots at 203. convertToPrintImage repeats this rule, and the two must stay
                // the same.
                var dotsPerMm: Int = 0 // 每毫米点数
                if (deviceConfigBean.dpi == DPI.DPI_203) {
                    dotsPerMm = 8
                } else {
                    dotsPerMm = 12
                }
                // density and colorDensity are truncated to Int before they are passed on.
                val darkness: Int = deviceConfigBean.density.toInt()
                val blackeningDegree: Int = deviceConfigBean.colorDensity.toInt()
                val isCompress = deviceConfigBean.compressType == CompressType.COMPRESS
                // isColor is true only when the cached model name equals "RP216". Only the TSPL
                // call receives it.
                val isColor = RTDeviceUtils.getCacheModelName(this@PrintActivity) == "RP216"
                val gapDistance=3
                // The printer call is chosen by cmdType. Every branch passes the paper size in mm
                // from the fields and parses the copy count from tvPrintNum. A command type not
                // listed prints nothing, yet the task still returns true, so the chain moves on.
                when (deviceConfigBean.cmdType) {
                    CmdType.TSPL -> {
                        // TSPL receives the black and red layers separately, plus the colour flag.
                        PrintManager.instance.printBitmapTsc(
                            0,
                            0,
                            paperWidth,
                            paperHeight,
                            4,
                            darkness,
                            blackeningDegree,
                            gapDistance,
                            blackPrintBitmap,
                            redPrintBitmap,
                            binding.tvPrintNum.text.toString().toInt(),
                            dotsPerMm,
                            deviceConfigBean.bitmapAlgorithm,
                            isCompress, isColor
                        )
                    }

                    CmdType.CPCL -> {
                        // CPCL receives the same two layers without the colour flag.
                        PrintManager.instance.printBitmapCpcl(
                            0,
                            0,
                            paperWidth,
                            paperHeight,
                            4,
                            darkness,
                            blackeningDegree,
                            gapDistance,
                            blackPrintBitmap,
                            redPrintBitmap,
                            binding.tvPrintNum.text.toString().toInt(),
                            dotsPerMm,
                            deviceConfigBean.bitmapAlgorithm,
                            isCompress
                        )
                    }

                    // ESC needs the single composite bitmap. The !! throws if the source could not
                    // be loaded.
                    CmdType.ESC -> {
                        PrintManager.instance.printBitmapEsc(
                            0,
                            0,
                            paperWidth,
                            paperHeight,
                            4,
                            darkness,
                            blackeningDegree,
                            gapDistance,
                            sourcePrintBitmap!!,
                            binding.tvPrintNum.text.toString().toInt(),
                            dotsPerMm,
                            deviceConfigBean.bitmapAlgorithm,
                            isCompress
                        )
                    }

                    CmdType.ZPL ->
                        PrintManager.instance.printBitmapZpl(
                            0,
                            0,
                            paperWidth,
                            paperHeight,
                            4,
                            darkness,
                            blackeningDegree,
                            gapDistance,
                            sourcePrintBitmap!!,
                            binding.tvPrintNum.text.toString().toInt(),
                            dotsPerMm,
                            deviceConfigBean.bitmapAlgorithm,
                            isCompress
                        )

                    else -> {}
                }


                // Always true, so onSuccess continues the chain whatever the printer call did.
                return true
            }

            // Runs on the main thread and starts the task for the next item with the same
            // shortened list. The try only covers scheduling that next task.
            override fun onSuccess(result: Boolean?) {
                // 在主线程中更新 UI 操作
                try {
                    loadBitmapFromUri(bitmapUris)
                } catch (e: Exception) {
                    toast(R.string.print_failed)
                }

            }

            // A failure stops the chain, so the items still in the list are not printed. The
            // dialog is closed here instead of in the completion block.
            override fun onFail(t: Throwable) {
                super.onFail(t)
                progressDialog.dismiss()
                com.blankj.utilcode.util.LogUtils.e("-----onFail-------")
            }
        }
        // 执行SimpleTask
        ThreadUtils.executeBySingle(st)

    }

    /**
     * Turns [color=X]text[/color] markup into coloured spans and keeps the text between tags
     * unchanged. For example, "a[color=red]b[/color]c" becomes "abc" with only b red. The match is
     * non-greedy, so the first closing tag ends a span and nested tags are not supported.
     */
    fun parseColorTags(text: String): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()

        // 正则表达式用于匹配颜色标签及其内容
        val regex = "\\[color=(#[0-9a-fA-F]{6}|[a-zA-Z]+)\\](.*?)\\[/color\\]".toRegex()
        // lastIndex is the first character after the previous match, so the plain text between two
        // tags is copied exactly once and the tags themselves are dropped.
        var lastIndex = 0

        // 遍历所有匹配项
        regex.findAll(text).forEach { matchResult ->
            // 处理普通文本
            spannableStringBuilder.append(text.substring(lastIndex, matchResult.range.first))

            // 获取颜色和文本内容
            val colorCode = matchResult.groupValues[1]
            val colorText = matchResult.groupValues[2]

            // 解析颜色
            val color = if (colorCode.startsWith("#")) {
                // The regex only lets #RRGGBB through here, which parseColor reads as an opaque
                // colour. Names other than red, green and blue become black.
                Color.parseColor(colorCode)
            } else {
                when (colorCode.lowercase()) {
                    "red" -> Color.RED
                    "green" -> Color.GREEN
                    "blue" -> Color.BLUE
                    // 根据需要添加其他颜色
                    else -> Color.BLACK
                }
            }

            // 应用颜色到文本
            val startIndex = spannableStringBuilder.length
            spannableStringBuilder.append(colorText)
            // The span covers exactly the text just appended. EXCLUSIVE_EXCLUSIVE keeps text
            // appended later from taking on the colour.
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(color),
                startIndex,
                spannableStringBuilder.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // 更新 lastIndex
            lastIndex = matchResult.range.last + 1
        }

        // 添加剩余的文本
        if (lastIndex < text.length) {
            // Adds any text after the last closing tag, or the whole input when there are no tags.
            spannableStringBuilder.append(text.substring(lastIndex))
        }

        return spannableStringBuilder
    }

    /**
     * Binds the title, the pager and all listeners. The range buttons start disabled here, and
     * initData enables them according to the starting page.
     */
    override fun initUI() {
        with(binding) {
            topBarView.setTitle(R.string.print_preview)
            llPageButtons.setSolidShape(R.color.white, 10)
            // initPager assigns the lateinit adapter that initData later uses for
            // notifyDataSetChanged.
            initPager()
            minusPrintNum.isEnabled = false
            minusStartPosition.isEnabled = false
            addEndPosition.isEnabled = false
            // Shows a help dialog whose body is coloured by parseColorTags. Confirming opens print
            // settings when connected. Otherwise it asks for Bluetooth permission and then opens
            // the device search.
            tps.click {
                val title = getString(R.string.print_error_hint_title)
                val content1 = getString(R.string.print_error_hint_content)
                val color = parseColorTags(content1)
                ConfirmDialog(this@PrintActivity)
                    .title(title)
                    .content(color)
                    .cancelButtonStr(getString(R.string.i_know))
                    .confirmButtonStr(getString(R.string.to_setting))
                    .onConfirm {
                        if (PrintManager.instance.isConnected) {
                            jump(IntentEx(PrintSettingActivity::class.java))
                        } else {
                            toast(R.string.device_disconect)
                            PermissionUtils.requestBluetoothPermission(this@PrintActivity) {
                                jump(IntentEx(SearchDeviceActivity::class.java))
                            }

                        }

                        true
                    }.showImp()


            }
            // The button disables itself once the count reaches 1, so this button cannot push the
            // count below 1. Going from 2 to 1 disables it.
            minusPrintNum.click {
                var currentNum = tvPrintNum.text.toString().toInt()
                currentNum--
                if (currentNum <= 1) {
                    minusPrintNum.isEnabled = false
                }
                tvPrintNum.text = currentNum.toString()
            }
            // There is no upper limit. Any increase makes decrementing possible again.
            addPrintNum.click {
                minusPrintNum.isEnabled = true
                var currentNum = tvPrintNum.text.toString().toInt()
                currentNum++
                tvPrintNum.text = currentNum.toString()
            }
            // 1.开始序号减少
            minusStartPosition.click {
                // The start stops at 1. Because the start is now below the end, raising the start
                // and lowering the end are both enabled again.
                var currentStartNum = tvStartPosition.text.toString().toInt()
                currentStartNum--
                if (currentStartNum <= 1) minusStartPosition.isEnabled = false
                tvStartPosition.text = currentStartNum.toString()
                addStartPosition.isEnabled = true
                minusEndPosition.isEnabled = true
            }
            // 2.开始序号增加
            addStartPosition.click {
                // The start stops at the page count or at the end page. For example, start 2 and
                // end 3 give start 3, which disables both addStartPosition and minusEndPosition.
                var currentStartNum = tvStartPosition.text.toString().toInt()
                val currentEndNum = tvEndPosition.text.toString().toInt()
                currentStartNum++
                if (currentStartNum >= bitmapCropList.size || currentStartNum >= currentEndNum) {
                    // 禁用添加区间按钮
                    if (currentStartNum >= currentEndNum) minusEndPosition.isEnabled =
                        false
                    addStartPosition.isEnabled = false
                }
                tvStartPosition.text = currentStartNum.toString()
                minusStartPosition.isEnabled = true
            }
            lifecycleScope.launch {

            }



            // 3.结束序号减少
            minusEndPosition.click {
                // The end stops at the start page, which keeps start ≤ end. Reaching it also
                // blocks raising the start.
                addStartPosition.isEnabled = true
                val currentStartNum = tvStartPosition.text.toString().toInt()
                var currentEndNum = tvEndPosition.text.toString().toInt()
                currentEndNum--
                if (currentEndNum <= currentStartNum) {
                    minusEndPosition.isEnabled = false
                    addStartPosition.isEnabled = false
                }
                tvEndPosition.text = currentEndNum.toString()
                addEndPosition.isEnabled = true
            }
            // 4.结束序号增加
            addEndPosition.click {
                // The end stops at the page count, the last valid 1-based page.
                var currentEndNum = tvEndPosition.text.toString().toInt()
                currentEndNum++
                if (currentEndNum >= bitmapCropList.size) {
                    addEndPosition.isEnabled = false
                }
                tvEndPosition.text = currentEndNum.toString()
                addStartPosition.isEnabled = true
                minusEndPosition.isEnabled = true

            }

            // Shows the device name when connected and otherwise the disconnected text. The
            // callback below repeats this whenever deviceConfig changes.
            connectStatus.text = if (PrintManager.instance.isConnected)
                CacheManager.getInstance().deviceConfig.get()!!.deviceName else getString(R.string.device_disconect)
            // 设置回调
            CacheManager.getInstance().deviceConfig
                .addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                    // The callback is kept in deviceConfigCallback so onDestroy can remove it from
                    // the shared CacheManager observable.
                    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                        connectStatus.text = if (PrintManager.instance.isConnected)
                            CacheManager.getInstance().deviceConfig.get()!!.deviceName else getString(R.string.device_disconect)
                    }
                }.also { deviceConfigCallback = it })
            // These defaults are set before the group listeners below are attached, so the initial
            // checks do not call convert on the fragments.
            rbRotate0.isChecked = true
            rbMirrorNone.isChecked = true

            // 7.打印图片的翻转效果
            rgMirror.setOnCheckedChangeListener { group, checkedId ->
                when (checkedId) {
                    // Every mirror choice does the same thing: call convert() on each fragment
                    // recorded in fragments. The selected id itself is not passed on.
                    R.id.rbMirrorH -> {
                        fragments.forEach {
                            it.value.convert()
                        }
                    }

                    R.id.rbMirrorV -> {
                        fragments.forEach {
                            it.value.convert()
                        }
                    }

                    R.id.rbMirrorNone -> {
                        fragments.forEach {
                            it.value.convert()
                        }
                    }
                }
            }
            // 8.打印图片的旋转效果
            rgRotate.setOnCheckedChangeListener { group, checkedId ->
                when (checkedId) {
                    // Like the mirror group, every rotation choice calls convert() on each
                    // recorded fragment.
                    R.id.rbRotate0 -> {
                        fragments.forEach {
                            it.value.convert()
                        }
                    }

                    R.id.rbRotate90 -> {
                        fragments.forEach {
                            it.value.convert()
                        }
                    }

                    R.id.rbRotate180 -> {
                        fragments.forEach {
                            it.value.convert()
                        }
                    }

                    R.id.rbRotate270 -> {
                        fragments.forEach {
                            it.value.convert()
                        }
                    }
                }
            }
            // 9.上一张
            ivPrevious.setOnClickListener {
                // ViewPager2 clamps currentItem to the page range, so this does nothing on the
                // first page. The same holds for ivNext on the last page.
                vpImages.currentItem--
            }
            // 10.首页
            firstPage.setOnClickListener {
                vpImages.currentItem = 0
            }
            // 11.尾页
            lastPage.setOnClickListener {
                // The last page index is size - 1.
                vpImages.currentItem = bitmapCropList.size - 1
            }
            // 12.下一页
            ivNext.setOnClickListener {
                vpImages.currentItem++
            }
            // 13. 搜索打印机
            connectStatus.click {
                // Tapping the connection label always goes through the Bluetooth permission
                // request before the device search opens.
                PermissionUtils.requestBluetoothPermission(this@PrintActivity) {
                    jump(IntentEx(SearchDeviceActivity::class.java))
                }
            }

            // 18.点击打印
            tvPrint.setOnClickListener {
                // 判断打印张数
                val printNum = tvPrintNum.text
                // An empty copy count ignores the tap, because the print calls parse this text
                // with toInt.
                if (printNum.isEmpty()) {
                    return@setOnClickListener
                }
                // The paper size is reset and then read as mm strings from the intent. If either
                // extra is missing, both stay 0. Negative sizes stop the print with a message.
                paperWidth = 0
                paperHeight = 0
                if (intent.hasExtra("labelWidth_MM") && intent.hasExtra(
                        "labelHeight_MM"
                    )
                ) {
                    paperWidth =
                        intent.getStringExtra("labelWidth_MM")!!.toInt()
                    paperHeight =
                        intent.getStringExtra("labelHeight_MM")!!.toInt()
                }
                if (paperWidth < 0) {
                    toast(getString(R.string._0))
                    return@setOnClickListener
                }
                if (paperHeight < 0) {
                    toast(getString(R.string._0_))
                    return@setOnClickListener
                }

                // When not connected, the user is sent to the device search instead of printing.
                if (PrintManager.instance.isConnected) {
                    progressDialog.setTitle(
                        resources.getString(R.string.printing)
                    )
                    progressDialog.show()
                    // The on-screen range is 1-based and is converted to 0-based indices, and
                    // items whose position falls in startPosition..endPosition are copied. For
                    // example, start 2 and end 3 over 5 items copy indices 1 and 2.
                    var printPosition = 0
                    val multiPrintBitmaps = mutableListOf<CropBitmapInfo>()
                    // 进行区间打印
                    if (llRange.visibility == View.VISIBLE) {
                        // 起始页码
                        val startPosition = tvStartPosition.text.toString().toInt() - 1
                        // 结束页码
                        val endPosition = tvEndPosition.text.toString().toInt() - 1
                        bitmapCropList.forEach { cropInfo ->
                            // 添加准备打印的页码
                            if (printPosition in startPosition..endPosition) {
                                multiPrintBitmaps.add(cropInfo)
                            }
                            printPosition++
                        }
                    } else {
                        // When the range row is hidden, which initData does for a single item, the
                        // whole list is printed.
                        multiPrintBitmaps.addAll(bitmapCropList)
                    }
                    // 保存到历史
                    saveToHistory()
                    // A fresh list is passed because loadBitmapFromUri removes items as it prints,
                    // and bitmapCropList has to stay intact for the pager.
                    loadBitmapFromUri(
                        multiPrintBitmaps
                    )

                } else {
                    PermissionUtils.requestBluetoothPermission(this@PrintActivity) {
                        jump(IntentEx(SearchDeviceActivity::class.java))
                    }

                }
            }
        }
    }

    /**
     * Label width in mm, written by the print click. convertToPrintImage multiplies it by dots per
     * mm.
     */
    var paperWidth = 0

    var paperHeight = 0

    /**
     * Assigned in initPager and used by initData to refresh the pages.
     */
    private lateinit var adapter: FragmentStateAdapter

    /**
     * Holds the callback registered on the shared deviceConfig so it can be removed later.
     */
    private var deviceConfigCallback: Observable.OnPropertyChangedCallback? = null

    /**
     * The callback captures this activity's views, so it is removed before destruction and the
     * CacheManager singleton no longer holds on to them.
     */
    override fun onDestroy() {
        deviceConfigCallback?.let { CacheManager.getInstance().deviceConfig.removeOnPropertyChangedCallback(it) }
        deviceConfigCallback = null
        super.onDestroy()
    }


    // 把bitmap转换为打印BitMap
    private fun Bitmap.convertToPrintImage(): Bitmap {
        // Letterboxes the bitmap onto a white canvas sized to the paper in dots. If the paper's
        // width/height ratio is at least the image's, the image is fitted to the paper height,
        // otherwise to its width, and it is centred either way. With 40x30 mm at 203 dpi the
        // canvas is 320x240. A 1000x500 image has a ratio of 2, which is above 1.33, so it is
        // fitted by width, and a zoomed height of 160 would sit at y = 40.
        val deviceConfigBean = CacheManager.getInstance().deviceConfig.get()!!
        // 计算纸张宽高
        var dotsPerMm: Int = 0 // 每毫米点数
        if (deviceConfigBean.dpi == DPI.DPI_203) {
            dotsPerMm = 8
        } else {
            dotsPerMm = 12
        }
        val paperWidth = this@PrintActivity.paperWidth * dotsPerMm
        val paperHeight = this@PrintActivity.paperHeight * dotsPerMm
        // 创建要被打印的Bitmap，默认统一为白色，大小则为纸张打印大小
        val croppedBitmap = Bitmap.createBitmap(paperWidth, paperHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(croppedBitmap)
        canvas.drawColor(Color.WHITE)
        // Both ratios are computed in float, so integer division cannot flatten them.
        if ((paperWidth.toFloat() / paperHeight) >= (this.width.toFloat() / this.height)) {
            val zoomBitmap = zoomImgAsHeight(paperHeight)
            canvas.drawBitmap(
                zoomBitmap,
                (paperWidth - zoomBitmap.width) / 2f,
                (paperHeight - zoomBitmap.height) / 2f,
                null
            )
            // The scaled copy is only an intermediate, so it is recycled once drawn (unless no copy
            // was made). The returned canvas bitmap keeps the pixels.
            if (zoomBitmap !== this) zoomBitmap.recycle()
        } else {
            // 将起转为打印大小
            val zoomBitmap = zoomImgAsWidth(paperWidth)
            canvas.drawBitmap(
                zoomBitmap,
                (paperWidth - zoomBitmap.width) / 2f,
                (paperHeight - zoomBitmap.height) / 2f,
                null
            )
            if (zoomBitmap !== this) zoomBitmap.recycle()
        }
        return croppedBitmap
    }

    /**
     * The full page list from the intent. The adapter, the range limits and the print click all
     * read it.
     */
    val bitmapCropList = mutableListOf<CropBitmapInfo>()
    /**
     * Maps a pager position to the fragment created for it. createFragment writes it, and a
     * recreated fragment replaces the old entry.
     */
    val fragments = mutableMapOf<Int, CropFragment>()

    private fun initPager() {
        with(binding) {
            // Swiping is off, so pages change only through the buttons. Up to 3 pages on each side
            // stay created.
            vpImages.isUserInputEnabled = false
            vpImages.offscreenPageLimit = 3
            // ViewPager2 的适配器


            this@PrintActivity.adapter = object : FragmentStateAdapter(this@PrintActivity) {
                override fun getItemCount() = bitmapCropList.size // 页数
                // Ids come from each item's hashCode, and containsItem uses the same rule so the
                // adapter can tell whether a saved fragment still matches an item. Two items with
                // equal hash codes would share an id.
                override fun getItemId(position: Int): Long {
                    return bitmapCropList[position].hashCode().toLong()

                }

                override fun containsItem(itemId: Long): Boolean {
                    return bitmapCropList.any { it.hashCode().toLong() == itemId }
                }

                // Each fragment gets its item, the label size in mm from the required intent
                // extras, and whether the showPrintImage extra is present.
                override fun createFragment(position: Int): Fragment {

                    val cropInfo = bitmapCropList[position]
                    return CropFragment(
                        cropInfo,
                        intent.getStringExtra("labelWidth_MM")!!.toInt(),
                        intent.getStringExtra("labelHeight_MM")!!.toInt(),
                        intent.hasExtra("showPrintImage")
                    ).apply {
                        this@PrintActivity.fragments[position] = this
                    }
                }
            }
            vpImages.adapter = adapter
            vpImages.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // With one page or none, the page buttons are hidden. Otherwise the hint shows the
                // 1-based page number over the total.
                override fun onPageSelected(position: Int) {
                    if (bitmapCropList.size <= 1) {
                        llPageButtons.visibility = View.INVISIBLE
                    } else {
                        tvPageHint.text = "${position + 1}/${bitmapCropList.size}"
                    }


                }
            })
        }
    }

    /**
     * The subtitle uses the inch extras when the unit is inch and the mm extras otherwise. A
     * missing image list leaves the pager empty, while an empty list closes the screen.
     */
    override fun initData() {
        val deviceConfigBean = CacheManager.getInstance().deviceConfig.get()!!
        if (deviceConfigBean.unitStr == PaperUnit.inch) {
            binding.topBarView.setSecondTitle(
                "${intent.getStringExtra("labelWidth_INCH")}x${intent.getStringExtra("labelHeight_INCH")}inch"
            )
        } else {
            binding.topBarView.setSecondTitle(
                "${intent.getStringExtra("labelWidth_MM")}x${intent.getStringExtra("labelHeight_MM")}mm"
            )
        }
        val parcelableArrayListExtra: List<CropBitmapInfo>? =
            intent.getParcelableArrayListExtra("print_image_uris")

        if (parcelableArrayListExtra != null) {
            if (parcelableArrayListExtra.isEmpty()) {
                finish()
                return
            }
            parcelableArrayListExtra.forEach {
                // Every item is flagged before it reaches the pager.
                it.isPrintActivity = true
            }
            this.bitmapCropList.clear()
            this.bitmapCropList.addAll(parcelableArrayListExtra)
            // The range defaults to the single page given by current_print_position, which
            // defaults to 1. With 5 items and position 3, start and end both show 3, and only
            // lowering the start and raising the end are enabled.
            runOnUiThread {
                // 区间打印
                if (parcelableArrayListExtra.size > 1) {
                    this@PrintActivity.binding.llRange.visibility = View.VISIBLE
                    this@PrintActivity.binding.tvEndPosition.text =
                        parcelableArrayListExtra.size.toString()
                    this@PrintActivity.binding.llPageButtons.visibility = View.VISIBLE
                    this@PrintActivity.binding.tvPageHint.text = "${1}/${bitmapCropList.size}"
                    // 默认页面1
                    val currentPosition = intent.getIntExtra(
                        "current_print_position", 1
                    )
                    this@PrintActivity.binding.tvStartPosition.text = currentPosition.toString()
                    this@PrintActivity.binding.tvEndPosition.text = currentPosition.toString()
                    // 当前状态，当前图片在开头和结尾
                    if (currentPosition == 1) {
                        binding.minusStartPosition.isEnabled = false
                        binding.minusEndPosition.isEnabled = false
                        binding.addStartPosition.isEnabled = false
                        binding.addEndPosition.isEnabled = true
                    } else if (currentPosition == parcelableArrayListExtra.size) {
                        binding.minusStartPosition.isEnabled = true
                        binding.minusEndPosition.isEnabled = false
                        binding.addStartPosition.isEnabled = false
                        binding.addEndPosition.isEnabled = false
                    } else {
                        binding.minusStartPosition.isEnabled = true
                        binding.minusEndPosition.isEnabled = false
                        binding.addStartPosition.isEnabled = false
                        binding.addEndPosition.isEnabled = true
                    }


                }
                // The pager is refreshed after the list is filled, then jumps without animation to
                // the 1-based extra minus one.
                adapter.notifyDataSetChanged()
                binding.vpImages.setCurrentItem(
                    intent.getIntExtra("current_print_position", 1) - 1,
                    false
                )
            }
        }
    }

    /**
     * The extra only acts as a flag: saving happens only when it is present and not blank, and the
     * data written comes from BigDataTransmission under "beSaveLabel". The callback sets the extra
     * to "", so a second print from this screen does not save again, and it notifies historyTemp
     * observers.
     */
    private fun saveToHistory() {
        val jsonTemplate = intent.getStringExtra("be_save_to_history_label")
        if (jsonTemplate == null) return
        LogUtils.e("------------------保存历史")
        if (jsonTemplate.isBlank()) {
            return
        }
        JsonTemplateUtil.saveJsonToFile(
            BigDataTransmission.get("beSaveLabel"),
            Configs.labelPathHistory,
            this@PrintActivity,
            object : JsonTemplateUtil.SaveCallName {
                override fun callName(name: String) {
                    intent.putExtra("be_save_to_history_label", "")
                    CacheManager.getInstance().historyTemp.notifyChange()
                }
            }

        )
    }
}
