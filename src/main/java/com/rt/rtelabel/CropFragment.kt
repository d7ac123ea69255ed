/*
 * Shows one source image or PDF page as a cropped, rotated and optionally print-converted preview,
 * inside a frame sized to the paper's aspect ratio. onCreateView shows the hint and decodes the
 * source on the single background executor. Once decoding succeeds, renderBitmap draws the preview
 * from originalBitmap. configChange re-renders the preview, setRadio resizes the frame, and
 * convert re-renders and then applies the rotation and mirror chosen in the hosting
 * PrintActivity's radio groups. originalBitmap is the state every render reads, and the hint stays
 * up until a render succeeds or a load or convert fails.
 */
package com.rt.rtelabel

import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ThreadUtils
import com.rt.rtelabel.databinding.FragmentCropImagesBinding
import com.rt.rtelabel.ex.CacheManager
import com.rt.rtelabel.ex.getBitmap
import com.rt.rtelabel.ex.getBitmapFromPdf
import com.rt.rtelabel.ex.renderWithConfig
import com.rt.rtelabel.ex.toPrintBitmap
import com.rt.rtelabel.models.CropBitmapInfo

/**
 * paperWidthMM and paperHeightMM feed only the frame's aspect ratio in resetRadio; showPrintImage
 * decides whether the preview also goes through toPrintBitmap.
 */
class CropFragment(
    val cropBitmapInfo: CropBitmapInfo,
    var paperWidthMM: Int,
    var paperHeightMM: Int,
    val showPrintImage: Boolean,
) : Fragment() {

    private lateinit var binding: FragmentCropImagesBinding

    /**
     * The decoded source, set in loadOriginalBitmap's onSuccess; it stays null until then, so any
     * render started earlier yields null.
     */
    var originalBitmap: Bitmap? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is created here, so showHint, setRadio and the other view-touching methods
        // assume onCreateView has already run.
        binding = FragmentCropImagesBinding.inflate(layoutInflater)
        showHint()
        loadOriginalBitmap()
        iniUI()
        return binding.root
    }

    fun showHint() {
        binding.hint.visibility = View.VISIBLE
    }

    fun hideHint() {
        binding.hint.visibility = View.GONE
    }

    private fun loadOriginalBitmap() {
        ThreadUtils.executeBySingle(object : ThreadUtils.SimpleTask<Bitmap>() {
            override fun doInBackground(): Bitmap? {
                // An image URI takes priority over a PDF. With neither, pdfUri!! throws and onFail
                // hides the hint; a null decoded image throws the same way.
                return if (cropBitmapInfo.imageUri != null) {
                    cropBitmapInfo.imageUri!!.getBitmap(requireContext())!!
                } else {
                    cropBitmapInfo.pdfUri!!.getBitmapFromPdf(requireContext(), cropBitmapInfo.pdfPageNum, requireContext().contentResolver)
                }
            }

            override fun onSuccess(result: Bitmap) {
                originalBitmap = result
                renderBitmap()
            }

            override fun onFail(t: Throwable?) {
                super.onFail(t)
                hideHint()
            }

        })
    }

    private fun renderBitmap() {
        ThreadUtils.executeByCached(object : ThreadUtils.SimpleTask<Bitmap>() {
            override fun doInBackground(): Bitmap? {
                // Both branches apply cropRect, wholeImageRect and rotateDegree through
                // renderWithConfig. The print branch also needs deviceConfig to hold a value, or
                // !! throws.
                return if (showPrintImage) {
                    originalBitmap
                        ?.renderWithConfig(cropBitmapInfo.cropRect, cropBitmapInfo.wholeImageRect, cropBitmapInfo.rotateDegree)
                        ?.toPrintBitmap(CacheManager.getInstance().deviceConfig.get()!!.bitmapAlgorithm)
                } else {
                    originalBitmap?.renderWithConfig(cropBitmapInfo.cropRect, cropBitmapInfo.wholeImageRect, cropBitmapInfo.rotateDegree)
                }
            }

            // A null result, such as from a render started before loading finished, clears the
            // image view.
            override fun onSuccess(result: Bitmap?) {
                binding.image.setImageBitmap(result)
                hideHint()
            }
        })
    }

    private fun iniUI() {
        resetRadio()
    }

    fun setRadio(radioWidth: Int, radioHeight: Int) {
        if (isAdded) {
            paperWidthMM = radioWidth
            paperHeightMM = radioHeight
            resetRadio()
        }
    }

    private fun resetRadio() {
        // Runs 100 ms later on the UI thread so the root has been measured before its width and
        // height are compared.
        binding.cropImageView.postDelayed({
            // Example: a 1080x1920 root (ratio 0.5625) with 40x30 mm paper (ratio 1.333) takes the
            // else branch. Width then matches the parent, and "h,40:30" derives the height as
            // 1080*30/40 = 810 px. A root wider than the paper instead matches the parent's height
            // and derives the width.
            if (binding.root.width.toDouble() / binding.root.height > paperWidthMM.toDouble() / paperHeightMM) {
                //适应高度
                binding.cropImageView.layoutParams = ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                    dimensionRatio = "w,$paperWidthMM:$paperHeightMM"
                    startToStart = ConstraintSet.PARENT_ID
                    endToEnd = ConstraintSet.PARENT_ID
                    topToTop = ConstraintSet.PARENT_ID
                    bottomToBottom = ConstraintSet.PARENT_ID
                }
            } else {
                //适应宽度
                binding.cropImageView.layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0).apply {
                    dimensionRatio = "h,$paperWidthMM:$paperHeightMM"
                    startToStart = ConstraintSet.PARENT_ID
                    endToEnd = ConstraintSet.PARENT_ID
                    topToTop = ConstraintSet.PARENT_ID
                    bottomToBottom = ConstraintSet.PARENT_ID
                }
            }
        }, 100)
    }

    /**
     * Call this after the crop, rotation or algorithm settings change; it does nothing once the
     * fragment is detached.
     */
    fun configChange() {
        if (isAdded) {
            showHint()
            renderBitmap()
        }
    }

    fun convert() {
        if (!isAdded) {
            return
        }
        showHint()
        ThreadUtils.executeBySingle(object : ThreadUtils.SimpleTask<Bitmap>() {
            override fun doInBackground(): Bitmap? {
                // Yields null if the source has not loaded yet.
                return originalBitmap?.let { originalBitmapFinal ->
                    //开始转换为黑白图像
                    val bitmap =
                        originalBitmapFinal.renderWithConfig(cropBitmapInfo.cropRect, cropBitmapInfo.wholeImageRect, cropBitmapInfo.rotateDegree)
                            .toPrintBitmap(CacheManager.getInstance().deviceConfig.get()!!.bitmapAlgorithm)
                    // Makes a mutable copy with the same config; a null config makes !! throw,
                    // which lands in onFail.
                    val convertBitmap = bitmap.copy(bitmap.config!!, true)
                    val printH = bitmap.height
                    val printW = bitmap.width
                    //开始处理图像旋转与镜像操作
                    val rotationId = (requireActivity() as PrintActivity).binding.rgRotate.checkedRadioButtonId
                    val mirrorId = (requireActivity() as PrintActivity).binding.rgMirror.checkedRadioButtonId
                    var mirrorH = mirrorId == R.id.rbMirrorH
                    var mirrorV = mirrorId == R.id.rbMirrorV
                    val rotate = when (rotationId) {
                        // The matrix scales before it rotates, so after a quarter turn a flip on
                        // one source axis appears on the other output axis. Swapping the flags
                        // keeps the mirror the user picked relative to the rotated result. A
                        // 180-degree turn maps each axis onto itself and needs no swap.
                        R.id.rbRotate90 -> {
                            if (mirrorH) {
                                mirrorH = false
                                mirrorV = true
                            } else if (mirrorV) {
                                mirrorH = true
                                mirrorV = false
                            } else {
                                mirrorH = false
                                mirrorV = false
                            }
                            90f
                        }
                        R.id.rbRotate180 -> {
                            180f
                        }
                        R.id.rbRotate270 -> {
                            if (mirrorH) {
                                mirrorH = false
                                mirrorV = true
                            } else if (mirrorV) {
                                mirrorH = true
                                mirrorV = false
                            } else {
                                mirrorH = false
                                mirrorV = false
                            }
                            270f
                        }
                        else -> 0f
                    }
                    // At most one of mirrorH and mirrorV is true because both come from one radio
                    // group, so at most one flip is applied; postScale(1f, 1f) leaves the matrix
                    // as identity.
                    val matrix = Matrix().apply {
                        if (mirrorH) {
                            postScale(-1f, 1f)
                        } else if (mirrorV) {
                            postScale(1f, -1f)
                        } else {
                            postScale(1f, 1f)
                        }
                        postRotate(rotate)
                    }
                    // Transforms the whole image. For 90 or 270 degrees the output's width and
                    // height swap, e.g. 384x240 becomes 240x384.
                    Bitmap.createBitmap(convertBitmap, 0, 0, printW, printH, matrix, true)
                }
            }

            override fun onSuccess(result: Bitmap?) {
                binding.image.setImageBitmap(result)
                hideHint()
            }

            override fun onFail(t: Throwable?) {
                super.onFail(t)
                hideHint()
            }
        })
    }


    override fun onDestroy() {
        // Frees the decoded source's pixel memory when the fragment is destroyed.
        originalBitmap?.recycle()
        super.onDestroy()
    }

    /**
     * Both getters return originalBitmap itself, which is the unprocessed source.
     */
    fun getCurrentAlgorithmBitmap(): Bitmap? {
        return originalBitmap
    }

    fun getCurrentBitmap(): Bitmap? {
        return originalBitmap
    }
}
