/*
 * A ConstraintLayout that paints an editable always-on-display theme: a background bitmap, a stack
 * of ItemBase widgets in listItem, an optional guide grid, and a selection border around
 * currentItem. setupWithItemSave builds listItem and starts the background load, and getItemSave
 * turns the list back into an ItemTheme. After that, an endlessly repeating ValueAnimator pushes
 * the current Calendar and battery percentage into the items and redraws the view. Taps go through
 * onTouchEvent: a tap first tests the delete icon of the already selected item, and otherwise
 * reselects and reports the result to itemSelectedListener.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.customview

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.BatteryManager
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.PathParser

import com.lorbevel.alwaysondisplay.alwayson.display.amoled.myinterface.ItemSelectedListener
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.myinterface.OpenDeviceCallback
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.background.TypeBackground
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.item.ItemBase
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.item.ItemBattery
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.item.ItemCalender
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.item.ItemCalenderText
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.item.ItemClockImage
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.item.ItemClockText
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.item.ItemImage
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.item.ItemNotification
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.item.ItemWatchface
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.itemsave.ItemBatterySave
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.itemsave.ItemCalenderSave
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.itemsave.ItemCalenderTextSave
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.itemsave.ItemClockImageSave
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.itemsave.ItemClockTextSave
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.itemsave.ItemImageSave
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.itemsave.ItemNotificationSave
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.itemsave.ItemTheme
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.itemsave.ItemWatchfaceSave
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.DrawHelper
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.ResourceHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import java.util.ArrayList
import java.util.Calendar

class StickerView : ConstraintLayout {
    /**
     * Shared by the background, grid and border drawing. drawGrid and drawBorder change its style
     * and colour, so each of them sets what it needs first and leaves it as opaque white
     * afterwards.
     */
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 1f
        color = Color.WHITE
    }
    /**
     * Filled in asynchronously by the Glide target in setCustomBackground. While it is null, the
     * background is plain black.
     */
    var bitmapBackground: Bitmap? = null
    /**
     * With TypeAOD the bitmap goes into a width-by-width square at the top of a black view; any
     * other value lets DrawHelper.createRect decide the target rectangle.
     */
    var typeBackground = TypeBackground.TypeNone
    var drawGrid = false
    var drawItem = true

    /**
     * Set by checkSelect and cleared when a tap hits nothing. While it is non-null, drawItems
     * outlines it and adds the delete icon.
     */
    var currentItem: ItemBase? = null
    var rectF = RectF()
    // Setting it back to true resumes the animator that a false value paused.
    var isReloadView = true
        set(value) {
            field = value
            if (value) valueAnimator.resume()
        }
    /**
     * onTouchEvent ignores every tap while this is false.
     */
    var isCanTouch = false
    var isShowHomeButton = false

    var isDrawBackground = true

    /**
     * List order is drawing order, so later items paint over earlier ones. checkSelect scans
     * backwards, so the topmost item wins a tap.
     */
    val listItem = ArrayList<ItemBase>()
    var itemSelectedListener: ItemSelectedListener? = null
    var onOpenCallback: OpenDeviceCallback? = null
    var urlBackground = ""
    var bitmapHomeIcon: Bitmap? = null
    var typefaceName = ""

    private val sizeHomeButton = 0.1388889f

    /**
     * Copied onto every item in drawItems just before that item draws.
     */
    var brightness = 100

    /**
     * Used only as a per-frame ticker. Its 0 to 10 float values are never read, only its update
     * callbacks.
     */
    private val valueAnimator: ValueAnimator = ValueAnimator()

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        init()
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet?,
        defStyleAttrs: Int
    ) : super(context, attributeSet, defStyleAttrs) {
        init()
    }

    /**
     * Returns at once in the layout editor, so a preview neither queries BatteryManager nor starts
     * the animator. In each update, all items share one Calendar instance and one battery reading
     * taken for that frame. When isReloadView is false, the listener pauses the animator instead,
     * and the updates stay stopped until the setter resumes it.
     */
    private fun init() {
        if (isInEditMode) return
        val batteryManager = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        valueAnimator.setFloatValues(0f, 10f)
        valueAnimator.repeatCount = ValueAnimator.INFINITE
        valueAnimator.addUpdateListener {
            if (isReloadView) {
                val calender = Calendar.getInstance()
                // The capacity is a percentage, so a reading of 57 shows on the battery item as
                // "57%".
                val battery = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
                listItem.forEach { item ->
                    item.calender = calender
                    if (item is ItemBattery) {
                        item.text = "$battery%"
                    }
                }
                invalidate()
            } else valueAnimator.pause()
        }
        // onAttachedToWindow calls start again; calling start on an animator that is already
        // running restarts it.
        valueAnimator.start()
    }

    // The animator runs only while the view is in a window, so a closed screen stops polling.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) valueAnimator.start()
    }

    override fun onDetachedFromWindow() {
        valueAnimator.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * The url is stored before the load begins, so getItemSave reports it even while the bitmap is
     * still loading. Strings containing "assets" go to Glide as a parsed Uri and all others as
     * plain strings. A failed load clears the bitmap but does not call invalidate, so the black
     * fill shows on the next redraw.
     */
    fun setCustomBackground(url: String) {
        urlBackground = url
        Glide.with(context)
            .asBitmap()
            .load(if (urlBackground.contains("assets")) Uri.parse(urlBackground) else urlBackground)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    bitmapBackground = resource
                    invalidate()
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    bitmapBackground = null
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    /**
     * Everything here is painted after super has drawn the child views, so the background, items
     * and grid appear above them. The grid comes last so its lines stay visible over the items.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // background
        if (isDrawBackground) {
            if (bitmapBackground == null) {
                canvas.drawColor(Color.BLACK)
            } else {
                bitmapBackground?.let {
                    if (typeBackground == TypeBackground.TypeAOD) {
                        canvas.drawColor(Color.BLACK)
                        // On a 1080 by 1920 view the bitmap is scaled into the top 1080 by 1080
                        // square, and the black fill shows below it.
                        rectF.set(0f, 0f, width.toFloat(), width.toFloat())
                        canvas.drawBitmap(it, null, rectF, paint)
                    } else {
                        canvas.drawBitmap(it, null, DrawHelper.createRect(it, canvas), paint)
                    }
                }
            }
        }

        if (drawItem) drawItems(canvas)

        // grid
        if (drawGrid) {
            drawGrid(canvas)
        }
    }

    /**
     * Splits the canvas into 10 columns and 20 rows of faint lines, counting both edges, so there
     * are 11 vertical and 21 horizontal lines. A 1080-wide canvas gets a line every 108 px.
     * Thicker centre lines follow at column 5 and row 10, and the paint is reset at the end for
     * the next user.
     */
    private fun drawGrid(canvas: Canvas) {
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 1f
        paint.color = Color.parseColor("#1AFFFFFF")
        val partWidth = canvas.width / 10f
        val partHeight = canvas.height / 20f
        for (i in 0..10) {
            canvas.drawLine(
                partWidth * i,
                0f,
                partWidth * i,
                canvas.height.toFloat(),
                paint
            )
        }
        for (i in 0..20) {
            canvas.drawLine(
                0f,
                partHeight * i,
                canvas.width.toFloat(),
                partHeight * i,
                paint
            )
        }
        paint.color = Color.parseColor("#40FF000F")
        paint.strokeWidth = 2f
        canvas.drawLine(
            partWidth * 5,
            0f,
            partWidth * 5,
            canvas.height.toFloat(),
            paint
        )
        canvas.drawLine(
            0f,
            partHeight * 10,
            canvas.width.toFloat(),
            partHeight * 10,
            paint
        )

        paint.alpha = 255
        paint.style = Paint.Style.FILL
        paint.color = Color.WHITE
    }

    /**
     * The border is drawn after all items, so the selection outline stays on top even when the
     * selected item is covered by later ones.
     */
    private fun drawItems(canvas: Canvas) {
        listItem.forEach {
            it.brightness = brightness
            it.draw(canvas)
        }
        // check focus
        currentItem?.let {
            drawBorder(canvas, it)
        }
    }

    /**
     * Declared before the init block below, so it already exists when that block fills it.
     */
    private val pathIconDelete: Path = Path()

    /**
     * Combines two path-data shapes in a 16-unit box with even-odd filling. That box is the one
     * drawBorder scales, and the one its 8,8,8 circle fills.
     */
    init {
        val path1 = PathParser.createPathFromPathData("M8 15c3.87 0 7-3.13 7-7s-3.13-7-7-7-7 3.13-7 7 3.13 7 7 7Zm0 1c4.42 0 8-3.58 8-8s-3.58-8-8-8-8 3.58-8 8 3.58 8 8 8Z")
        path1.fillType = Path.FillType.EVEN_ODD
        pathIconDelete.addPath(path1)
        pathIconDelete.addPath(
            PathParser.createPathFromPathData("M8.73 8l3.12-3.1c0.2-0.21 0.2-0.54 0-0.74-0.2-0.2-0.53-0.2-0.73 0L8 7.27 4.88 4.16c-0.2-0.2-0.53-0.2-0.73 0-0.2 0.2-0.2 0.53 0 0.73l3.12 3.12-3.12 3.11c-0.2 0.2-0.2 0.53 0 0.73 0.1 0.1 0.24 0.16 0.37 0.16s0.26-0.05 0.36-0.16L8 8.74l3.12 3.11c0.1 0.1 0.23 0.16 0.36 0.16 0.13 0 0.27-0.05 0.37-0.16 0.2-0.2 0.2-0.53 0-0.73L8.73 8.01Z")
        )
        pathIconDelete.fillType = Path.FillType.EVEN_ODD
    }

    /**
     * The item origin is posX and posY taken as fractions of the canvas size, while the item width
     * and height are used directly in pixels. The outline is padded by 10 px, and side-midpoint
     * dots get a radius of width/100, which is 10.8 px on a 1080-wide view. The delete icon is 5%
     * of canvas width: 54 px at 1080, a scale of 54/16 = 3.375. It sits 2.5% of width to the right
     * of the outline and one icon height above it. The two restore calls match the two save calls.
     */
    private fun drawBorder(canvas: Canvas, baseItem: ItemBase) {
        canvas.save()
        canvas.translate(baseItem.posX * canvas.width, baseItem.posY * canvas.height)
        rectF.set(-10f, -10f, baseItem.width + 10f, baseItem.height + 10f)
        paint.style = Paint.Style.STROKE
        paint.color = Color.WHITE
        canvas.drawRect(rectF, paint)
        // draw center
        paint.style = Paint.Style.FILL
        val radius = this.width / 100f
        canvas.drawCircle(-10f, baseItem.height / 2f, radius, paint)
        canvas.drawCircle(baseItem.width / 2f, -10f, radius, paint)
        canvas.drawCircle(baseItem.width / 2f, baseItem.height + 10f, radius, paint)
        canvas.drawCircle(baseItem.width + 10f, baseItem.height / 2, radius, paint)
        // draw icon delete
        canvas.save()
        canvas.translate(
            baseItem.width + 10f + canvas.width * 0.025f,
            -10f - canvas.width * 0.05f
        )
        canvas.scale(canvas.width * 0.05f / 16f, canvas.width * 0.05f / 16f)
        canvas.drawPath(pathIconDelete, paint)
        // The translucent circle is drawn after the path and covers it. The paint goes back to
        // opaque white, since the background bitmap is drawn with it on the next frame.
        paint.color = Color.parseColor("#80FFFFFF")
        canvas.drawCircle(8f, 8f, 8f, paint)
        paint.color = Color.WHITE
        canvas.restore()
        canvas.restore()
    }

    /**
     * Only ACTION_DOWN is acted on. The delete test uses the selection left by the previous tap,
     * so deleting needs a select tap first. A tap that misses the icon reselects and reports the
     * new currentItem, which may be null. Whatever super returns decides whether the rest of the
     * gesture reaches this view.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN && isCanTouch) {
            // check click delete icon
            if (checkDelete(event)) {
                itemSelectedListener?.onDelete(currentItem)
            } else {
                // check click select
                checkSelect(event)
                itemSelectedListener?.onItem(currentItem)
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Must mirror the icon geometry in drawBorder. With a 1080 by 1920 view, posX 0.1, posY 0.2
     * and an item width of 300, x must fall strictly between 445 and 499 and y strictly between
     * 320 and 374. Points on the edges do not count.
     */
    private fun checkDelete(event: MotionEvent): Boolean {
        if (listItem.size == 0 || currentItem == null) return false
        if (event.x > currentItem!!.posX * width + currentItem!!.width + 10f + width * 0.025f
            && event.x < currentItem!!.posX * width + currentItem!!.width + 10f + width * 0.025f + width * 0.05f
            && event.y > currentItem!!.posY * height.toFloat() - 10f - width * 0.05f
            && event.y < currentItem!!.posY * height.toFloat() - 10f - width * 0.05f + width * 0.05f
        ) {
            return true
        }
        return false
    }

    /**
     * On an empty list it returns before touching currentItem, so any old selection is kept.
     * Otherwise a miss on every item clears the selection.
     */
    private fun checkSelect(event: MotionEvent) {
        if (listItem.size == 0) return
        var isSelectedAnyItem = false
        for (i in listItem.size - 1 downTo 0) {
            if (listItem[i].checkInside(width, height, event.x, event.y)) {
                isSelectedAnyItem = true
                currentItem = listItem[i]
                listItem[i].logName()
                break
            }
        }
        if (!isSelectedAnyItem) {
            currentItem = null
        }
    }

    /**
     * Returns the first battery item in list order, or null when there is none.
     */
    fun getItemBattery(): ItemBattery? {
        listItem.forEach {
            if (it is ItemBattery) return it
        }
        return null
    }

    /**
     * Clears listItem and rebuilds it in a fixed order: battery, calendar, calendar text, clock
     * text, image, notification, watchface, clock image. That order is also the drawing order and
     * the tap priority, and each kind appears at most once. The enum valueOf calls throw when a
     * stored name matches no constant. The typeface is applied last so it reaches the text items
     * just added.
     */
    fun setupWithItemSave(context: Context, itemSave: ItemTheme) {
        listItem.clear()
        typeBackground = TypeBackground.valueOf(itemSave.typeBackground)
        setCustomBackground(itemSave.urlBackground)
        // battery
        itemSave.itemBatterySave?.let { save ->
            listItem.add(ItemBattery().apply {
                widthPercent = save.widthPercent
                isCenter = save.isCenter
                isCenterHeight = save.isCenterHeight
                posX = save.posX
                posY = save.posY
                ratio = save.ratio
                startColor = save.startColor
                endColor = save.endColor
                direction = CircleColorView.Direction.valueOf(save.direction)
                setFolder(context, save.nameFolder)
                isCreateShader = true
            })
        }
        // date
        itemSave.itemCalenderSave?.let { save ->
            listItem.add(ResourceHelper.getListItemCalender(context)[save.numberSave].apply {
                widthPercent = save.widthPercent
                isCenter = save.isCenter
                isCenterHeight = save.isCenterHeight
                posX = save.posX
                posY = save.posY
                ratio = save.ratio
                isCreateShader = true
            })
        }
        itemSave.itemCalenderTextSave?.let { save ->
            listItem.add(ItemCalenderText(context).apply {
                widthPercent = save.widthPercent
                isCenter = save.isCenter
                isCenterHeight = save.isCenterHeight
                posX = save.posX
                posY = save.posY
                ratio = save.ratio
                startColor = save.startColor
                endColor = save.endColor
                direction = CircleColorView.Direction.valueOf(save.direction)
                styleDay = save.styleDay
                isCreateShader = true
            })
        }
        // clock
        itemSave.itemClockTextSave?.let { save ->
            listItem.add(ItemClockText(context).apply {
                widthPercent = save.widthPercent
                isCenter = save.isCenter
                isCenterHeight = save.isCenterHeight
                posX = save.posX
                posY = save.posY
                ratio = save.ratio
                startColor = save.startColor
                endColor = save.endColor
                direction = CircleColorView.Direction.valueOf(save.direction)
                setStyle(save.styleText)
            })
        }
        itemSave.itemImageSave?.let { save ->
            listItem.add(ItemImage().apply {
                widthPercent = save.widthPercent
                isCenter = save.isCenter
                isCenterHeight = save.isCenterHeight
                posX = save.posX
                posY = save.posY
                ratio = save.ratio
                // A null image url is passed on as an empty string.
                setUrl(context, save.urlImage ?: "")
            })
        }
        itemSave.itemNotificationSave?.let { save ->
            listItem.add(ItemNotification(context).apply {
                widthPercent = save.widthPercent
                isCenter = save.isCenter
                isCenterHeight = save.isCenterHeight
                posX = save.posX
                posY = save.posY
                ratio = save.ratio
                startColor = save.startColor
                endColor = save.endColor
                direction = CircleColorView.Direction.valueOf(save.direction)
            })
        }
        itemSave.itemWatchfaceSave?.let { save ->
            listItem.add(ItemWatchface().apply {
                widthPercent = save.widthPercent
                isCenter = save.isCenter
                isCenterHeight = save.isCenterHeight
                posX = save.posX
                posY = save.posY
                ratio = save.ratio
                startColor = save.startColor
                endColor = save.endColor
                direction = CircleColorView.Direction.valueOf(save.direction)
                setFolder(save.nameFolder, context)
            })
        }
        itemSave.itemClockImageSave?.let { save ->
            listItem.add(ItemClockImage().apply {
                widthPercent = save.widthPercent
                isCenter = save.isCenter
                isCenterHeight = save.isCenterHeight
                posX = save.posX
                posY = save.posY
                ratio = save.ratio
                setFolder(save.nameFolder, context)
            })
        }

        // When the save has no typeface name, typefaceName and the fonts already set are left as
        // they were.
        itemSave.typefaceName?.let { typeFace ->
            setCustomTypeface(context, typeFace)
        }
    }

    /**
     * Keeps at most one save object per item kind, so if listItem holds two of a kind, the later
     * one wins. Each cast expects that item's getItemSave to return the matching save class. The
     * theme name is always "Custom".
     */
    fun getItemSave(): ItemTheme {
        var itemBatterySave: ItemBatterySave? = null
        var itemCalenderSave: ItemCalenderSave? = null
        var itemCalenderTextSave: ItemCalenderTextSave? = null
        var itemClockTextSave: ItemClockTextSave? = null
        var itemImageSave: ItemImageSave? = null
        var itemNotificationSave: ItemNotificationSave? = null
        var itemWatchfaceSave: ItemWatchfaceSave? = null
        var itemClockImageSave: ItemClockImageSave? = null

        listItem.forEach {
            when (it) {
                is ItemBattery -> itemBatterySave = it.getItemSave() as ItemBatterySave
                is ItemCalender -> itemCalenderSave = it.getItemSave() as ItemCalenderSave
                is ItemCalenderText -> itemCalenderTextSave =
                    it.getItemSave() as ItemCalenderTextSave
                is ItemClockText -> itemClockTextSave = it.getItemSave() as ItemClockTextSave
                is ItemImage -> itemImageSave = it.getItemSave() as ItemImageSave
                is ItemNotification -> itemNotificationSave =
                    it.getItemSave() as ItemNotificationSave
                is ItemWatchface -> itemWatchfaceSave = it.getItemSave() as ItemWatchfaceSave
                is ItemClockImage -> itemClockImageSave = it.getItemSave() as ItemClockImageSave
            }
        }

        return ItemTheme(
            "Custom",
            urlBackground,
            typeBackground.name,
            typefaceName,
            itemBatterySave,
            itemCalenderSave,
            itemCalenderTextSave,
            itemClockTextSave,
            itemImageSave,
            itemNotificationSave,
            itemWatchfaceSave,
            itemClockImageSave
        )
    }

    /**
     * Loads "font/<nameFont>" from assets. typefaceName changes only after the load succeeds, so
     * on any exception both the name and the items keep their old values. Only items already in
     * listItem get the typeface, and the battery item gets the font without the name.
     */
    fun setCustomTypeface(context: Context, nameFont: String) {
        try {
            val typeface = Typeface.createFromAsset(context.assets, "font/$nameFont")
            typefaceName = nameFont
            listItem.forEach {
                when (it) {
                    is ItemClockText -> {
                        it.typeface = typeface
                        it.typefaceName = typefaceName
                    }
                    is ItemCalenderText -> {
                        it.typeface = typeface
                        it.typefaceName = typefaceName
                    }
                    is ItemBattery -> {
                        it.typeface = typeface
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * A view that has not been laid out yet has a size of 0, so it is rendered at 1080 by 1920
     * instead. drawGrid is switched off here and stays off afterwards. The render goes through
     * dispatchDraw, so the selection border of currentItem is included.
     */
    fun getPreviewBitmap(): Bitmap {
        val bitmap = Bitmap.createBitmap(
            if (width == 0) 1080 else width,
            if (height == 0) 1920 else height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawGrid = false
        draw(canvas)
        return bitmap
    }
}
