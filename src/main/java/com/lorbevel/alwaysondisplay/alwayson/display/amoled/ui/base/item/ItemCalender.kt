/*
 * Draws a month calendar as a seven-column grid: a row of weekday initials over rows of day cells,
 * with the current day highlighted. The grid contents are built once, from the current date, when
 * the object is constructed. Draw then sizes square cells from the canvas width and paints cell
 * backgrounds and numbers, with an optional red grid overlay. Cells outside the current month use
 * the unselect colours. One paint is reused for every cell, so each colour change is followed by
 * scaling its alpha by brightness.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.item

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.R
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.itemsave.ItemBaseSave
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.itemsave.ItemCalenderSave
import java.util.Calendar

class ItemCalender(context: Context) : ItemBase() {
    private var rectText = Rect()
    var typefaceNormal: Typeface
    var typefaceTitle: Typeface
    private var padding = 0f
    var strokeBackground = false
    var showGid = false
    private val listDayOfWeek = listOf("Su", "Mo", "Tu", "We", "Th", "Fr", "Sa")
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val paintStroke = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Cell contents in grid order, read by index in drawText.
     */
    private var listDate = mutableListOf<Pair<Int, Int>>()
    /**
     * Rows including the weekday header: 6 for a 35-cell grid, 7 for a 42-cell one.
     */
    private var numberRow = 6
    var colorTitle = Color.WHITE
    var colorSelected = Color.BLACK
    var colorNormal = Color.parseColor("#F93B3B")
    var colorUnselect = Color.parseColor("#8A846D")
    var colorBackgroundNormal = Color.parseColor("#3B9EF9")
    var colorBackgroundSelected = Color.parseColor("#F9B13B")
    var colorBackgroundUnselect = Color.parseColor("#993B9EF9")
    /**
     * 1-based index of today's cell in listDate, compared with drawText's counter after it is
     * incremented.
     */
    private var currentDayPos = 1
    private var sizeSquare = 0f
    var backgroundRadius = 1 / 8f
    var numberSave = 0

    init {
        setUpList()
        // The getFont results are asserted non-null, so a missing font resource throws here during
        // construction.
        typefaceNormal = ResourcesCompat.getFont(context, R.font.inter_regular)!!
        typefaceTitle = ResourcesCompat.getFont(context, R.font.inter_semi_bold)!!
    }

    override fun getItemType() = ItemType.TypeDate

    // Fills the grid with the last days of the previous month, the days of this month
    // and the first days of the next month (second = -1 marks days outside this month).
    private fun setUpList() {
        val calender = Calendar.getInstance()
        val currentDay = calender[Calendar.DAY_OF_MONTH]
        // Moving to the 1st gives the weekday the month starts on; a Sunday start gives 0 leading
        // cells.
        calender[Calendar.DAY_OF_MONTH] = 1
        val firstDayOfWeek = calender[Calendar.DAY_OF_WEEK] - 1
        val numberDayOfMonth = calender.getActualMaximum(Calendar.DAY_OF_MONTH)
        var numberDraw: Int
        calender.add(Calendar.MONTH, -1)
        val numberDayOfMonthBefore = calender.getActualMaximum(Calendar.DAY_OF_MONTH)
        numberDraw = numberDayOfMonthBefore
        // Inserting at the front while counting down keeps the order ascending. A month starting
        // on Wednesday after a 30-day month gets 28, 29, 30.
        for (i in firstDayOfWeek downTo 1) {
            listDate.add(0, Pair(numberDraw--, -1))
        }
        numberDraw = 1
        for (i in 1..numberDayOfMonth) {
            listDate.add(Pair(numberDraw++, 0))
        }

        // More than 35 cells means the month spills into a sixth week, so the grid grows to 42
        // cells.
        var numberFullRect = if (listDate.size > 35) 42 else 35

        numberRow = if (numberFullRect == 35) 6 else 7

        numberDraw = 1
        for (i in listDate.size + 1..numberFullRect) {
            listDate.add(Pair(numberDraw++, -1))
        }

        // The index range check skips the same number in a neighbouring month's cells, such as a
        // trailing 5 when today is the 5th.
        for (i in listDate.indices) {
            if (currentDay == listDate[i].first) if (i in firstDayOfWeek until firstDayOfWeek + numberDayOfMonth) currentDayPos =
                i + 1
        }
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        width = canvas.width * widthPercent
        // Cells are square. Canvas width 1080 and widthPercent 0.7 give width 756 and cells of
        // 108; with 6 rows the height is 648.
        sizeSquare = width / 7
        height = sizeSquare * numberRow
        // This alpha is replaced as soon as a colour is set below; the per-colour scaling is what
        // takes effect.
        paint.alpha = (brightness * 2.55f).toInt()
        canvas.save()
        canvas.translate(canvas.width * posX, canvas.height * posY)
        if (showGid) drawGrid(canvas)
        drawText(canvas)
        canvas.restore()
    }

    private fun drawText(canvas: Canvas) {
        canvas.save()
        paint.textSize = sizeSquare / 3
        paint.typeface = typefaceNormal
        var count = 0
        // Row 0 is left for drawTitle, so day rows start at 1 and each is placed sizeSquare times
        // row from the top.
        for (row in 1 until numberRow) {
            for (col in 0 until 7) {
                canvas.save()
                canvas.translate(sizeSquare * col, height - sizeSquare * (numberRow - row))
                val number = if (count < listDate.size) listDate[count].first.toString() else ""
                // count is advanced before the comparison, matching the 1-based currentDayPos. The
                // selected cell also switches to the title typeface, so the other branch must
                // reset it.
                if (++count == currentDayPos) {
                    drawBackgroundItem(canvas, colorBackgroundSelected, true)
                    paint.color = colorSelected
                    paint.typeface = typefaceTitle
                } else {
                    paint.typeface = typefaceNormal
                    if (listDate[count - 1].second == -1) {
                        drawBackgroundItem(canvas, colorBackgroundUnselect)
                        paint.color = colorUnselect
                    } else {
                        drawBackgroundItem(canvas, colorBackgroundNormal)
                        paint.color = colorNormal
                    }
                }
                // Each colour brings its own alpha, so brightness scales it after every colour set.
                paint.alpha = paint.alpha * brightness / 100
                // The text's bounds are centred in the cell, with the baseline at their lower
                // edge. The padding field is only ever set to 0 in the shown code.
                paint.getTextBounds(number, 0, number.length, rectText)
                canvas.drawText(
                    number,
                    0,
                    number.length,
                    (sizeSquare - rectText.width()) / 2 - padding,
                    (sizeSquare + rectText.height()) / 2 - padding,
                    paint
                )
                canvas.restore()
            }
        }
        canvas.restore()
        drawTitle(canvas)
    }

    private fun drawBackgroundItem(
        canvas: Canvas,
        colorBackground: Int,
        isSelected: Boolean = false
    ) {
        // This local inset shadows the field. A 108 cell gets a 7.2 inset and, with the default
        // backgroundRadius, a 13.5 corner radius.
        val padding = sizeSquare / 15
        val radius = sizeSquare * backgroundRadius
        // The selected cell is always filled. Style is reset to FILL afterwards so the text that
        // follows is not stroked.
        paint.style =
            if (strokeBackground && !isSelected) Paint.Style.STROKE else Paint.Style.FILL

        rectF.set(
            0f + padding,
            0f + padding,
            sizeSquare - padding,
            sizeSquare - padding
        )
        paint.color = colorBackground
        paint.alpha = paint.alpha * brightness / 100
        canvas.drawRoundRect(rectF, radius, radius, paint)
        paint.style = Paint.Style.FILL
    }

    /**
     * Title alpha comes from colorTitle, scaled once by brightness, and applies to all seven
     * initials.
     */
    private fun drawTitle(canvas: Canvas) {
        paint.typeface = typefaceTitle
        paint.color = colorTitle
        paint.alpha = paint.alpha * brightness / 100
        canvas.save()
        // The offset is 0 because height equals sizeSquare times numberRow, so the titles occupy
        // the top row.
        canvas.translate(0f, height - sizeSquare * numberRow)
        for (i in listDayOfWeek.indices) {
            canvas.save()
            canvas.translate(sizeSquare * i, 0f)
            val day = listDayOfWeek[i]
            paint.getTextBounds(day, 0, day.length, rectText)
            canvas.drawText(
                day,
                0,
                day.length,
                (sizeSquare - rectText.width()) / 2 - padding,
                (sizeSquare + rectText.height()) / 2 + padding,
                paint
            )
            canvas.restore()
        }
        canvas.restore()
    }

    private fun drawGrid(canvas: Canvas) {
        // Vertical lines run from the top of the first day row to the bottom, leaving the header
        // row unboxed. Horizontal lines rise from the bottom one cell at a time, numberRow of
        // them.
        padding = 0f
        paintStroke.strokeWidth = width / 300f
        paint.color = Color.RED
        paintStroke.color = Color.RED
        rectF.set(padding, padding, width - padding, height - padding)
        canvas.drawLine(
            padding / 2,
            height - width / 7f * (numberRow - 1) - padding / 2,
            padding / 2,
            height - padding * 2,
            paintStroke
        )
        for (i in 7 downTo 1) canvas.drawLine(
            i * (width - padding * 2) / 7f,
            height - width / 7f * (numberRow - 1) - padding / 2,
            i * (width - padding * 2) / 7f,
            height - padding * 2,
            paintStroke
        )
        for (i in 0 until numberRow) canvas.drawLine(
            0f,
            height - padding * 2 - i * (width - padding * 2) / 7f,
            width - padding * 2,
            height - padding * 2 - i * (width - padding * 2) / 7f,
            paintStroke
        )
    }

    /**
     * Only numberSave and placement are stored; the colours, showGid, strokeBackground and
     * backgroundRadius are not.
     */
    override fun getItemSave(): ItemBaseSave {
        val save = ItemCalenderSave(numberSave)
        save.brightness = brightness
        save.posX = posX
        save.posY = posY
        save.widthPercent = widthPercent
        save.ratio = ratio
        save.isCenter = isCenter
        save.isCenterHeight = isCenterHeight
        return save
    }
}
