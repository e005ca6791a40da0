/*
 * Background source kinds; the view model here sets only TypeAOD and TypeWallpaper.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.background

enum class TypeBackground {
    TypeAOD,
    TypeWallpaper,
    TypeUseImage,
    TypeNone
}
