/*
 * Shows wallpapers in a two-column grid and sends the user's choice into a BackgroundViewModel
 * shared with the host activity. Tapping position 1 asks for permission and then opens an image
 * picker, whose URI becomes the view model's url with type TypeUseImage. Any other tap stores the
 * position in tempPos under the wallpaper tab. Observers keep the adapter's items, premium markers
 * and selection in step with the view model.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.background

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.databinding.LayoutRecyclerviewBinding
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.myinterface.ItemRecyclerviewClick
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.Common
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.MySharedPref
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.ResourceHelper

class WallpaperFragment : Fragment() {
    private lateinit var binding: LayoutRecyclerviewBinding
    private lateinit var viewModel: BackgroundViewModel
    /**
     * Copies the premium positions and drops each one stored as unlocked under
     * LIST_UNLOCK_WALLPAPER, where unlocks are kept as strings. For example, premium [3, 5, 7]
     * with unlocked "5" gives [3, 7], and the input list is left unchanged.
     */
    private fun getListPremiumWithUnlock(context: Context, listPremium: List<Int>): MutableList<Int>{
        val listPremiumUpdate = arrayListOf<Int>().apply {
            addAll(listPremium)
        }
        val unlock = MySharedPref.getListUnLock(context, MySharedPref.LIST_UNLOCK_WALLPAPER)
        unlock.forEach {
            val pos = it.toInt()
            if(listPremiumUpdate.contains(pos)) listPremiumUpdate.remove(pos)
        }
        return listPremiumUpdate
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutRecyclerviewBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so every fragment of that activity gets this same view model
        // instance.
        viewModel = ViewModelProvider(requireActivity()).get(BackgroundViewModel::class.java)
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = WallpaperAdapter().apply {
            listItemPremium = getListPremiumWithUnlock(requireContext(), ResourceHelper.LIST_PREMIUM_WALLPAPER)
            itemClick = object : ItemRecyclerviewClick {
                override fun onClick(pos: Int) {
                    // Position 1 opens the image picker instead of selecting a listed wallpaper.
                    if (pos == 1) {
                        Common.askPermission(requireContext(), object : Common.AskPermissionCallback{
                            override fun onGranted() {
                                val intent = Intent()
                                intent.type = "image/*"
                                intent.action = Intent.ACTION_GET_CONTENT
                                launcherPickImage.launch(intent)
                            }
                        })
                    } else {
                        // The tab is set first, so it already holds the wallpaper key when tempPos
                        // changes.
                        viewModel.tab = MySharedPref.LIST_UNLOCK_WALLPAPER
                        viewModel.tempPos.value = pos
                    }
                }

            }
        }
        viewModel.listURLWallpaper.observe(viewLifecycleOwner) {
            (binding.recyclerView.adapter as WallpaperAdapter).listItem = it
        }
        // Rebuilt on each selection change, so positions unlocked since the grid was built lose
        // their premium marker.
        viewModel.posWallpaper.observe(viewLifecycleOwner){
            (binding.recyclerView.adapter as WallpaperAdapter).listItemPremium = getListPremiumWithUnlock(requireContext(), ResourceHelper.LIST_PREMIUM_WALLPAPER)
            (binding.recyclerView.adapter as WallpaperAdapter).setItemSelected(it)
        }
        viewModel.type.observe(viewLifecycleOwner){
            // Passes -1, which matches no grid position, when the background switches to the AOD
            // type.
            if(it == TypeBackground.TypeAOD) (binding.recyclerView.adapter as WallpaperAdapter).setItemSelected(-1)
        }
    }

    /**
     * Registered in a field initializer because the Activity Result API requires registration
     * before the fragment is created. A cancelled pick or a result with no URI changes nothing.
     */
    var launcherPickImage: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.data?.let {
                    viewModel.url.value = it.toString()
                    viewModel.type.value = TypeBackground.TypeUseImage
                }
            }
        }
}
