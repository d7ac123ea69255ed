/*
 * Collects a custom paper width and height in the unit of the cached device config, converts them
 * into both inches and millimetres, and passes the result to the newSize callback as a
 * PaperSizeEntity before closing. The unit is read once in onCreate. It decides both which
 * keyboard the fields allow and which conversion the confirm handler runs.
 */
package com.rt.rtelabel.dialog

import android.content.Context
import android.text.InputType
import com.lxj.xpopup.core.CenterPopupView
import com.rt.rtelabel.R
import com.rt.rtelabel.databinding.DialogNewPaperSizeBinding
import com.rt.rtelabel.db.PaperSizeEntity
import com.rt.rtelabel.ex.CacheManager
import com.rt.rtelabel.ex.PaperUnit
import com.rt.rtelabel.ex.click
import com.rt.rtelabel.ex.toast
import com.rt.rtelabel.utils.setSolidShape

open class NewPaperSizeDialog(context: Context,private val newSize: (PaperSizeEntity) -> Unit) : CenterPopupView(context) {
    lateinit var binding: DialogNewPaperSizeBinding
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_new_paper_size
    }

    override fun onCreate() {
        binding = DialogNewPaperSizeBinding.bind(popupImplView)


        // The safe call leaves the unit null when no config is cached. That case is treated like
        // inches, since only an exact mm match takes the integer branch.
        val paperUnit = CacheManager.getInstance().deviceConfig.get()?.unitStr

        if (PaperUnit.mm == paperUnit) {
            // Millimetre fields accept digits only, which is what lets the confirm handler parse
            // them with toInt.
            binding.etWidth.inputType = InputType.TYPE_CLASS_NUMBER
            binding.etHeight.inputType = InputType.TYPE_CLASS_NUMBER
        } else {
            binding.etWidth.inputType =
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            binding.etHeight.inputType =
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        }
        binding.tvHeightHint.text =
            resources.getString(R.string.paper_size_height) + "(" + paperUnit + ")"
        binding.tvWidthHint.text =
            resources.getString(R.string.paper_size_width) + "(" + paperUnit + ")"


        binding.add.setSolidShape("#C6C6C6", 10)
        binding.close.click {
            dismiss()
        }
        binding.set.click {

            // Only emptiness is checked here, so a value of 0 still passes.
            if (binding.etWidth.text.isEmpty()) {
                context.toast(R.string.input_w)
                return@click
            }
            if (binding.etHeight.text.isEmpty()) {
                context.toast(R.string.input_h)
                return@click
            }

            if (PaperUnit.mm == paperUnit) {
                val mmWidth = binding.etWidth.text.toString().toInt()
                val mmHeight = binding.etHeight.text.toString().toInt()
                // Millimetres become inches by multiplying by 0.039, so 100 mm gives about 3.9.
                val width = mmWidth * 0.039
                val height = mmHeight * 0.039
                val paperSizeEntity = PaperSizeEntity(
                    width, height, mmWidth, mmHeight
                )
                newSize.invoke(paperSizeEntity)
                dismiss()
            } else {
                val width = binding.etWidth.text.toString().toDoubleOrNull()
                if (width == null) {
                    context.toast(R.string.input_w)
                    return@click
                }
                val height = binding.etHeight.text.toString().toDoubleOrNull()
                if (height == null) {
                    context.toast(R.string.input_h)
                    return@click
                }
                // Inches become whole millimetres by multiplying by 25.4 and truncating, so 4 x 6
                // gives 101 x 152.
                val mmWidth = (width * 25.4).toInt()
                val mmHeight = (height * 25.4).toInt()
                val paperSizeEntity = PaperSizeEntity(
                    width, height, mmWidth, mmHeight
                )
                newSize.invoke(paperSizeEntity)
                dismiss()
            }


        }
    }

}
