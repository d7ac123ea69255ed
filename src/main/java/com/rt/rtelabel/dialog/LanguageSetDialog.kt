/*
 * Shows the language list kept in CacheManager and marks the language currently applied by the
 * app. On tap it asks for confirmation, disconnects the printer if it is connected, then applies
 * Simplified Chinese, English or the system language. The choice is made by matching the row's
 * display name. Selection flags live on the shared cached LanguageItem objects, which this dialog
 * changes and hands straight to the adapter.
 */
package com.rt.rtelabel.dialog

import android.content.Context
import android.widget.TextView
import com.blankj.utilcode.util.LanguageUtils
import com.lxj.xpopup.core.CenterPopupView
import com.rt.printerlibrary.PrintManager
import com.rt.rtelabel.R
import com.rt.rtelabel.databinding.DialogSelectCmdTypeBinding
import com.rt.rtelabel.ex.CacheManager
import com.rt.rtelabel.ex.click
import com.rt.rtelabel.ex.showImp
import com.rt.rtelabel.models.LanguageItem
import com.rt.rtelabel.utils.getSolidShape
import com.rt.rtelabel.utils.setSolidShape
import java.util.Locale

open class LanguageSetDialog(context: Context) : CenterPopupView(context) {

    lateinit var binding: DialogSelectCmdTypeBinding
    private val greyShape = getSolidShape(R.color.gray1, 10)
    private val appThemeShape = getSolidShape(R.color.app_theme_color, 10)


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_cmd_type
    }

    override fun onCreate() {
        binding = DialogSelectCmdTypeBinding.bind(popupImplView)

        // A null result means no language has been applied by the app, and then only the first
        // cached entry is flagged.
        val appliedLanguage = LanguageUtils.getAppliedLanguage()
        if (appliedLanguage == null) {
            CacheManager.getInstance().languageList[0].isSelected = true
        } else {
            for (item in CacheManager.getInstance().languageList) {
                // Compares uppercased language codes: for example, an applied Locale with language
                // "en" becomes "EN" and selects the item whose lanCodeUpCase is "EN".
                item.isSelected = item.lanCodeUpCase == appliedLanguage.language.uppercase()
            }
        }

        binding.recycleView.linear<LanguageItem>().setUp(
            R.layout.dialog_list_item
        ) { holder, item ->
            val titleTv = holder.itemView as TextView
            titleTv.text = item.languageName
            //设置背景
            if (item.isSelected)
                holder.itemView.setSolidShape(appThemeShape)
            else
                holder.itemView.setSolidShape(greyShape)
        }.itemClick { item, position ->
            //切换語言
            ConfirmDialog(context).content(context.getString(R.string.change_lan)).onConfirm {
                // The printer link is dropped before the language is applied, because the true
                // argument asks LanguageUtils to relaunch the app.
                if (PrintManager.instance.isConnected) {
                    PrintManager.instance.disConnect()
                }

                // Reads the name from the shared list by position, so the list order must match
                // the rows shown. Names other than the three compared below apply nothing.
                val languageName = CacheManager.getInstance().languageList[position].languageName
                if (languageName == "中文") {
                    LanguageUtils.applyLanguage(Locale.SIMPLIFIED_CHINESE, true)
                } else if (languageName == "English") {
                    LanguageUtils.applyLanguage(Locale.ENGLISH, true)
                } else if (languageName == context.getString(R.string.with_system)) {
                    LanguageUtils.applySystemLanguage(true)
                }
                true
            }.showImp()

        }
        // Passes the cached list itself rather than a copy, so the isSelected flags set above
        // decide which row is highlighted.
        binding.recycleView.getAdapterEx<LanguageItem>().setNewInstance(CacheManager.getInstance().languageList)

        binding.include.tvTitle.text = context.getString(R.string.mine_language)

        binding.include.close.click {
            dismiss()
        }

    }

}
