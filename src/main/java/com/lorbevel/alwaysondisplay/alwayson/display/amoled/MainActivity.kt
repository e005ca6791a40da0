/*
 * Builds the main screen from a view binding. It fills a sticker view with a clock-text item, a
 * battery item and a watchface item, and sets a circle view to a two-colour gradient. It also
 * offers helpers that open the system daydream settings and append the first calendar item to the
 * sticker view. The result launcher is created while the activity is being constructed, so it is
 * ready before any settings screen is launched through it.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.databinding.ActivityMainBinding
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.service.BouncerDaydream
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.item.ItemBattery
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.item.ItemClockText
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.item.ItemWatchface
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.Common
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.ResourceHelper

class MainActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate; being lateinit, any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityMainBinding

    private var pm: PowerManager? = null
    private var wOn: PowerManager.WakeLock? = null
    private var wOff: PowerManager.WakeLock? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Items are added to listItem only after isReloadView is set to false, and in this
        // order: clock text, battery, then watchface.
        binding.stickerView.isReloadView = false
        binding.stickerView.listItem.add(ItemClockText(this))

        // Position and width are given as fractional values, and the icon path is parsed from the
        // text of the asset item0/icon.txt in the battery folder.
        binding.stickerView.listItem.add(ItemBattery().apply {
            isCenter = true
            posY = 0.25f
            widthPercent = 0.2f
            pathIcon =
                Common.handleStringToPath(Common.readFromAsset(this@MainActivity, "battery", "item0/icon.txt"))
        })
        // The watchface takes its content from the item4 folder, loaded through this activity's
        // context.
        binding.stickerView.listItem.add(ItemWatchface().apply {
            posX = 0.25f
            posY = 0.6f
            widthPercent = 0.5f
            setFolder("item4", this@MainActivity)
        })

        // The circle is drawn as a gradient running from the first colour in listColor to the
        // second.
        binding.circle.apply {
            isGradient = true
            isCreateView = true
            listColor = mutableListOf(
                Color.parseColor("#40C9FF"),
                Color.parseColor("#E81CFF")
            )
        }

    }

    /**
     * Registered as a property initializer so that registration happens during construction,
     * before the activity reaches STARTED, which the Activity Result API requires.
     */
    var activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->

        if (isAccessibilitySettingsOn(this, "")) {
            Handler(Looper.getMainLooper()).postDelayed({
            }, 500)
        }
    }

    /**
     * The component string has the form package/fully.qualified.BouncerDaydream and is passed both
     * as a direct extra and inside a bundle. Any exception from starting the screen, such as no
     * activity handling the action, is caught and shown as a toast.
     */
    fun openDreamService() {
        try {
            val intent = Intent(Settings.ACTION_DREAM_SETTINGS)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_HISTORY)
            val bundle = Bundle()
            val showArgs =
                packageName + "/" + BouncerDaydream::class.java.name
            bundle.putString(":settings:fragment_args_key", showArgs)
            intent.putExtra(":settings:fragment_args_key", showArgs)
            intent.putExtra(":settings:show_fragment_args", bundle)
            startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(this, "Please open Setting", Toast.LENGTH_SHORT).show()
        }
    }

    fun testCalender(){
        // get(0) throws IndexOutOfBoundsException if the helper returns an empty list.
        binding.stickerView.listItem.add(ResourceHelper.getListItemCalender(this).get(0))
    }

}
