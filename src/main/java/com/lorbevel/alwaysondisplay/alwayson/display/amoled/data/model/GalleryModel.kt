/*
 * A gallery folder with its image paths and their orientations.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.data.model

data class GalleryModel(
    var nameFolder: String?,
    var allImageInFolder: ArrayList<String>?,
    var listOrientation: List<Int>?,
)
