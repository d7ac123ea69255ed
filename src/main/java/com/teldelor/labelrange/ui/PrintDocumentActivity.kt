/*
 * Lets the user choose where a PDF comes from. A four-column grid lists fixed entries: each one
 * opens another installed app by package name, and one local-file entry opens the system content
 * picker for PDFs. When a document is picked, its uri is recorded once in the print history table,
 * with a readable size and an app-cache copy. The activity then hands the uri and file name to
 * CropImagesActivity and finishes. initUI installs the lazily built fixedWeb list through
 * initRecycleView and picks four header images by language.
 */
package com.teldelor.labelrange.ui

import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldelor.labelrange.CropImagesActivity
import com.teldelor.labelrange.R
import com.teldelor.labelrange.base.BaseActivity
import com.teldelor.labelrange.databinding.ActivityPrintDocumentBinding
import com.teldelor.labelrange.db.DBManager
import com.teldelor.labelrange.db.PrintHistoryEntity
import com.teldelor.labelrange.ex.IntentEx
import com.teldelor.labelrange.ex.getFileName
import com.teldelor.labelrange.ex.isChinese
import com.teldelor.labelrange.ex.jump
import com.teldelor.labelrange.ex.saveToAppCache
import com.teldelor.labelrange.models.DocumentPlatformBean
import com.teldelor.labelrange.utils.toast
import kotlinx.coroutines.launch

class PrintDocumentActivity : BaseActivity<ActivityPrintDocumentBinding>() {
    /**
     * Registered as a field initializer so it exists before the activity starts, as the Activity
     * Result API requires; a cancelled pick delivers a null uri and nothing happens.
     */
    private val openMultipleDocumentsActivity =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) {
                // History is written in a coroutine, and the navigation below proceeds at once
                // without waiting for it; the file name falls back to an empty string when it
                // can't be read.
                saveDBHistory(uri)
                jump(IntentEx(CropImagesActivity::class.java).date(uri).addExtra("file_name",uri.getFileName(this)?:""))
                finish()
            }
        }

    /**
     * Skips the insert when a row already matches the uri's string form, so picking the same
     * document twice keeps a single row.
     */
    private fun saveDBHistory(pdfUri: Uri) {
        lifecycleScope.launch {
            val selectedDocument = DocumentFile.fromSingleUri(this@PrintDocumentActivity, pdfUri)

            val oldFiles = DBManager.db.history().getPrintHistoryByUri(pdfUri.toString())
            if (oldFiles == null) {
                // Sizes use integer division: 1023 gives "1023 B", 1536 gives "1 KB", 5,242,880
                // gives "5 MB"; if no DocumentFile could be made, size stays null.
                val size = selectedDocument?.length()?.let {
                    when {
                        it < 1024 -> "$it B"
                        it < 1024 * 1024 -> "${it / 1024} KB"
                        else -> "${it / (1024 * 1024)} MB"
                    }
                }
                // Nothing is stored when the document has no name; otherwise the content is copied
                // to the app cache under that name and both the original and cached uris are saved
                // with the current time.
                selectedDocument?.name?.let {
                    val cUri = pdfUri.saveToAppCache(this@PrintDocumentActivity, it)
                    DBManager.db.history().insert(
                        PrintHistoryEntity(
                            selectedDocument.name,
                            size,
                            pdfUri.toString(),
                            cUri.toString(),
                            System.currentTimeMillis()
                        )
                    )
                }
            }
        }
    }

    override fun initData() {}


    /**
     * Built lazily so getString runs only on first access from initRecycleView, once the activity
     * has resources; the eight entries fill two rows of the four-column grid. The last entry has
     * an empty package name because clicks on it are routed by its label, not its package.
     */
    private val fixedWeb: List<DocumentPlatformBean> by lazy {
        val webs = arrayListOf<DocumentPlatformBean>()
        webs.add(DocumentPlatformBean(getString(R.string.whats), R.mipmap.document_whats, "com.whatsapp"))
        webs.add(DocumentPlatformBean(getString(R.string.skype), R.mipmap.document_s, "com.skype.raider"))
        webs.add(DocumentPlatformBean(getString(R.string.line), R.mipmap.document_line, "jp.naver.line.android"))
        webs.add(DocumentPlatformBean(getString(R.string.gmail), R.mipmap.document_mail, "com.google.android.gm"))
        webs.add(DocumentPlatformBean(getString(R.string.kakao_talk), R.mipmap.document_talk, "com.kakao.talk"))
        webs.add(DocumentPlatformBean(getString(R.string.elegram), R.mipmap.document_el, "org.telegram.messenger"))
        webs.add(DocumentPlatformBean(getString(R.string.ins), R.mipmap.document_ins, "com.instagram.android"))
        webs.add(DocumentPlatformBean(getString(R.string.local_file), R.mipmap.document_file, ""))
        webs
    }

    override fun initUI() {
        binding.topBarView.setTitle(getString(R.string.file_chose))
        initRecycleView()

        // Chooses the language-specific variants of the four header images.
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

    private val adapter by lazy {
        object : BaseQuickAdapter<DocumentPlatformBean, BaseViewHolder>(R.layout.activity_print_document_item) {

            override fun convert(holder: BaseViewHolder, item: DocumentPlatformBean) {
                holder.setText(R.id.webName, item.platformName)
                holder.setImageResource(R.id.icon, item.platformIcon)
            }
        }
    }

    private fun initRecycleView() {
        binding.recycleView.layoutManager = GridLayoutManager(this, 4)
        binding.recycleView.adapter = adapter
        // The local-file entry is recognised by comparing its label with the same string resource
        // used when fixedWeb was built; every other entry is launched by package name, or a toast
        // is shown when that package is not installed.
        adapter.setOnItemClickListener { _, _, position ->
            if (adapter.data[position].platformName == getString(R.string.local_file)) {
                // Restricts the picker to the PDF MIME type.
                openMultipleDocumentsActivity.launch("application/pdf")
            } else {
                val installed = AppUtils.isAppInstalled(adapter.data[position].packageName)
                if (!installed) {
                    toast(this, getString(R.string.app_not_install))
                } else {
                    AppUtils.launchApp(adapter.data[position].packageName)
                }
            }
        }
        adapter.setNewInstance(fixedWeb)
    }
}
