/*
 * Shows a bottom sheet where the user picks which apps belong to the notifications whitelist. The
 * app list comes from the activity-scoped NotificationViewModel and is fed into a
 * NotificationsWhiteListAdapter. The saved whitelist from MySharedPref sets the starting
 * selection. Row taps and the All toggle change only the adapter's selection, and nothing is
 * stored until OK writes the selected packages back to MySharedPref and closes the sheet. Cancel
 * closes the sheet without writing anything.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.setting.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.R
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.databinding.BottomSheetWhitelistBinding
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.myinterface.ItemRecyclerviewClick
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.setting.NotificationViewModel
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.setting.NotificationsWhiteListAdapter
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.Common
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.MySharedPref
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.setSize
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomSheetWhitelist : BottomSheetDialogFragment() {
    lateinit var binding: BottomSheetWhitelistBinding
    /**
     * This flag drives the All toggle and flips on every tap. It starts false each time the sheet
     * is created and is not derived from the saved whitelist.
     */
    private var isSelectAll = false
    /**
     * Assigned in onViewCreated from the activity's ViewModelProvider, so the sheet shares the
     * list the activity already holds.
     */
    lateinit var viewModel: NotificationViewModel
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is assigned here, and every other method reads it afterwards, so they must
        // run after onCreateView.
        binding = BottomSheetWhitelistBinding.inflate(layoutInflater)
        return binding.root
    }
private fun setSize() {
   binding.apply {
       tvTitle.setSize(20)
       tvCancel.setSize(12)
       tvOk.setSize(12)
       tvAll.setSize(14)
       // The title text is set in code, alongside the sizing calls.
       tvTitle.text=getString(R.string.notifications_whitelist)

   }

}
    override fun onStart() {
        super.onStart()
        // The bottom-sheet behaviour belongs to the parent of the inflated root. It is looked up
        // only after super.onStart has run.
        val bottomSheet = binding.root.parent as View
        val behaviour = BottomSheetBehavior.from(bottomSheet)
        // Multiplying before dividing keeps integer precision. For a screen height of 2400 this
        // gives 2400 * 4 / 5 = 1920, whereas 4 / 5 alone would be 0.
        behaviour.peekHeight = Common.screenHeight * 4 / 5
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(requireActivity())[NotificationViewModel::class.java]
        setSize()
        // The container gets the same 4/5 height as the peek height, so the sheet opens with its
        // content fully sized.
        binding.container.layoutParams.height = Common.screenHeight * 4 / 5
        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        val adapter = NotificationsWhiteListAdapter()
        // A row tap only changes the adapter's selection and does not write to preferences.
        adapter.itemRecyclerviewClick = object : ItemRecyclerviewClick {
            override fun onClick(pos: Int) {
                adapter.setSelectedItem(pos)
            }
        }

        binding.recyclerView.adapter = adapter
        binding.tvAll.setOnClickListener {
            // The label swaps between the two hard-coded strings to match the toggle. The adapter
            // then selects or clears every row.
            isSelectAll = !isSelectAll
            binding.tvAll.text = if (isSelectAll) "Clear All" else "All"
            (binding.recyclerView.adapter as NotificationsWhiteListAdapter).selectAll(isSelectAll)
        }
        binding.tvOk.setOnClickListener {
            // The adapter's selected packages are copied into a mutable list and stored before the
            // sheet is dismissed.
            MySharedPref.updateNotificationWhitelist(
                requireContext(),
                (binding.recyclerView.adapter as NotificationsWhiteListAdapter).getListPkgSelected().toMutableList()
            )
            dismiss()
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        // Each emission replaces the adapter's data and re-applies the stored whitelist as the
        // selection. It then redraws the whole list.
        viewModel.listAppInfo.observe(this) { data ->
            (binding.recyclerView.adapter as NotificationsWhiteListAdapter).listData = data
            (binding.recyclerView.adapter as NotificationsWhiteListAdapter).setUpListSelected(
                MySharedPref.getNotificationsWhitelist(requireContext())
            )
            (binding.recyclerView.adapter as NotificationsWhiteListAdapter).notifyDataSetChanged()
        }

    }
}
