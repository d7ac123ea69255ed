/*
 * Lists the languages held in CacheManager and lets the user switch between them. initData flags
 * the entry matching the applied language and gives that shared list to the adapter. A tap asks
 * for confirmation, then applies the locale or system language chosen by the entry's display name.
 */
package com.rt.rtelabel.ui

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.LanguageUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rt.rtelabel.R
import com.rt.rtelabel.base.BaseActivity
import com.rt.rtelabel.databinding.ActivityLanguageSettingBinding
import com.rt.rtelabel.dialog.ConfirmDialog
import com.rt.rtelabel.ex.CacheManager
import com.rt.rtelabel.ex.showImp
import com.rt.rtelabel.models.LanguageItem

import java.util.Locale

class LanguageSettingActivity : BaseActivity<ActivityLanguageSettingBinding>() {

    /**
     * Each row shows the language name, and its check view is selected from the item's isSelected
     * flag.
     */
    private val adapter by lazy {
        object : BaseQuickAdapter<LanguageItem, BaseViewHolder>(R.layout.activity_language_setting_item) {
            override fun convert(holder: BaseViewHolder, item: LanguageItem) {
                holder.setText(R.id.name, item.languageName)
                holder.getView<View>(R.id.ivSelected).isSelected = item.isSelected
            }
        }
    }

    override fun initUI() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            ConfirmDialog(this).content(getString(R.string.change_lan)).onConfirm {
                // The adapter was given this same list in initData, so the row position indexes it
                // directly.
                val item = CacheManager.getInstance().languageList[position]
                when (item.languageName) {
                    "中文" -> {
                        LanguageUtils.applyLanguage(Locale.SIMPLIFIED_CHINESE, true)
                    }
                    "English" -> {
                        LanguageUtils.applyLanguage(Locale.ENGLISH, true)
                    }
                    // The resource resolves in the current locale; a name matching no branch
                    // changes nothing.
                    getString(R.string.with_system) -> {
                        LanguageUtils.applySystemLanguage(true)
                    }
                }
                true
            }.showImp()

        }
    }

    override fun initData() {
        val curAppliedLanguage = LanguageUtils.getAppliedLanguage()
        if (curAppliedLanguage == null) {
            // With no applied language, the first entry is marked selected; this needs a non-empty
            // list.
            CacheManager.getInstance().languageList[0].isSelected = true
        } else {
            CacheManager.getInstance().languageList.forEach {
                // An applied "en" locale gives "EN", so only entries with that code stay selected.
                it.isSelected = it.lanCodeUpCase == curAppliedLanguage.language.uppercase()
            }
        }
        adapter.setNewInstance(CacheManager.getInstance().languageList)
    }


}
