/*
 * Splits a fixed path string around "test" and logs each piece.
 */
@file:JvmName("PremiumActivityKt")

package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.premium

import android.util.Log

fun main(){
    val text = "lala land/test/male.txt"
    text.split("test").forEach {
        Log.d("~~~", "main: $it")
    }
}
