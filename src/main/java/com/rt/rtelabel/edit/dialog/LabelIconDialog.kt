/*
 * Shows a centred popup where the user picks an icon, first choosing a category and then an image
 * from that category. onCreate binds the views, sets up a six-column grid adapter and then
 * requests the category list. Each category becomes a radio button, and checking one shows its
 * icons, either from the icons cache or from a new request. Tapping an icon sends its URL to the
 * listener and closes the popup.
 */
package com.rt.rtelabel.edit.dialog

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.lxj.xpopup.core.CenterPopupView
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.rt.rtelabel.R
import com.rt.rtelabel.databinding.LbIconDialogBinding
import com.rt.rtelabel.edit.model.BorderListBean
import com.rt.rtelabel.edit.model.BorderTypeListBean
import com.rt.rtelabel.okgo.JsonCallback
import com.rt.rtelabel.okgo.OkGoUtils
import kotlin.properties.Delegates

class LabelIconDialog(
    context: Context,
    private val itemClickListener: BackgroundListener
) : CenterPopupView(context) {

    /**
     * Holds icon lists by category id. An entry is added only after a detail request succeeds, so
     * choosing the same category again reuses it without a new request.
     */
    private val icons = HashMap<Int, MutableList<BorderListBean.ResultDTO>>()
    lateinit var binding: LbIconDialogBinding
    var density by Delegates.notNull<Float>()
    lateinit var imageBorderAdapter: ImageBorderAdapter

    override fun onCreate() {
        binding = LbIconDialogBinding.bind(popupImplView)
        density = context.resources.displayMetrics.density
        binding.rgItems.setOnCheckedChangeListener { group, checkedId ->
            val childAt = group.getChildAt(checkedId) ?: return@setOnCheckedChangeListener
            val tag = childAt.tag
            if (tag is BorderTypeListBean.ResultDTO) {
                if (icons.containsKey(tag.id)) {
                    imageBorderAdapter.setNewInstance(icons[tag.id])
                } else {
                    // On a cache miss, the list appears in the adapter only when the response
                    // arrives. Until then the grid keeps showing the previous category.
                    getBorderDetailList(tag.id)
                }
            }
        }
        binding.recycleView.layoutManager = GridLayoutManager(context, 6)
        imageBorderAdapter = ImageBorderAdapter(context)
        binding.recycleView.adapter = imageBorderAdapter
        // Records the chosen URL on the adapter before reporting it and dismissing the popup.
        imageBorderAdapter.setOnItemClickListener { _, _, position ->
            val resultDTO = imageBorderAdapter.data[position]
            imageBorderAdapter.currentUrl = resultDTO.url
            itemClickListener.onSelectBackground(resultDTO.url)
            dismiss()
        }
        getIconClassify()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.lb_icon_dialog
    }

    /**
     * 获取图标分类
     */
    private fun getIconClassify() {
        // Type "2" asks for categories. The request is tagged with this dialog so it can be
        // matched to its owner.
        OkGo.get<String>("http://203.0.113.10:8081/cp/category/category/list")
            .headers("X-Language", OkGoUtils.getLanguage())
            .tag(this)
            .params("type", "2")
            .execute(object : JsonCallback() {
                override fun onSuccess(response: Response<String>) {
                    val result =
                        Gson().fromJson(response.body(), BorderTypeListBean::class.java)
                    // Clears earlier buttons so that the ids written below start again at 0 and
                    // keep matching child positions.
                    binding.rgItems.removeAllViews()
                    for (index in 0 until result.result.size) {
                        val resultDTO = result.result[index]
                        val radioButton = RadioButton(context)
                        radioButton.id = index
                        radioButton.tag = resultDTO
                        radioButton.buttonDrawable = null
                        val colorStateList =
                            context.resources.getColorStateList(R.drawable.selector_txt_color2)
                        radioButton.setTextColor(colorStateList)
                        radioButton.textSize = 30f
                        radioButton.setTypeface(null, Typeface.BOLD)
                        radioButton.text = resultDTO.name
                        radioButton.gravity = Gravity.CENTER
                        val layoutParams = RadioGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        // Converts dp to pixels. At density 2.0, this gives 50px of horizontal
                        // padding and 20px of vertical padding.
                        radioButton.setPadding(
                            (density * 25).toInt(),
                            (density * 10).toInt(),
                            (density * 25).toInt(),
                            (density * 10).toInt()
                        )
                        radioButton.layoutParams = layoutParams
                        binding.rgItems.addView(radioButton)
                    }
                    // Checking the first button fires the check listener, so the first category's
                    // icons load without user input. An empty result leaves the grid empty.
                    if (binding.rgItems.childCount > 0) {
                        (binding.rgItems.getChildAt(0) as RadioButton).isChecked = true
                    }
                }
            })
    }

    /**
     * 获取图标详情列表
     */
    private fun getBorderDetailList(id: Int) {
        OkGo.get<String>("http://203.0.113.10:8081/cp/template/commonTemplate/list")
            .headers("X-Language", OkGoUtils.getLanguage())
            .tag(this)
            .params("type", "3")
            .params("categoryId", id.toString())
            .execute(object : JsonCallback() {
                override fun onSuccess(response: Response<String>) {
                    val result =
                        Gson().fromJson(response.body(), BorderListBean::class.java)
                    val resultDTOS = result.result
                    // Caches the list under the requested id, whichever category is checked by the
                    // time the response arrives.
                    icons[id] = resultDTOS
                    imageBorderAdapter.setNewInstance(result.result)
                }
            })
    }

    /**
     * Receives the URL of the tapped icon just before the popup dismisses.
     */
    interface BackgroundListener {
        fun onSelectBackground(url: String)
    }

    /**
     * Needs onCreate to have run first, because imageBorderAdapter is lateinit. It redraws the
     * whole grid so the item matching the new URL updates.
     */
    fun setCurrentUrl(iconUrl: String?) {
        imageBorderAdapter.setCurrentUrl(iconUrl)
        imageBorderAdapter.notifyDataSetChanged()
    }

}
