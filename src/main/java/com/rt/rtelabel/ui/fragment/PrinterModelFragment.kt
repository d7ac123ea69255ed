/*
 * Lets the user pick the printer model from the list held by CacheManager, then moves the host
 * SearchDeviceActivity to its search page. iniUI binds CacheManager.getInstance().models to a list
 * and marks a row selected when its name equals currentModel, which is a copy of the cached
 * currentPrintModel value. Tapping a different model calls saveModel. If PrintManager reports a
 * connection, a confirm dialog comes first and the printer is disconnected before saving. Tapping
 * the current model only switches pages. saveModel updates currentModel before redrawing the rows,
 * so the highlight follows the new choice.
 */
package com.rt.rtelabel.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rt.printerlibrary.PrintManager
import com.rt.rtelabel.R
import com.rt.rtelabel.databinding.FragmentPrintModelBinding
import com.rt.rtelabel.dialog.ConfirmDialog
import com.rt.rtelabel.ex.CacheManager
import com.rt.rtelabel.models.PrintModelBean
import com.rt.rtelabel.ui.SearchDeviceActivity
import com.rt.rtelabel.ex.showImp

class PrinterModelFragment:Fragment() {
	lateinit var adapter:BaseQuickAdapter<PrintModelBean,BaseViewHolder>
	private lateinit var binding:FragmentPrintModelBinding
	private var currentModel=""
	override fun onCreateView(inflater:LayoutInflater,container:ViewGroup?,savedInstanceState:Bundle?):View {
		this.binding=FragmentPrintModelBinding.inflate(layoutInflater)
		iniUI()
	return binding.root
	}
	
	private fun iniUI() {
		// Throws if the cached current model is null, so that value must be set before this view
		// is built.
		currentModel=CacheManager.getInstance().currentPrintModel.get()!!
		binding.recyclerView.layoutManager=LinearLayoutManager(requireContext())
		adapter=object:BaseQuickAdapter<PrintModelBean,BaseViewHolder>(R.layout.fragment_search_device_model_item,null){

			override fun convert(holder:BaseViewHolder,item:PrintModelBean) {
				// Set on every bind so that a recycled row never keeps an old highlight.
				holder.itemView.isSelected=currentModel==item.modelName
				holder.setText(R.id.modelName,item.modelName)
				holder.setImageResource(R.id.icon,item.modelIcon)
			}
		}
		adapter.setNewInstance(CacheManager.getInstance().models)
	binding.recyclerView.adapter=adapter
		adapter.setOnItemClickListener { _, _, i ->
			if (currentModel!=CacheManager.getInstance().models[i].modelName){
				if (PrintManager.instance.isConnected){
					ConfirmDialog(requireContext()).title(getString(R.string.ts)).content(getString(R.string.change_model_ts)).onConfirm{
						// The disconnect and the save both run only inside the confirm callback,
						// so without a confirm neither the connection nor the model changes.
						PrintManager.instance.disConnect()
						saveModel(i)
						true
					}.showImp()
				}else{
					saveModel(i)
				}
			}else{
				(requireActivity() as SearchDeviceActivity).binding.rg.check(R.id.rbSearch)
				(requireActivity() as SearchDeviceActivity).binding.viewPager2.currentItem=1
			}

		}
	}
	
	/**
	 * Switches the activity to the search tab and saves the model at position i as the current
	 * device model.
	 */
	internal fun saveModel(i:Int){
		(requireActivity() as SearchDeviceActivity).binding.rg.check(R.id.rbSearch)
		(requireActivity() as SearchDeviceActivity).binding.viewPager2.currentItem=1
		currentModel=CacheManager.getInstance().models[i].modelName
		CacheManager.getInstance().deviceConfig.notifyChange()
		CacheManager.saveDeviceConfig()
		adapter.notifyDataSetChanged()
		CacheManager.getInstance().currentPrintModel.set(currentModel)
	}
}
