/*
 * A named category together with the list of its theme strings.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.data.model

data class Category(
    val name: String,
    val listTheme: List<String>,
)
