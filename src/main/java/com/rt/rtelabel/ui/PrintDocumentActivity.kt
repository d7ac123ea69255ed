/*
 * Shows a four-column grid of sharing apps plus a local-file entry, and turns a picked PDF into a
 * cached copy for CropImagesActivity. Tapping an app launches it if it is installed. Tapping the
 * local-file entry opens a PDF picker. The picked Uri goes through saveDBHistory, which reuses or
 * creates a cached copy recorded in the print history database. That copy's Uri is then passed on,
 * and this activity finishes.
 */
package com.rt.rtelabel.ui

import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rt.rtelabel.CropImagesActivity
import com.rt.rtelabel.R
import com.rt.rtelabel.base.BaseActivity
import com.rt.rtelabel.databinding.ActivityPrintDocumentBinding
import com.rt.rtelabel.db.DBManager
import com.rt.rtelabel.db.PrintHistoryEntity
import com.rt.rtelabel.ex.IntentEx
import com.rt.rtelabel.ex.getFileName
import com.rt.rtelabel.ex.isChinese
import com.rt.rtelabel.ex.jump
import com.rt.rtelabel.ex.saveToAppCache
import com.rt.rtelabel.ex.toast
import com.rt.rtelabel.models.DocumentPlatformBean
import kotlinx.coroutines.launch

class PrintDocumentActivity : BaseActivity<ActivityPrintDocumentBinding>() {

    /**
     * Looks up the history by the picked Uri's string form. On a hit it hands back the stored
     * cache Uri without copying. On a miss it measures, names and copies the file, inserts a
     * history row, then calls backCacheFile. The callback runs inside the lifecycleScope
     * coroutine, so it is dropped if the activity is destroyed first.
     */
    private fun saveDBHistory(pdfUri: Uri, backCacheFile: (Uri) -> Unit) {
        lifecycleScope.launch {
            val histories = DBManager.db.history().getPrintHistoryByUri(pdfUri.toString())
            if (null != histories) {
                // Picking the same source Uri again reuses the earlier cached copy, so no second
                // file or row is written.
                backCacheFile(Uri.parse(histories.fileCacheUri))
                return@launch
            }

            val documentFile = DocumentFile.fromSingleUri(this@PrintDocumentActivity, pdfUri)
            // Builds a size label with truncating integer division: 2048 bytes gives "2 KB" and
            // 5,000,000 bytes gives "4 MB". It stays null when DocumentFile can't resolve the Uri.
            val size = documentFile?.length()?.let {
                when {
                    it < 1024 -> "${it} B"
                    it < 1048576 -> "${it / 1024} KB"
                    else -> "${it / 1048576} MB"
                }
            }

            // Falls back to the current time in milliseconds when the document is missing or its
            // name is null or blank.
            val fileDisplayName = if (documentFile != null && documentFile.name?.isNotBlank() == true) {
                documentFile.name
            }else {
                System.currentTimeMillis().toString()
            }

            // The cached copy is stored under the display name, and its Uri is what gets recorded
            // and passed on.
            val cachePDFUri = pdfUri.saveToAppCache(this@PrintDocumentActivity, fileDisplayName!!)
            // The source Uri string stored here is the key matched by the lookup at the top of
            // this method.
            DBManager.db.history().insert(
                PrintHistoryEntity(
                    fileDisplayName,
                    size,
                    pdfUri.toString(),
                    cachePDFUri.toString(),
                    System.currentTimeMillis()
                )
            )
            backCacheFile(cachePDFUri)
        }
    }

    //app固定支持第三方打印平台
    private val fixedWeb: MutableList<DocumentPlatformBean> by lazy {
        // Built on first access, from setNewInstance in initRecycleView, so getString runs once
        // the activity is usable. Insertion order is the grid order.
        val documentPlatformList = mutableListOf<DocumentPlatformBean>()
        documentPlatformList.add(
            DocumentPlatformBean(
                getString(R.string.whats),
                R.mipmap.document_whats,
                "com.whatsapp"
            )
        )
        documentPlatformList.add(
            DocumentPlatformBean(
                getString(R.string.skype),
                R.mipmap.document_s,
                "com.skype.raider"
            )
        )
        documentPlatformList.add(
            DocumentPlatformBean(
                getString(R.string.line),
                R.mipmap.document_line,
                "jp.naver.line.android"
            )
        )
        documentPlatformList.add(
            DocumentPlatformBean(
                getString(R.string.gmail),
                R.mipmap.document_mail,
                "com.google.android.gm"
            )
        )
        documentPlatformList.add(
            DocumentPlatformBean(
                getString(R.string.kakao_talk),
                R.mipmap.document_talk,
                "com.kakao.talk"
            )
        )
        documentPlatformList.add(
            DocumentPlatformBean(
                getString(R.string.elegram),
                R.mipmap.document_el,
                "org.telegram.messenger"
            )
        )
        documentPlatformList.add(
            DocumentPlatformBean(
                getString(R.string.ins),
                R.mipmap.document_ins,
                "com.instagram.android"
            )
        )
        // The local-file entry has an empty package name; the click handler recognises it by its
        // label instead.
        documentPlatformList.add(DocumentPlatformBean(getString(R.string.local_file), R.mipmap.document_file, ""))
        documentPlatformList
    }

    /**
     * Swaps the four guide images between the Chinese and English resource sets by the current
     * language.
     */
    override fun initUI() {
        binding.topBarView.apply { setTitle(getString(R.string.file_chose)) }
        initRecycleView()

        if (isChinese()) {
            binding.image2.setImageResource(R.mipmap.web_2)
            binding.image3.setImageResource(R.mipmap.web_3)
            binding.image4.setImageResource(R.mipmap.web_4)
            binding.image5.setImageResource(R.mipmap.web_5)
        } else {
            binding.image2.setImageResource(R.mipmap.web_2_en)
            binding.image3.setImageResource(R.mipmap.web_3_en)
            binding.image4.setImageResource(R.mipmap.web_4_en)
            binding.image5.setImageResource(R.mipmap.web_5_en)
        }
    }

    /**
     * Registered as a property initializer so it exists before the activity starts. A null Uri, as
     * when the picker is cancelled, does nothing.
     */
    private val openMultipleDocumentsActivity = registerForActivityResult(ActivityResultContracts.GetContent()) { filePdfUri ->
        filePdfUri?.apply {
            //DB 缓存一份PDF文件
            saveDBHistory(this){ cacheUri->
                var cropWidthHeigh = IntentEx(CropImagesActivity::class.java).data(cacheUri)
                // Passes the source's file name, or an empty string if it can't be read, alongside
                // the cache Uri set as the intent data.
                cropWidthHeigh = cropWidthHeigh.addExtra(
                    "file_name",
                    filePdfUri.getFileName(this@PrintDocumentActivity) ?: ""
                )
                this@PrintDocumentActivity.jump(cropWidthHeigh)
                // Finishing here keeps this picker screen off the back stack behind the crop
                // screen.
                finish()
            }
        }
    }
    private val adapter: BaseQuickAdapter<DocumentPlatformBean, BaseViewHolder> by lazy {
        object :
            BaseQuickAdapter<DocumentPlatformBean, BaseViewHolder>(R.layout.activity_print_document_item) {
            override fun convert(holder: BaseViewHolder, item: DocumentPlatformBean) {
                // Each cell shows one entry's label and icon from the item layout.
                holder.setText(R.id.webName, item.platformName)
                holder.setImageResource(R.id.icon, item.platformIcon)
            }

        }
    }

    private fun initRecycleView() {
        binding.recycleView.layoutManager = GridLayoutManager(this, 4);
        binding.recycleView.adapter = adapter
        adapter.setOnItemClickListener { _, view, position ->
            if (adapter.data[position].platformName == getString(R.string.local_file)) {
                openMultipleDocumentsActivity.launch("application/pdf")
                return@setOnItemClickListener
            }

            // Any other entry must have its package installed, otherwise a toast explains and
            // nothing launches.
            if (!AppUtils.isAppInstalled(adapter.data[position].packageName)) {
                this.toast(getString(R.string.app_not_install))
                return@setOnItemClickListener
            }

            AppUtils.launchApp(adapter.data[position].packageName)
        }
        // Hands the lazily built platform list to the adapter, which fills the grid.
        adapter.setNewInstance(fixedWeb)
    }

    override fun initData() {

    }

}
