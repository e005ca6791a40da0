package com.lorbevel.alwaysondisplay.alwayson.display.edge

import android.content.Context
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.PathShape
import androidx.core.graphics.PathParser
import com.lorbevel.alwaysondisplay.alwayson.display.edge.data.ItemIcon

/** Turns an ItemIcon's path data into a Path or a Drawable. */
object VectorDrawableCreator {

    private fun parse(item: ItemIcon): Path = PathParser.createPathFromPathData(item.pathData.orEmpty()) ?: Path()

    /** The icon scaled to size x size pixels, centred on (0, 0). */
    fun getPath(item: ItemIcon, size: Float): Path = parse(item).apply {
        val scale = size / item.viewport
        transform(Matrix().apply {
            setScale(scale, scale)
            postTranslate(-size / 2, -size / 2)
        })
    }

    /** A white drawable of size dp, which scales to whatever bounds it is given. */
    fun getVector(context: Context, item: ItemIcon, size: Int): Drawable {
        val px = (size * context.resources.displayMetrics.density).toInt()
        return ShapeDrawable(PathShape(parse(item), item.viewport, item.viewport)).apply {
            intrinsicWidth = px
            intrinsicHeight = px
            paint.color = Color.WHITE
        }
    }
}
