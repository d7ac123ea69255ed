/*
 * Shows one or more images, or the pages of PDF files, as pages of a ViewPager2, with each page
 * drawn by a CropFragment. The user can pick a paper size, set the black-white threshold or switch
 * to dithering, rotate or crop the current page, delete pages, and open PrintActivity. initData
 * loads paper sizes from the database and selects the first one, then fromUri builds
 * bitmapCropList in the background. The adapter creates one fragment per entry and records it in
 * the fragments map under its position. Every setting change is pushed to the live fragments
 * through configChange or setRadio.
 */
package com.rt.rtelabel

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import androidx.activity.result.contract.ActivityResultContract
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ThreadUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.impl.LoadingPopupView
import com.rt.rtelabel.base.BaseActivity
import com.rt.rtelabel.databinding.ActivityCropImagesBinding
import com.rt.rtelabel.db.DBManager
import com.rt.rtelabel.db.PaperSizeEntity
import com.rt.rtelabel.dialog.ConfirmDialog
import com.rt.rtelabel.ex.CacheManager
import com.rt.rtelabel.ex.IntentEx
import com.rt.rtelabel.ex.bitmapToUri
import com.rt.rtelabel.ex.click
import com.rt.rtelabel.ex.createLoading
import com.rt.rtelabel.ex.jump
import com.rt.rtelabel.ex.showImp
import com.rt.rtelabel.ex.toast
import com.rt.rtelabel.models.CropBitmapInfo
import com.rt.rtelabel.ui.CropAndRotateActivity
import com.rt.rtelabel.ui.PaperSizeListActivity
import com.rt.rtelabel.utils.getSolidShape
import com.rt.rtelabel.utils.setSolidShape
import com.rt.sdk.NativeApis
import com.shockwave.pdfium.PdfiumCore
import com.xw.repo.BubbleSeekBar
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.io.FileNotFoundException

class CropImagesActivity : BaseActivity<ActivityCropImagesBinding>() {

    /**
     * Assigned in initUI. The delete handler and fromUri's onSuccess both notify it, so initUI
     * must run before either of them.
     */
    private lateinit var adapter: FragmentStateAdapter

    /**
     * One entry per page: either an image uri, or a PDF uri with a page index. The adapter's item
     * count and item ids come from this list, and the whole list is sent to PrintActivity.
     */
    val bitmapCropList: MutableList<CropBitmapInfo> = mutableListOf()

    /**
     * Keyed by ViewPager position and filled in createFragment. Besides that, only the delete
     * handler changes it, by re-keying. Setting changes are broadcast to every fragment in this
     * map.
     */
    val fragments = mutableMapOf<Int, CropFragment>()

    /**
     * Stays -1 until initData selects the first paper size. It is matched against
     * PaperSizeEntity.id for the item highlight, for new fragments and for printing.
     */
    private var selectedPaperId = -1

    val density by lazy { resources.displayMetrics.density }

    /**
     * Background for the paper item that matches selectedPaperId; itemUnSelectedBg is used for all
     * other items.
     */
    private val itemSelectedBg = getSolidShape("#FAF0E6", 5)

    private val itemUnSelectedBg = getSolidShape("#F6F5F8", 5)
    lateinit var randingDialog: LoadingPopupView

    /**
     * 旋转图片
     */
    private val forImageResult =
        registerForActivityResult(object : ActivityResultContract<Intent, Intent?>() {
            // Passes the intent through unchanged and returns its data whatever the result code
            // is. The callback therefore sees null only when no data intent came back.
            override fun createIntent(context: Context, input: Intent): Intent = input

            override fun parseResult(resultCode: Int, intent: Intent?): Intent? = intent
        }) {
           if(it != null){
               // Stores the crop rectangles and the rotation in the current page's entry, with the
               // degree falling back to 0 when the extra is absent.
               bitmapCropList[binding.vpImages.currentItem].apply {
                   cropRect = it.getParcelableExtra("cropRect")
                   wholeImageRect = it.getParcelableExtra("wholeImageRect")
                   rotateDegree = it.getIntExtra("degree",0)

               }
               //刷新
               fragments[binding.vpImages.currentItem]?.configChange()

           }
        }
    override fun initUI() {
        // The saved threshold is handed to the native side before any fragment renders a page.
        val deviceConfig = CacheManager.getInstance().deviceConfig.get()!!
        NativeApis.setThreshold(deviceConfig.bitmapThreshold)
        randingDialog = createLoading().setTitle(getString(R.string.loading))
        binding.topBarView.apply {
            setTitle(R.string.pdf_print)
            setSecondTitle(intent.getStringExtra("file_name"))
        }
        binding.llPageButtons.setSolidShape(R.color.white,10)

        // The label and the seek bar both start from the saved threshold.
        binding.thresholdValue.text = "(${CacheManager.getInstance().deviceConfig.get()!!.bitmapThreshold})"
        binding.seekBar.setProgress(CacheManager.getInstance().deviceConfig.get()!!.bitmapThreshold.toFloat())
        binding.seekBar.setOnProgressChangedListener(object : BubbleSeekBar.OnProgressChangedListener {
            override fun onProgressChanged(
                bubbleSeekBar: BubbleSeekBar?,
                progress: Int,
                progressFloat: Float,
                fromUser: Boolean
            ) {

            }

            // Runs only when the finger lifts, not while dragging, so the native threshold is set
            // and pages are redrawn once per gesture. The config is saved after the fragments are
            // told to redraw.
            override fun getProgressOnActionUp(
                bubbleSeekBar: BubbleSeekBar?,
                progress: Int,
                progressFloat: Float
            ) {
                CacheManager.getInstance().deviceConfig.get()!!.bitmapThreshold = progress
                binding.thresholdValue.text = "($progress)"

                NativeApis.setThreshold(progress)
                fragments.forEach {
                    it.value.configChange()
                }
                CacheManager.saveDeviceConfig()


            }

            override fun getProgressOnFinally(
                bubbleSeekBar: BubbleSeekBar?,
                progress: Int,
                progressFloat: Float,
                fromUser: Boolean
            ) {

            }
        })
        // Black-white (0) is set each time the screen opens, so the radio group and the config
        // start out in agreement.
        CacheManager.getInstance().deviceConfig.get()!!.bitmapAlgorithm = 0
        binding.rgBitmapA.check(R.id.rbBW)
        // Mode 0 shows the threshold row and mode 1 hides it. Both branches redraw every live
        // fragment.
        binding.rgBitmapA.setOnCheckedChangeListener { group, checkedId ->
            if(checkedId == R.id.rbBW){
                //黑白模式
                CacheManager.getInstance().deviceConfig.get()!!.bitmapAlgorithm = 0
                fragments.forEach {
                    it.value.configChange()
                }
                binding.thresholdContent.visibility = View.VISIBLE


            }else{
                //抖动模式
                CacheManager.getInstance().deviceConfig.get()!!.bitmapAlgorithm = 1
                fragments.forEach {
                    it.value.configChange()
                }
                binding.thresholdContent.visibility = View.GONE
            }

        }

        initPaperSizeList()
        // The paper-size screen edits the database; new lists reach this screen through the flow
        // collected in initData.
        binding.setPaperSize.click {
            jump(IntentEx(PaperSizeListActivity::class.java))
        }

        binding.rotate.click {
            val intent = Intent(this, CropAndRotateActivity::class.java)
            val fragment = fragments[binding.vpImages.currentItem]

            // The current fragment's processed bitmap is written to a fixed temp name and sent as
            // the intent data. The result comes back to forImageResult, and the data is null if no
            // fragment is recorded for the page.
            val bitmapUri = fragment?.getCurrentAlgorithmBitmap()?.bitmapToUri(this, "crop_rotate_temp_file_name")
            intent.setData(bitmapUri)
            forImageResult.launch(intent)
        }

        // Toggles the paper-size panel between expanded and collapsed, and swaps the hint text and
        // icon to match.
        binding.close.click {
            if(binding.recycleView.visibility == View.VISIBLE) {
                binding.recycleView.visibility = View.GONE
                binding.paperChange.visibility = View.GONE
                binding.setPaperSize.visibility = View.GONE
                binding.hint.text = getString(R.string.more_hint)
                binding.hintIcon.setImageResource(R.mipmap.hint_up)
            }else{
                binding.recycleView.visibility = View.VISIBLE
                binding.paperChange.visibility = View.VISIBLE
                binding.setPaperSize.visibility = View.VISIBLE
                binding.hint.text = getString(R.string.close_hint)
                binding.hintIcon.setImageResource(R.mipmap.hint_down)
            }
        }
        // ViewPager2 clamps the target index to the item range, so previous on the first page and
        // next on the last page do nothing.
        binding.ivPrevious.setOnClickListener { binding.vpImages.setCurrentItem(binding.vpImages.currentItem - 1) }
        binding.firstPage.setOnClickListener { binding.vpImages.setCurrentItem(0) }
        binding.lastPage.setOnClickListener { binding.vpImages.setCurrentItem(bitmapCropList.size - 1) }
        binding.ivNext.setOnClickListener { binding.vpImages.setCurrentItem(binding.vpImages.currentItem + 1) }
        binding.del.setOnClickListener {
            ConfirmDialog(this).title(getString(R.string.ts)).content(getString(R.string.sure_del)).onConfirm{
                // With a single page left, the screen closes instead of showing an empty pager.
                if (bitmapCropList.size == 1){
                    finish()
                    return@onConfirm true
                }
                // Removing the item and re-keying the fragment map is needed because map keys
                // are positions, and every position after the removed page shifts down by one;
                // stale entries would point to the wrong page.
                val removedIndex = binding.vpImages.currentItem
                bitmapCropList.removeAt(removedIndex)
                // For example, with pages 0 to 3 and page 1 deleted, the entries {0, 2, 3} become
                // {0, 1, 2}.
                val kept = fragments.filterKeys { it != removedIndex }.mapKeys { if (it.key > removedIndex) it.key - 1 else it.key }
                fragments.clear()
                fragments.putAll(kept)
                // Runs after the list and the map are updated. Item ids come from object identity,
                // so the adapter drops only the deleted page's fragment.
                adapter.notifyItemRemoved(binding.vpImages.currentItem)
                binding.tvPageHint.text = "${binding.vpImages.currentItem + 1}/${bitmapCropList.size}"
                true
            }.showImp()
        }
        binding.print.setOnClickListener {
            if (bitmapCropList.size > 0) {
                //尺寸
                val adapterFind = binding.recycleView.getData<PaperSizeEntity>().filter {
                    (it as PaperSizeEntity).id == selectedPaperId
                }
                //如果存在这个ui选中,标题,ui尺寸
                if(adapterFind.isNotEmpty()){
                    val paperSizeEntity = adapterFind[0] as PaperSizeEntity
                    startActivity(Intent(this, PrintActivity::class.java).apply{
                        putExtra("print_title", binding.topBarView.getTitle())
                        /**单位mm*/
                        putExtra("labelWidth_MM", paperSizeEntity.paperWidthMM.toString())
                        /**单位inch*/
                        putExtra("labelWidth_INCH",paperSizeEntity.paperWidthInch.toString())
                        /**单位mm*/
                        putExtra("labelHeight_MM", paperSizeEntity.paperHeightMM.toString())
                        /**单位inch*/
                        putExtra("labelHeight_INCH", paperSizeEntity.paperHeightInch.toString())
                        /**当前打印位置*/
                        putExtra("current_print_position",binding.vpImages.currentItem + 1)
                        /**显示图并*/
                        putExtra("showPrintImage", true)
                        /**图片集合*/
                        putParcelableArrayListExtra("print_image_uris", bitmapCropList as ArrayList<CropBitmapInfo>)
                    })
                }
            } else {
                toast(getString(R.string.the_picture_is_empty_please_try_again))
            }
        }

        // Swiping is off, so pages change only through the buttons. Up to three pages on each side
        // stay alive, so several fragments can be in the map at once.
        binding.vpImages.isUserInputEnabled = false
        binding.vpImages.offscreenPageLimit = 3
        adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = bitmapCropList.size

            // Pages are told apart by their item, not their position, so that a deleted page's
            // fragment goes with it.
            override fun getItemId(position: Int): Long = System.identityHashCode(bitmapCropList[position]).toLong()

            // Must agree with getItemId so the adapter can tell which saved fragments still belong
            // to a page.
            override fun containsItem(itemId: Long): Boolean = bitmapCropList.any { System.identityHashCode(it).toLong() == itemId }

            override fun createFragment(position: Int): Fragment {
                // Falls back to the first displayed paper size when no displayed entry matches
                // selectedPaperId.
                val paper = binding.recycleView.getData<PaperSizeEntity>().find { it.id == selectedPaperId }
                    ?: binding.recycleView.getData<PaperSizeEntity>().first()
                return CropFragment(bitmapCropList[position], paper.paperWidthMM, paper.paperHeightMM, true).also { fragments[position] = it }
            }
        }
        binding.vpImages.adapter = adapter

        binding.vpImages.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                // With one page or none, the navigation buttons and delete are hidden. Otherwise
                // the hint shows the 1-based page and the total.
                if (bitmapCropList.size <= 1) {
                    binding.llPageButtons.visibility = View.INVISIBLE
                    binding.del.visibility = View.GONE
                } else {
                    binding.tvPageHint.text = "${position + 1}/${bitmapCropList.size}"
                }
            }
        })
    }
    private fun initPaperSizeList() {
        // Sets up the horizontal paper-size list. Each item shows its size in inches and in mm,
        // plus a preview box in the paper's proportions.
        binding.recycleView.linearH<PaperSizeEntity>()
            .setUp(R.layout.paper_size_item) { holder: BaseViewHolder, item: PaperSizeEntity ->
                if (selectedPaperId == item.id) {
                    holder.itemView.setSolidShape(itemSelectedBg)
                } else {
                    holder.itemView.setSolidShape(itemUnSelectedBg)
                }
                holder.setText(R.id.name, "${item.paperWidthInch}*${item.paperHeightInch}${getString(R.string.intch)}")
                    .setText(R.id.sizeMM, "${item.paperWidthMM}*${item.paperHeightMM}mm")

                // The preview is 50 dp tall. Its width comes from the ratio "w,W:H": a 4×6 inch
                // paper at density 3 gives a height of 150 px and a width of 150×4/6 = 100 px.
                val dp1 = 50
                val dp50 = (density * dp1).toInt()
                holder.getView<View>(R.id.shape).layoutParams =
                    ConstraintLayout.LayoutParams(
                        0,
                        dp50
                    ).apply {
                        startToStart = 0
                        endToEnd = 0
                        dimensionRatio = "w,${item.paperWidthInch}:${item.paperHeightInch}"
                    }
            }
            .itemClick { itemDate: PaperSizeEntity, _: Int ->

                selectedPaperId = itemDate.id
                // Rebinds every item so the highlight moves, then hands the new mm size to each
                // live fragment.
                binding.recycleView.notifyDataSetChanged()
                fragments.forEach { item ->
                    item.value.setRadio(itemDate.paperWidthMM, itemDate.paperHeightMM)
                } // 变了直接重新去截图
            }

    }
    /**
     * Decodes on ThreadUtils' single background executor, and onSuccess then appends the pages and
     * refreshes the adapter. Entries keep the order of the uris, with PDF pages expanded in place.
     */
    private fun fromUri(uris: List<Uri>) {
        if (uris.isEmpty()) {
            finish()
        }
        ThreadUtils.executeBySingle(object : ThreadUtils.SimpleTask<MutableList<CropBitmapInfo>>() {
            override fun doInBackground(): MutableList<CropBitmapInfo> {
                val listBitmaps: MutableList<CropBitmapInfo> = mutableListOf()
                uris.forEach {
                    // An image (one its decoder can size) is one page; anything else is read as a PDF.
                    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                    contentResolver.openInputStream(it)?.use { stream -> BitmapFactory.decodeStream(stream, null, bounds) }
                    if (bounds.outWidth > 0) listBitmaps.add(CropBitmapInfo().apply { imageUri = it })
                    else listBitmaps.addAll(getBitmapFromPdf(it))
                }
                return listBitmaps
            }
            override fun onSuccess(result: MutableList<CropBitmapInfo>) {
                // Navigation buttons appear only when this batch holds more than one page.
                if(result.size > 1) {
                    binding.llPageButtons.visibility = View.VISIBLE
                }
                bitmapCropList.addAll(result)
                adapter.notifyDataSetChanged()
            }
        })
    }

        /**
     * 每一页PDF对应一个裁剪信息
     */
        @Throws(FileNotFoundException::class)
        internal fun getBitmapFromPdf(pdf: Uri): MutableList<CropBitmapInfo> {
            // Only counts the pages; nothing is rendered here. Each entry holds the PDF uri and a
            // 0-based page index.
            val list =mutableListOf<CropBitmapInfo>()
            val fileDescriptor = this.contentResolver.openFileDescriptor(pdf, "r")
            val pdfiumCore = PdfiumCore(this)
            try {
                val pdfDocument = pdfiumCore.newDocument(fileDescriptor)
                val endPageIndex = pdfiumCore.getPageCount(pdfDocument)
                for(i in 0 until endPageIndex){
                    val bitmapInfo =  CropBitmapInfo()
                    bitmapInfo.apply {
                        pdfUri = pdf
                        pdfPageNum = i
                    }
                    list.add(bitmapInfo)
                }
                pdfiumCore.closeDocument(pdfDocument)

            } catch (e: java.lang.Exception) {
                // On failure, a toast is shown and the list gathered so far is returned. It is
                // empty if the document never opened.
                toast(getString(R.string.failed_to_open_document))
            }
            return list
        }

    override fun initData() {
        // Runs in lifecycleScope. It first loads the list once and selects the first entry, and
        // only then loads the pages, so createFragment can find a paper. After that it keeps
        // collecting paper-size changes while the scope lives.
        lifecycleScope.launch {
            // Sorted by index and cut to at most five entries.
            val list = DBManager.db.paperSize().getPaperSizeList().sortedBy { it.index }.run {
                //最多展示5个
                if (size > 5) {
                    subList(0, 5)
                } else {
                    this
                }
            }
            //先展示
            binding.recycleView.getAdapterEx<PaperSizeEntity>().setNewInstance(list.toMutableList())
            selectedPaperId = list[0].id

            // A single uri arrives as intent data, while several arrive as the "URIS" list extra.
            if(intent.data != null){
                fromUri(listOf(intent.data!!))
            }else{
                intent.getParcelableArrayListExtra<Uri>("URIS")?.also {
                    if (it.size > 1) {
                        binding.llPageButtons.visibility = View.VISIBLE
                    }
                    fromUri(it)
                }
            }


            // Each emission refreshes the list and re-applies the selected size to the live
            // fragments. If the selected id is no longer among the five shown, the fragments keep
            // their current size.
            DBManager.db.paperSize().getPaperSizeFlowList().map { it.sortedBy { paper -> paper.index } }
                .collect { paperSizeList ->
                    //最多展示5个
                    val sizeList = if (paperSizeList.size > 5) {
                        paperSizeList.subList(0, 5)
                    } else {
                        paperSizeList
                    }
                    binding.recycleView.getAdapterEx<PaperSizeEntity>().setNewInstance(sizeList.toMutableList())

                    //当前选中的宽高
                    sizeList.find { item -> item.id == selectedPaperId }?.also { paperInfo ->
                        fragments.forEach { item ->
                            item.value.setRadio(paperInfo.paperWidthMM, paperInfo.paperHeightMM)
                        }
                    }
                }
        }

    }



}
