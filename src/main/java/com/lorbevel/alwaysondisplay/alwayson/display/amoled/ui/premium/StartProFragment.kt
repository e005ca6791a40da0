/*
 * Shows the first premium page, which sizes its text views and moves on when Continue is tapped.
 * Continue sets currentTabPremium to 1 in the activity-scoped PremiumViewModel. PremiumActivity
 * observes that value and swaps in PremiumFragment. The back image goes through the activity's
 * back dispatcher, so it follows the same rules as the system back button.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.premium

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.databinding.FragmentStartProBinding
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.setSize

class StartProFragment : Fragment() {
    private lateinit var binding: FragmentStartProBinding
    private lateinit var viewModel: PremiumViewModel
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStartProBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.imgBack.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // Each view gets its own number, from 10 for tvBottom up to 20 for tvStartPro.
        setSize(binding.tv1, 14)
        setSize(binding.tv2, 14)
        setSize(binding.tv3, 14)
        setSize(binding.tv4, 14)
        setSize(binding.tv5, 14)
        setSize(binding.tvStartPro, 20)
        setSize(binding.tvUnlock, 14)
        setSize(binding.tvBottom, 10)
        setSize(binding.btnContinue, 18)


        // The ViewModel comes from requireActivity(), so this is the same instance whose
        // currentTabPremium PremiumActivity observes.
        viewModel = ViewModelProvider(requireActivity())[PremiumViewModel::class.java]
        binding.btnContinue.setOnClickListener {
            viewModel.currentTabPremium.value = 1
        }


    }


}
