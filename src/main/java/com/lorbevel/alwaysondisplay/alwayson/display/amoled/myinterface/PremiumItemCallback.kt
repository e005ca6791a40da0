/*
 * Callback offering four argument-free actions: watch ads, buy, upgrade, rate.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.myinterface

interface PremiumItemCallback {
    fun onWatchAds()
    fun onBuy()
    fun onUpgrade()
    fun onRate()
}
