/*
 * Centre popup that reads a custom paper width and height in the configured unit and hands a
 * PaperSizeEntity holding both unit forms to the caller's callback. The unit read in onCreate
 * chooses the keyboard type, the hint labels and the parse path used when set is tapped. The
 * callback runs only after both fields parse, and the dialog is then dismissed.
 */
package com.teldelor.labelrange.dialog

import android.content.Context
import android.text.InputType
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.core.CenterPopupView
import com.teldelor.labelrange.R
import com.teldelor.labelrange.databinding.DialogNewPaperSizeBinding
import com.teldelor.labelrange.db.PaperSizeEntity
import com.teldelor.labelrange.ex.CacheManager
import com.teldelor.labelrange.ex.PaperUnit
import com.teldelor.labelrange.utils.click
import com.teldelor.labelrange.utils.setSolidShape

/**
 * newSize receives the entity built from the input; it is never called when validation or parsing
 * stops early.
 */
class NewPaperSizeDialog(context: Context, private val newSize: (PaperSizeEntity) -> Unit) :
    CenterPopupView(
        context
    ) {

    lateinit var binding: DialogNewPaperSizeBinding

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_new_paper_size
    }

    override fun onCreate() {
        binding = DialogNewPaperSizeBinding.bind(popupImplView)

        val unitStr = CacheManager.getInstance().deviceConfig.get()?.unitStr
        // Millimetres use an integer-only keyboard, which suits the toInt parse later. Any other
        // unit, including a null one when no config is cached, allows decimals.
        if (PaperUnit.mm == unitStr) {
            binding.etWidth.inputType = InputType.TYPE_CLASS_NUMBER
            binding.etHeight.inputType = InputType.TYPE_CLASS_NUMBER
        } else {
            binding.etWidth.inputType =
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            binding.etHeight.inputType =
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        }

        binding.tvHeightHint.text = resources.getString(R.string.paper_size_height)+"(${unitStr})"
        binding.tvWidthHint.text = resources.getString(R.string.paper_size_width)+"(${unitStr})"
        binding.add.setSolidShape("#C6C6C6", 10)
        binding.close.click {
            dismiss()
        }
        binding.set.click {
            // Width is checked before height; each empty field shows a toast and keeps the dialog
            // open.
            if (binding.etWidth.text.isEmpty()) {
                ToastUtils.showShort("\u8bf7\u8f93\u5165\u5bbd\u5ea6")
                return@click
            }

            if (binding.etHeight.text.isEmpty()) {
                ToastUtils.showShort("\u8bf7\u8f93\u5165\u9ad8\u5ea6")
                return@click
            }

            if (PaperUnit.mm == unitStr) {
                // In both branches the first two entity arguments are inches and the last two are
                // whole millimetres; here 100 x 150 mm becomes about 3.9 x 5.85 inches.
                val w = binding.etWidth.text.toString().toInt()
                val h = binding.etHeight.text.toString().toInt()
                newSize(
                    PaperSizeEntity(
                        w * 0.039,
                        h * 0.039,
                        w,
                        h,
                    )
                )
                dismiss()
            } else {
                //输入的PaperSize是英寸
                val w = binding.etWidth.text.toString().toDoubleOrNull() ?: return@click
                val h = binding.etHeight.text.toString().toDoubleOrNull() ?: return@click
                newSize(
                    PaperSizeEntity(
                        w,
                        h,
                        (w * 25.4).toInt(),
                        (25.4 * h).toInt()
                    )
                )
                dismiss()
            }

        }
    }
}
