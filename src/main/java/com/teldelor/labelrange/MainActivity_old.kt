/*
 * Routes files shared or opened from other apps and wires the home screen buttons. receiverFile
 * reads the current intent and runs from onCreate and again from onNewIntent. Single or multiple
 * images go to CropHelper.toCrop, and PDFs sent or viewed go to handleSendPdf. A scan that is not
 * cancelled is forwarded to QRCodeActivity with its text and format name.
 */
package com.teldelor.labelrange

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable

import androidx.activity.result.ActivityResultLauncher

import com.blankj.utilcode.util.ViewUtils
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanIntentResult
import com.journeyapps.barcodescanner.ScanOptions
import com.teldelor.labelrange.base.BaseActivity
import com.teldelor.labelrange.databinding.ActivityMainOldBinding
import com.teldelor.labelrange.dialog.DeviceConnectTypeDialog
import com.teldelor.labelrange.dialog.NewLabelDialog
import com.teldelor.labelrange.edit.LabelEditActivity
import com.teldelor.labelrange.edit.TemplateActivity
import com.teldelor.labelrange.edit.utils.BigDataTransmission
import com.teldelor.labelrange.utils.CropHelper
import com.teldelor.labelrange.utils.PermissionUtils
import com.teldelor.labelrange.utils.showImp
import com.teldelor.labelrange.utils.toast

import java.util.ArrayList

class MainActivity_old : BaseActivity<ActivityMainOldBinding>(){
    /**
     * Registered as a field initializer, before the activity starts, as registerForActivityResult
     * requires; null contents means the scan was cancelled.
     */
    private val barcodeLauncher: ActivityResultLauncher<ScanOptions> = registerForActivityResult(
        ScanContract()
    ) { result: ScanIntentResult ->
        if (result.contents == null) {
            toast(this, "Cancelled")
        } else {
            val intent = Intent(this,QRCodeActivity::class.java)
            intent.putExtra("content",result.contents)
            intent.putExtra("format",result.formatName)
            startActivity(intent)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Without setIntent, receiverFile would still read the intent that first launched the
        // activity.
        setIntent(intent)
        receiverFile()
    }

    private fun receiverFile(){
        if (intent?.action == Intent.ACTION_SEND) {
            if (intent.type?.startsWith("image/") == true) {
                handleSendImage(intent)
            }  else if ("application/pdf" == intent.type) {
                handleSendPdf(intent)
            }
        } else if (intent?.action == Intent.ACTION_SEND_MULTIPLE) {
            if (intent.type?.startsWith("image/") == true) {
                handleSendMultipleImages(intent)
                return
            }
        }
        if (intent?.action == Intent.ACTION_VIEW) {
            if ("application/pdf" == intent.type) {
                handleSendPdf(intent)
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        receiverFile()
    }

    /**
     * A missing or non-Uri extra does nothing.
     */
    private fun handleSendImage(intent: Intent) {
        // 从 Intent 提取 Image URI
        (intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as? Uri)?.apply {
            CropHelper.toCrop(this,this@MainActivity_old)
        }
    }

    private fun handleSendPdf(intent: Intent) {
        // SEND carries the file in EXTRA_STREAM, while VIEW carries it as the intent's data.
        val pdfUri: Uri? = if (intent.hasExtra(Intent.EXTRA_STREAM)) {
            intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as? Uri
        } else {
            intent.data
        }
    }

    // 处理多张图片
    private fun handleSendMultipleImages(intent: Intent) {
        (intent.getParcelableArrayListExtra<Parcelable>(Intent.EXTRA_STREAM) as? ArrayList<Uri>)?.run {
            CropHelper.toCrop(this,this@MainActivity_old)
        }
    }

    override fun initUI() {
        binding.ivAbout.setOnClickListener {

        }

        ViewUtils.runOnUiThread {

        }

        binding.tvTitle.setOnLongClickListener {
            true
        }

        binding.ivConnectStatus.setOnClickListener {
            DeviceConnectTypeDialog(firstConfigWifiGuideLaunch).show(this)
        }

        binding.newLabel.setOnClickListener {
            showImp(NewLabelDialog(this),cancel = true)
        }

        binding.history.setOnClickListener {
            // Sets a one-shot callback before opening the template list. Choosing an entry opens
            // the editor with the first key, clears the callback and shared keys, and finishes the
            // list.
            TemplateActivity.setOnItemClickCallback { activity, list ->
                LabelEditActivity.startActivityByKey(this, list[0])
                TemplateActivity.setOnItemClickCallback(null)
                BigDataTransmission.keys.clear()
                activity.finish()
            }
            startActivity(Intent(this, TemplateActivity::class.java))
        }

        binding.btChoseFile.setOnClickListener {
            PermissionUtils.requestSAFPermission(this) {
            }
        }

        binding.btScan.setOnClickListener {
            // Scanning starts only once camera permission is granted.
            PermissionUtils.requestCameraPermission(this) {
                val options = ScanOptions()
                barcodeLauncher.launch(options)
            }
        }
    }

    override fun initData() {

    }


    override fun onBackPressed() {
        // Backgrounds the whole task instead of finishing this activity.
        moveTaskToBack(true)
    }
}
