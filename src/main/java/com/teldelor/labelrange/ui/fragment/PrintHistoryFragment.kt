/*
 * Shows the mine layout as a print history screen: onCreateView inflates FragmentMineBinding,
 * calls iniUI, which sets nothing up, and returns the binding root without attaching it to the
 * container.
 */
package com.teldelor.labelrange.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.teldelor.labelrange.databinding.FragmentMineBinding

class PrintHistoryFragment :Fragment(){
    private lateinit var binding:FragmentMineBinding
    override fun onCreateView(inflater:LayoutInflater,container:ViewGroup?,savedInstanceState:Bundle?):View {
        binding= FragmentMineBinding.inflate(layoutInflater)
        iniUI()
        
        return binding.root    }
    
    private fun iniUI() {
    
    }
}
