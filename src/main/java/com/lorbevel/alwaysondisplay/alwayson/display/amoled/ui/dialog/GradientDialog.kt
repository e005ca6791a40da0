/*
 * Lets the user choose one of eight gradient directions for a two-colour preview. The choice goes
 * to a SimpleClick callback on confirm. Each arrow image sets the shared direction field and then
 * calls onClick. onClick greys all arrows, tints the tapped one and redraws colorView in that
 * direction. tvYes sends whatever direction holds at that moment.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.R
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.databinding.DialogGradientBinding
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.myinterface.SimpleClick
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.customview.CircleColorView.Direction
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.Common
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.setSize

/**
 * color1 and color2 are drawn only as a preview in colorView; the callback receives the direction
 * alone.
 */
class GradientDialog(context: Context, private var color1: Int, private var color2: Int) :
    Dialog(context) {
    private lateinit var binding: DialogGradientBinding
    var callback: SimpleClick? = null
    private var listImage: List<ImageView> = listOf()
    /**
     * These defaults are replaced in onCreate with resource colours before any arrow can be
     * tapped.
     */
    private var colorSelected: Int = Color.GREEN
    private var colorUnselect: Int = Color.GRAY
    /**
     * If the user confirms without tapping an arrow, ANGLE_270 is sent. No arrow is tinted at
     * first, because onClick is not called in onCreate.
     */
    private var direction: Direction = Direction.ANGLE_270
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogGradientBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.parent.layoutParams.width = Common.screenWidth
        binding.tvTitle.setSize(18)
        binding.tvCancel.setSize(18)
        binding.tvYes.setSize(18)
        // invalidate forces colorView to redraw with the gradient flag and the two colours just
        // set.
        binding.colorView.isGradient = true
        binding.colorView.listColor = mutableListOf(color1, color2)
        binding.colorView.invalidate()
        binding.tvYes.setOnClickListener {
            callback?.let { it1 -> it1.onClick(direction) }
            dismiss()
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
        }

        // onClick greys every image in this list, so a new arrow left out of it would stay tinted
        // after another is picked.
        listImage =
            listOf(
                binding.img,
                binding.img2,
                binding.img3,
                binding.img4,
                binding.img5,
                binding.img6,
                binding.img7,
                binding.img8
            )
        colorSelected = ResourcesCompat.getColor(context.resources, R.color.color_green_light, null)
        colorUnselect = ResourcesCompat.getColor(context.resources, R.color.color_C8C8C8, null)

        // Each listener must set direction before calling onClick, because onClick reads the
        // field. For example, tapping img5 stores ANGLE_90, greys all eight, tints img5 and
        // redraws colorView at ANGLE_90.
        binding.img.setOnClickListener {
            direction = Direction.ANGLE_270
            onClick(it as ImageView)
        }

        binding.img2.setOnClickListener {
            direction = Direction.ANGLE_315
            onClick(it as ImageView)
        }

        binding.img3.setOnClickListener {
            direction = Direction.ANGLE_0
            onClick(it as ImageView)
        }

        binding.img4.setOnClickListener {
            direction = Direction.ANGLE_45
            onClick(it as ImageView)
        }

        binding.img5.setOnClickListener {
            direction = Direction.ANGLE_90
            onClick(it as ImageView)
        }

        binding.img6.setOnClickListener {
            direction = Direction.ANGLE_180
            onClick(it as ImageView)
        }

        binding.img7.setOnClickListener {
            direction = Direction.ANGLE_135
            onClick(it as ImageView)
        }
        binding.img8.setOnClickListener {
            direction = Direction.ANGLE_225
            onClick(it as ImageView)
        }


    }

    /**
     * Clearing all eight tints first keeps exactly one arrow highlighted at a time.
     */
    private fun onClick(img: ImageView) {
        listImage.forEach {
            it.setColorFilter(colorUnselect)
        }
        img.setColorFilter(colorSelected)
        binding.colorView.changeDirection(direction)
    }
}
