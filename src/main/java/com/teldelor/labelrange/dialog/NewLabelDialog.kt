/*
 * Bottom popup that collects a new label's shape and size, previews its proportions, and opens
 * LabelEditActivity with the size in both inches and millimetres. onCreate binds the layout, fills
 * default sizes for the configured unit and wires every handler. The selected flags on ivCircle
 * and ivRectangular hold the chosen shape, and the shape toggles, the preview and the create
 * button all read them. The preview view shap is resized by giving it new layout params with a
 * ratio that derives its width from its height. On create, the input is checked, converted between
 * units and packed into string extras, and the popup is dismissed once the activity has been
 * started.
 */
package com.teldelor.labelrange.dialog

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.lxj.xpopup.core.BottomPopupView
import com.teldelor.labelrange.R
import com.teldelor.labelrange.databinding.DialogNewLabelBinding
import com.teldelor.labelrange.edit.LabelEditActivity
import com.teldelor.labelrange.edit.utils.ToastUtil
import com.teldelor.labelrange.ex.CacheManager
import com.teldelor.labelrange.ex.PaperUnit
import com.teldelor.labelrange.utils.click
import com.teldelor.labelrange.utils.setSolidShape
import com.teldelor.labelrange.utils.setStrokeShape

/************* 用于创建新的标签尺寸的弹窗  *************/

class NewLabelDialog(private val c: Context) : BottomPopupView(c) {

    /**
     * Assigned in onCreate from popupImplView; touching it before onCreate runs throws an
     * uninitialized-property error.
     */
    lateinit var binding: DialogNewLabelBinding

    /**
     * The layout id returned here is the one inflated into popupImplView, which onCreate binds.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_new_label
    }

    override fun onCreate() {
        super.onCreate()
        binding = DialogNewLabelBinding.bind(popupImplView)

        binding.close.click {
            dismiss()
        }
        binding.tvCreat.setSolidShape(R.color.app_theme_color, 25)
        binding.etWidth.setSolidShape(R.color.gray1, 5)
        binding.etHeight.setSolidShape(R.color.gray1, 5)
        binding.etDiameter.setSolidShape(R.color.gray1, 5)
        binding.shap.setStrokeShape(R.color.app_theme_color, 5, 20)
        // Rectangle is the starting shape, so width and height are validated on create unless the
        // user switches to circle.
        binding.ivRectangular.isSelected = true

        // Requires a cached device config; if get() returns null, the !! throws when the popup is
        // created.
        val unitStr = CacheManager.getInstance().deviceConfig.get()!!.unitStr
        binding.tvW.text = c.getString(R.string.label_w) + "($unitStr):"
        binding.tvH.text = c.getString(R.string.label_h) + "($unitStr):"
        binding.tvCircle.text = c.getString(R.string.circle_le) + "($unitStr):"
        // Defaults match the unit: 4 x 6 with diameter 2 for inches, otherwise 100 x 150 with
        // diameter 50.
        if (CacheManager.getInstance().deviceConfig.get()!!.unitStr == PaperUnit.inch) {
            binding.etWidth.setText("4")
            binding.etHeight.setText("6")
            binding.etDiameter.setText("2")
        } else {
            binding.etWidth.setText("100")
            binding.etHeight.setText("150")
            binding.etDiameter.setText("50")
        }
        //切换到圆形样式
        binding.llShapeCircle.click {
            // The guard skips re-applying the circle layout when circle is already selected.
            if (!binding.ivCircle.isSelected) {
                binding.ivCircle.isSelected = true
                binding.ivRectangular.isSelected = false
                binding.llCircle.visibility = View.VISIBLE
                binding.llW.visibility = View.GONE
                binding.llH.visibility = View.GONE
                binding.shap.setStrokeShape(R.color.app_theme_color, 5, 100)
                // A width of 0 lets ConstraintLayout compute the width; the height is pinned to
                // the preview's current pixel height, and "w,1:1" makes the preview square.
                val layoutParams = ConstraintLayout.LayoutParams(0, binding.shap.height)
                layoutParams.dimensionRatio = "w,1:1"
                binding.shap.layoutParams = layoutParams
            }
        }
        //切换到矩形样式
        binding.llShapeRectangle.click {
            if (!binding.ivRectangular.isSelected) {
                binding.ivCircle.isSelected = false
                binding.ivRectangular.isSelected = true
                binding.llCircle.visibility = View.GONE
                binding.llW.visibility = View.VISIBLE
                binding.llH.visibility = View.VISIBLE
                binding.shap.setStrokeShape(R.color.app_theme_color, 5, 20)
                // If either field is empty, the preview keeps whatever ratio it had before.
                if (binding.etWidth.text.isNotEmpty() && binding.etHeight.text.isNotEmpty()) {
                val layoutParams = ConstraintLayout.LayoutParams(0, binding.shap.height)
                // Restores the preview aspect from the typed sizes, e.g. "w,100.0:150.0" for 100 x
                // 150; toFloat throws if either field is not a number.
                layoutParams.dimensionRatio =
                    "w," + "${binding.etWidth.text.toString().toFloat()}:${
                        binding.etHeight.text.toString().toFloat()
                    }"
                binding.shap.layoutParams = layoutParams
                }
            }
        }
        binding.etWidth.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // Runs only when both fields have text, e.g. width 4 and height 6 give
                // "w,4.0:6.0"; clearing one field leaves the preview unchanged.
                if (s.isNotEmpty() && binding.etHeight.text.isNotEmpty()) {
                    val layoutParams = ConstraintLayout.LayoutParams(0, binding.shap.height)
                    layoutParams.dimensionRatio =
                        "w," + "${binding.etWidth.text.toString().toFloat()}:${
                            binding.etHeight.text.toString().toFloat()
                        }"
                    binding.shap.layoutParams = layoutParams
                }
            }
        })
        binding.etHeight.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // Mirrors the width watcher, so editing either field recomputes the ratio from
                // both.
                if (s.isNotEmpty() && binding.etWidth.text.isNotEmpty()) {
                    val layoutParams = ConstraintLayout.LayoutParams(0, binding.shap.height)
                    layoutParams.dimensionRatio =
                        "w," + "${binding.etWidth.text.toString().toFloat()}:${
                            binding.etHeight.text.toString().toFloat()
                        }"
                    binding.shap.layoutParams = layoutParams
                }
            }
        })
        binding.tvCreat.setOnClickListener {
            // For a circle, only emptiness of the diameter is checked; for a rectangle, width is
            // checked before height, and each must be non-empty and above 0.
            if (binding.ivCircle.isSelected) {
                if (binding.etDiameter.text.isEmpty()) {
                    ToastUtil.showShortToast( context.getString(R.string.input_zj))
                    return@setOnClickListener
                }
            } else {
                // Sizes are parsed as decimals, so input such as "4.5" is accepted.
                if (binding.etWidth.text.isEmpty() || binding.etWidth.text.toString()
                        .toDouble() <= 0
                ) {
                    ToastUtil.showShortToast( context.getString(R.string.input_w))
                    return@setOnClickListener
                } else if (binding.etHeight.text.isEmpty() || binding.etHeight.text.toString()
                        .toDouble() <= 0
                ) {
                    ToastUtil.showShortToast( context.getString(R.string.input_h))
                    return@setOnClickListener
                }
            }
            val intent = Intent(c, LabelEditActivity::class.java)
            intent.putExtra("labelName", context.getString(R.string.new_label))
            // In inch mode the typed text is passed through as the inch extras, and millimetres
            // are inches times 25.4 cut down by toInt, e.g. 4 x 6 gives "101" and "152".
            if (CacheManager.getInstance().deviceConfig.get()!!.unitStr == PaperUnit.inch) {
                if (binding.ivCircle.isSelected) {
                    // A circle is sent as a square: the diameter fills both the width and height
                    // extras.
                    var d1 = binding.etDiameter.text.toString().toDouble() * 25.4
                    intent.putExtra(
                        "labelWidth_INCH",
                        binding.etDiameter.text.toString()
                    )
                    intent.putExtra("labelWidth_MM", d1.toInt().toString())
                    intent.putExtra("labelHeight_MM", d1.toInt().toString())
                    intent.putExtra(
                        "labelHeight_INCH",
                        binding.etDiameter.text.toString()
                    )
                } else {
                    val w = binding.etWidth.text.toString().toDouble() * 25.4
                    val h = binding.etHeight.text.toString().toDouble() * 25.4
                    intent.putExtra(
                        "labelWidth_INCH",
                        binding.etWidth.text.toString()
                    )
                    intent.putExtra(
                        "labelHeight_INCH",
                        binding.etHeight.text.toString()
                    )
                    intent.putExtra("labelWidth_MM", w.toInt().toString())
                    intent.putExtra("labelHeight_MM", h.toInt().toString())
                }
            } else {
                if (binding.ivCircle.isSelected) {
                    // In millimetre mode the typed text is passed through as the millimetre
                    // extras, and inches are millimetres times 0.039 sent as a Double string, e.g.
                    // 50 gives about 1.95.
                    val d1 = binding.etDiameter.text.toString().toDouble() * 0.039
                    intent.putExtra("labelWidth_INCH", d1.toString())
                    intent.putExtra("labelWidth_MM", binding.etDiameter.text.toString())
                    intent.putExtra("labelHeight_MM", binding.etDiameter.text.toString())
                    intent.putExtra("labelHeight_INCH", d1.toString())
                } else {
                    val w = binding.etWidth.text.toString().toDouble() * 0.039
                    val h = binding.etHeight.text.toString().toDouble() * 0.039
                    intent.putExtra("labelWidth_INCH", w.toString())
                    intent.putExtra("labelHeight_INCH", h.toString())
                    intent.putExtra("labelWidth_MM", binding.etWidth.text.toString())
                    intent.putExtra("labelHeight_MM", binding.etHeight.text.toString())
                }
            }
            // Shape code for the editor: 1 means circle and 0 means rectangle.
            intent.putExtra("labelShape", if (binding.ivCircle.isSelected) 1 else 0)
            c.startActivity(intent)
            // The popup closes only after startActivity; a failed validation returns earlier and
            // leaves it open.
            this.dismiss()
        }
    }
}
