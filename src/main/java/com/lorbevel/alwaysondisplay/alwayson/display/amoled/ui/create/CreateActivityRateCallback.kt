/*
 * Closes the CreateActivity once the rate dialog reports a rating; cancelling leaves it open.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.create

import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.dialog.RateDialog

internal class CreateActivityRateCallback(private val activity: CreateActivity) :
    RateDialog.Callback {
    override fun onRated() {
        activity.finish()
    }

    override fun onCancel() {
    }

}
