/*
 * Lists the cached languages, marks the one now applied, and switches the app locale after the
 * user confirms a choice. initData sets each item's selection in the shared CacheManager list and
 * then hands that list to the adapter. The click handler reads the same list by position, so the
 * adapter's rows and that list must stay in the same order.
 */
package com.teldelor.labelrange.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LanguageUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldelor.labelrange.R
import com.teldelor.labelrange.base.BaseActivity
import com.teldelor.labelrange.databinding.ActivityLanguageSettingBinding
import com.teldelor.labelrange.dialog.ConfirmDialog
import com.teldelor.labelrange.ex.CacheManager
import com.teldelor.labelrange.models.LanguageItem
import com.teldelor.labelrange.utils.showImp
import java.util.Locale

class LanguageSettingActivity : BaseActivity<ActivityLanguageSettingBinding>() {
    private val adapter by lazy {
        object : BaseQuickAdapter<LanguageItem, BaseViewHolder>(R.layout.activity_language_setting_item){
            override fun convert(holder: BaseViewHolder, item: LanguageItem) {
                holder.setText(R.id.name,item.languageName)
                holder.getView<View>(R.id.ivSelected).isSelected = item.isSelected
            }
        }
    }

    override fun initUI() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            ConfirmDialog(this, "", getString(R.string.change_lan)) {
               // The choice is matched on display name, so a name outside these three cases
               // changes nothing, yet the dialog callback still returns true.
               when(CacheManager.getInstance().languageList[position].languageName){
                   "中文"->{
                       // The true argument asks LanguageUtils to relaunch the app so the new
                       // locale takes effect.
                       LanguageUtils.applyLanguage(Locale.SIMPLIFIED_CHINESE,true)
                   }
                   "English"->{
                       LanguageUtils.applyLanguage(Locale.ENGLISH,true)
                   }
                   // This case only matches if the cached name equals this string in the current
                   // locale.
                   getString(R.string.with_system)->{
                       LanguageUtils.applySystemLanguage(true)
                   }
               }
                true
            }.showImp()
        }
    }

    override fun initData() {
        // Matching uses language codes only, so an applied "en" becomes "EN" and selects the item
        // whose lanCodeUpCase is "EN".
        LanguageUtils.getAppliedLanguage()?.let {
            CacheManager.getInstance().languageList.forEach { item ->
                item.isSelected = item.lanCodeUpCase == it.language.uppercase()
            }
        }?: kotlin.run {
            // With no applied language, the first entry is marked instead, and an empty list would
            // throw here.
            CacheManager.getInstance().languageList[0].isSelected = true
        }
        adapter.setNewInstance(CacheManager.getInstance().languageList)
    }
}
