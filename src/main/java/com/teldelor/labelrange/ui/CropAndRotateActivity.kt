/*
 * Crop-and-rotate screen. initData loads the bitmap from the Intent's data Uri into cropImageView,
 * and buttons rotate it by 90 degrees or reset the crop box. The confirm button returns the
 * rotation, the crop and whole-image rectangles, and a Uri of the cropped bitmap.
 */
package com.teldelor.labelrange.ui

import android.content.Intent
import com.teldelor.labelrange.R
import com.teldelor.labelrange.base.BaseActivity
import com.teldelor.labelrange.databinding.ActivityCropRotateBinding
import com.teldelor.labelrange.ex.addRotateSureButton
import com.teldelor.labelrange.ex.bitmapToUri
import com.teldelor.labelrange.ex.getBitmap
import com.teldelor.labelrange.utils.click
import me.jessyan.autosize.AutoSize
import java.io.IOException

class CropAndRotateActivity : BaseActivity<ActivityCropRotateBinding>() {
    override fun initUI() {
        binding.topBarView.setTitle(R.string.croprotate)
        binding.topBarView.addRotateSureButton {
            // RESULT_OK is set only when a cropped image exists; otherwise the screen finishes
            // without setting a result.
            binding.cropImageView.croppedImage?.run {
                val intent = Intent()
                intent.putExtra("degree", binding.cropImageView.rotatedDegrees)
                intent.putExtra("cropRect", binding.cropImageView.cropRect)
                intent.putExtra("wholeImageRect", binding.cropImageView.wholeImageRect)
                intent.data = bitmapToUri(this, this@CropAndRotateActivity, "crop_rotate_temp_file_name")
                setResult(RESULT_OK, intent)
            }
            finish()
        }
        binding.ivRotate.click {
            binding.cropImageView.rotateImage(90)
        }
        binding.ivReset.click {
            binding.cropImageView.resetCropRect()
        }
    }

    @Throws(IOException::class)
    override fun initData() {
        intent.getData()?.run {
            // Screen adaptation is turned off while the bitmap is set, then restored after 200 ms
            // with a design width of 800.
            AutoSize.cancelAdapt(this@CropAndRotateActivity)
            binding.cropImageView.setImageBitmap(getBitmap(this, this@CropAndRotateActivity))
            binding.cropImageView.postDelayed({
                AutoSize.autoConvertDensity(this@CropAndRotateActivity, 800f, true)
            }, 200)
        }
    }
}
