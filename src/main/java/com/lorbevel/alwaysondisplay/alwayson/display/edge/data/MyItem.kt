/*
 * Mutable theme settings whose field defaults make a no-argument instance a complete theme; the
 * secondary constructor replaces only the stroke, icon group, icon, rounding string and colours.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.edge.data

/** The edge-lighting theme, saved as JSON. Sizes are pixels; typeScreen: 0 default, 1 notch, 2 hole, 3 infinity. */
class MyItem() {
    var stroke = 15f
    var nameGroupIcon: String? = null
    var itemIcon: ItemIcon? = null
    var cusRound: String? = null
    /**
     * An empty list draws as plain white in PreviewNoBg.
     */
    var arrColor: MutableList<Int> = mutableListOf()
    var anim = 5
    var rTop = 60
    var rBot = 60
    var style = 0
    /**
     * Index into PreviewNoBg's ANGLES; 4 is 270 degrees, a gradient from top to bottom.
     */
    var linearStyle = 4
    var isReverse = false
    var typeScreen = 0
    var xTop = 360
    var xBot = 280
    var height = 80
    var raTop = 30
    var raBot = 40
    var xc = 120
    var yc = 80
    var wc = 40
    var hc = 40
    var isHoleType = true
    var wInf = 160
    var isInfinityType = true

    constructor(stroke: Float, nameGroupIcon: String?, itemIcon: ItemIcon?, cusRound: String?, vararg colors: Int) : this() {
        this.stroke = stroke
        this.nameGroupIcon = nameGroupIcon
        this.itemIcon = itemIcon
        this.cusRound = cusRound
        // The vararg is copied into a new list, so later edits do not touch the caller's array.
        arrColor = colors.toMutableList()
    }
}
