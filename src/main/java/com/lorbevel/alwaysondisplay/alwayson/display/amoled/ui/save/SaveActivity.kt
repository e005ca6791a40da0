/*
 * Shows a preview of a saved theme and offers four follow-up actions: open the theme list, return
 * home, apply the theme, or share a snapshot of it. The theme arrives as Gson JSON in the
 * "itemTheme" extra and the template path in the "path" extra. onCreate's body needs binding() to
 * have already run, because every listener reads the lateinit binding. binding() also fixes the
 * preview's aspect ratio from Common's screen size.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.save

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.drawToBitmap
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.R
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.databinding.ActivitySaveBinding
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.BaseActivity
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.itemsave.ItemTheme
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.home.HomeActivity
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.myaod.MyThemeActivity
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.Common
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.setSize
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.MySharedPref
import com.google.gson.Gson

class SaveActivity : BaseActivity() {
    lateinit var binding: ActivitySaveBinding
    /**
     * Holds the most recent snapshot of the preview; each share tap replaces it.
     */
    var bitmap: Bitmap? = null
    var pos: Int = 0

    override fun binding() {
        binding = ActivitySaveBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Give the preview the same aspect ratio as the screen
        val constraintSet = ConstraintSet()
        // Cloning first copies the layout's existing constraints, so applyTo changes only the
        // ratio and leaves every other constraint as it was.
        constraintSet.clone(binding.parent)
        // Width and height are joined as "W:H"; for example, a 1080 by 2340 screen gives
        // "1080:2340".
        constraintSet.setDimensionRatio(
            R.id.main_view,
            Common.screenWidth.toString() + ":" + Common.screenHeight
        )
        constraintSet.applyTo(binding.parent)
    }

    override fun setSize() {
        binding.tvGoOn.setSize(14)
        binding.tvApply.setSize(14)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string. Gson returns null for empty input, so the null
        // check below leaves the preview unset.
        val themeJson = intent.getStringExtra("itemTheme") ?: ""
        val theme = Gson().fromJson(themeJson, ItemTheme::class.java)
        theme?.let { binding.mainView.setupWithItemSave(this, it) }
        binding.tvGoOn.setOnClickListener {
            startActivity(Intent(this, MyThemeActivity::class.java))
            // Finishing here means Back from the theme list does not return to this preview.
            finish()
        }
        binding.imgHome.setOnClickListener {
            this.startActivity(
                Intent(this, HomeActivity::class.java).apply {
                    // If HomeActivity is already in the task, CLEAR_TOP finishes the activities
                    // above it, including this one.
                    this.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
            )
        }
        binding.tvApply.setOnClickListener {
            // The path is read on each tap rather than cached. A missing extra shows the error
            // toast instead of writing anything.
            val path = intent.getStringExtra("path")
            path?.let { themePath ->
                MySharedPref.updateCurrentTemplatePath(this, themePath)
                Toast.makeText(this, "Applied!", Toast.LENGTH_SHORT).show()
            } ?: run {
                Toast.makeText(this, "Some thing went wrong!", Toast.LENGTH_SHORT).show()
            }
        }
        binding.imgShare.setOnClickListener {
            // The snapshot is taken at the view's current laid-out size in ARGB_8888.
            bitmap = binding.mainView.drawToBitmap(Bitmap.Config.ARGB_8888)
            bitmap?.let { bitmap ->
                val shareImageUri = Common.saveImageToShare(this, bitmap)
                // This local intent shadows the activity's own intent inside the lambda.
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "image/jpeg"
                intent.putExtra(Intent.EXTRA_STREAM, shareImageUri)
                intent.putExtra(
                    Intent.EXTRA_TEXT,
                    "My image created by " + getString(R.string.app_name)
                )
                // A chooser is always shown, so the user picks the target app each time.
                startActivity(Intent.createChooser(intent, "Select"))
            }
        }
    }
}
