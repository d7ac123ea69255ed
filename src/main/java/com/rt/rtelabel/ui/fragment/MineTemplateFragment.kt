/*
 * Lists the user's saved label templates in a vertical list. Each row shows the name, the width
 * and height joined by an "x", and a thumbnail decoded from the stored labelViewBack string. iniUI
 * fills the adapter from TemplateManager's mineList when the view is created.
 */
package com.rt.rtelabel.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rt.rtelabel.R
import com.rt.rtelabel.databinding.FragmentMineTempleteBinding
import com.rt.rtelabel.edit.manager.ImageManager
import com.rt.rtelabel.edit.manager.TemplateManager
import com.rt.rtelabel.edit.model.TempTranModel
import com.rt.rtelabel.ex.click

class MineTemplateFragment : Fragment() {

    private lateinit var binding: FragmentMineTempleteBinding

    /**
     * Lazy, so it is built on first use in iniUI and reused by every view this fragment instance
     * creates.
     */
    private val adapter by lazy {
        object : BaseQuickAdapter<TempTranModel, BaseViewHolder>(R.layout.fragment_mine_templete_item){
            override fun convert(holder: BaseViewHolder, item: TempTranModel) {
                holder.setText(R.id.labelName,item.name)
                // Width and height are written through toString with an "x" between them, in that
                // order.
                holder.setText(R.id.size,item.width.toString()+ "x" +item.height.toString())
                val imageView = holder.getView<ImageView>(R.id.tempImage)
                // A null labelViewBack sets no bitmap for this row. Otherwise ImageManager turns
                // the string into a Bitmap.
                item.labelViewBack?.let {
                    imageView.setImageBitmap(ImageManager.getInstance().string2Bitmap(it))
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMineTempleteBinding.inflate(layoutInflater)
        iniUI()
        return binding.root
    }

    private fun iniUI() {
        binding.recycleView.layoutManager = LinearLayoutManager(requireContext())
        binding.recycleView.adapter = adapter
        // Templates are read from their folder (as Home reads them) once when the view is created;
        // later changes to mineTemp do not refresh this list.
        TemplateManager.getInstance(requireContext()).mineList?.let {
            // The list is copied with toMutableList and handed over with setNewInstance. A null
            // mineList leaves the adapter's current data unchanged.
            adapter.setNewInstance(it.toMutableList())
        }
        binding.manageTemplate.click {

        }
    }
}
