// Stand-in for Firebase's app entry point: initialises nothing.
package com.google.firebase

import android.content.Context

object FirebaseApp {
    fun initializeApp(context: Context) {}
}
