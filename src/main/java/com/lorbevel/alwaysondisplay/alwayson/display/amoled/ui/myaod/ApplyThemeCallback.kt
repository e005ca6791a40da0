/*
 * Two actions a theme preview dialog reports back: apply or edit.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.myaod

interface ApplyThemeCallback {
    fun onApply()
    fun onEdit()
}
