package com.teldelor.labelrange.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rt.printerlibrary.PrintManager
import com.teldelor.labelrange.R
import com.teldelor.labelrange.databinding.FragmentPrintModelBinding
import com.teldelor.labelrange.dialog.ConfirmDialog
import com.teldelor.labelrange.ex.CacheManager
import com.teldelor.labelrange.models.PrintModelBean
import com.teldelor.labelrange.ui.SearchDeviceActivity
import com.teldelor.labelrange.utils.showImp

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
		// Throws if no device config is cached, so a config must exist before this tab opens.
		currentModel=CacheManager.instance.deviceConfig.get()!!.deviceModelName
		binding.recyclerView.layoutManager=LinearLayoutManager(requireContext())
		adapter=object:BaseQuickAdapter<PrintModelBean,BaseViewHolder>(R.layout.fragment_search_device_model_item,null){

			override fun convert(holder:BaseViewHolder,item:PrintModelBean) {
				// Only the row whose name matches currentModel is marked selected. Names are
				// compared, not positions.
				holder.itemView.isSelected=currentModel==item.modelName
				holder.setText(R.id.modelName,item.modelName)
				holder.setImageResource(R.id.icon,item.modelIcon)
			}
		}
		adapter.setNewInstance(CacheManager.instance.models)
	binding.recyclerView.adapter=adapter
		// Picking another model while a printer is connected asks first and disconnects before
		// saving. Picking the current model just switches to the search tab.
		adapter.setOnItemClickListener { _, _, i ->
			if (currentModel!=CacheManager.instance.models[i].modelName){
				if (PrintManager.instance.isConnected){
					ConfirmDialog(requireContext(),getString(R.string.ts),getString(R.string.change_model_ts)){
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
	 * device model. The icon and name are written before notifyChange and save, so listeners and
	 * storage see both together.
	 */
	internal fun saveModel(i:Int){
		(requireActivity() as SearchDeviceActivity).binding.rg.check(R.id.rbSearch)
		(requireActivity() as SearchDeviceActivity).binding.viewPager2.currentItem=1
		currentModel=CacheManager.instance.models[i].modelName
		CacheManager.instance.deviceConfig.get()!!.deviceModelIcon=CacheManager.instance.models[i].modelIcon
		CacheManager.instance.deviceConfig.get()!!.deviceModelName=CacheManager.instance.models[i].modelName
		CacheManager.instance.deviceConfig.notifyChange()
		CacheManager.saveDeviceConfig()
		// Rebinds every row so the old selection mark is cleared and the new one is shown.
		adapter.notifyDataSetChanged()
		CacheManager.instance.currentPrintModel.set(currentModel)
	}
}
