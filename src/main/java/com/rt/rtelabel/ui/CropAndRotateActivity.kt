/*
 * Shows the image whose Uri arrives as the intent's data in a crop view, where the user can rotate
 * or reset the crop. Confirming returns the cropped bitmap as a Uri, together with the rotation
 * and crop geometry, then closes.
 */
package com.rt.rtelabel.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap

import com.rt.rtelabel.R
import com.rt.rtelabel.base.BaseActivity
import com.rt.rtelabel.databinding.ActivityCropRotateBinding
import com.rt.rtelabel.ex.addRotateSureButton
import com.rt.rtelabel.ex.autoSizeWidth
import com.rt.rtelabel.ex.bitmapToUri
import com.rt.rtelabel.ex.click
import com.rt.rtelabel.ex.getBitmap

import me.jessyan.autosize.AutoSize

class CropAndRotateActivity:BaseActivity<ActivityCropRotateBinding>() {
    override fun initUI() {
        binding.topBarView.setTitle(R.string.croprotate)

        binding.topBarView.addRotateSureButton{
            // A null crop skips setResult, so the caller gets the default canceled result; finish
            // runs either way.
            val croppedImage: Bitmap? = binding.cropImageView.getCroppedImage()
            if (croppedImage!=null){
                val intent=Intent()
                // These extras let the caller relate the crop to the source: the rotation in
                // degrees, the crop rectangle and the whole image rectangle.
                intent.putExtra("degree", binding.cropImageView.rotatedDegrees)
                intent.putExtra("cropRect", binding.cropImageView.cropRect)
                intent.putExtra("wholeImageRect", binding.cropImageView.wholeImageRect)


                // The cropped bitmap goes back as the intent's data Uri, not as an extra.
                intent.data = croppedImage.bitmapToUri(this@CropAndRotateActivity,"crop_rotate_temp_file_name")

                setResult(Activity.RESULT_OK,intent)
            }

            finish()
        }
        binding.ivRotate.click{
            // Each tap adds a further 90 degrees, and rotatedDegrees reports the total on confirm.
            binding.cropImageView.rotateImage(90)
        }
        binding.ivReset.click{
            binding.cropImageView.resetCropRect()
        }
    }

    override fun initData() {
        val uri = intent.data
        uri?.let {
            // Density adaptation is switched off before the bitmap is set and restored 200 ms
            // later through the view's queue; with no Uri the view stays empty.
            AutoSize.cancelAdapt(this@CropAndRotateActivity)
            binding.cropImageView.setImageBitmap(it.getBitmap(this@CropAndRotateActivity))
            binding.cropImageView.postDelayed({

                AutoSize.autoConvertDensity(this@CropAndRotateActivity, autoSizeWidth, true);

            }, 200L)

        }

    }
}
