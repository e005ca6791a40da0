/*
 * Edits the settings of an animated screen-edge border and shows the result live in
 * binding.preview, whose myItem holds every value the controls change. onCreate wires the color
 * grid, the icon groups, the sweep/linear run style with its eight direction buttons, and the
 * border seekbars and screen-type buttons. setDefaultTemplate then loads the stored theme into
 * myItem and moves each control to match it. Icon groups are read from a JSON asset on the IO
 * dispatcher and arrive through the view model's LiveData, whose observer builds the group and
 * icon lists. A local broadcast with action "edge" sends turn_on_edge false on create and sends
 * the main switch's state on destroy, when that state is also stored; tvSave stores myItem as the
 * theme and finishes.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.edge

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.transition.TransitionManager
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.R
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.databinding.ActivityEdgeBinding
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.myinterface.ItemRecyclerviewClick
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.myinterface.SeekbarCallback
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.myinterface.SimpleClick
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.BaseActivity
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.changecolor.PickColorCallback
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.customview.SwitchButton
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.dialog.DialogRequestPermission
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.Common
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.MySharedPref
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.setListener
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.setSize
import com.lorbevel.alwaysondisplay.alwayson.display.edge.adapter.ColorEdgeAdapter
import com.lorbevel.alwaysondisplay.alwayson.display.edge.adapter.IconAdapter
import com.lorbevel.alwaysondisplay.alwayson.display.edge.adapter.TittleAdapter
import com.lorbevel.alwaysondisplay.alwayson.display.edge.controller.EditHole
import com.lorbevel.alwaysondisplay.alwayson.display.edge.controller.EditInfinity
import com.lorbevel.alwaysondisplay.alwayson.display.edge.controller.EditNotch
import com.lorbevel.alwaysondisplay.alwayson.display.edge.data.ItemData
import com.lorbevel.alwaysondisplay.alwayson.display.edge.data.ItemIcon
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.intuit.sdp.R as SdpR
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Implements CoroutineScope on the main dispatcher plus job, so the coroutines started with launch
 * here are cancelled together when onDestroy cancels job.
 */
class EdgeActivity : BaseActivity(), CoroutineScope {
    lateinit var binding: ActivityEdgeBinding
    lateinit var viewModel: EdgeActivityViewModel

    /**
     * Tint colors for the direction buttons. They stay -1 until binding() resolves them from
     * resources, and onClick reads them.
     */
    private var colorSelected = -1
    private var colorUnselect = -1
    private lateinit var job: Job
    /**
     * Direction code 0..7 that onClick copies into myItem.linearStyle. Each direction button sets
     * it before calling onClick, and the default 4 matches the code of binding.img.
     */
    private var direction = 4
    /**
     * Lays the layout out behind the status and navigation bars, which are made transparent, then
     * inflates the view binding. onCreate reads binding right after super.onCreate, so this
     * inflation has to have happened by then.
     */
    override fun binding() {
        colorSelected = ResourcesCompat.getColor(resources,R.color.color_green_light,null)
        colorUnselect = ResourcesCompat.getColor(resources,R.color.color_C8C8C8,null)
        window.run {
            val uiOptions: Int =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

            decorView.systemUiVisibility = uiOptions
            navigationBarColor = Color.TRANSPARENT
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = Color.TRANSPARENT
        binding = ActivityEdgeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Back, whether from the system or from imgBack, only finishes the activity. Changes to
        // myItem are not written to MySharedPref on this path; only onDestroy's switch state is
        // stored.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
        binding.imgBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

    }

    /**
     * Applies setSize to each label: 20 for the title, 16 for the overlay row and 14 for the rest,
     * including the labels of the notch, hole and infinity sub-panels.
     */
    override fun setSize() {
        binding.run {
            tvTitle.setSize(20)
            tvAllowOnOtherApp.setSize(16)
            tvBorderColor.setSize(14)
            tvBorderStyle.setSize(14)
            tvRunStyle.setSize(14)
            tvSweep.setSize(14)
            tvLinear.setSize(14)
            tvReverse.setSize(14)
            layoutBorderSetting.run {
                tvBorderSetting.setSize(14)
                tvSpeed.setSize(14)
                tvBorderSize.setSize(14)
                tvRadiusTop.setSize(14)
                tvRadiusBottom.setSize(14)
                tvScreenDefault.setSize(14)
                tvScreenHole.setSize(14)
                tvScreenNotch.setSize(14)
                tvScreenInfinity.setSize(14)
                //notch
                tvNotchWidthTop.setSize(14)
                tvNotchWidthBottom.setSize(14)
                tvNotchHeight.setSize(14)
                tvNotchRadiusTop.setSize(14)
                tvNotchRadiusBottom.setSize(14)
                // hole
                tvHolePositionLeft.setSize(14)
                tvHolePositionTop.setSize(14)
                tvHoleRadius.setSize(14)
                tvHoleCircle.setSize(14)
                tvHoleRound.setSize(14)
                // infinity
                tvInfinityU.setSize(14)
                tvInfinityV.setSize(14)
                tvInfinityWidth.setSize(14)
            }
        }
    }

    /**
     * Read on every launch, so job must be assigned before the first launch call, which onCreate
     * does.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sends turn_on_edge false on entry; onDestroy sends the switch's real state when leaving.
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent().apply {
            action = "edge"
            putExtra("turn_on_edge", false)
        })
        // Created before the launch below, since coroutineContext reads this lateinit job.
        job = Job()
        viewModel = ViewModelProvider(this)[EdgeActivityViewModel::class.java]
        // These setup calls only attach adapters and listeners. setDefaultTemplate runs after
        // them, so the clicks it simulates reach listeners that already exist.
        setRecyclerviewColor()
        setBorderStyle()
        setRunStyle()
        setBorderSetting()
        // getIconData runs on the IO dispatcher, and the list is posted back on Main, which fires
        // the observer set in setBorderStyle.
        launch(Dispatchers.Main) {
            val listIcon = async(Dispatchers.IO) {
                getIconData(this@EdgeActivity)
            }
            viewModel.listItemData.value = listIcon.await()
        }
        // Restored before the listener is attached, so loading the stored value shows no toast and
        // no dialog.
        binding.swTurnOn.setChecked(MySharedPref.getBooleanByName(this, MySharedPref.IS_EDGE_ON))
        binding.swTurnOn.setOnCheckedChangeListener(object : SwitchButton.OnCheckedChangeListener {
            override fun onCheckedChanged(view: SwitchButton?, isChecked: Boolean) {
                // With permission, the toggle only shows a toast. Without permission, turning on
                // opens the request dialog, while turning off does nothing beyond hiding the
                // preview.
                if (isCanDrawOtherApp(this@EdgeActivity)) {
                    Toast.makeText(this@EdgeActivity, if (isChecked) "Applied!" else "Disable", Toast.LENGTH_SHORT)
                        .show()
                } else if (isChecked) {
                    DialogRequestPermission(this@EdgeActivity).run {
                        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
                        simpleClick = object : SimpleClick {
                            override fun onClick(data: Any) {
                                // The dialog reports a String. "allow" in any letter case opens
                                // the overlay settings, and any other answer puts the switch back
                                // off.
                                if (data is String && data.equals("allow", true)) {
                                    goSettingDraw()
                                }else{
                                    binding.swTurnOn.setChecked(false)
                                }
                            }

                        }
                        show()
                    }
                }
                // Runs on every toggle, so the preview is shown even while the permission dialog
                // is open.
                binding.preview.visibility = if (isChecked) View.VISIBLE else View.GONE
            }

        })
        setDefaultTemplate()
        // Reflects the current overlay permission, not a stored value.
        binding.swOnOtherApp.setChecked(isCanDrawOtherApp(this))
        binding.tvSave.setOnClickListener {
            onSave()
        }
    }

    /**
     * Opens the system overlay-permission screen for this package, and launcherDraw handles the
     * return. Below API 23 nothing happens.
     */
    public fun goSettingDraw(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:$packageName")
            )
            launcherDraw.launch(intent)
        }
    }

    /**
     * Below API 23 there is no overlay permission to check, so it returns true.
     */
    fun isCanDrawOtherApp(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Settings.canDrawOverlays(context)
        } else {
            true
        }
    }

    /**
     * Copies the stored theme into the preview and moves every control to it. Seekbars get the
     * inverse of their listeners' formulas: if _26sdp is 78 px and stroke is 39, sbBorderSize goes
     * to 100 * 39 / 78 = 50.
     */
    private fun setDefaultTemplate() {
        val item = MySharedPref.getThemeUse(this)
        binding.preview.myItem = item
        val screenWidth = resources.displayMetrics.widthPixels
        val max = resources.getDimension(SdpR.dimen._26sdp)
        binding.layoutBorderSetting.sbBorderSize.progress = (100 * binding.preview.myItem.stroke / max).toInt()
        // Radius progress here divides by displayMetrics.widthPixels, while the seekbar listeners
        // multiply by Common.screenWidth; the round trip gives back the same radius only when both
        // widths agree. Example: width 1080 and rTop 540 give progress 50.
        binding.layoutBorderSetting.sbRadiusTop.progress = (100 * binding.preview.myItem.rTop / screenWidth).toInt()
        binding.layoutBorderSetting.sbRadiusBottom.progress = (100 * binding.preview.myItem.rBot / screenWidth).toInt()
        // fromInt throws NoSuchElementException when typeScreen is outside 0..3.
        // Clicks the saved type's image once the preview is laid out, so its editor is built as a tap builds it.
        binding.preview.post { binding.layoutBorderSetting.run { listOf(imgScreenDefault, imgScreenNotch, imgScreenHole, imgScreenInfinity) }[ScreenType.fromInt(binding.preview.myItem.typeScreen).value].callOnClick() }
        // Uses the same styling as the tvSweep and tvLinear listeners, but style is only read
        // here, not written. Values other than 0 and 1 leave both buttons unchanged.
        when (binding.preview.myItem.style) {
            0 -> {
                binding.tvSweep.setBackgroundResource(R.drawable.img_background_selected)
                binding.tvSweep.setTextColor(ContextCompat.getColor(this, R.color.color_1B1D20))
                binding.tvLinear.setBackgroundResource(R.drawable.img_background_unselect)
                binding.tvLinear.setTextColor(Color.WHITE)
                if (binding.layoutDirection.visibility == View.VISIBLE) {
                    TransitionManager.beginDelayedTransition(binding.contentView)
                    binding.layoutDirection.visibility = View.GONE
                }
            }

            1 -> {
                binding.tvLinear.setBackgroundResource(R.drawable.img_background_selected)
                binding.tvLinear.setTextColor(ContextCompat.getColor(this, R.color.color_1B1D20))
                binding.tvSweep.setBackgroundResource(R.drawable.img_background_unselect)
                binding.tvSweep.setTextColor(Color.WHITE)
                if (binding.layoutDirection.visibility != View.VISIBLE) {
                    TransitionManager.beginDelayedTransition(binding.contentView)
                    binding.layoutDirection.visibility = View.VISIBLE
                }
            }
        }
        if (binding.preview.myItem.isReverse) {
            binding.tvReverse.setBackgroundResource(R.drawable.img_background_selected)
            binding.tvReverse.setTextColor(ContextCompat.getColor(this, R.color.color_1B1D20))

        } else {
            binding.tvReverse.setBackgroundResource(R.drawable.img_background_unselect)
            binding.tvReverse.setTextColor(Color.WHITE)
        }
        // onClick writes direction back into linearStyle, so keep the saved value
        direction = binding.preview.myItem.linearStyle
        // Each code taps the button whose listener sets that same code, e.g. 3 taps img4. A code
        // outside 0..7 tints no button.
        when (binding.preview.myItem.linearStyle) {
            0 -> {
                onClick(binding.img2)
            }

            1 -> {
                onClick(binding.img8)
            }

            2 -> {
                onClick(binding.img6)
            }

            3 -> {
                onClick(binding.img4)
            }

            4 -> {
                onClick(binding.img)
            }

            5 -> {
                onClick(binding.img5)
            }

            6 -> {
                onClick(binding.img3)
            }

            7 -> {
                onClick(binding.img7)
            }

        }
        // Redraws the preview once, after the loaded style, direction and colors are all in place.
        binding.preview.onChangeStyle()
        binding.preview.changeColor()
    }


    /**
     * The icon grid has three rows, scrolls sideways, and gets its adapter once. The group list
     * gets a new TittleAdapter each time listItemData emits.
     */
    private fun setBorderStyle() {
        binding.recyclerViewDetail.layoutManager = GridLayoutManager(this, 3, RecyclerView.HORIZONTAL, false)
        val adapter = IconAdapter()
        adapter.itemClick = object : ItemRecyclerviewClick {
            // Position 0 stands for the default icon: setIconEdge gets isDefault true and stores a
            // null itemIcon.
            override fun onClick(pos: Int) {
                adapter.setItemSelected(pos)
                val item = adapter.listItem[pos]
                // The cast requires the group list to have been filled by the observer below.
                val tittleAdapter = binding.recyclerViewTitle.adapter as TittleAdapter
                setIconEdge(item, tittleAdapter.getCurrentItem(), pos == 0)
            }
        }
        binding.recyclerViewDetail.adapter = adapter
        binding.recyclerViewTitle.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // On each emission, the first group and its first icon are selected, and then the saved
        // group and icon take over if they are found. it[0] requires a non-empty list, and icons!!
        // requires a non-null icon list.
        viewModel.listItemData.observe(this) {
            val tittleAdapter = TittleAdapter()
            // Null group names become empty strings, so the titles stay aligned by index with the
            // ItemData list.
            tittleAdapter.listTittle = it.map { item -> item.name ?: "" }.toMutableList()
            tittleAdapter.itemClick = object : ItemRecyclerviewClick {
                override fun onClick(pos: Int) {
                    // Switching groups clears the icon selection with -1. myItem keeps its current
                    // icon until an icon is tapped.
                    tittleAdapter.setItemSelected(pos)
                    (binding.recyclerViewDetail.adapter as IconAdapter).listItem = it[pos].icons!!
                    (binding.recyclerViewDetail.adapter as IconAdapter).notifyDataSetChanged()
                    (binding.recyclerViewDetail.adapter as IconAdapter).setItemSelected(-1)
                }
            }
            tittleAdapter.setItemSelected(0)
            (binding.recyclerViewDetail.adapter as IconAdapter).listItem = it[0].icons!!
            (binding.recyclerViewDetail.adapter as IconAdapter).setItemSelected(0)
            (binding.recyclerViewDetail.adapter as IconAdapter).notifyDataSetChanged()
            binding.recyclerViewTitle.adapter = tittleAdapter
            try {
                setItemIconSelectedPosition(it)
            } catch (e: Exception) {
                // the saved icon may no longer exist in the data
            }


        }
    }

    /**
     * Finds the saved group by case-insensitive name and loads its icons, then selects the icon
     * with the same name; if several match, the last one wins. With no saved icon it does nothing.
     * Exceptions thrown here are caught by the observer.
     */
    private fun setItemIconSelectedPosition(list: List<ItemData>) {
        val item = binding.preview.myItem.itemIcon
        if (item != null) {
            (binding.recyclerViewTitle.adapter as TittleAdapter).listTittle.forEachIndexed { index, groupName ->
                if (groupName.equals(binding.preview.myItem.nameGroupIcon, true)) {
                    (binding.recyclerViewTitle.adapter as TittleAdapter).setItemSelected(index)
                    (binding.recyclerViewDetail.adapter as IconAdapter).listItem = list[index].icons!!
                    binding.recyclerViewTitle.scrollToPosition(index)
                }
            }

            (binding.recyclerViewDetail.adapter as IconAdapter).listItem.forEachIndexed { index, itemIcon ->
                if (itemIcon.name.equals(item.name, true)) {
                    binding.recyclerViewDetail.scrollToPosition(index)
                    (binding.recyclerViewDetail.adapter as IconAdapter).setItemSelected(index)

                }
            }
        }
    }

    /**
     * Stores the group name, drops cusRound and sets the icon (null for the default) before
     * updateIcon redraws. The stored group name is what setItemIconSelectedPosition matches on the
     * next load.
     */
    fun setIconEdge(item: ItemIcon, nameGroup: String, isDefault: Boolean = false) {
        binding.preview.myItem.nameGroupIcon = nameGroup
        binding.preview.myItem.cusRound = null
        binding.preview.myItem.itemIcon = if (isDefault) null else item
        binding.preview.updateIcon()
    }

    /**
     * Parses data/my_data.json from the assets with Gson into a list of ItemData; an empty read
     * gives an empty list. onCreate calls it on the IO dispatcher.
     */
    internal fun getIconData(context: Context): List<ItemData> {
        val result = Common.readFromAsset(context, "data", "my_data.json")
        return if (result.isNotEmpty()) {
            val type = object : TypeToken<List<ItemData>>() {}.type
            (Gson().fromJson<List<ItemData>>(result, type)).toMutableList()
        } else {
            ArrayList()
        }
    }


    /**
     * Cancels job first so that a pending icon load is cancelled. Then it broadcasts and stores
     * the main switch state, which is how that state outlives this screen.
     */
    override fun onDestroy() {
        job.cancel()
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent().apply {
            action = "edge"
            putExtra("turn_on_edge", binding.swTurnOn.isChecked())
        })
        MySharedPref.updateBooleanByName(
            this,
            MySharedPref.IS_EDGE_ON,
            binding.swTurnOn.isChecked()
        )
        super.onDestroy()
    }

    /**
     * A five-column grid seeded with six hex colors. Its list is what onDelete and onPickColor
     * rebuild myItem.arrColor from.
     */
    private fun setRecyclerviewColor() {
        binding.recyclerViewColor.layoutManager = GridLayoutManager(this, 5, RecyclerView.VERTICAL, false)
        val adapter = ColorEdgeAdapter()
        adapter.listColor = mutableListOf(
            "#ff0000",
            "#ffff00",
            "#00ff00",
            "#00ffff",
            "#0000ff",
            "#ff00ff"
        )
        adapter.itemClick = itemColorClick
        binding.recyclerViewColor.adapter = adapter
    }

    /**
     * Both handlers rebuild arrColor from the adapter list with its last entry dropped, parse each
     * hex string with Color.parseColor, redraw the preview and refresh the grid.
     */
    private val itemColorClick = object : ItemColorEdgeClick {
        override fun onDelete(pos: Int) {
            val listColor = (binding.recyclerViewColor.adapter as ColorEdgeAdapter).listColor
            // Deletion is refused at two entries or fewer, but arrColor is still rebuilt. Example:
            // three entries and a delete at 0 leave two entries, and arrColor gets one color.
            if (listColor.size > 2) {
                listColor.removeAt(pos)
            }
            binding.preview.myItem.let {
                it.arrColor =
                    (binding.recyclerViewColor.adapter as ColorEdgeAdapter).listColor.map { item -> Color.parseColor(item) }
                        .dropLast(1).toMutableList()
            }
            binding.preview.changeColor()
            (binding.recyclerViewColor.adapter as ColorEdgeAdapter).notifyDataSetChanged()
        }

        // The picked color goes in at size - 1, just before the last entry, so that entry stays
        // last and stays out of arrColor. Example: six entries become seven, and arrColor gets six
        // colors.
        override fun onPickColor() {
            Common.pickColor(this@EdgeActivity, object : PickColorCallback {
                override fun onPicked(color: String) {
                    (binding.recyclerViewColor.adapter as ColorEdgeAdapter).listColor.add(
                        (binding.recyclerViewColor.adapter as ColorEdgeAdapter).listColor.size - 1,
                        color
                    )
                    binding.preview.myItem.let {
                        it.arrColor =
                            (binding.recyclerViewColor.adapter as ColorEdgeAdapter).listColor.map { item -> Color.parseColor(item) }
                                .dropLast(1).toMutableList()
                    }
                    binding.preview.changeColor()
                    (binding.recyclerViewColor.adapter as ColorEdgeAdapter).notifyDataSetChanged()
                }

            })
        }

        override fun onClick(pos: Int) {

        }

    }


    /**
     * Sweep sets style 0 and hides the direction panel; linear sets style 1 and shows it, both
     * with a transition. Neither of them calls onChangeStyle. Reverse toggles isReverse and does
     * call it.
     */
    private fun setRunStyle() {
        binding.tvSweep.setOnClickListener {
            binding.preview.myItem.style = 0
            binding.tvSweep.setBackgroundResource(R.drawable.img_background_selected)
            binding.tvSweep.setTextColor(ContextCompat.getColor(this, R.color.color_1B1D20))
            binding.tvLinear.setBackgroundResource(R.drawable.img_background_unselect)
            binding.tvLinear.setTextColor(Color.WHITE)
            if (binding.layoutDirection.visibility == View.VISIBLE) {
                TransitionManager.beginDelayedTransition(binding.contentView)
                binding.layoutDirection.visibility = View.GONE
            }
        }
        binding.tvLinear.setOnClickListener {
            binding.preview.myItem.style = 1
            binding.tvLinear.setBackgroundResource(R.drawable.img_background_selected)
            binding.tvLinear.setTextColor(ContextCompat.getColor(this, R.color.color_1B1D20))
            binding.tvSweep.setBackgroundResource(R.drawable.img_background_unselect)
            binding.tvSweep.setTextColor(Color.WHITE)
            if (binding.layoutDirection.visibility != View.VISIBLE) {
                TransitionManager.beginDelayedTransition(binding.contentView)
                binding.layoutDirection.visibility = View.VISIBLE
            }
        }
        binding.tvReverse.setOnClickListener {
            binding.preview.myItem.isReverse = !binding.preview.myItem.isReverse
            binding.preview.onChangeStyle()
            if (binding.preview.myItem.isReverse) {
                binding.tvReverse.setBackgroundResource(R.drawable.img_background_selected)
                binding.tvReverse.setTextColor(ContextCompat.getColor(this, R.color.color_1B1D20))

            } else {
                binding.tvReverse.setBackgroundResource(R.drawable.img_background_unselect)
                binding.tvReverse.setTextColor(Color.WHITE)
            }
        }

        // Each button sets direction before calling onClick. The codes are: img 4, img2 0, img3 6,
        // img4 3, img5 5, img6 2, img7 7, img8 1.
        binding.img.setOnClickListener {
            direction = 4
            onClick(it as ImageView)
        }
        binding.img2.setOnClickListener {
            direction = 0
            onClick(it as ImageView)
        }
        binding.img3.setOnClickListener {
            direction = 6
            onClick(it as ImageView)
        }
        binding.img4.setOnClickListener {
            direction = 3
            onClick(it as ImageView)
        }
        binding.img5.setOnClickListener {
            direction = 5
            onClick(it as ImageView)
        }
        binding.img6.setOnClickListener {
            direction = 2
            onClick(it as ImageView)
        }
        binding.img7.setOnClickListener {
            direction = 7
            onClick(it as ImageView)
        }
        binding.img8.setOnClickListener {
            direction = 1
            onClick(it as ImageView)
        }
    }

    /**
     * Resets all eight tints and then tints the given image. It stores the current direction
     * field, not a value tied to img, so callers must set direction first.
     */
    fun onClick(img: ImageView) {
        listOf<ImageView>(
            binding.img, binding.img2, binding.img3, binding.img4,
            binding.img5, binding.img6, binding.img7, binding.img8
        )
            .forEach {
                it.setColorFilter(colorUnselect)
            }
        img.setColorFilter(colorSelected)
        binding.preview.myItem.linearStyle = direction
        binding.preview.onChangeStyle()
    }

    private fun setBorderSetting() {
        binding.layoutBorderSetting.run {
            sbSpeed.setListener(object : SeekbarCallback {
                override fun onProgress(progress: Int) {
                    // This is integer division: progress 57 gives anim 5, and anything under 10
                    // gives 0.
                    binding.preview.myItem.anim = progress / 10
                }

            })
            sbBorderSize.setListener(object : SeekbarCallback {
                override fun onProgress(progress: Int) {
                    // Stroke is a share of _26sdp in pixels, with a floor of 5. At 78 px, progress
                    // 50 gives 39, while progress 5 gives 3.9, which becomes 5.
                    var stroke = sbBorderSize.resources.getDimension(SdpR.dimen._26sdp) * progress / 100
                    stroke = if (stroke < 5) 5f else stroke
                    binding.preview.myItem.stroke = stroke
                    binding.preview.updateBorder()
                }

            })
            sbRadiusTop.setListener(object : SeekbarCallback {
                override fun onProgress(progress: Int) {
                    // Radius is a percentage of Common.screenWidth: with a width of 1080, progress
                    // 25 gives 270.
                    binding.preview.myItem.rTop = Common.screenWidth * progress / 100
                    binding.preview.updateBorder()
                }

            })
            sbRadiusBottom.setListener(object : SeekbarCallback {
                override fun onProgress(progress: Int) {
                    binding.preview.myItem.rBot = Common.screenWidth * progress / 100
                    binding.preview.updateBorder()
                }

            })
            // Each editor is built on the first tap of its screen type and then kept, because the
            // click lambdas capture these locals. The default type has no editor.
            var editNotch: EditNotch? = null
            var editHole: EditHole? = null
            var editInfinity: EditInfinity? = null
            imgScreenDefault.setOnClickListener {
                setupWithTypeScreen(ScreenType.Default)
                // typeScreen matches ScreenType.value, which fromInt reads back in
                // setDefaultTemplate.
                binding.preview.myItem.typeScreen = 0
                binding.preview.updateBorder()
            }
            imgScreenNotch.setOnClickListener {
                setupWithTypeScreen(ScreenType.Notch)
                binding.preview.myItem.typeScreen = 1
                if (editNotch == null) {
                    editNotch = EditNotch(
                        binding.layoutBorderSetting,
                        binding.preview
                    )
                }
                binding.preview.updateBorder()
            }
            imgScreenHole.setOnClickListener {
                setupWithTypeScreen(ScreenType.Hole)
                binding.preview.myItem.typeScreen = 2
                if (editHole == null) {
                    editHole = EditHole(
                        binding.layoutBorderSetting,
                        binding.preview
                    )
                }
                binding.preview.updateBorder()
            }
            imgScreenInfinity.setOnClickListener {
                setupWithTypeScreen(ScreenType.Infinity)
                binding.preview.myItem.typeScreen = 3
                if (editInfinity == null) {
                    editInfinity = EditInfinity(
                        binding.layoutBorderSetting,
                        binding.preview
                    )
                }
                binding.preview.updateBorder()
            }
        }
    }

    /**
     * Marks the chosen screen image and shows its sub-panel, then scrolls the settings to the
     * bottom after 200 ms.
     */
    private fun setupWithTypeScreen(screenType: ScreenType) {
        setImageSelect(
            listOf<ImageView>(
                binding.layoutBorderSetting.imgScreenDefault,
                binding.layoutBorderSetting.imgScreenNotch,
                binding.layoutBorderSetting.imgScreenHole,
                binding.layoutBorderSetting.imgScreenInfinity
            ),
            listOf(
                R.drawable.img_screen_default_selected,
                R.drawable.img_screen_notch_selected,
                R.drawable.img_screen_hole_selected,
                R.drawable.img_screen_infinity_selected,
            ),
            listOf(
                R.drawable.img_screen_default,
                R.drawable.img_screen_notch,
                R.drawable.img_screen_hole,
                R.drawable.img_screen_infinity
            ),
            screenType.value
        )
        showSubLayout(
            listOf<ConstraintLayout>(
                binding.layoutBorderSetting.subNotch,
                binding.layoutBorderSetting.subHole,
                binding.layoutBorderSetting.subInfinity
            ),
            screenType.value
        )
        Handler(Looper.getMainLooper()).postDelayed({
            binding.scrollView.fullScroll(View.FOCUS_DOWN)
        }, 200)
    }

    /**
     * All three lists are indexed alike, so they must share order and length. A selectedIndex
     * outside the range leaves every image unselected.
     */
    private fun setImageSelect(
        listImage: List<ImageView>,
        listSelected: List<Int>,
        listUnSelect: List<Int>,
        selectedIndex: Int
    ) {
        listImage.forEachIndexed { index, imageView ->
            imageView.setImageResource(if (index == selectedIndex) listSelected[index] else listUnSelect[index])
        }
    }

    /**
     * Sub-panels exist only for types 1..3, so the panel index is selectedIndex - 1. For 0
     * (Default) that index is -1, and all three panels are hidden. Example: Hole (2) shows subHole
     * and hides subNotch and subInfinity.
     */
    private fun showSubLayout(listSubView: List<ConstraintLayout>, selectedIndex: Int) {
        TransitionManager.beginDelayedTransition(binding.root)
        if (selectedIndex != 0) {
            listSubView[selectedIndex - 1].visibility = View.VISIBLE
        }
        listSubView.forEachIndexed { index, constraintLayout ->
            if (index != selectedIndex - 1) {
                constraintLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Stores myItem as the used theme and turns the main switch on, so onDestroy broadcasts and
     * stores true, then finishes.
     */
    private fun onSave() {
        val item = binding.preview.myItem
        MySharedPref.putThemeUse(this, item)
        binding.swTurnOn.setChecked(true)
        this.finish()
    }

    /**
     * Registered as a property initializer so it exists before the activity reaches STARTED, which
     * the Activity Result API requires. Below API 23 the switch is set on without checking the
     * overlay setting.
     */
    private val launcherDraw =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Re-checks the permission whatever result code the settings screen returns. A denial
            // turns swOnOtherApp off and shows a snackbar whose setDuration replaces LENGTH_SHORT
            // with 10 s and whose action reopens settings.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(this)) {
                    binding.swOnOtherApp.setChecked(false)
                    Snackbar
                        .make(
                            findViewById(android.R.id.content),
                            "This permission is necessary!",
                            Snackbar.LENGTH_SHORT
                        )
                        .setDuration(10_000)
                        .setAction("Go setting") { goSettingDraw() }
                        .show()
                } else {
                    binding.swOnOtherApp.setChecked(true)
                }
            } else binding.swOnOtherApp.setChecked(true)
        }


    /**
     * value is both the typeScreen stored in myItem and the index into the screen image and
     * sub-panel lists.
     */
    enum class ScreenType(val value: Int) {
        Default(0),
        Notch(1),
        Hole(2),
        Infinity(3),
        ;

        companion object {
            fun fromInt(value: Int) = values().first { it.value == value }
        }
    }
}
