/*
 * Opens outside screens for feedback, the store page, the developer's app list, sharing, the
 * policy and rating, and adds two small helpers for the app's files folder. Every opener except
 * rating goes through start, which turns a missing handler into false instead of an exception. The
 * store openers use that result to try the market: scheme first, which needs a store app, and then
 * the https store page. Rating makes the same fallback with try/catch around the caller's
 * launcher.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.R
import java.io.File

object FileUtil {
    private const val MARKET = "market://details?id="
    /**
     * The https form opens in any browser, and shareApp sends it as the shared link.
     */
    private const val STORE = "https://play.google.com/store/apps/details?id="

    /**
     * The app's private files folder; every saved project lives under it, e.g.
     * <store>/SavedProject/<name>.
     */
    fun getStore(context: Context): String = context.filesDir.absolutePath

    /**
     * Deletes a file or a folder with everything in it; a missing path is left alone.
     */
    fun deleteRecursive(file: File) {
        if (file.exists()) file.deleteRecursively()
    }

    fun sendFeedback(context: Context) {
        // ACTION_SENDTO with a mailto: URI offers only apps that handle email addresses. The
        // subject is the app name followed by " feedback".
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + Constant.EMAIL))
            .putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name) + " feedback")
        start(context, intent)
    }

    fun openPkg(context: Context) {
        if (!start(context, Intent(Intent.ACTION_VIEW, Uri.parse(MARKET + context.packageName)))) {
            start(context, Intent(Intent.ACTION_VIEW, Uri.parse(STORE + context.packageName)))
        }
    }

    fun moreApps(context: Context) {
        // Encoded so that spaces or symbols in the name stay inside the one query value.
        val dev = Uri.encode(Constant.DEV_NAME)
        if (!start(context, Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:$dev")))) {
            start(
                context,
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=$dev"))
            )
        }
    }

    fun shareApp(context: Context) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name))
            .putExtra(Intent.EXTRA_TEXT, STORE + context.packageName)
        start(context, Intent.createChooser(intent, null))
    }

    fun policy(context: Context) {
        start(context, Intent(Intent.ACTION_VIEW, Uri.parse(Constant.POLICY)))
    }

    /**
     * Opens the store page through [launcher], so the caller's result callback runs on return.
     */
    fun rateAppWithLauncher(context: Context, launcher: ActivityResultLauncher<Intent>) {
        try {
            launcher.launch(Intent(Intent.ACTION_VIEW, Uri.parse(MARKET + context.packageName)))
        } catch (e: ActivityNotFoundException) {
            try {
                launcher.launch(Intent(Intent.ACTION_VIEW, Uri.parse(STORE + context.packageName)))
            } catch (e2: ActivityNotFoundException) {
            }
        }
    }

    /**
     * Only ActivityNotFoundException is caught, so any other failure from startActivity still
     * propagates.
     */
    private fun start(context: Context, intent: Intent): Boolean {
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }
}
