/*
 * Lists the user's saved label templates from CacheManager.instance.mineTemp. Each row shows the
 * template name, its width by height and a preview. The preview is a bitmap decoded by
 * ImageManager from labelViewBack when that string is present, otherwise a LabelView rebuilt from
 * the template text. The adapter is built lazily on first use in iniUI, which also loads the
 * cached list once, and a null cache leaves the list empty.
 */
package com.teldelor.labelrange.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldelor.labelrange.R
import com.teldelor.labelrange.databinding.FragmentMineTempleteBinding
import com.teldelor.labelrange.edit.LabelView
import com.teldelor.labelrange.edit.manager.ImageManager
import com.teldelor.labelrange.edit.model.TempTranModel
import com.teldelor.labelrange.ex.CacheManager
import com.teldelor.labelrange.utils.click

class MineTemplateFragment:Fragment() {
	private lateinit var binding:FragmentMineTempleteBinding
	private val adapter:BaseQuickAdapter<TempTranModel,BaseViewHolder> by lazy {
		object :BaseQuickAdapter<TempTranModel,BaseViewHolder>(R.layout.fragment_mine_templete_item,null){

			override fun convert(holder:BaseViewHolder,item:TempTranModel) {
				holder.setText(R.id.labelName,item.name)
				// Width 40 and height 30 give the text 40x30.
				holder.setText(R.id.size,"${item.width}x${item.height}")
				val labelView=holder.getView<LabelView>(R.id.labelView)
				val tempImage=holder.getView<ImageView>(R.id.tempImage)
				// Both views are toggled on every bind because rows are recycled and a reused row
				// may switch between preview kinds.
				if (item.labelViewBack!=null){
					tempImage.setImageBitmap(ImageManager.getInstance().string2Bitmap(item.labelViewBack))
					labelView.visibility=View.GONE
					tempImage.visibility=View.VISIBLE
				}else{
					labelView.getStorageLabel(item.text)
					labelView.setOperationPermission(false)
					labelView.visibility=View.VISIBLE
					tempImage.visibility=View.GONE
				}
			}
		}
	}
	
	override fun onCreateView(inflater:LayoutInflater,container:ViewGroup?,savedInstanceState:Bundle?):View {
		this.binding= FragmentMineTempleteBinding.inflate(layoutInflater)
		iniUI()
		return binding.root
	}
	
	private fun iniUI() {
	binding.recycleView.layoutManager=LinearLayoutManager(requireContext())
		binding.recycleView.adapter=adapter
	val mine=CacheManager.instance.mineTemp.get()
		mine?.let {
			adapter.setNewInstance(it)
		}
		binding.manageTemplate.click {
			
		}
	}
}
