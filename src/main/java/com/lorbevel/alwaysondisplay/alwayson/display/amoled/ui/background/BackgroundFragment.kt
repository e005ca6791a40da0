/*
 * Shows BackgroundAdapter in a two-column grid and links it to a BackgroundViewModel shared across
 * the activity. A tap does not select a tile directly; it records the tab and a tentative position
 * in the view model. Observers then copy listURLAOD into the adapter and apply posAOD as the
 * selection. Before applying the selection they recompute the premium badges, leaving out unlocked
 * entries. The selection is cleared when the type becomes wallpaper or user image.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.background

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.databinding.LayoutRecyclerviewBinding
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.myinterface.ItemRecyclerviewClick
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.MySharedPref
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.ResourceHelper

class BackgroundFragment : Fragment() {


    private lateinit var viewModel: BackgroundViewModel
    private lateinit var binding: LayoutRecyclerviewBinding
    /**
     * Works on a copy so the shared premium list stays unchanged. Each unlocked entry is a string
     * parsed with toInt, and a match removes that position. For example, premium [3, 5] and
     * unlocked ["5"] give [3].
     */
    private fun getListPremiumWithUnlock(context: Context,listPremium: List<Int>): MutableList<Int>{
        val clone = mutableListOf<Int>().apply {
            addAll(listPremium)
        }
        val listUnlock = MySharedPref.getListUnLock(context, MySharedPref.LIST_UNLOCK_AOD)
        for (item in listUnlock) {
            if (clone.contains(item.toInt())){
                clone.remove(item.toInt())
            }
        }
        return clone
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutRecyclerviewBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so this fragment shares the view model with its host.
        viewModel = ViewModelProvider(requireActivity())[BackgroundViewModel::class.java]
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false)
            adapter = BackgroundAdapter().apply {
                // Badges are computed here once, then again each time posAOD changes.
                listItemPremium = getListPremiumWithUnlock(requireContext(), ResourceHelper.LIST_PREMIUM_AOD)
                itemClick = object : ItemRecyclerviewClick{
                    override fun onClick(pos: Int) {
                        // Only the tab and tempPos are recorded here; the highlight changes when
                        // posAOD is observed.
                        viewModel.tab = MySharedPref.LIST_UNLOCK_AOD
                        viewModel.tempPos.value = pos
                    }
                }
            }
        }
        // The cast relies on the adapter assigned above.
        viewModel.listURLAOD.observe(viewLifecycleOwner){
            (binding.recyclerView.adapter as BackgroundAdapter).listItem = it
        }
        viewModel.posAOD.observe(viewLifecycleOwner){
            (binding.recyclerView.adapter as BackgroundAdapter).apply {
                // Recomputed here so that items unlocked since the last update lose their badge.
                listItemPremium = getListPremiumWithUnlock(requireContext(), ResourceHelper.LIST_PREMIUM_AOD)
                setItemSelected(it)
            }

        }
        viewModel.type.observe(viewLifecycleOwner) {
            // These two types do not use a grid image, so no tile stays highlighted.
            if (it == TypeBackground.TypeWallpaper || it == TypeBackground.TypeUseImage) {
                (binding.recyclerView.adapter as BackgroundAdapter).setItemSelected(-1)
            }
        }
    }
}
