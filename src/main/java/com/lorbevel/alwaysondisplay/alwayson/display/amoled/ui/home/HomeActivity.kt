/*
 * Runs the home screen of an always-on display app. It lists bundled preview themes by category,
 * lets the user apply or edit a theme, and drives a switch that turns the always-on feature on
 * only once the overlay and notification-listener permissions are in place. Turning the switch on
 * walks a chain of settings screens, each opened through its own result launcher. Each launcher's
 * callback checks the permission again and then moves to the next step, stores the active flag
 * through MySharedPref, or unchecks the switch. onCreate has to call setUpTheme before it hands
 * categories to the adapter, because setUpTheme is what creates and installs the CategoryAdapter.
 * Applying a theme writes its JSON config and a preview bitmap into a SavedProject folder and
 * records the config path as the current template.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.home

import android.content.ComponentName
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.R
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.data.model.Category
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.data.model.ItemCategorySave
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.databinding.ActivityHomeBinding
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.myinterface.SimpleClick
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.service.IncomingCallService
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.service.MyNotificationListenerService
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.BaseActivity
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.itemsave.ItemTheme
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.create.CreateActivity
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.customview.SwitchButton
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.dialog.DialogRequestPermission
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.dialog.EditDialog
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.dialog.PremiumDialog
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.myaod.ApplyThemeCallback
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.premium.PremiumActivity
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.setting.SettingActivity
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.Common
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.FileUtil
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.MySharedPref
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.ResourceHelper
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.setSize
import com.lorbevel.alwaysondisplay.alwayson.display.edge.EdgeActivity
import com.lorbevel.remiads.ads.FullManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import java.io.File
import java.io.FileWriter
import java.io.IOException

class HomeActivity : BaseActivity() {
    
    /**
     * Assigned in binding(). Because it is lateinit, any access before that call throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var binding: ActivityHomeBinding
    
    /**
     * Inflates the view binding and makes its root the content view, so every later binding.*
     * access depends on this having run.
     */
    override fun binding() {
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
    
    override fun setSize() {
        binding.tvAod.setSize(20)
        binding.tv1.setSize(14)
        binding.tv2.setSize(12)
        binding.btnEdge.setSize(14)
        binding.btnEdge.setSize(14)
    }
    
    /**
     * Registered as a property initializer so registration happens before the activity reaches
     * STARTED, which the Activity Result API requires. The empty callback means the premium
     * screen's result is ignored.
     */
    val launcherPremium = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {}
    
    /**
     * Runs when the user comes back from the overlay permission screen. It checks the permission
     * again rather than trusting the result code, because that screen returns no useful result.
     */
    private val launcherDraw =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Still no overlay permission on API 23+: the switch goes back off and a snackbar
            // offers to reopen the same screen.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
                binding.switchButton.isChecked = false
                val snackbar = Snackbar
                    .make(
                        findViewById(android.R.id.content),
                        "This permission is necessary!",
                        Snackbar.LENGTH_SHORT
                    )
                // Replaces LENGTH_SHORT with a 10000 ms display so the user has time to press the
                // action.
                snackbar.duration = 10000
                snackbar.setAction("Go setting") { goSettingDraw() }
                snackbar.show()
            } else if (!isNotificationServiceEnabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                goSettingNotification()
            } else {
                // Both checks passed: store the active flag, then update the status text and the
                // switch to match it.
                MySharedPref.updateAlwaysOnActive(this, true)
                binding.tv2.text = getString(R.string.service_is_on)
                binding.switchButton.setChecked(true)
            }
        }
    
    /**
     * Runs after the notification-listener settings screen. Access is read again from the secure
     * setting through isNotificationServiceEnabled.
     */
    private val launcherNotificationPermission =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val isNotifyAccess = isNotificationServiceEnabled()
            if (!isNotifyAccess && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                val snackbar = Snackbar
                    .make(
                        findViewById(android.R.id.content),
                        "Need access notification!",
                        Snackbar.LENGTH_SHORT
                    )
                // This snackbar stays for 3000 ms, shorter than the overlay one.
                snackbar.duration = 3000
                snackbar.setAction("Go setting") { goSettingNotification() }
                snackbar.show()
                binding.switchButton.isChecked = false
                binding.tv2.text = getString(R.string.service_is_off)
            } else {
                // When Common.isMiUi() is true, one more step asks the user to allow starting in
                // the background before the flag is stored. On other devices the flag is stored
                // straight away.
                if (Common.isMiUi()) {
                    val permission = DialogRequestPermission(this)
                    permission.setTvDes("Allow START IN BACKGROUND.")
                    // The transparent background leaves only the dialog's own layout drawn.
                    permission.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    permission.setSimpleClick(object : SimpleClick {
                        override fun onClick(data: Any) {
                            if (data is String) {
                                // Only the string "allow", in any case, counts as consent. Any
                                // other string or non-string value unchecks the switch.
                                if (data.equals("allow", ignoreCase = true)) {
                                    // askPermissionXiaomi launches an explicit component. If no
                                    // such activity exists on the device, launch throws, and this
                                    // catch shows a toast and unchecks the switch.
                                    try {
                                        askPermissionXiaomi()
                                    } catch (e: java.lang.Exception) {
                                        Toast.makeText(
                                            this@HomeActivity,
                                            "Some thing went wrong!",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                        binding.switchButton.isChecked = false
                                    }
                                } else {
                                    binding.switchButton.isChecked = false
                                }
                            } else {
                                binding.switchButton.isChecked = false
                            }
                        }
                    })
                    permission.show()
                } else {
                    MySharedPref.updateAlwaysOnActive(this, true)
                    binding.tv2.text = getString(R.string.service_is_on)
                    binding.switchButton.isChecked = true
                }
            }
        }
    
    /**
     * Marks the feature active whatever the user chose on that screen, because the callback does
     * not look at the result.
     */
    private val launcherStartFromBackground =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            MySharedPref.updateAlwaysOnActive(this, true)
            binding.tv2.text = getString(R.string.service_is_on)
            binding.switchButton.isChecked = true
        }
    
    /**
     * Builds an explicit intent for a vendor permission editor and passes this app's package name
     * as "extra_pkgname". Launching it through launcherStartFromBackground means returning from it
     * completes the enable chain.
     */
    fun askPermissionXiaomi() {
        val localIntent = Intent("miui.intent.action.APP_PERM_EDITOR")
        localIntent.setClassName(
            "com.miui.securitycenter",
            "com.miui.permcenter.permissions.PermissionsEditorActivity"
        )
        localIntent.putExtra("extra_pkgname", packageName)
        launcherStartFromBackground.launch(localIntent)
    }
    
    /**
     * Chooses a vendor autostart screen by comparing Build.MANUFACTURER case-insensitively. For
     * any other manufacturer the intent is left with no component. The activity is started only if
     * queryIntentActivities finds a match, and any exception is just logged under the tag "exc".
     */
    private fun addAutoStartup() {
        try {
            val intent = Intent()
            val manufacturer = Build.MANUFACTURER
            if ("xiaomi".equals(manufacturer, ignoreCase = true)) {
                intent.component = ComponentName(
                    "com.miui.securitycenter",
                    "com.miui.permcenter.autostart.AutoStartManagementActivity"
                )
            } else if ("oppo".equals(manufacturer, ignoreCase = true)) {
                intent.component = ComponentName(
                    "com.coloros.safecenter",
                    "com.coloros.safecenter.permission.startup.StartupAppListActivity"
                )
            } else if ("vivo".equals(manufacturer, ignoreCase = true)) {
                intent.component = ComponentName(
                    "com.vivo.permissionmanager",
                    "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"
                )
            } else if ("Letv".equals(manufacturer, ignoreCase = true)) {
                intent.component = ComponentName(
                    "com.letv.android.letvsafe",
                    "com.letv.android.letvsafe.AutobootManageActivity"
                )
            } else if ("Honor".equals(manufacturer, ignoreCase = true)) {
                intent.component = ComponentName(
                    "com.huawei.systemmanager",
                    "com.huawei.systemmanager.optimize.process.ProtectActivity"
                )
            }
            val list =
                packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            if (list.size > 0) {
                startActivity(intent)
            }
        } catch (e: Exception) {
            Log.e("exc", e.toString())
        }
    }
    
    /**
     * Filled in onCreate from ResourceHelper and shared with the adapter. itemClickListener looks
     * up the clicked theme here by category name.
     */
    var categories: MutableList<ItemCategorySave> = mutableListOf()
    private val itemClickListener = object : ItemCategoryClick {
        override fun onMoreClick() {}
        
        // Builds the list index from every digit in nameItem joined together, so nameItem must
        // carry exactly the item's number. For example, ".../clock/preview/7.png" gives "7" and
        // index 7. With no digits at all, parseInt throws NumberFormatException.
        override fun onItemClick(nameCategory: String, nameItem: String) {
            val number = nameItem.filter { it.isDigit() }
            val index = Integer.parseInt(number)
            // Every category whose name matches, ignoring case, reaches the dialog code, not just
            // the first one. The index must be within that category's list_theme.
            categories.forEach { item ->
                if (item.category_name.equals(nameCategory, true)) {
                    val itemTheme: ItemTheme = item.list_theme[index]
                    // A premium theme opens PremiumDialog. Its click opens PremiumActivity with
                    // "premium_template" set to true and skips applying the theme.
                    if (itemTheme.isPremium) {
                        val dialog = PremiumDialog(this@HomeActivity)
                        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        dialog.setSimpleClick(object : SimpleClick {
                            override fun onClick(data: Any) {
                                launcherPremium.launch(
                                    Intent(
                                        this@HomeActivity,
                                        PremiumActivity::class.java
                                    ).putExtra("premium_template", true)
                                )
                            }
                        })
                        dialog.show()
                    } else {
                        // A free theme opens EditDialog with the preview URL. Its callback either
                        // applies the theme as it is or opens it in the editor.
                        val dialog = EditDialog(this@HomeActivity)
                        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        dialog.setUrl(nameItem)
                        dialog.setCallback(object : ApplyThemeCallback {
                            override fun onApply() {
                                // The save runs only inside onGranted, so the theme is applied
                                // only once Common.askPermission reports the permission granted.
                                Common.askPermission(this@HomeActivity, object :
                                    Common.AskPermissionCallback {
                                    override fun onGranted() {
                                        saveTemplateToUserData(
                                            this@HomeActivity,
                                            itemTheme,
                                            nameItem
                                        )
                                    }
                                })
                            
                            }
                            
                            override fun onEdit() {
                                // The editor is opened from the block passed to
                                // FullManager.showAds. The theme is sent to CreateActivity as Gson
                                // JSON under the "item" extra.
                                FullManager.getInstance().showAds(this@HomeActivity){
                                    val intent = Intent(this@HomeActivity, CreateActivity::class.java)
                                    var json = Gson().toJson(itemTheme)
                                    intent.putExtra("item", json)
                                    startActivity(intent)
                                }
                            }
                        })
                        dialog.show()
                    }
                }
            }
        }
    }
    
    /**
     * Opens this package's overlay permission page on API 23+. Below that level it does nothing,
     * because the permission check above it is skipped on those versions as well.
     */
    fun goSettingDraw() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:$packageName")
            )
            launcherDraw.launch(intent)
        }
    }
    
    /**
     * Opens the notification-listener settings on API 22+. The component string uses the flattened
     * "package/class" form that isNotificationServiceEnabled parses back out of the secure
     * setting.
     */
    fun goSettingNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            val intent = Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
            val bundle = Bundle()
            val extraFragmentArgKey = ":settings:fragment_args_key"
            val cn = "$packageName/${MyNotificationListenerService::class.java.name}"
            bundle.putString(extraFragmentArgKey, cn)
            // The same component string is passed both as a top-level extra and inside the
            // ":settings:show_fragment_args" bundle.
            intent.putExtra(extraFragmentArgKey, cn)
            intent.putExtra(":settings:show_fragment_args", bundle)
            launcherNotificationPermission.launch(intent)
        }
    }
    
    /**
     * Order matters here: binding must already exist, setUpTheme installs the adapter that the
     * cast below relies on, and the switch listener is attached before the switch's first state is
     * set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setOnClick()
        setUpTheme()
        startInComingService()
        // The !! throws if ResourceHelper returns null, so the category data has to be loadable at
        // startup.
        categories = ResourceHelper.getListTestCategoryDownload(this)!!.toMutableList()
        (binding.recyclerView.adapter as CategoryAdapter).listCategorySave = categories
        // Checking the switch starts this chain: permission dialog, goSettingDraw, launcherDraw,
        // goSettingNotification, launcherNotificationPermission, and possibly
        // launcherStartFromBackground. Unchecking only clears the stored flag and the status text.
        binding.switchButton.setOnCheckedChangeListener(object :
            SwitchButton.OnCheckedChangeListener {
            override fun onCheckedChanged(view: SwitchButton, isChecked: Boolean) {
                if (isChecked) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(
                            this@HomeActivity
                        )
                    ) {
                        // Before opening the settings screen, a dialog explains why the overlay
                        // permission is needed. Declining it unchecks the switch.
                        val permission = DialogRequestPermission(this@HomeActivity)
                        permission.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        permission.setSimpleClick(object : SimpleClick {
                            override fun onClick(data: Any) {
                                if (data is String) {
                                    if (data.equals("allow", ignoreCase = true)) {
                                        goSettingDraw()
                                    } else {
                                        binding.switchButton.isChecked = false
                                    }
                                } else {
                                    binding.switchButton.isChecked = false
                                }
                            }
                        })
                        permission.show()
                    } else if (!isNotificationServiceEnabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                        // Overlay permission is already granted, so the chain skips ahead to the
                        // notification-listener step.
                        goSettingNotification()
                    } else {
                        MySharedPref.updateAlwaysOnActive(this@HomeActivity, true)
                        binding.tv2.text = getString(R.string.service_is_on)
                    }
                } else {
                    MySharedPref.updateAlwaysOnActive(this@HomeActivity, false)
                    binding.tv2.text = getString(R.string.service_is_off)
                }
            }
        })
        
        // The switch starts checked only if listener access is currently granted and the stored
        // flag is true. Access revoked in system settings therefore shows the switch off even when
        // the flag is still set.
        binding.switchButton.isChecked =
            isNotificationServiceEnabled() && MySharedPref.isAlwaysOnActive(this)
        binding.tv2.text =
            getString(if (binding.switchButton.isChecked) R.string.service_is_on else R.string.service_is_off)
        
        binding.vAds.addAds(this, true, com.lorbevel.remiads.R.string.na_small)
    }
    
    /**
     * Splits the secure setting "enabled_notification_listeners" on ':' into flattened component
     * names. It returns true as soon as one parses and belongs to this package. For example,
     * "a.b/.X:pkg/pkg.L" matches the second entry when the package is "pkg". A null or empty
     * setting gives false.
     */
    private fun isNotificationServiceEnabled(): Boolean {
        val pkgName: String = packageName
        val flat = Settings.Secure.getString(
            contentResolver,
            "enabled_notification_listeners"
        )
        if (!TextUtils.isEmpty(flat)) {
            val names = flat.split(":").toTypedArray()
            for (i in names.indices) {
                val cn = ComponentName.unflattenFromString(names[i])
                if (cn != null) {
                    if (TextUtils.equals(pkgName, cn.packageName)) {
                        return true
                    }
                }
            }
        }
        return false
    }
    
    /**
     * A looser version of the check above: it returns true when this package name appears anywhere
     * as a substring of the raw setting, with no parsing into components.
     */
    private fun isNotificationServiceRunning(c: Context): Boolean {
        val contentResolver: ContentResolver = c.contentResolver
        val enabledNotificationListeners = "enabled_notification_listeners"
        val packageName = c.packageName
        val enabledNotificationListenerPackages: String? = Settings.Secure.getString(
            contentResolver,
            enabledNotificationListeners
        )
        return (enabledNotificationListenerPackages != null
                && enabledNotificationListenerPackages.contains(packageName))
    }
    
    private fun setUpTheme() {
        val listNameInAsset = ResourceHelper.getListNameInAsset(this, "offline_theme")
        val listSort = listOf("calender", "clock", "light")
        val listNameFolder = mySort(listSort, listNameInAsset)
        val listCategory = mutableListOf<Category>()
        for (path in listNameFolder) {
            val listName = ResourceHelper.getListNameInAsset(this, "offline_theme/$path/preview")
            val listPath = ArrayList<String>()
            listName.forEach {
                // These URLs are the nameItem values that reach onItemClick, which is why the
                // index is read from their digits.
                listPath.add("file:///android_asset/offline_theme/${path}/preview/${it}")
            }
            listCategory.add(
                Category(
                    path,
                    listPath.toMutableList()
                )
            )
        }
        // Builds a vertical list and gives the new adapter the categories and the click listener.
        // onCreate then reads this adapter back from the RecyclerView.
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@HomeActivity, LinearLayoutManager.VERTICAL, false)
            val adapter = CategoryAdapter()
            adapter.listCategory = listCategory
            adapter.itemClick = itemClickListener
            setAdapter(adapter)
        }
    }
    
    /**
     * On API 26+ the service is started with startForegroundService and a short toast is shown.
     * Older versions use plain startService.
     */
    private fun startInComingService() {
        val service = Intent(this, IncomingCallService::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            service.action = " "
            startForegroundService(service)
            Toast.makeText(this, "Start Animation!", Toast.LENGTH_SHORT).show()
        } else {
            startService(service)
        }
    }
    
    // Moves the names of listSample that exist in listResults to its front, keeping listSample's order.
    private fun mySort(listSample: List<String>, listResults: MutableList<String>): MutableList<String> {
        // Walks listSample from the end, so each found name is put at index 0 and earlier names
        // land in front of later ones. Example: sample [calender, clock, light] and results
        // [light, x, clock] give [light, x, clock], then [clock, light, x]. calender is absent and
        // skipped. listResults is changed in place and returned.
        for (i in listSample.indices.reversed()) {
            if (listResults.contains(listSample[i])) {
                listResults.remove(listSample[i])
                listResults.add(0, listSample[i])
            }
        }
        return listResults
    }
    
    /**
     * The Custom and Edge buttons open their screens inside FullManager.showAds blocks. Premium
     * and Settings open their screens directly.
     */
    private fun setOnClick() {
        binding.imgPremium.setOnClickListener {
            launcherPremium.launch(Intent(this, PremiumActivity::class.java))
        }
        binding.btnCustom.setOnClickListener {
            FullManager.getInstance().showAds(this) {
                val intent = Intent(this, CreateActivity::class.java)
                startActivity(intent)
            }
        }
        binding.btnEdge.setOnClickListener {
            FullManager.getInstance().showAds(this) {
                val intent = Intent(this, EdgeActivity::class.java)
                startActivity(intent)
            }
        }
        
        binding.imgSetting.setOnClickListener {
            val intent = Intent(this, SettingActivity::class.java)
            startActivity(intent)
        }
    }
    
    /**
     * Writes into FileUtil.getStore/SavedProject/<item.name>, so applying the same name again
     * overwrites that project's config.json. Glide loads the preview bitmap asynchronously and
     * saves it later, while the config is written, the path stored and the toast shown right away.
     */
    internal fun saveTemplateToUserData(
        context: Context,
        item: ItemTheme,
        nameItem: String,
    ) {
        try {
            val projectPath =
                FileUtil.getStore(context) + File.separator + "SavedProject" + File.separator + item.name
            val folderSave = File(projectPath)
            folderSave.mkdirs()
            Glide.with(context).asBitmap().load(Uri.parse(nameItem))
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?,
                    ) {
                        // This runs only when Glide finishes loading. The surrounding catch never
                        // sees errors from this save, or a failed load.
                        Common.saveImageToUserData(context, resource, folderSave.absolutePath, "preview")
                    }
                    
                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
            val fileSaved = File("$projectPath/config.json")
            // FileWriter opened without append truncates any earlier config before the theme's
            // JSON is written.
            FileWriter(fileSaved).use { writer ->
                writer.append(Gson().toJson(item))
                writer.flush()
            }
            // Records the config file as the current template, and only after the write succeeded.
            // An IOException skips this line.
            MySharedPref.updateCurrentTemplatePath(context, fileSaved.path)
            Toast.makeText(context, "Template was applied!", Toast.LENGTH_SHORT).show()
        } catch (e: IOException) {
            e.printStackTrace()
            Toast.makeText(context, "Something went wrong!", Toast.LENGTH_SHORT).show()
        }
    }
    
    /**
     * Passes resume and pause through to FullManager so it can follow this activity's lifecycle.
     */
    override fun onResume() {
        super.onResume()
        FullManager.getInstance().onResume(this)
    }
    
    override fun onPause() {
        super.onPause()
        FullManager.getInstance().onPause(this)
    }
    
    /**
     * The ad view is destroyed before super.onDestroy, while the binding is still in use.
     */
    override fun onDestroy() {
        binding.vAds.onDestroy()
        super.onDestroy()
    }
}
