package com.lorbevel.alwaysondisplay.alwayson.display.amoled.util

object Constant {

    const val POLICY: String = "https://policy.example/privacy"

    const val DEV_NAME: String = "Example Studio"

    const val LINK_FACE: String = "https://www.facebook.com/sample_link"// replace your fb page link
    const val LINK_FACE_ID: String = "YOUR_FB_PAGE_ID" // replace your fb page id here
    const val LINK_INS: String = "https://www.instagram.com/sample_link/" // replace your instagram link

    /**
     * Remote JSON sources for stickers and templates.
     * */
    var URL_STICKER: String = "https://data.example/sticker.json"
    /**
     * Like URL_STICKER, this is a var rather than a const, so it can be reassigned at runtime and
     * readers get the current value.
     */
    var URL_TEMPLATE: String = "https://data.example/coloringBook-Template.json"

    const val EMAIL: String = "contact@mail.example"

    /**
     * Const values are inlined into callers at compile time, so changing this requires recompiling
     * code that reads it.
     */
    const val TEST_MODE: Boolean = false


    const val sizeDesign: Int = 360

    const val DEFAULT_STICKER: String = "1 birthday christmas cow love saying"
}
