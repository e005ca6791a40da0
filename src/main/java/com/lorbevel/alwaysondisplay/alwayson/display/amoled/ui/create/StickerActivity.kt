/*
 * Lets the user pick a sticker image from the app's asset folders and hands its asset URL back to
 * the caller. The horizontal pack list shows each folder's 0preview.webp. Tapping a pack reloads
 * the grid below with that folder's files, and tapping a grid item returns RESULT_OK with a "url"
 * extra. On start, an incoming "url" extra preselects the pack whose folder name it contains,
 * while back returns RESULT_CANCELED.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.create

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.lorbevel.alwaysondisplay.alwayson.display.amoled.databinding.FragmentStickerBinding
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.myinterface.ItemRecyclerviewClick
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.BaseActivity
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.Common
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.ResourceHelper

class StickerActivity : BaseActivity() {
    private lateinit var binding: FragmentStickerBinding
    /**
     * Folder names under "sticker", and pack position i maps to listFolder[i] because listPackUrl
     * is built from this list in the same order.
     */
    private var listFolder : List<String> = mutableListOf()
    private var listPackUrl : MutableList<String> = mutableListOf()
    /**
     * Must stay the list the detail adapter shows, since itemDetailClick reads it by grid
     * position.
     */
    private var listDetailUrl : MutableList<String> = mutableListOf()

    override fun setSize(){
    }

    override fun binding() {
        binding = FragmentStickerBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.imgBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.imgDone.setOnClickListener {
            finish()
        }

        binding.imgDone.visibility = View.INVISIBLE

        listFolder = ResourceHelper.getListNameInAsset(this, "sticker")
        listPackUrl = listFolder.map { "file:///android_asset/sticker/$it/0preview.webp" }.toMutableList()
        // The grid starts with the fixed "boy anime" folder until getCurrentSticker or a pack tap
        // replaces it.
        listDetailUrl = ResourceHelper.getListNameInAsset(this, "sticker/boy anime" ).map { "file:///android_asset/sticker/boy anime/$it" }.toMutableList()

        binding.recyclerViewDetail.layoutManager = GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        binding.recyclerViewDetail.adapter = SickerAdapter().apply {
            listItem = listDetailUrl
            itemClick = itemDetailClick
        }

        binding.recyclerViewPack.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerViewPack.adapter = SickerAdapter().apply {
            selectedItem = 0
            count = 5
            listItem = listPackUrl
            itemClick = itemPackClick
        }

        // imgBack also ends here through the dispatcher, so both back paths report
        // RESULT_CANCELED.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                setResult(RESULT_CANCELED)
                finish()
            }
        })
        // Runs after both adapters are assigned, because it casts and updates them.
        getCurrentSticker()
    }

    // Selects the pack and sticker matching the "url" extra, if any
    private fun getCurrentSticker() {
        // A missing extra falls back to "-1" so contains() always has a non-null string.
        val currentSickerUrl = intent.getStringExtra("url")?: "-1"
        for (i in 0 until listFolder.size){
            // This is a substring test, so the first folder whose name appears anywhere in the URL
            // wins, and the break below ignores later matches.
            if(currentSickerUrl.contains(listFolder[i])){
                (binding.recyclerViewPack.adapter as SickerAdapter).setItemSelected(i)
                binding.recyclerViewPack.scrollToPosition(i)
                listDetailUrl = ResourceHelper.getListNameInAsset(this, "sticker/${listFolder[i]}" )
                    .map { "file:///android_asset/sticker/${listFolder[i]}/$it" }.toMutableList()
                (binding.recyclerViewDetail.adapter as SickerAdapter).listItem = listDetailUrl

                // If pulling a number out of the URL throws, the grid keeps its prior selection
                // but is still refreshed below.
                try {
                    (binding.recyclerViewDetail.adapter as SickerAdapter).selectedItem = Common.getNumberInString(currentSickerUrl)
                }catch (e: Exception){}
                (binding.recyclerViewDetail.adapter as SickerAdapter).notifyDataSetChanged()
                break
            }
        }
    }

    private val itemPackClick = object : ItemRecyclerviewClick{
        override fun onClick(pos: Int) {
            // pos indexes listFolder, so the grid shows files from the same folder as the tapped
            // pack preview.
            listDetailUrl = ResourceHelper.getListNameInAsset(this@StickerActivity, "sticker/${listFolder[pos]}" )
                .map { "file:///android_asset/sticker/${listFolder[pos]}/$it" }.toMutableList()
            (binding.recyclerViewDetail.adapter as SickerAdapter).apply {
                listItem = listDetailUrl
                // Clears the grid selection, since the old index belongs to a different folder.
                selectedItem = -1
                notifyDataSetChanged()
            }
        }
    }

    private val itemDetailClick = object : ItemRecyclerviewClick{
        override fun onClick(pos: Int) {
            setResult(RESULT_OK,Intent().apply {
                // This URL has the same form the "url" extra carries in, so reopening with it
                // reselects this pack.
                putExtra("url", listDetailUrl[pos])
            })
            finish()
        }
    }
}
