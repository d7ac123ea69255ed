/*
 * Shows the app's bundled label templates as two lists: categories, and the templates of the
 * chosen category. The category list is read from a JSON asset on a background thread and parsed
 * with Gson. When it arrives, the first category is selected and its templates load. A category
 * click updates selectId, which the row binder compares to highlight one row, and reloads
 * templates from a per-category, per-language asset. A template click opens LabelEditActivity with
 * its templateBean serialized under the "localTemp" extra.
 */
package com.rt.rtelabel.ui

import android.widget.ImageView
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ThreadUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rt.rtelabel.R
import com.rt.rtelabel.base.BaseActivity
import com.rt.rtelabel.databinding.ActivityLocalTemplateBinding
import com.rt.rtelabel.edit.LabelEditActivity
import com.rt.rtelabel.edit.model.BorderTypeListBean
import com.rt.rtelabel.ex.IntentEx
import com.rt.rtelabel.ex.isChinese
import com.rt.rtelabel.ex.jump
import com.rt.rtelabel.models.TemplateListBean
import java.io.BufferedReader
import java.io.InputStreamReader

class LocalTemplateActivity : BaseActivity<ActivityLocalTemplateBinding>() {
    /**
     * Id of the highlighted category; stays 0 until categories load, so no row matches before
     * then.
     */
    var selectId = 0
    private val detailList = mutableListOf<TemplateListBean>()
    override fun initUI() {
        binding.topBarView.setTitle(getString(R.string.local_temp))
        binding.tempType.linear<BorderTypeListBean.ResultDTO>().setUp(R.layout.local_temp_item) { holder, item ->
            if (isChinese()){
                holder.setText(R.id.typeName,item.name)
            }else{
                holder.setText(R.id.typeName,item.nameEn)
            }
            // Rows are rebound by notifyDataSetChanged after a click, so only the row whose id
            // equals selectId is selected and shows its hint.
            holder.itemView.isSelected = item.id == this@LocalTemplateActivity.selectId
            holder.setVisible(R.id.hint, item.id == this@LocalTemplateActivity.selectId)
        }.itemClick { t, pos ->
            this@LocalTemplateActivity.selectId = t.id
            getDetailList(t.id)
            binding.tempType.notifyDataSetChanged()
        }

        binding.detailList.linear<TemplateListBean>().setUp(R.layout.local_temp_detail_item) { holder, item ->
            holder.setText(R.id.wh,"W(${item.templateBean.width}X${item.templateBean.height}mm)")
            Glide.with(this).load(item.imgUrl)
                .override(500,500)
                .into(holder.getView<ImageView>(R.id.preImage))
        }.itemClick { t, pos ->
           this.jump(IntentEx(LabelEditActivity::class.java).addExtra("localTemp",JSON.toJSONString(t.templateBean)))
        }
    }

    override fun initData() {
        getTemplateClassify()
    }

    private fun getTemplateClassify() {
        ThreadUtils.executeBySingle(object : ThreadUtils.SimpleTask<MutableList<BorderTypeListBean.ResultDTO>>() {
            override fun doInBackground(): MutableList<BorderTypeListBean.ResultDTO> {
                val sb = StringBuilder()

                val iss= assets.open("localtemplateres/localtemptypes")
                val r= InputStreamReader(iss)
                val br=BufferedReader(r)
                var line: String? = ""
                // Lines are appended without their line breaks, joining the asset into one string
                // for the JSON parser.
                while (br.readLine().also { line=it }!=null){
                    sb.append(line)
                }
                iss.close()
                r.close()
                br.close()
                val res= mutableListOf<BorderTypeListBean.ResultDTO>()
                // The anonymous TypeToken subclass keeps the generic list type so Gson builds
                // ResultDTO elements.
                val tr=object :TypeToken<List<BorderTypeListBean.ResultDTO>>(){}
                val t= Gson().fromJson<List<BorderTypeListBean.ResultDTO>>(sb.toString(),tr.type)
                res.addAll(t)
                return res
            }

            // An empty result changes nothing: selectId stays 0, no templates load and the
            // category list is not set.
            override fun onSuccess(result: MutableList<BorderTypeListBean.ResultDTO>) {

                // Select the first category and load its templates
                if (result.isNotEmpty()){
                    selectId = result[0].id
                    getDetailList(result[0].id)
                    binding.tempType.getAdapterEx<BorderTypeListBean.ResultDTO>().setList(result)
                }
            }
        })
    }

    fun getDetailList(id :Int){
        ThreadUtils.executeBySingle(object : ThreadUtils.SimpleTask<MutableList<TemplateListBean>>() {
            override fun doInBackground(): MutableList<TemplateListBean> {
                val sb = StringBuilder()
                // The path depends on id and language, e.g. id 3 gives
                // "localtemplateres/3/localtempjsons", or "localtemplateres/3/localtempjsons_en"
                // when not Chinese.
                val pa=StringBuffer("localtemplateres/")
                    .append(id)
                if (isChinese()){
                    pa.append("/localtempjsons")
                }else{
                    pa.append("/localtempjsons_en")
                }
                val iss= assets.open(pa.toString())
                val r= InputStreamReader(iss)
                val br=BufferedReader(r)
                var line: String? = ""
                while (br.readLine().also { line=it }!=null){
                    sb.append(line)
                }
                iss.close()
                r.close()
                br.close()
                val res= mutableListOf<TemplateListBean>()
                val t= JSON.parseArray(sb.toString(),TemplateListBean::class.java)
                res.addAll(t)
                return res
            }

            override fun onSuccess(result: MutableList<TemplateListBean>) {
                // Clearing first makes the list hold only the latest category's templates rather
                // than adding to the previous ones.
                detailList.clear()
                detailList.addAll(result)
                binding.detailList.getAdapterEx<TemplateListBean>().setList(detailList)
            }
        })
    }
}
