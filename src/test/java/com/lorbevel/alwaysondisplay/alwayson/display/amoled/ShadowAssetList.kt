package com.lorbevel.alwaysondisplay.alwayson.display.amoled

import android.content.res.AssetManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowArscAssetManager14
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * Robolectric's asset listing returns the files of subfolders too ("a/b/c.webp" for list("x")),
 * where Android returns only the direct children ("a"). This keeps Android's behaviour, so the
 * app's folder listings (themes, stickers, clocks) run as on a device.
 */
@Implements(AssetManager::class, isInAndroidSdk = false)
class ShadowAssetList : ShadowArscAssetManager14() {
    @RealObject
    private lateinit var assets: AssetManager

    @Implementation
    fun list(path: String): Array<String>? = reflector(Real::class.java, assets).list(path)
        ?.map { it.substringBefore('/') }?.distinct()?.toTypedArray()

    @ForType(AssetManager::class)
    interface Real {
        @Direct
        fun list(path: String): Array<String>?
    }
}
