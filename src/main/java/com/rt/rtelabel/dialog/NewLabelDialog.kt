/*
 * Shows a bottom sheet where the user picks a rectangular or circular label, enters its size in
 * the unit held by the cached device config, and sees a preview view reshape to match. The
 * selected flags on the two shape icons are the only record of the chosen shape: the tap handlers
 * flip them and the create button reads them. The width and height text watchers and the rectangle
 * tap rebuild the preview's dimension ratio from the typed numbers. On create, the input is
 * validated, converted into both inches and millimetres, and sent as string extras to
 * LabelEditActivity before the sheet closes.
 */
package com.rt.rtelabel.dialog

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.lxj.xpopup.core.BottomPopupView
import com.rt.rtelabel.R
import com.rt.rtelabel.databinding.DialogNewLabelBinding
import com.rt.rtelabel.edit.LabelEditActivity
import com.rt.rtelabel.ex.CacheManager
import com.rt.rtelabel.ex.PaperUnit
import com.rt.rtelabel.ex.click
import com.rt.rtelabel.ex.toast
import com.rt.rtelabel.utils.setSolidShape
import com.rt.rtelabel.utils.setStrokeShape

/**
 * The Context is kept to read strings, build the launch Intent and start the editor activity.
 */
class NewLabelDialog(private val c: Context) : BottomPopupView(c) {
    /**
     * Bound in onCreate from the popup's inflated view; because it is lateinit, reading it before
     * then throws.
     */
    lateinit var binding: DialogNewLabelBinding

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
        // Rectangle is the default shape, so the create button checks width and height unless the
        // circle has been tapped.
        binding.ivRectangular.isSelected = true
        // The !! throws a NullPointerException when no device config is cached, so that config
        // must exist before the sheet opens.
        val deviceConfig = CacheManager.getInstance().deviceConfig.get()!!
        val unitStr = deviceConfig.unitStr

        binding.tvW.text = c.getString(R.string.label_w) + "(" + unitStr + "):"
        binding.tvH.text = c.getString(R.string.label_h) + "(" + unitStr + "):"
        binding.tvCircle.text =
            c.getString(R.string.circle_le) + "(" + unitStr + "):"

        // The if-else only picks the defaults: 4 x 6 with diameter 2 for inches, and 100 x 150
        // with diameter 50 otherwise. The also block then wires every listener in either case. The
        // defaults are set before the text watchers are added, so they do not trigger them, and
        // the preview ratio is not rebuilt from them when the sheet opens.
        return if (CacheManager.getInstance().deviceConfig.get()!!.unitStr == PaperUnit.inch) {
            binding.etWidth.setText("4")
            binding.etHeight.setText("6")
            binding.etDiameter.setText("2")
        } else {
            binding.etWidth.setText("100")
            binding.etHeight.setText("150")
            binding.etDiameter.setText("50")

        }.also {
            binding.llShapeCircle.click {

                // Tapping the circle while it is already selected does nothing, so the layout is
                // not reset a second time.
                if (!binding.ivCircle.isSelected) {
                    binding.ivCircle.isSelected = true
                    binding.ivRectangular.isSelected = false
                    binding.llCircle.visibility = View.VISIBLE
                    binding.llW.visibility = View.GONE
                    binding.llH.visibility = View.GONE

                    binding.shap.setStrokeShape(R.color.app_theme_color, 5, 100)

                    // With a width of 0 and the preview's current height kept, the "w" side and
                    // the 1:1 ratio make ConstraintLayout derive the width from the height, which
                    // gives a square.
                    val w = "w,1:1"
                    val params: ConstraintLayout.LayoutParams =
                        ConstraintLayout.LayoutParams(
                            0,
                            binding.shap.height
                        )
                    params.dimensionRatio = w
                    binding.shap.layoutParams = params

                }
            }
            binding.llShapeRectangle.click {
                if (!binding.ivRectangular.isSelected) {
                    binding.ivCircle.isSelected = false
                    binding.ivRectangular.isSelected = true
                    binding.llCircle.visibility = View.GONE
                    binding.llW.visibility = View.VISIBLE
                    binding.llH.visibility = View.VISIBLE
                    binding.shap.setStrokeShape(R.color.app_theme_color, 5, 20)
                    // The ratio comes from the typed width and height, for example
                    // "w,100.0:150.0"; it is left as it is while either field is not a number.
                    if (binding.etWidth.text.toString().toFloatOrNull() == null || binding.etHeight.text.toString().toFloatOrNull() == null) return@click
                    val w =
                        "w," + binding.etWidth.text.toString().toFloat() + ":" + binding.etHeight.text.toString()
                            .toFloat()
                    val params: ConstraintLayout.LayoutParams =
                        ConstraintLayout.LayoutParams(
                            0,
                            binding.shap.height
                        )
                    params.dimensionRatio = w
                    binding.shap.layoutParams = params
                }
            }
            binding.etWidth.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Rebuilds the preview ratio only when both fields are numbers, so a lone "." is
                // skipped.
                override fun afterTextChanged(s: Editable) {
                    // Width is read from s, which holds the field's new text, and height from its
                    // own field; the ratio string is built the same way as in the rectangle tap.
                    if (s.toString().toFloatOrNull() != null && binding.etHeight.text.toString().toFloatOrNull() != null) {
                        val w =
                            "w," + binding.etWidth.text.toString().toFloat() + ":" + binding.etHeight.text.toString()
                                .toFloat()
                        val params: ConstraintLayout.LayoutParams =
                            ConstraintLayout.LayoutParams(
                                0,
                                binding.shap.height
                            )
                        params.dimensionRatio = w
                        binding.shap.layoutParams = params
                    }

                }
            })

            binding.etHeight.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {

                    // Mirrors the width watcher: a height edit reshapes the preview only when the
                    // width field also parses as a number.
                    if (s.toString().toFloatOrNull() != null && binding.etWidth.text.toString().toFloatOrNull() != null) {
                        val w =
                            "w," + binding.etWidth.text.toString().toFloat() + ":" + binding.etHeight.text.toString()
                                .toFloat()
                        val params: ConstraintLayout.LayoutParams =
                            ConstraintLayout.LayoutParams(
                                0,
                                binding.shap.height
                            )
                        params.dimensionRatio = w
                        binding.shap.layoutParams = params
                    }

                }
            })
            binding.tvCreat.setOnClickListener {
                // For a circle only that the diameter is a number is checked, not whether it is
                // positive.
                if (binding.ivCircle.isSelected) {
                    if (binding.etDiameter.text.toString().toDoubleOrNull() == null) {
                        context.toast(context.getString(R.string.input_zj))
                        return@setOnClickListener

                    }

                } else {
                    // An empty or non-numeric field becomes 0.0 through the elvis operator, so
                    // blank, zero and negative sizes all stop here with a toast.
                    if ((binding.etWidth.text.toString().toDoubleOrNull() ?: 0.0) <= 0) {
                        context.toast(R.string.input_w)
                        return@setOnClickListener
                    }
                    if ((binding.etHeight.text.toString().toDoubleOrNull() ?: 0.0) <= 0) {
                        context.toast(R.string.input_h)
                        return@setOnClickListener
                    }
                }

                // Sizes are sent as strings under paired _INCH and _MM keys, so the editor gets
                // both units whichever one the user typed.
                val intent = Intent(c, LabelEditActivity::class.java)
                intent.putExtra("labelName", context.getString(R.string.new_label))


                if (CacheManager.getInstance().deviceConfig.get()!!.unitStr == PaperUnit.inch) {
                    if (binding.ivCircle.isSelected) {
                        // Inches become whole millimetres by multiplying by 25.4 and truncating,
                        // for example 2 -> 50.8 -> "50". The inch extras carry the typed text
                        // unchanged.
                        val dd = (binding.etDiameter.text.toString()
                            .toDouble() * 25.4).toInt()
                        intent.putExtra("labelWidth_INCH", binding.etDiameter.text.toString())
                        intent.putExtra("labelWidth_MM", dd.toString())

                        // A circle is sent as a square box: the height extras repeat the diameter
                        // values.
                        intent.putExtra("labelHeight_MM", dd.toString())
                        intent.putExtra("labelHeight_INCH", binding.etDiameter.text.toString())
                    } else {

                        val ww = (binding.etWidth.text.toString().toDouble() * 25.4).toInt()
                        val hh = (binding.etHeight.text.toString().toDouble() * 25.4).toInt()

                        intent.putExtra("labelWidth_INCH", binding.etWidth.text.toString())
                        intent.putExtra("labelHeight_INCH", binding.etHeight.text.toString())
                        intent.putExtra("labelWidth_MM", ww.toString())
                        intent.putExtra("labelHeight_MM", hh.toString())
                    }
                } else {
                    if (binding.ivCircle.isSelected) {
                        // Millimetres become inches by multiplying by 0.039 with no rounding, so
                        // 50 gives about 1.95 in Double form. The millimetre extras keep the typed
                        // text.
                        val dd = binding.etDiameter.text.toString()
                            .toDouble() * 0.039
                        intent.putExtra("labelWidth_INCH", dd.toString())
                        intent.putExtra("labelWidth_MM", binding.etDiameter.text.toString())

                        intent.putExtra("labelHeight_MM", binding.etDiameter.text.toString())
                        intent.putExtra("labelHeight_INCH", dd.toString())
                    } else {

                        // The same conversion applies to a rectangle: for example, 100 x 150 mm
                        // gives about 3.9 x 5.85 inches.
                        val ww = binding.etWidth.text.toString().toDouble() * 0.039
                        val hh = binding.etHeight.text.toString().toDouble() * 0.039

                        intent.putExtra("labelWidth_INCH", ww.toString())
                        intent.putExtra("labelHeight_INCH", hh.toString())
                        intent.putExtra("labelWidth_MM", binding.etWidth.text.toString())
                        intent.putExtra("labelHeight_MM", binding.etHeight.text.toString())
                    }
                }
                // The shape code read by the editor is 1 for a circle and 0 for a rectangle.
                intent.putExtra("labelShape", if (binding.ivCircle.isSelected) 1 else 0)
                c.startActivity(intent)
                // Dismissed only after startActivity, so any failed check above leaves the sheet
                // open for another try.
                dismiss()
            }
        }
    }
}
