/*
 * Shows a paged preview of the crop entries passed in by intent and lets the user pick a copy
 * count, a page range, a rotation and a mirror before printing each chosen entry on the connected
 * printer. initData fills bitmapCropList and the range controls, and initPager's adapter builds a
 * CropFragment for each entry and records it in fragments so the rotate and mirror groups can ask
 * every held fragment to convert. Tapping print copies the chosen slice and hands it to
 * loadBitmapFromUri, which runs one entry per background task and calls itself from onSuccess
 * until the list is empty. Each entry is rendered, rotated or mirrored, fitted onto a white canvas
 * sized from the paper millimetres times dots per mm, and sent with the command set named by the
 * cached device config. A device config callback keeps the connection label current, and onDestroy
 * unregisters it.
 */
package com.teldelor.labelrange

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.view.View
import androidx.databinding.Observable
import androidx.databinding.Observable.OnPropertyChangedCallback
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.impl.LoadingPopupView
import com.rt.printerlibrary.PrintManager
import com.teldelor.labelrange.base.BaseActivity
import com.teldelor.labelrange.databinding.ActivityPrintBinding
import com.teldelor.labelrange.edit.configs.Configs
import com.teldelor.labelrange.edit.manager.TemplateManager
import com.teldelor.labelrange.edit.utils.JsonTemplateUtil
import com.teldelor.labelrange.edit.utils.LogUtils
import com.teldelor.labelrange.ex.CacheManager
import com.teldelor.labelrange.ex.CmdType
import com.teldelor.labelrange.ex.DPI
import com.teldelor.labelrange.ex.IntentEx
import com.teldelor.labelrange.ex.PaperUnit
import com.teldelor.labelrange.ex.getBitmap
import com.teldelor.labelrange.ex.getHDBitmapFromPdf
import com.teldelor.labelrange.ex.jump
import com.teldelor.labelrange.ex.renderWithConfig
import com.teldelor.labelrange.ex.zoomImgAsHeight
import com.teldelor.labelrange.ex.zoomImgAsWidth
import com.teldelor.labelrange.models.CropBitmapInfo
import com.teldelor.labelrange.models.DeviceConfigBean
import com.teldelor.labelrange.ui.SearchDeviceActivity
import com.teldelor.labelrange.utils.PermissionUtils
import com.teldelor.labelrange.utils.click
import com.teldelor.labelrange.utils.createLoading
import com.teldelor.labelrange.utils.setSolidShape

/**
 * Holds the print job state between the UI callbacks and the background print chain. paperWidth
 * and paperHeight must be set by the print tap before convertToPrintImage runs.
 */
class PrintActivity : BaseActivity<ActivityPrintBinding>() {


    /**
     * Paper size in millimetres. Each print tap resets both to 0 and then reads them from the
     * labelWidth_MM and labelHeight_MM extras, so they stay 0 when either extra is absent.
     */
    var paperWidth = 0
    var paperHeight = 0
    /**
     * Ordered entries that drive the pager's item count, the upper bound of the range buttons and
     * the source list for printing.
     */
    val bitmapCropList = mutableListOf<CropBitmapInfo>()
    private lateinit var adapter: FragmentStateAdapter
    /**
     * Fragments keyed by pager position. createFragment overwrites the entry when a position is
     * rebuilt, and the map is read only to call convert on every held fragment.
     */
    val fragments = mutableMapOf<Int, CropFragment>()
    /**
     * Kept so onDestroy can remove the same callback object from the shared observable.
     */
    private var deviceConfigCallback: OnPropertyChangedCallback? = null

    /**
     * Created on first use and shared by the print tap, which shows it, and by the end or failure
     * of the print chain, which dismisses it.
     */
    private val progressDialog: LoadingPopupView by lazy {
        createLoading()
    }

    override fun initUI() {
        binding.topBarView.setTitle(R.string.print_preview)

        binding.llPageButtons.setSolidShape(R.color.white, 10)
        initPager()
        // Buttons that would lower the copy count, lower the start or raise the end begin
        // disabled. initData sets the range buttons again when there is more than one entry.
        binding.minusPrintNum.setEnabled(false)
        binding.minusStartPosition.setEnabled(false)
        binding.addEndPosition.setEnabled(false)
        // Lowers the copy count by one and disables itself once the count reaches 1 or less. For
        // example, 2 becomes 1 and the button turns off, so the count cannot drop below 1 from a
        // start of 1 or more.
        binding.minusPrintNum.click {
            var printNum = binding.tvPrintNum.text.toString().toInt()
            printNum--
            if (printNum <= 1) {
                binding.minusPrintNum.setEnabled(false)
            }
            binding.tvPrintNum.text = printNum.toString()
        }
        // Any increase makes a decrease possible again, so the minus button is re-enabled before
        // the count goes up.
        binding.addPrintNum.click {
            binding.minusPrintNum.setEnabled(true)
            var printNum = binding.tvPrintNum.text.toString().toInt()
            binding.tvPrintNum.text = (++printNum).toString()
        }
        // Lowering the start widens the range, so raising the start and lowering the end become
        // possible again. At start 1 this button turns off.
        binding.minusStartPosition.click {
            var startPosition = binding.tvStartPosition.text.toString().toInt()
            startPosition--
            if (startPosition <= 1) {
                binding.minusStartPosition.setEnabled(false)
            }
            binding.tvStartPosition.text = startPosition.toString()
            binding.addStartPosition.setEnabled(true)
            binding.minusEndPosition.setEnabled(true)
        }
        // Raises the start but keeps it no higher than the end and the entry count. With start 2
        // and end 3, the new start is 3, which equals the end, so both this button and the end's
        // minus button are disabled.
        binding.addStartPosition.click {
            val start = binding.tvStartPosition.text.toString().toInt()
            val end = binding.tvEndPosition.text.toString().toInt()
            var startPosition = start + 1
            if (startPosition >= bitmapCropList.size || startPosition >= end) {
                if (startPosition >= end) {
                    binding.minusEndPosition.setEnabled(false)
                }
                binding.addStartPosition.setEnabled(false)
            }
            binding.tvStartPosition.text = startPosition.toString()
            binding.minusStartPosition.setEnabled(true)
        }
        // Lowers the end. Once it falls to the start (start 2, end 3 gives end 2), the end cannot
        // drop further and the start cannot rise, so both of those buttons are disabled.
        binding.minusEndPosition.click {
            binding.addStartPosition.setEnabled(true)
            val start = binding.tvStartPosition.text.toString().toInt()
            var end = binding.tvEndPosition.text.toString().toInt()
            end--
            if (end <= start) {
                binding.minusEndPosition.setEnabled(false)
                binding.addStartPosition.setEnabled(false)
            }
            binding.tvEndPosition.text = end.toString()
            binding.addEndPosition.setEnabled(true)
        }
        // Raises the end by one and disables itself when the end reaches bitmapCropList.size, so
        // the range never points past the last entry.
        binding.addEndPosition.click {
            var endPosition = binding.tvEndPosition.text.toString().toInt()
            endPosition++
            if (endPosition >= bitmapCropList.size) {
                binding.addEndPosition.setEnabled(false)
            }
            binding.tvEndPosition.text = endPosition.toString()
            binding.addStartPosition.setEnabled(true)
            binding.minusEndPosition.setEnabled(true)
        }

        // Shows the cached device name while connected, otherwise the disconnected text. The !!
        // requires the cached config to hold a value whenever the printer reports a connection.
        binding.connectStatus.text = if (PrintManager.getInstance().isConnected) {
            val deviceConfigBean: DeviceConfigBean = CacheManager.getInstance().deviceConfig.get()!!
            deviceConfigBean.deviceName
        } else {
            getString(R.string.device_disconect)
        }
        // Repeats the same label logic each time the shared device config changes. The callback is
        // also stored so that it can be removed later.
        CacheManager.getInstance().deviceConfig.addOnPropertyChangedCallback(object :
            OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                binding.connectStatus.text = if (PrintManager.getInstance().isConnected) {
                    val deviceConfigBean: DeviceConfigBean = CacheManager.getInstance().deviceConfig.get()!!
                    deviceConfigBean.deviceName
                } else {
                    getString(R.string.device_disconect)
                }
            }
        }.also { deviceConfigCallback = it })
        // The defaults are set before the listeners are attached, so these two assignments do not
        // trigger any convert calls.
        binding.rbRotate0.isChecked = true
        binding.rbMirrorNone.isChecked = true
        // Every branch does the same thing: the selected id is not passed on, and each fragment
        // held in the map is asked to convert.
        binding.rgMirror.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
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

        // Same as the mirror group. Any change of rotation calls convert on every held fragment.
        binding.rgRotate.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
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

        // ViewPager2 clamps the requested index to its item range, so pressing previous on the
        // first page or next on the last page leaves the page unchanged.
        binding.ivPrevious.setOnClickListener {
            binding.vpImages.currentItem = binding.vpImages.currentItem - 1
        }

        binding.firstPage.setOnClickListener {
            binding.vpImages.currentItem = 0
        }

        // The last page is at index size minus 1, because pager positions are 0-based while the
        // hint text is 1-based.
        binding.lastPage.setOnClickListener {
            binding.vpImages.currentItem = bitmapCropList.size - 1
        }

        binding.ivNext.setOnClickListener {
            binding.vpImages.currentItem = binding.vpImages.currentItem + 1
        }


        // Tapping the status label requests Bluetooth permission and then opens the device search
        // screen.
        binding.connectStatus.click {
            PermissionUtils.requestBluetoothPermission(this) {
                jump(IntentEx(SearchDeviceActivity::class.java))
            }
        }

        binding.tvPrint.setOnClickListener {
            if (binding.tvPrintNum.text.isEmpty()) {
                return@setOnClickListener
            }

            // Resetting first means that a missing pair of extras leaves both sizes at 0 rather
            // than keeping the values from an earlier tap.
            paperWidth = 0
            paperHeight = 0
            if (intent.hasExtra("labelWidth_MM") && intent.hasExtra("labelHeight_MM")) {
                paperWidth = intent.getStringExtra("labelWidth_MM")!!.toInt()
                paperHeight = intent.getStringExtra("labelHeight_MM")!!.toInt()
            }
            // Only negative sizes are rejected here. A size of 0 passes these checks.
            if (paperWidth < 0) {
                ToastUtils.showShort(getString(R.string._0))
                return@setOnClickListener
            }
            if (paperHeight < 0) {
                ToastUtils.showShort(getString(R.string._0_))
                return@setOnClickListener
            }
            // Printing starts only with a connection. Otherwise the tap leads to permission and
            // device search, just as tapping the status label does.
            if (PrintManager.getInstance().isConnected) {
                progressDialog.setTitle(resources.getString(R.string.printing))
                progressDialog.show()
                val temp = mutableListOf<CropBitmapInfo>()
                if (binding.llRange.visibility == View.VISIBLE) {
                    // The range text is 1-based and inclusive, so it is shifted down to indices.
                    // For example, start 2 and end 4 select indices 1 to 3, which is three
                    // entries.
                    val start = binding.tvStartPosition.text.toString().toInt() - 1
                    val end = binding.tvEndPosition.text.toString().toInt() - 1
                    bitmapCropList.forEachIndexed { index, uri ->
                        if (index in start..end) {
                            temp.add(uri)
                        }
                    }
                } else {
                    // When the range row is hidden, which initData does for a single entry, every
                    // entry is printed.
                    temp.addAll(bitmapCropList)
                }
                // The history save is started before the first page is rendered.
                saveToHistory()
                // A separate list is passed because loadBitmapFromUri removes entries from the
                // list it is given, and bitmapCropList must stay whole for the pager.
                loadBitmapFromUri(temp)
            } else {
                PermissionUtils.requestBluetoothPermission(this) {
                    jump(IntentEx(SearchDeviceActivity::class.java))
                }
            }

        }
    }

    /**
     * Prints one entry per task and then calls itself from onSuccess with the same shrinking list.
     * An empty list dismisses the loading popup and ends the chain, so three entries lead to four
     * calls.
     */
    fun loadBitmapFromUri(bitmapUris: MutableList<CropBitmapInfo>) {
        if (bitmapUris.isEmpty()) {
            progressDialog.dismiss()
            return
        }
        // A single-thread executor runs the work off the main thread, and each next task is queued
        // only after the previous one succeeds.
        ThreadUtils.executeBySingle(object : ThreadUtils.SimpleTask<Boolean>() {
            override fun doInBackground(): Boolean {
                // Removing the first entry both picks the job and moves the shared list forward
                // for the next call.
                val bitmap1 = bitmapUris.removeFirst()
                var outImage: Bitmap
                // An entry is either an image uri or a page of a pdf. Both paths are then cropped
                // and rotated with the entry's own rectangles and degree.
                if (bitmap1.imageUri != null) {
                    val bitmap2 = bitmap1.imageUri!!.getBitmap(this@PrintActivity)!!
                    outImage = bitmap2.renderWithConfig(
                        bitmap1.cropRect, bitmap1.wholeImageRect, bitmap1.rotateDegree
                    )
                } else {
                    outImage = bitmap1.pdfUri!!.getHDBitmapFromPdf(
                        this@PrintActivity, bitmap1.pdfPageNum, contentResolver
                    ).renderWithConfig(
                        bitmap1.cropRect, bitmap1.wholeImageRect, bitmap1.rotateDegree
                    )
                }
                // Taken from the rendered image so that the transform below covers the whole
                // bitmap.
                val desW = outImage.width
                val desH = outImage.height
                // The radio selections are read as each entry is processed, so changing them
                // during a job affects only the entries printed after the change.
                val rotateId = binding.rgRotate.checkedRadioButtonId
                val rotateMirror = binding.rgMirror.checkedRadioButtonId
                val hFlip = rotateMirror == R.id.rbMirrorH
                val vFlip = rotateMirror == R.id.rbMirrorV
                // 旋转90°/270°时，水平与垂直翻转互换
                val (rotation: Float, hFlip1: Boolean, vFlip1: Boolean) = when (rotateId) {
                    R.id.rbRotate90 -> {
                        if (hFlip) {
                            Triple(90f, false, true)
                        } else if (vFlip) {
                            Triple(90f, true, false)
                        } else {
                            Triple(90f, false, false)
                        }
                    }

                    R.id.rbRotate180 -> {
                        Triple(180f, hFlip, vFlip)
                    }

                    R.id.rbRotate270 -> {
                        if (hFlip) {
                            Triple(270f, false, true)
                        } else if (vFlip) {
                            Triple(270f, true, false)
                        } else {
                            Triple(270f, false, false)
                        }
                    }

                    else -> Triple(0F, hFlip, vFlip)
                }
                // The mirror group allows one choice, so at most one flip is set. The flip is
                // post-concatenated before the rotation, so it is applied first. The (1, 1) scale
                // is the identity.
                val matrix = Matrix()
                if (hFlip1) {
                    // 镜像（水平翻转）
                    matrix.postScale(-1f, 1f)
                } else if (vFlip1) {
                    // 镜像（垂直翻转）
                    matrix.postScale(1f, -1f)
                } else {
                    matrix.postScale(1f, 1f)
                }
                matrix.postRotate(rotation)

                // createBitmap shifts the transformed bounds back into view. A 90° or 270°
                // rotation swaps the output width and height, and filtering smooths the
                // resampling.
                outImage = Bitmap.createBitmap(
                    outImage, 0, 0, desW, desH, matrix, true
                )
                // Fits the transformed image onto a canvas sized to the paper before it is sent.
                outImage = outImage.convertToPrintImage()
                val deviceConfigBean: DeviceConfigBean = CacheManager.getInstance().deviceConfig.get()!!
                // 8 dots per mm for DPI_203 and 12 otherwise, which is the same mapping
                // convertToPrintImage uses for the canvas.
                val dpi = if (deviceConfigBean.dpi == DPI.DPI_203) 8 else 12
                // All four command sets receive the same arguments, including the copy count read
                // from the text field. Any other command type sends nothing but still returns
                // true, so the chain moves on.
                when (deviceConfigBean.cmdType) {
                    CmdType.TSC -> {
                        PrintManager.getInstance().printBitmapTsc(
                            0,
                            0,
                            paperWidth,
                            paperHeight,
                            4,
                            6,
                            30,
                            outImage,
                            binding.tvPrintNum.text.toString().toInt(),
                            dpi, deviceConfigBean.bitmapAlgorithm
                        )
                    }

                    CmdType.CPCL -> {
                        PrintManager.getInstance().printBitmapCpcl(
                            0,
                            0,
                            paperWidth,
                            paperHeight,
                            4,
                            6,
                            30,
                            outImage,
                            binding.tvPrintNum.text.toString().toInt(),
                            dpi, deviceConfigBean.bitmapAlgorithm
                        )
                    }

                    CmdType.ESC -> {
                        PrintManager.getInstance().printBitmapEsc(
                            0,
                            0,
                            paperWidth,
                            paperHeight,
                            4,
                            6,
                            30,
                            outImage,
                            binding.tvPrintNum.text.toString().toInt(),
                            dpi, deviceConfigBean.bitmapAlgorithm
                        )
                    }

                    CmdType.ZPL -> {
                        PrintManager.getInstance().printBitmapZpl(
                            0,
                            0,
                            paperWidth,
                            paperHeight,
                            4,
                            6,
                            30,
                            outImage,
                            binding.tvPrintNum.text.toString().toInt(),
                            dpi, deviceConfigBean.bitmapAlgorithm
                        )
                    }

                    else -> {}
                }
                // The result is not read by onSuccess. Reaching this line only means the entry was
                // handed to the printer call without throwing.
                return true
            }

            // The try covers only the scheduling of the next entry, not the printing itself, which
            // runs inside the next task.
            override fun onSuccess(result: Boolean?) {
                try {
                    loadBitmapFromUri(bitmapUris)
                } catch (ex: Exception) {
                    ToastUtils.showShort(R.string.print_failed)
                }
            }

            // Any throw in doInBackground ends the chain here. Entries still in the list are not
            // printed.
            override fun onFail(t: Throwable?) {
                progressDialog.dismiss()
                ToastUtils.showShort(R.string.print_failed)
            }

        })
    }

    /**
     * 把一个位图画到一个画布上。
     *
     * 创建画布如果尺寸与纸张的点数不匹配，可能会导致打印出来的图片变形。创建一个与纸张对应的画布。
     */
    fun Bitmap.convertToPrintImage(): Bitmap {
        // The !! requires a cached device config, just as the print path does.
        val deviceConfigBean: DeviceConfigBean = CacheManager.getInstance().deviceConfig.get()!!

        // 每mm占8个点（203DPI）
        val dpmm = if (deviceConfigBean.dpi == DPI.DPI_203) 8 else 12

        // The canvas is measured in printer dots. For example, 40 × 30 mm at 8 dots per mm gives a
        // 320 × 240 canvas.
        val canvasWidth = paperWidth * dpmm
        val canvasHeight = paperHeight * dpmm

        val canvasBitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(canvasBitmap)
        canvas.drawColor(Color.WHITE)  // 白色背景

        // Comparing the two ratios picks the side that limits the fit. With a 320 × 240 canvas
        // (ratio 1.33) and a 200 × 100 bitmap (ratio 2), the else branch fits by width.
        val canvasRatio = canvasWidth.toFloat() / canvasHeight.toFloat()
        val bitmapRatio = this.width.toFloat() / this.height.toFloat()

        if (canvasRatio >= bitmapRatio) {
            // 画布更宽，按高度适配
            val resizedBitmap = this.zoomImgAsHeight(canvasHeight)
            // The leftover space on each axis is split in half, so the image is centered and the
            // rest of the canvas stays white.
            val x = (canvasWidth - resizedBitmap.width) / 2f
            val y = (canvasHeight - resizedBitmap.height) / 2f
            canvas.drawBitmap(resizedBitmap, x, y, null)
            // The draw has already copied the pixels into canvasBitmap, so the scaled copy can be
            // freed. The receiver is left as it is.
            resizedBitmap.recycle()
        } else {
            // 画布更高，按宽度适配
            val resizedBitmap = this.zoomImgAsWidth(canvasWidth)
            val x = (canvasWidth - resizedBitmap.width) / 2f
            val y = (canvasHeight - resizedBitmap.height) / 2f
            canvas.drawBitmap(resizedBitmap, x, y, null)
            resizedBitmap.recycle()
        }
        // Returns a new bitmap sized to the paper.
        return canvasBitmap
    }

    /**
     * 保存标签到历史记录
     */
    private fun saveToHistory() {
        // A missing extra means there is nothing to save. A blank extra is only logged.
        val labelJson = intent.getStringExtra("be_save_to_history_label")
        if (labelJson == null) return
        LogUtils.e("------------------保存历史")
        if (labelJson.isNotBlank()) {
            // The JSON is saved under the label path in the folder named by templates[1]. When the
            // save completes, the extra is blanked so that a second print tap does not save it
            // again, and observers of historyTemp are notified.
            JsonTemplateUtil.saveJsonToFile(
                labelJson,
                Configs.labelPath + TemplateManager.templates[1] + "/", this
            ) {
                intent.putExtra("be_save_to_history_label", "")
                CacheManager.getInstance().historyTemp.notifyChange()
            }
        } else {
            LogUtils.e("------------------数据为空")
        }
    }

    private fun initPager() {
        // Swiping is turned off, so pages change only through the buttons. Up to 3 pages on each
        // side stay alive, which keeps more fragments in the map.
        binding.vpImages.isUserInputEnabled = false
        binding.vpImages.offscreenPageLimit = 3
        adapter = object : FragmentStateAdapter(this@PrintActivity) {
            override fun getItemCount() = bitmapCropList.size
            // Item ids come from each entry's hash so that, after notifyDataSetChanged,
            // containsItem can tell which stored fragments still match an entry.
            override fun getItemId(position: Int): Long {
                return bitmapCropList[position].hashCode().toLong()
            }

            override fun containsItem(itemId: Long): Boolean {
                return bitmapCropList.any { it.hashCode().toLong() == itemId }
            }

            // Each fragment gets its entry and the paper size in millimetres from the intent, and
            // it is recorded by position for the rotate and mirror broadcast.
            override fun createFragment(position: Int): Fragment = CropFragment(
                bitmapCropList[position], intent.getStringExtra("labelWidth_MM")!!.toInt(),
                intent.getStringExtra("labelHeight_MM")!!.toInt()
            ).also {
                fragments[position] = it
            }

        }
        binding.vpImages.adapter = adapter
        binding.vpImages.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // With one entry or none the page buttons are hidden. Otherwise the hint shows a
            // 1-based position, such as 2/5.
            override fun onPageSelected(position: Int) {
                if (bitmapCropList.size <= 1) {
                    binding.llPageButtons.visibility = View.INVISIBLE
                } else {
                    binding.tvPageHint.text = "${position + 1}/${bitmapCropList.size}"
                }
            }
        })
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        // The subtitle shows the size in inches or millimetres, depending on the unit in the
        // cached config.
        val deviceConfigBean: DeviceConfigBean = CacheManager.getInstance().deviceConfig.get()!!
        if (deviceConfigBean.unitStr == PaperUnit.inch) {
            binding.topBarView.setSecondTitle("${intent.getStringExtra("labelWidth_INCH")}x${intent.getStringExtra("labelHeight_INCH")}inch")
        } else {
            binding.topBarView.setSecondTitle("${intent.getStringExtra("labelWidth_MM")}x${intent.getStringExtra("labelHeight_MM")}mm")
        }

        // Without the extra, the screen stays with an empty pager. An empty list closes the
        // screen.
        val images = intent.getParcelableArrayListExtra<CropBitmapInfo>("print_image_uris")
        if (images == null) return
        if (images.isEmpty()) {
            finish()
            return
        }
            // Each entry is flagged for the print screen before being stored, so the fragments
            // built from it see the flag.
            images.forEach {
                it.printActivity = true
            }
            bitmapCropList.clear()
            bitmapCropList.addAll(images)
            runOnUiThread {
                // A single entry keeps the range row hidden, so the print tap uses every entry.
                if (images.size > 1) {
                    binding.llRange.visibility = View.VISIBLE
                    binding.tvEndPosition.text = images.size.toString()
                    binding.llPageButtons.visibility = View.VISIBLE
                    binding.tvPageHint.text = "1/${bitmapCropList.size}"
                    // The 1-based current position defaults to 1. Start and end are both set to
                    // it, so the initial range is that one page, for example 3 to 3 when on page 3
                    // of 5.
                    var currentPosition = intent.getIntExtra("current_print_position", 1)
                    binding.tvStartPosition.text = currentPosition.toString()
                    binding.tvEndPosition.text = currentPosition.toString()
                    // Because start equals end, lowering the end and raising the start are
                    // disabled in every case. Only the edges decide whether the start can drop or
                    // the end can rise.
                    if (currentPosition == 1) {
                        binding.minusStartPosition.isEnabled = false
                        binding.minusEndPosition.isEnabled = false
                        binding.addStartPosition.isEnabled = false
                        binding.addEndPosition.isEnabled = true
                    } else if (currentPosition == images.size) {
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
                // The pager is refreshed for the new list and then moved, without animation, to
                // the 0-based index of the current position.
                adapter.notifyDataSetChanged()
                binding.vpImages.setCurrentItem(
                    intent.getIntExtra("current_print_position", 1) - 1, false
                )
            }
    }

    /**
     * Removing the callback stops the shared observable from updating the label of a destroyed
     * screen.
     */
    override fun onDestroy() {
        deviceConfigCallback?.let {
            CacheManager.getInstance().deviceConfig.removeOnPropertyChangedCallback(it)
        }
        super.onDestroy()
    }
}
