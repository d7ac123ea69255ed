/*
 * Inflates the same layout binding as MineFragment, but its iniUI is empty. The layout therefore
 * appears with no values filled in and no click handlers.
 */
package com.rt.rtelabel.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.rt.rtelabel.databinding.FragmentMineBinding

class PrintHistoryFragment : Fragment() {
    private lateinit var binding: FragmentMineBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMineBinding.inflate(layoutInflater)
        iniUI()
        return binding.root
    }

    private fun iniUI() {
    }
}
