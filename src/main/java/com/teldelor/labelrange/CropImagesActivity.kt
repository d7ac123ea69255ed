/*
 * Shows a document's pages (loaded from one intent URI or from a "URIS" list) in a button-driven
 * pager. The user picks a paper size, a black-and-white or alternate algorithm with a threshold,
 * crops or rotates the current page, deletes pages, and sends every page to PrintActivity.
 * initData fills the paper-size list before loading pages, and UriLoadTask runs on a single
 * background thread to populate bitmapCropList. Algorithm and threshold live in the shared
 * DeviceConfigBean from CacheManager, so each change is written there first and then pushed to
 * every registered CropFragment through configChange.
 */
package com.teldelor.labelrange

import android.content.Intent
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.impl.LoadingPopupView
import com.rt.sdk.NativeApis
import com.shockwave.pdfium.PdfDocument
import com.shockwave.pdfium.PdfiumCore
import com.teldelor.labelrange.base.BaseActivity
import com.teldelor.labelrange.databinding.ActivityCropImagesBinding
import com.teldelor.labelrange.db.DBManager
import com.teldelor.labelrange.db.PaperSizeEntity
import com.teldelor.labelrange.dialog.ConfirmDialog
import com.teldelor.labelrange.ex.IntentEx
import com.teldelor.labelrange.ex.bitmapToUri
import com.teldelor.labelrange.ex.jump
import com.teldelor.labelrange.ex.CacheManager
import com.teldelor.labelrange.models.CropBitmapInfo
import com.teldelor.labelrange.models.DeviceConfigBean
import com.teldelor.labelrange.ui.CropAndRotateActivity
import com.teldelor.labelrange.ui.PaperSizeListActivity
import com.teldelor.labelrange.utils.click
import com.teldelor.labelrange.utils.createLoading
import com.teldelor.labelrange.utils.getSolidShape
import com.teldelor.labelrange.utils.setSolidShape
import com.teldelor.labelrange.utils.showImp
import com.teldelor.labelrange.utils.toast
import com.xw.repo.BubbleSeekBar
import kotlinx.coroutines.launch

class CropImagesActivity : BaseActivity<ActivityCropImagesBinding>() {
    lateinit var randingDialog: LoadingPopupView

    /**
     * One entry per page, indexed like the pager, so vpImages.currentItem indexes straight into
     * it.
     */
    val bitmapCropList = mutableListOf<CropBitmapInfo>()
    /**
     * Fragments keyed by pager position. The rotate button and the crop result read it by
     * currentItem, and config changes are broadcast over every entry.
     */
    val fragments = mutableMapOf<Int, CropFragment>()
    lateinit var adapter: FragmentStateAdapter

    /**
     * Holds the id of the selected PaperSizeEntity, not a pager index. It stays -1 until initData
     * picks the first stored size.
     */
    var currentPosition = -1

    val density: Float by lazy {
        resources.displayMetrics.density
    }

    private val itemSelectedBg = getSolidShape(bgColor = "#FAF0E6", radius = 5)
    private val itemUnSelectedBg = getSolidShape(bgColor = "#F6F5F8", radius = 5)

    /**
     * Binds the horizontal paper-size list: the row whose id equals currentPosition gets the
     * selected background, and each row shows inch and mm sizes plus a preview shape in the
     * paper's aspect ratio.
     */
    private fun initPaperSizeList() {
        binding.recycleView.linearH().setUp(R.layout.paper_size_item, { holder, itemData ->
            if (currentPosition == itemData.id) {
                holder.itemView.setSolidShape(itemSelectedBg)
            } else {
                holder.itemView.setSolidShape(itemUnSelectedBg)
            }
            holder.setText(
                R.id.name,
                "${itemData.paperWidthInch}*${itemData.paperHeightInch}" + getString(R.string.intch)
            ).setText(R.id.sizeMM, "${itemData.paperWidthMM}*${itemData.paperHeightMM}mm")

            val view = holder.getView<View>(R.id.shape)
            // Width 0 with start and end constrained means match-constraints. Height is 50dp in
            // pixels, e.g. density 2.0 gives 100 px.
            val layoutParams = ConstraintLayout.LayoutParams(0, (((50 * density).toInt())))
            layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            // The "w," prefix derives width from height: 4:6 with a 100 px height gives about 67
            // px.
            layoutParams.dimensionRatio = "w," + itemData.paperWidthInch + ":" + itemData.paperHeightInch
            view.layoutParams = layoutParams
        }, { itemDate, position ->
            currentPosition = itemDate.id
            // Rebinds all rows so the highlight moves to the clicked size.
            binding.recycleView.notifyDataSetChanged()
            // Only fragments already in the map get the new mm ratio.
            fragments.forEach { (position, fragment) ->
                fragment.setRadio(itemDate.paperWidthMM, itemDate.paperHeightMM)
            }
        })
    }

    /**
     * Registered during construction because the Activity Result API requires registration before
     * the activity starts. A null result leaves the page untouched.
     */
    private val forImageResult =
        registerForActivityResult(ForImageResultContract()) { it ->
            if (it != null) {
                // Writes onto whichever page is showing when the result arrives, reading extras
                // "cropRect", "wholeImageRect" and "degree" (default 0).
                val data = bitmapCropList[binding.vpImages.currentItem]
                data.cropRect = it.getParcelableExtra("cropRect")
                data.wholeImageRect = it.getParcelableExtra("wholeImageRect")
                data.rotateDegree = it.getIntExtra("degree", 0)
                fragments[binding.vpImages.currentItem]?.configChange()
            }
          }

    override fun initUI() {
        randingDialog = createLoading().setTitle(getString(R.string.loading))

        binding.topBarView.setTitle(R.string.pdf_print)
        binding.topBarView.setSecondTitle(intent.getStringExtra("file_name"))

        binding.llPageButtons.setSolidShape(R.color.white, radius = 10)
        // Shows the stored threshold in parentheses, e.g. 128 becomes "(128)".
        binding.thresholdValue.text =
            "(${(CacheManager.getInstance().deviceConfig.get() as DeviceConfigBean).bitmapThreshold})"
        binding.seekBar.setProgress((CacheManager.getInstance().deviceConfig.get() as DeviceConfigBean).bitmapThreshold.toFloat())
        binding.seekBar.onProgressChangedListener = object : BubbleSeekBar.OnProgressChangedListener {
            override fun onProgressChanged(
                bubbleSeekBar: BubbleSeekBar?,
                progress: Int,
                progressFloat: Float,
                fromUser: Boolean,
            ) {
            }

            // The threshold is applied only when the finger lifts, so the config write, native
            // call, fragment refresh and save happen once per drag instead of on every step.
            override fun getProgressOnActionUp(
                bubbleSeekBar: BubbleSeekBar,
                progress: Int,
                progressFloat: Float
            ) {
                (CacheManager.getInstance().deviceConfig.get() as DeviceConfigBean).bitmapThreshold =
                    progress
                binding.thresholdValue.text = "(${progress})"
                // The native threshold is set before the fragments are told to reprocess.
                NativeApis.setThreshold(progress)

                //重新配置后通知更新
                fragments.forEach { (position, fragment) ->
                    fragment.configChange()
                }
                // Persists the updated shared config after the in-memory change.
                CacheManager.saveDeviceConfig()
            }

            override fun getProgressOnFinally(
                bubbleSeekBar: BubbleSeekBar?,
                progress: Int,
                progressFloat: Float,
                fromUser: Boolean,
            ) {
            }
        }
        (CacheManager.getInstance().deviceConfig.get() as DeviceConfigBean).bitmapAlgorithm = 0
        binding.rgBitmapA.check(R.id.rbBW)
        // rbBW selects algorithm 0 and shows the threshold row. Any other button selects 1 and
        // hides it.
        binding.rgBitmapA.setOnCheckedChangeListener { group, i ->
            if (i == R.id.rbBW) {
                //黑白图片
                (CacheManager.getInstance().deviceConfig.get() as DeviceConfigBean).bitmapAlgorithm =
                    0
                //重新配置后通知更新
                fragments.forEach { (position, fragment) ->
                    fragment.configChange()
                }
                binding.thresholdContent.visibility = View.VISIBLE
            } else {
                (CacheManager.getInstance().deviceConfig.get() as DeviceConfigBean).bitmapAlgorithm =
                    1
                //重新配置后通知更新
                fragments.forEach { (position, fragment) ->
                    fragment.configChange()
                }
                binding.thresholdContent.visibility = View.GONE
            }
        }

        initPaperSizeList()


        binding.setPaperSize.click {
            jump(this@CropImagesActivity, IntentEx(PaperSizeListActivity::class.java))
        }

        // Passes the current fragment's processed bitmap to CropAndRotateActivity through a
        // temporary file URI. If the fragment or bitmap is missing, the intent carries no data but
        // is still launched.
        binding.rotate.click {
            val intent = Intent(this, CropAndRotateActivity::class.java)
            val fragment = fragments.get(binding.vpImages.currentItem)
            val currentAlgorithmBitmap = fragment?.currentAlgorithmBitmap
            intent.data =
                if (fragment != null && currentAlgorithmBitmap != null) {
                    bitmapToUri(
                        currentAlgorithmBitmap,
                        this@CropImagesActivity,
                        "crop_rotate_temp_file_name"
                    )
                } else {
                    null
                }

            forImageResult.launch(intent)
        }

        // Toggles the paper-size panel and flips the hint text and arrow icon to match.
        binding.close.click {
            if (binding.recycleView.visibility == View.VISIBLE) {
                binding.recycleView.visibility = View.GONE
                binding.paperChange.visibility = View.GONE
                binding.setPaperSize.visibility = View.GONE
                binding.hint.text = getString(R.string.more_hint)
                binding.hintIcon.setImageResource(R.mipmap.hint_up)
            } else {
                binding.recycleView.visibility = View.VISIBLE
                binding.paperChange.visibility = View.VISIBLE
                binding.setPaperSize.visibility = View.VISIBLE
                binding.hint.text = getString(R.string.close_hint)
                binding.hintIcon.setImageResource(R.mipmap.hint_down)
            }
        }

        // ViewPager2 clamps out-of-range items, so Previous on the first page and Next on the last
        // page stay in place.
        binding.ivPrevious.setOnClickListener {
            binding.vpImages.currentItem = binding.vpImages.currentItem - 1
        }
        binding.firstPage.setOnClickListener {
            binding.vpImages.currentItem = 0
        }
        binding.lastPage.setOnClickListener {
            // With an empty list this requests item -1, which ViewPager2 clamps.
            binding.vpImages.currentItem = bitmapCropList.size - 1
        }
        binding.ivNext.setOnClickListener {
            binding.vpImages.currentItem = binding.vpImages.currentItem + 1
        }
        binding.del.setOnClickListener {
            showImp(
                ConfirmDialog(
                    this,
                    getString(R.string.ts),
                    getString(R.string.sure_del),
                    ConfirmDeleteAction(this)
                )
            )
        }
        // Printing needs at least one page and a paper size in the adapter whose id matches
        // currentPosition. Without a match, nothing happens.
        binding.print.setOnClickListener {
            if (bitmapCropList.size > 0) {
                (binding.recycleView.adapterEx.data as List<PaperSizeEntity>).filter {
                    it.id == currentPosition
                }.let { filterData ->
                    if (filterData.isNotEmpty()) {
                        val data = filterData[0]
                        val intent = Intent(this, PrintActivity::class.java)
                        intent.putExtra("print_title", binding.topBarView.getTitle())
                        intent.putExtra("labelWidth_MM", data.paperWidthMM.toString())
                        intent.putExtra("labelWidth_INCH", data.paperWidthInch.toString())
                        intent.putExtra("labelHeight_MM", data.paperHeightMM.toString())
                        intent.putExtra("labelHeight_INCH", data.paperHeightInch.toString())
                        // Page number is sent 1-based, e.g. pager item 0 is sent as 1.
                        intent.putExtra("current_print_position", binding.vpImages.currentItem + 1)
                        intent.putParcelableArrayListExtra(
                            "print_image_uris",
                            bitmapCropList as ArrayList<CropBitmapInfo>
                        )
                        startActivity(intent)
                    }
                }
            } else {
                toast(this, getString(R.string.the_picture_is_empty_please_try_again))
            }
        }

        // Swiping is disabled, so pages change only through the buttons. Up to three pages on each
        // side of the current one are kept alive.
        binding.vpImages.setUserInputEnabled(false);
        binding.vpImages.offscreenPageLimit = 3;
        adapter = CropPagerAdapter(this)
        binding.vpImages.adapter = adapter
        binding.vpImages.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // With zero or one page the page buttons and delete are hidden. Otherwise the hint
                // shows position out of total, e.g. position 2 of 5 reads "3/5".
                if (bitmapCropList.size <= 1) {
                    binding.llPageButtons.visibility = View.INVISIBLE
                    binding.del.visibility = View.GONE
                } else {
                    binding.tvPageHint.text = "${position + 1}/" + bitmapCropList.size
                }
            }
        })
    }


    /**
     * An empty list finishes the activity. URI loading is handed to UriLoadTask on ThreadUtils'
     * single-thread executor.
     */
    private fun fromUri(uris: List<Uri>) {
        if (uris.isEmpty()) {
            finish()
        }
        ThreadUtils.executeBySingle(UriLoadTask(uris, this))
    }

    /**
     * Opens the PDF only to count pages and emits one CropBitmapInfo per page holding the URI and
     * page index, with no rendering. Three pages give entries 0, 1 and 2. If opening fails, it
     * toasts and returns the entries collected so far, possibly none.
     */
    internal fun getBitmapFromPdf(pdf: Uri): MutableList<CropBitmapInfo> {
        //获取pdf总页数
        val resultList = mutableListOf<CropBitmapInfo>()
        val fileDescriptor: ParcelFileDescriptor? =
            contentResolver.openFileDescriptor(pdf, "r")

        val pdfiumCore = PdfiumCore(this)
        try {
            val pdfDocument: PdfDocument = pdfiumCore.newDocument(fileDescriptor)
            val pageCount = pdfiumCore.getPageCount(pdfDocument)
            for (i in 0..pageCount - 1) {
                resultList.add(CropBitmapInfo().apply {
                    pdfUri = pdf
                    pdfPageNum = i
                })
            }
            // Closing is reached only on the success path.
            pdfiumCore.closeDocument(pdfDocument)
        } catch (e: Exception) {
            ToastUtils.showShort(getString(R.string.failed_to_open_document))
        }
        return resultList
    }

    /**
     * Paper sizes load first so currentPosition is set before pages appear. Collection of the size
     * flow comes last because it suspends for as long as the coroutine lives.
     */
    override fun initData() {
        lifecycleScope.launch {
            DBManager.db.paperSize().getPaperSizeList().let {
                // At most five sizes are listed, e.g. eight stored sizes show the first five.
                if (it.size > 5) {
                    binding.recycleView.adapterEx.setNewInstance(it.subList(0, 5))
                } else {
                    binding.recycleView.adapterEx.setNewInstance(it)
                }
                // Selects the first listed size by default.
                currentPosition = it[0].id
            }

            if (intent.data != null) {
                fromUri(listOf(intent.data!!))
            } else {
                intent.getParcelableArrayListExtra<Uri>("URIS")?.let {
                    // Several URIs mean several pages, so the page buttons are shown.
                    if (it.size > 1) {
                        binding.llPageButtons.visibility = View.VISIBLE
                    }
                    fromUri(it)
                }
            }
            // PaperSizeCollector receives every later update of the stored sizes. Nothing placed
            // after this call would run while collection continues.
            DBManager.db.paperSize().getPaperSizeFlowList().collect(PaperSizeCollector(this@CropImagesActivity))
        }

    }
}
