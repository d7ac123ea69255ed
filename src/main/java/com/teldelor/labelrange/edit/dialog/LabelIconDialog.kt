/*
 * Shows a centered popup for picking an icon from categories loaded from a server. onCreate binds
 * the layout, sets up a six-column grid and requests the categories, and each category becomes a
 * radio button tagged with its data. Checking a button shows that category's icons, either from
 * the icons cache or from a request whose result is then cached. Tapping an icon stores its url as
 * current, passes the url to the listener and dismisses the popup.
 */
package com.teldelor.labelrange.edit.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.lxj.xpopup.core.CenterPopupView
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.teldelor.labelrange.R
import com.teldelor.labelrange.databinding.LbIconDialogBinding
import com.teldelor.labelrange.edit.model.BorderListBean
import com.teldelor.labelrange.edit.model.BorderTypeListBean
import com.teldelor.labelrange.okgo.JsonCallback
import com.teldelor.labelrange.okgo.OkGoUtils
import kotlin.properties.Delegates

@SuppressLint("ViewConstructor")
class LabelIconDialog(context: Context, private val itemClickListener: BackgroundListener) :
    CenterPopupView(context) {

    lateinit var imageBorderAdapter: ImageBorderAdapter
    /**
     * Read in onCreate and used to turn the dp padding of the category buttons into pixels.
     */
    var density by Delegates.notNull<Float>()

    lateinit var binding: LbIconDialogBinding

    /**
     * Icon lists keyed by category id, so a revisited category needs no new request; entries are
     * only added.
     */
    private val icons = HashMap<Int, List<BorderListBean.ResultDTO>>()

    override fun onCreate() {
        binding = LbIconDialogBinding.bind(popupImplView)

        density = context.resources.displayMetrics.density

        // Button ids equal their index, so getChildAt(checkedId) finds the checked button; an id
        // of -1, as after clearing the check, gives null and ends the listener.
        binding.rgItems.setOnCheckedChangeListener { group, checkedId ->
            val radioButton = group.getChildAt(checkedId) ?: return@setOnCheckedChangeListener
            val tag = radioButton.tag
            if (tag is BorderTypeListBean.ResultDTO) {
                if (icons.containsKey(tag.id)) {
                    imageBorderAdapter.setNewInstance(icons[tag.id])
                } else {
                    getBorderDetailList(tag.id)
                }
            }
        }

        binding.recycleView.layoutManager = GridLayoutManager(context, 6)
        imageBorderAdapter = ImageBorderAdapter(context)
        binding.recycleView.adapter = imageBorderAdapter
        // position indexes the list of the category now shown.
        imageBorderAdapter.setOnItemClickListener { _, _, position ->
            val item = imageBorderAdapter.data[position]
            imageBorderAdapter.currentUrl = item.url
            itemClickListener?.onSelectBackground(item.url)
            dismiss()
        }

        // This runs after the adapter exists, because checking the first button on success fires
        // the listener, which uses imageBorderAdapter.
        getIconClassify()

    }

    private fun getIconClassify() {
        OkGo.get<String>("http://203.0.113.10:8081/cp/category/category/list")
            .headers("X-Language", OkGoUtils.getLanguage())
            .tag(this)
            .params("type", "2").execute(object : JsonCallback() {
                override fun onSuccess(response: Response<String>) {
                    val bean = Gson().fromJson(response.body(), BorderTypeListBean::class.java)
                    // Clearing first makes a repeated response replace the buttons rather than add
                    // more.
                    binding.rgItems.removeAllViews()
                    val size = bean.result.size
                    for (index in 0 until size) {
                        val item = bean.result[index]
                        val button = RadioButton(context)
                        button.id = index
                        button.tag = item
                        button.setButtonDrawable(null)
                        val colorStateList =
                            context.resources.getColorStateList(R.drawable.selector_txt_color2)
                        button.setTextColor(colorStateList)
                        // textSize is set in scaled pixels, so the platform applies density and
                        // font scale itself.
                        button.textSize = 30f
                        button.setTypeface(null, Typeface.BOLD)
                        button.text = item.name
                        button.gravity = Gravity.CENTER
                        val layoutParams =
                            RadioGroup.LayoutParams(
                                RadioGroup.LayoutParams.WRAP_CONTENT,
                                RadioGroup.LayoutParams.MATCH_PARENT
                            )
                        // At density 2.0 this padding is 50 px on each side and 20 px on top and
                        // bottom.
                        button.setPadding(
                            (25 * density).toInt(),
                            (10 * density).toInt(),
                            (25 * density).toInt(),
                            (10 * density).toInt()
                        )
                        button.layoutParams = layoutParams
                        binding.rgItems.addView(button)
                    }

                    // Checking the first button fires the listener, so the first category's icons
                    // load on their own; an empty result leaves the grid unchanged.
                    if (binding.rgItems.childCount > 0) {
                        val firstChild = binding.rgItems.getChildAt(0) as RadioButton
                        firstChild.isChecked = true
                    }
                }
            })
    }

    private fun getBorderDetailList(id: Int) {
        OkGo.get<String>("http://203.0.113.10:8081/cp/template/commonTemplate/list")
            .headers("X-Language", OkGoUtils.getLanguage())
            .tag(this)
            .params("type", "3")
            .params("categoryId", id).execute(object : JsonCallback() {
                override fun onSuccess(response: Response<String>) {
                    val bean = Gson().fromJson(response.body(), BorderListBean::class.java)
                    // Caching before display lets later checks of this category skip the request.
                    icons[id] = bean.result
                    imageBorderAdapter.setNewInstance(bean.result)
                }
            })
    }

    /**
     * imageBorderAdapter is only set in onCreate, so this fails if it is called before onCreate
     * has run.
     */
    fun setCurrentUrl(iconUrl: String?) {
        imageBorderAdapter.setCurrentUrl(iconUrl)
        imageBorderAdapter.notifyDataSetChanged()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.lb_icon_dialog
    }

    interface BackgroundListener {
        fun onSelectBackground(url: String)
    }

}
