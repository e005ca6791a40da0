/*
 * Renders a notification row of up to four icon slots into an offscreen 651x144 bitmap, then
 * scales that bitmap onto the display canvas at the item's position. draw rebuilds the bitmap
 * through createBitmap when no shader exists yet or the base class sets isCreateShader.
 * createBitmap first installs a gradient on the shared paint through createShader, then picks one
 * of four layout routines by itemCount. Each slot shows its drawableIcon clipped to a circle when
 * one is set, or else a vector icon from the asset paths filled with the gradient. getItemSave
 * copies the state out for saving.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.item

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable

import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.itemsave.ItemBaseSave
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.itemsave.ItemNotificationSave
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.customview.CircleColorView
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.Common
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.DrawHelper

/**
 * All asset paths are read once in init, so the Context is needed only at construction and is not
 * kept in a field.
 */
class ItemNotification(context: Context) : ItemBase() {
    /**
     * Optional images for slots one to three; a non-null one replaces that slot's vector icon in
     * every layout and is drawn as a 90 px square clipped to a circle of radius 45.
     */
    var drawableIcon1: Drawable? = null
    var drawableIcon2: Drawable? = null
    var drawableIcon3: Drawable? = null

    /**
     * Vector icons for slots one to three, drawn only when the matching drawableIcon is null.
     */
    private var pathIcon1 = listOf<Path>()
    private var pathIcon2 = listOf<Path>()
    private var pathIcon3 = listOf<Path>()
    private var pathMore = listOf<Path>()

    /**
     * Background shapes, drawn untransformed: pathNCircle is used when N icons are shown, and
     * path4Circle is used for every count outside one to three.
     */
    private var path1Circle = listOf<Path>()
    private var path2Circle = listOf<Path>()
    private var path3Circle = listOf<Path>()
    private var path4Circle = listOf<Path>()

    /**
     * Shared by every vector draw in createBitmap; createShader sets its shader and draw sets its
     * alpha, so both must be current before a rebuild.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * 0 hides the item, 1 to 3 pick a centred layout, and any other value picks the four-slot
     * layout with a "+count" label.
     */
    var itemCount = 4
    /**
     * Null until the first rebuild, and draw treats null as a request to build the bitmap.
     */
    var myShader: Shader? = null
    /**
     * Offscreen render reused on every frame until the next rebuild.
     */
    private var bitmap: Bitmap? = null
    private val paintBitmap = Paint(Paint.FILTER_BITMAP_FLAG)

    /**
     * Read by createShader; the white defaults give a flat white fill.
     */
    var direction = CircleColorView.Direction.ANGLE_270
    var startColor: Int = Color.WHITE
    var endColor: Int = Color.WHITE

    /**
     * The result of Common.readFromAsset on each file in the iconapp asset folder goes through
     * Common.handleStringToPath once here, so each rebuild reuses these lists.
     */
    init {
        pathIcon1 = Common.handleStringToPath(
            Common.readFromAsset(
                context,
                "iconapp",
                "ic_fb.txt"
            )
        )
        pathIcon2 = Common.handleStringToPath(
            Common.readFromAsset(
                context,
                "iconapp",
                "ic_yt.txt"
            )
        )
        pathIcon3 = Common.handleStringToPath(
            Common.readFromAsset(
                context,
                "iconapp",
                "ic_tiktok.txt"
            )
        )

        pathMore =
            Common.handleStringToPath(Common.readFromAsset(context, "iconapp", "more.txt"))

        path1Circle =
            Common.handleStringToPath(
                Common.readFromAsset(
                    context,
                    "iconapp",
                    "background1.txt"
                )
            )
        path2Circle =
            Common.handleStringToPath(
                Common.readFromAsset(
                    context,
                    "iconapp",
                    "background2.txt"
                )
            )

        path3Circle =
            Common.handleStringToPath(
                Common.readFromAsset(
                    context,
                    "iconapp",
                    "background3.txt"
                )
            )

        path4Circle =
            Common.handleStringToPath(
                Common.readFromAsset(
                    context,
                    "iconapp",
                    "background4.txt"
                )
            )
    }

    /**
     * getTypeString maps this value to "notification".
     */
    override fun getItemType(): ItemType {
        return ItemType.TypeNotify
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // Zero size keeps the hidden item from taking up space; the cached bitmap is left in
        // place.
        if (itemCount == 0) {
            width = 0f
            height = 0f
            return
        }

        // widthPercent is a fraction of the canvas width: 0.5 on a 1080 px canvas gives 540, and
        // with ratio 4 that gives a height of 135.
        width = widthPercent * canvas.width
        height = width / ratio

        // brightness 100 gives alpha 255 and 50 gives 127 after truncation. This paint is used
        // only inside createBitmap, so a new brightness shows once the bitmap is rebuilt, and
        // drawable icons do not use it.
        paint.alpha = (brightness * 2.55f).toInt()

        // createShader clears isCreateShader, so each request rebuilds once; a change to itemCount
        // or to a drawable shows only at the next rebuild.
        if (myShader == null || isCreateShader) {
            bitmap = createBitmap(itemCount)
        }

        canvas.save()

        // posX and posY are fractions of the canvas size, and restore undoes the translate.
        canvas.translate(posX * canvas.width, posY * canvas.height)

        bitmap?.apply {
            // Inside apply, width and height are the bitmap's, so the destination keeps the
            // 651:144 aspect whatever ratio is: an item width of 540 gives a height of about
            // 119.4.
            rectF.set(0F, 0F, this@ItemNotification.width, this@ItemNotification.width * height / width)
            canvas.drawBitmap(this, null, rectF, paintBitmap)
        }

        canvas.restore()
    }

    override fun getItemSave(): ItemBaseSave {
        // Direction is saved by its enum name, so renaming a CircleColorView.Direction constant
        // changes what gets saved.
        return ItemNotificationSave(itemCount, startColor, endColor, direction.name).apply {
            this.brightness = this@ItemNotification.brightness
            this.posX = this@ItemNotification.posX
            this.posY = this@ItemNotification.posY
            this.widthPercent = this@ItemNotification.widthPercent
            this.ratio = this@ItemNotification.ratio
            this.isCenter = this@ItemNotification.isCenter
            this.isCenterHeight = this@ItemNotification.isCenterHeight
        }
    }

    private fun createBitmap(countItem: Int): Bitmap {
        // Copies are needed because the draw routines call transform on each path; without them
        // the stored icons would move further on every rebuild.
        val path1 = pathIcon1.map { Path(it) }
        val path2 = pathIcon2.map { Path(it) }
        val path3 = pathIcon3.map { Path(it) }

        // All sizes are pixels in the bitmap. Each 144 px slot holds a 90 px icon box inset by
        // (144 - 90) / 2 = 27, and the slot pitch is 144 + 25 = 169.
        val radiusItem = 90
        val size = 144
        val margin = 25

        // Strip of four slots; fewer icons are centered inside it
        val totalWidth = margin * 3 + size * 4

        val bitmap = Bitmap.createBitmap(totalWidth, size, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)

        // Only the four-slot layout draws this label; a count of 9 reads "+9".
        val count = "+$countItem"

        // This must run before any drawing, because it installs the gradient on the paint used by
        // the backgrounds and the vector icons. Counts past four draw the four-slot layout.
        createShader(this, size, margin, countItem.coerceAtMost(4))

        // Each layout shifts its slots by the same amount createShader computed: 253.5 for one
        // icon, 169 for two, 84.5 for three and 0 for four.
        when (countItem) {
            3 -> {
                draw3icon(
                    this,
                    canvas,
                    size,
                    margin,
                    radiusItem.toFloat(),
                    path1,
                    path2,
                    path3
                )
            }
            2 -> {
                draw2icon(
                    this,
                    canvas,
                    size,
                    margin,
                    radiusItem.toFloat(),
                    path1,
                    path2
                )
            }
            1 -> {
                draw1icon(this, canvas, size, margin, radiusItem.toFloat(), path1)
            }
            else -> {
                // Here canvas comes before item, unlike the other three routines; 7 is passed as
                // sizeText, the label's inset.
                draw4icon(canvas, this, count, size, margin, radiusItem.toFloat(), 7, path1, path2, path3)
            }
        }

        return bitmap
    }

    private fun createShader(item: ItemNotification, size: Int, margin: Int, countLimit: Int) {
        item.apply {
            // The fourth argument is the left edge of the occupied slots: for three icons, (651 -
            // (3 * 144 + 2 * 25)) / 2 = 84.5. The returned rectF gives the gradient's two
            // endpoints and is later reused as scratch space for drawable bounds.
            rectF = Common.generate2point(
                direction,
                (size * 4 + margin * 3).toFloat(),
                size.toFloat(),
                ((size * 4 + margin * 3) - (size * countLimit + margin * (countLimit - 1))) / 2f,
                0f,
            )

            // With REPEAT, pixels beyond the two endpoints run through the gradient again instead
            // of holding the end colours.
            myShader = LinearGradient(
                rectF.left,
                rectF.top,
                rectF.right,
                rectF.bottom,
                item.startColor,
                item.endColor,
                Shader.TileMode.REPEAT
            )

            item.paint.shader = myShader

            // Clearing the flag stops draw from rebuilding on every frame.
            isCreateShader = false
        }
    }

    private fun draw1icon(
        item: ItemNotification,
        canvas: Canvas,
        size: Int,
        margin: Int,
        radiusItem: Float,
        path: List<Path>
    ) {
        // The background is drawn first so the icon lands on top of it.
        path1Circle.forEach {
            canvas.drawPath(it, item.paint)
        }

        val pathCircle = Path()

        // Centres the single slot: 169 * 3 / 2 = 253.5, so the circle centre is 72 + 253.5 =
        // 325.5, the middle of the 651 px strip.
        val space = ((size + margin) * 3) / 2f

        pathCircle.addCircle(
            0 * (size + margin) + size / 2f + space,
            size / 2f,
            radiusItem / 2,
            Path.Direction.CW
        )

        canvas.save()
        // The clip makes a drawable icon appear as a circle; save and restore keep the clip off
        // the vector drawing that follows.
        canvas.clipPath(pathCircle)

        item.drawableIcon1?.let {
            // Bounds are x 280.5..370.5 and y 27..117; roundOut widens them to 280..371 because
            // Drawable bounds are an integer Rect.
            item.rectF.set(
                (size - radiusItem) / 2 + ((size + margin) * 3) / 2f,
                (size - radiusItem) / 2,
                (size + radiusItem) / 2 + ((size + margin) * 3) / 2f,
                (size + radiusItem) / 2
            )

            val rect = Rect()
            item.rectF.roundOut(rect)
            it.bounds = rect
            it.draw(canvas)
        }

        canvas.restore()


        val matrix = Matrix()
        // The vector icon is a fallback drawn only when no drawable is set, moved to the box's
        // top-left at (280.5, 27).
        if (item.drawableIcon1 == null) {
            matrix.postTranslate(
                0 * (size + margin) + (size - radiusItem) / 2f + space,
                (size - radiusItem) / 2f
            )
            path.forEach {
                it.transform(matrix)
                canvas.drawPath(it, item.paint)
            }
        }
    }

    private fun draw2icon(
        item: ItemNotification,
        canvas: Canvas,
        size: Int,
        margin: Int,
        radiusItem: Float,
        path1: List<Path>,
        path2: List<Path>
    ) {
        path2Circle.forEach {
            canvas.drawPath(it, item.paint)
        }

        val pathCircle = Path()
        // A shift of one pitch (169) puts the centres at 241 and 410, so the pair is centred on
        // 325.5.
        pathCircle.addCircle(
            0 * (size + margin) + size / 2f + (size + margin),
            size / 2f,
            radiusItem / 2,
            Path.Direction.CW
        )
        pathCircle.addCircle(
            1 * (size + margin) + size / 2f + (size + margin),
            size / 2f,
            radiusItem / 2,
            Path.Direction.CW
        )

        canvas.save()
        canvas.clipPath(pathCircle)

        item.drawableIcon1?.let {
            item.rectF.set(
                (size - radiusItem) / 2 + (size + margin),
                (size - radiusItem) / 2,
                (size + radiusItem) / 2 + (size + margin),
                (size + radiusItem) / 2
            )
            val rect = Rect()
            item.rectF.roundOut(rect)
            it.bounds = rect
            it.draw(canvas)
        }

        item.drawableIcon2?.let {
            item.rectF.set(
                1 * (size + margin) + (size - radiusItem) / 2 + (size + margin),
                (size - radiusItem) / 2,
                1 * (size + margin) + (size + radiusItem) / 2 + (size + margin),
                (size + radiusItem) / 2
            )
            val rect = Rect()
            item.rectF.roundOut(rect)
            it.bounds = rect
            it.draw(canvas)
        }

        canvas.restore()

        val matrix = Matrix()

        if (item.drawableIcon1 == null) {
            matrix.postTranslate(
                0 * (size + margin) + (size - radiusItem) / 2 + (size + margin),
                (size - radiusItem) / 2
            )
            path1.forEach {
                it.transform(matrix)
                canvas.drawPath(it, item.paint)
            }
        }

        if (item.drawableIcon2 == null) {
            // reset is needed because postTranslate adds to the previous translation, which would
            // push the second icon a further 196 px right.
            matrix.reset()
            matrix.postTranslate(
                1 * (size + margin) + (size - radiusItem) / 2 + (size + margin),
                (size - radiusItem) / 2
            )
            path2.forEach {
                it.transform(matrix)
                canvas.drawPath(it, item.paint)
            }
        }
    }

    private fun draw3icon(
        item: ItemNotification,
        canvas: Canvas,
        size: Int,
        margin: Int,
        radiusItem: Float,
        path1: List<Path>,
        path2: List<Path>,
        path3: List<Path>
    ) {
        path3Circle.forEach {
            canvas.drawPath(it, item.paint)
        }

        val pathCircle = Path()
        // A half-pitch shift of 84.5 puts the centres at 156.5, 325.5 and 494.5, with the middle
        // one at the strip centre.
        pathCircle.addCircle(
            0 * (size + margin) + size / 2f + (size + margin) / 2f,
            size / 2f,
            radiusItem / 2,
            Path.Direction.CW
        )
        pathCircle.addCircle(
            1 * (size + margin) + size / 2f + (size + margin) / 2f,
            size / 2f,
            radiusItem / 2,
            Path.Direction.CW
        )
        pathCircle.addCircle(
            2 * (size + margin) + size / 2f + (size + margin) / 2f,
            size / 2f,
            radiusItem / 2,
            Path.Direction.CW
        )

        canvas.save()
        canvas.clipPath(pathCircle)

        item.drawableIcon1?.let {
            item.rectF.set(
                (size - radiusItem) / 2 + (size + margin) / 2f,
                (size - radiusItem) / 2,
                (size + radiusItem) / 2 + (size + margin) / 2f,
                (size + radiusItem) / 2
            )
            val rect = Rect()
            item.rectF.roundOut(rect)
            it.bounds = rect
            it.draw(canvas)
        }

        item.drawableIcon2?.let {
            item.rectF.set(
                1 * (size + margin) + (size - radiusItem) / 2 + (size + margin) / 2f,
                (size - radiusItem) / 2,
                1 * (size + margin) + (size + radiusItem) / 2 + (size + margin) / 2f,
                (size + radiusItem) / 2
            )
            val rect = Rect()
            item.rectF.roundOut(rect)
            it.bounds = rect
            it.draw(canvas)
        }

        item.drawableIcon3?.let {
            item.rectF.set(
                2 * (size + margin) + (size - radiusItem) / 2 + (size + margin) / 2f,
                (size - radiusItem) / 2,
                2 * (size + margin) + (size + radiusItem) / 2 + (size + margin) / 2f,
                (size + radiusItem) / 2
            )
            val rect = Rect()
            item.rectF.roundOut(rect)
            it.bounds = rect
            it.draw(canvas)
        }

        canvas.restore()

        val matrix = Matrix()

        if (item.drawableIcon1 == null) {
            matrix.postTranslate(
                0 * (size + margin) + (size - radiusItem) / 2 + (size + margin) / 2f,
                (size - radiusItem) / 2
            )
            path1.forEach {
                it.transform(matrix)
                canvas.drawPath(it, item.paint)
            }
        }

        if (item.drawableIcon2 == null) {
            // Without reset, each later icon would also carry the earlier icon's translation.
            matrix.reset()
            matrix.postTranslate(
                1 * (size + margin) + (size - radiusItem) / 2 + (size + margin) / 2f,
                (size - radiusItem) / 2
            )
            path2.forEach {
                it.transform(matrix)
                canvas.drawPath(it, item.paint)
            }
        }

        if (item.drawableIcon3 == null) {
            matrix.reset()
            matrix.postTranslate(
                2 * (size + margin) + (size - radiusItem) / 2 + (size + margin) / 2f,
                (size - radiusItem) / 2
            )
            path3.forEach {
                it.transform(matrix)
                canvas.drawPath(it, item.paint)
            }
        }
    }

    private fun draw4icon(
        canvas: Canvas,
        item: ItemNotification,
        count: String,
        size: Int,
        margin: Int,
        radiusItem: Float,
        sizeText: Int,
        path1: List<Path>,
        path2: List<Path>,
        path3: List<Path>
    ) {
        // The label fills the fourth slot's icon box shrunk by sizeText on each side: x from 7 +
        // 507 + 27 = 541 to 507 + 117 - 7 = 617, and y from 34 to 110.
        DrawHelper.drawRectTextFit(
            canvas,
            item.paint,
            count,
            sizeText.toFloat() + (size * 3 + margin * 3) + (size - radiusItem) / 2f,
            sizeText.toFloat() + (size - radiusItem) / 2f,
            (size * 3 + margin * 3) + (size + radiusItem) / 2f - sizeText.toFloat(),
            (size + radiusItem) / 2f - sizeText.toFloat(),
        )

        path4Circle.forEach {
            canvas.drawPath(it, item.paint)
        }

        val pathCircle = Path()
        // There is no shift because four slots fill the strip. The centres are at 72, 241 and 410,
        // and the fourth slot holds the label instead of a circle.
        pathCircle.addCircle(
            0 * (size + margin) + size / 2f,
            size / 2f,
            radiusItem / 2,
            Path.Direction.CW
        )
        pathCircle.addCircle(
            1 * (size + margin) + size / 2f,
            size / 2f,
            radiusItem / 2,
            Path.Direction.CW
        )
        pathCircle.addCircle(
            2 * (size + margin) + size / 2f,
            size / 2f,
            radiusItem / 2,
            Path.Direction.CW
        )

        canvas.save()
        canvas.clipPath(pathCircle)

        // One Rect is reused for all three drawables, and roundOut overwrites it before each
        // setBounds.
        val rect = Rect()

        item.drawableIcon1?.let {
            item.rectF.set(
                (size - radiusItem) / 2,
                (size - radiusItem) / 2,
                (size + radiusItem) / 2,
                (size + radiusItem) / 2
            )
            item.rectF.roundOut(rect)
            it.bounds = rect
            it.draw(canvas)
        }

        item.drawableIcon2?.let {
            item.rectF.set(
                1 * (size + margin) + (size - radiusItem) / 2,
                (size - radiusItem) / 2,
                1 * (size + margin) + (size + radiusItem) / 2,
                (size + radiusItem) / 2
            )
            item.rectF.roundOut(rect)
            it.bounds = rect
            it.draw(canvas)
        }

        item.drawableIcon3?.let {
            item.rectF.set(
                2 * (size + margin) + (size - radiusItem) / 2,
                (size - radiusItem) / 2,
                2 * (size + margin) + (size + radiusItem) / 2,
                (size + radiusItem) / 2
            )
            item.rectF.roundOut(rect)
            it.bounds = rect
            it.draw(canvas)
        }

        canvas.restore()

        val matrix = Matrix()

        // Slot one starts at the strip's left edge, so its box origin is (27, 27).
        if (item.drawableIcon1 == null) {
            matrix.postTranslate(
                0 * (size + margin) + (size - radiusItem) / 2,
                (size - radiusItem) / 2
            )
            path1.forEach {
                it.transform(matrix)
                canvas.drawPath(it, item.paint)
            }
        }

        if (item.drawableIcon2 == null) {
            matrix.reset()
            matrix.postTranslate(
                1 * (size + margin) + (size - radiusItem) / 2,
                (size - radiusItem) / 2
            )
            path2.forEach {
                it.transform(matrix)
                canvas.drawPath(it, item.paint)
            }
        }

        if (item.drawableIcon3 == null) {
            matrix.reset()
            matrix.postTranslate(
                2 * (size + margin) + (size - radiusItem) / 2,
                (size - radiusItem) / 2
            )
            path3.forEach {
                it.transform(matrix)
                canvas.drawPath(it, item.paint)
            }
        }
    }
}
