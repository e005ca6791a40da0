// Stand-in for Firebase Analytics: records nothing.
package com.google.firebase.analytics

import android.content.Context

object FirebaseAnalytics {
    fun getInstance(context: Context) = this
}
