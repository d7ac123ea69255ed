/*
 * Shows one image or PDF page cropped, rotated and converted into a printable bitmap, sized to the
 * chosen paper. onCreateView starts loadOriginalBitmap on a background thread. Its onSuccess
 * stores originalBitmap and starts renderBitmap, whose onSuccess shows the result and hides the
 * hint. When isPrintActivity is true the printer conversion happens while loading, otherwise while
 * rendering, so configChange reloads in the first case and only re-renders in the second. convert
 * applies the host PrintActivity's rotate and mirror choices on the calling thread.
 */
package com.teldelor.labelrange

import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.ThreadUtils
import com.teldelor.labelrange.databinding.FragmentCropImagesBinding
import com.teldelor.labelrange.ex.getBitmap
import com.teldelor.labelrange.ex.getBitmapFromPdf
import com.teldelor.labelrange.ex.renderWithConfig
import com.teldelor.labelrange.ex.toPrintBitmap
import com.teldelor.labelrange.ex.CacheManager
import com.teldelor.labelrange.models.CropBitmapInfo

import java.io.IOException

class CropFragment(
    val cropBitmapInfo: CropBitmapInfo,
    var paperWidthMM: Int,
    var paperHeightMM: Int
) : Fragment() {

    /**
     * Assigned in onCreateView, so every method that touches it needs the view to exist first.
     */
    private lateinit var binding:FragmentCropImagesBinding

    /**
     * In print mode this is already converted with the device's bitmap algorithm, otherwise it is
     * the raw source; onDestroy recycles it.
     */
    var originalBitmap: Bitmap? = null  // 原始图片位图
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCropImagesBinding.inflate(layoutInflater)
        showHint()
        loadOriginalBitmap()
        iniUI()
        return binding.root
    }
    fun showHint(){
        binding.hint.visibility = View.VISIBLE
    }
    fun hideHint(){
        binding.hint.visibility = View.GONE
    }
    /**
     * 加载原图
     */
    private fun loadOriginalBitmap() {
        // 子线程加载原图，避免阻塞主线程
        ThreadUtils.executeBySingle(object : ThreadUtils.SimpleTask<Bitmap>() {
            // Uses the image Uri when present, otherwise the PDF Uri at pdfPageNum. A null bitmap,
            // a null pdfUri or a missing device config throws here, so onSuccess is not reached
            // and the hint stays shown.
            @Throws(IOException::class)
            override fun doInBackground(): Bitmap? {
                return if (cropBitmapInfo.imageUri!=null) {
                    if (cropBitmapInfo.isPrintActivity){
                        cropBitmapInfo.imageUri!!.getBitmap(requireContext())!!.toPrintBitmap(CacheManager.getInstance().deviceConfig.get()!!.bitmapAlgorithm)
                    }else{
                        cropBitmapInfo.imageUri!!.getBitmap(requireContext())!!
                    }
                } else {
                    if (cropBitmapInfo.isPrintActivity){
                        cropBitmapInfo.pdfUri!!.getBitmapFromPdf(requireContext(), cropBitmapInfo.pdfPageNum,requireContext().contentResolver).toPrintBitmap(CacheManager.getInstance().deviceConfig.get()!!.bitmapAlgorithm)
                    }else{
                        cropBitmapInfo.pdfUri!!.getBitmapFromPdf(requireContext(), cropBitmapInfo.pdfPageNum,requireContext().contentResolver)
                    }
                }
            }

            override fun onSuccess(result: Bitmap) {
                // 加载原图后，执行算法渲染
                originalBitmap = result
                renderBitmap()
            }
        })
    }

    /**
     * 渲染图片
     */
    private fun renderBitmap() {
        ThreadUtils.executeByCached(object : ThreadUtils.SimpleTask<Bitmap>() {
            // Both branches crop and rotate with the same values. Only the non-print branch
            // converts here, because print mode converted on load. The result is null if nothing
            // has loaded yet.
            override fun doInBackground(): Bitmap? {
                var bitmap: Bitmap? = null
                if (cropBitmapInfo.isPrintActivity){
                    originalBitmap?.let {
                        bitmap = renderWithConfig(it,cropBitmapInfo.cropRect,cropBitmapInfo.wholeImageRect,cropBitmapInfo.rotateDegree)
                    }
                }else{
                    originalBitmap?.let {
                        bitmap = renderWithConfig(it,cropBitmapInfo.cropRect,cropBitmapInfo.wholeImageRect,cropBitmapInfo.rotateDegree)
                        bitmap = bitmap?.toPrintBitmap(CacheManager.getInstance().deviceConfig.get()!!.bitmapAlgorithm)
                    }
                }
                return bitmap
            }

            // A null result clears the image view.
            override fun onSuccess(result: Bitmap?) {
                // 渲染结果回显
                binding.image.setImageBitmap(result)
                hideHint()
            }
        })
    }

    private fun iniUI(){
        resetRadio()
    }
    fun setRadio(radioWidth: Int,radioHeight: Int){
        // Ignored while the fragment is not added; the width and height are paper millimetres.
        if (!isAdded) return
        paperWidthMM = radioWidth
        paperHeightMM = radioHeight
        resetRadio()
    }
    private fun resetRadio(){
        // The 100 ms delay lets the root be laid out, since its size reads 0 before layout. If the
        // root is wider than the paper, the height fills and the width is derived, otherwise the
        // reverse. Example: a 1080x1920 root (0.5625) with 40x30 paper (1.333) takes the else
        // branch, where the width matches the parent and "h,40:30" derives the height. Here -1 is
        // MATCH_PARENT, 0 is match-constraint, and 0 in the constraint fields is the parent id.
        binding.cropImageView.postDelayed({
            if ((binding.root.width/binding.root.height.toDouble())>(paperWidthMM/paperHeightMM.toDouble()))
                binding.cropImageView.layoutParams = ConstraintLayout.LayoutParams(0,-1).apply {
                    dimensionRatio = "w,${paperWidthMM}:${paperHeightMM}"
                    startToStart = 0
                    endToEnd = 0
                    topToTop = 0
                    bottomToBottom = 0
                }
            else
                binding.cropImageView.layoutParams = ConstraintLayout.LayoutParams(-1,0).apply {
                    dimensionRatio = "h,${paperWidthMM}:${paperHeightMM}"
                    startToStart = 0
                    endToEnd = 0
                    topToTop = 0
                    bottomToBottom = 0
                }
        },100)
    }

    fun getCurrentBitmap(): Bitmap? {
        return originalBitmap
    }

    override fun onDestroy() {
        originalBitmap?.recycle()
        super.onDestroy()
    }

    /**
     * Print mode must reload because its stored bitmap carries the old conversion; otherwise
     * re-rendering the raw source is enough.
     */
    fun configChange() {
        if (!isAdded) return
        showHint()
        if (cropBitmapInfo.isPrintActivity) loadOriginalBitmap() else renderBitmap()
    }

    fun getCurrentAlgorithmBitmap(): Bitmap? {
        return originalBitmap
    }

    fun convert() {
        if (!isAdded) return
        showHint()
        // Crops and rotates synchronously, then makes a mutable copy in the source's config; this
        // is null when nothing is loaded, and then only the hint toggles.
        val mutableBitmap = originalBitmap?.let { renderWithConfig(it, cropBitmapInfo.cropRect, cropBitmapInfo.wholeImageRect, cropBitmapInfo.rotateDegree) }?.copy(
            originalBitmap?.getConfig(),
            true
        )

        if (mutableBitmap != null) {
            val original = mutableBitmap
            val width = original.width
            val height = original.height

            // Check current rotation
            val checkedRotateButton = (requireActivity() as PrintActivity).
                binding.rgRotate.checkedRadioButtonId

            // Check current mirror
            val checkedMirrorButton = (requireActivity() as PrintActivity).
                binding.rgMirror.checkedRadioButtonId
            // The host must be a PrintActivity or the casts throw. The mirror choice comes from
            // one radio group, so at most one flag is true.
            var isMirrorH = checkedMirrorButton == R.id.rbMirrorH
            var isMirrorV = checkedMirrorButton == R.id.rbMirrorV

            // Determine rotation angle
            val rotateDegree = when (checkedRotateButton) {
                R.id.rbRotate90 -> 90
                R.id.rbRotate180 -> 180
                R.id.rbRotate270 -> 270
                else -> 0
            }
            // A quarter turn swaps the horizontal and vertical mirror axes
            if (rotateDegree == 90 || rotateDegree == 270) {
                // Example: a 90 degree turn with horizontal mirror selected ends up scaling y by
                // -1 before turning.
                val swapped = isMirrorH
                isMirrorH = isMirrorV
                isMirrorV = swapped
            }
            // Create transformation matrix
            val matrix = Matrix()
            // The scale is posted before the rotation, so the mirror acts in the unrotated frame.
            if (isMirrorH) {
                matrix.postScale(-1f, 1f)
            } else if (isMirrorV) {
                matrix.postScale(1f, -1f)
            } else {
                matrix.postScale(1f, 1f)
            }
            matrix.postRotate(rotateDegree.toFloat())

            // Apply transformation
            val transformedBitmap = Bitmap.createBitmap(original, 0, 0, width, height, matrix, true)

            // Shown only; originalBitmap stays unchanged.
            binding.image.setImageBitmap(transformedBitmap)
        }
        hideHint()
    }
}
