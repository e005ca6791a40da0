/*
 * Gathers stateless helpers shared across the app: device checks (running services, manufacturer,
 * screen and status bar sizes), hardware actions (vibration, torch, camera, screen saver
 * settings), file I/O for bitmaps and text, and parsing of gallery folders and vector path
 * strings. Everything lives in one object with no mutable state, so calls can come in any order;
 * each method takes the Context it needs. Storage paths come from FileUtil.getStore. Loading a
 * template chains MySharedPref, readStringInStorage and Gson, and falls back to ResourceHelper
 * when that yields nothing. Failures are mostly absorbed into null, an empty string, -1 or a
 * Toast, though the two saveImageToPicture methods pass IOException up.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.util

import android.Manifest
import android.app.ActivityManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.LauncherApps
import android.content.pm.PackageManager
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Path
import android.graphics.RectF
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.provider.MediaStore
import android.util.Log
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.core.graphics.PathParser

import com.lorbevel.alwaysondisplay.alwayson.display.amoled.R
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.data.model.GalleryModel
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.service.BouncerDaydream
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.itemsave.ItemTheme
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.changecolor.PickColorCallback
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.customview.CircleColorView
import com.flask.colorpicker.ColorPickerView
import com.flask.colorpicker.builder.ColorPickerDialogBuilder
import com.google.gson.Gson
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.karumi.dexter.listener.single.PermissionListener

import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.TimeZone

object Common {
    /**
     * Log tag; within this object only saveImageToShare writes with it.
     */
    const val TAG = "~~~"

    /**
     * Returns true as soon as any running service's component class name equals serviceClass.name,
     * so matching is by fully qualified class name only. Integer.MAX_VALUE asks for no cap on the
     * number of entries returned.
     */
    fun isMyServiceRunning(context: Context, serviceClass: Class<*>): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
        return false
    }

    fun convertUrl(url: String): String {
        return url.replace("www.dropbox", "dl.dropboxusercontent")
    }

    fun getListSaved(context: Context): MutableList<String> {
        val listSaved = mutableListOf<String>()
        // Only bare file names are returned, not full paths. When the folder is missing or
        // unreadable, listFiles returns null and the list comes back empty. Order follows
        // File.listFiles, which guarantees none.
        val pathStore = FileUtil.getStore(context) + File.separator + "SavedProject"
        File(pathStore).listFiles()?.forEach {
            listSaved.add(it.name)
        }
        return listSaved
    }

    fun convertTime(times: Long): String {
        val date = Date(times)
        // The pattern has no year and uses underscores: two digits each for month, day, hour,
        // minute and second, in the device's default time zone.
        val format = SimpleDateFormat("MM_dd_HH_mm_ss")
        format.timeZone = TimeZone.getDefault()
        return format.format(date)
    }

    /**
     * Each branch vibrates once for 200 ms. API 31+ goes through VibratorManager's default
     * vibrator, API 26–30 uses VibrationEffect on the older Vibrator service, and earlier releases
     * use the deprecated millisecond overload.
     */
    fun makeVibrate(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager =
                context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            val defaultVibrator = vibratorManager.defaultVibrator
            defaultVibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE))
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            @Suppress("DEPRECATION")
            vibrator.vibrate(200)
        }
    }

    /**
     * Builds the list of launchable apps, one ApplicationInfo per launcher activity found, sorted
     * by visible label.
     */
    fun readAllApps(c: Context): MutableList<ApplicationInfo> {
        val apps: MutableList<ApplicationInfo> = ArrayList()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val launcher = c.getSystemService(Context.LAUNCHER_APPS_SERVICE) as LauncherApps
            // Walks every user profile, so launcher activities from other profiles are included
            // too. Apps are added once per launcher activity with no de-duplication, so a package
            // with two launcher activities, or present in two profiles, appears twice.
            for (profile in launcher.profiles) {
                for (info in launcher.getActivityList(null, profile)) {
                    val packageName = info.componentName.packageName
                    // A package that can no longer be looked up throws NameNotFoundException, and
                    // that activity is skipped silently.
                    try {
                        val app = c.packageManager.getApplicationInfo(packageName, 0)
                        // System apps, including updated ones, are kept only when their package is
                        // in ResourceHelper.LIST_PKG_APP; every other launchable app is kept.
                        if ((app.flags and ApplicationInfo.FLAG_SYSTEM != 0) || (app.flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP != 0)) {
                            // system app
                            if (ResourceHelper.LIST_PKG_APP.contains(packageName)){
                                apps.add(app)
                            }
                            continue
                        }
                        apps.add(app)
                    }catch (_: PackageManager.NameNotFoundException){}
                }
            }
        } else {
            // Below API 26 the launcher query covers the current user only, and all system apps
            // are dropped with no allow-list exception.
            val intent = Intent(Intent.ACTION_MAIN, null)
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            @Suppress("DEPRECATION")
            val launcherActivities = c.packageManager.queryIntentActivities(intent, 0)
            for (info in launcherActivities) {
                val packageName = info.activityInfo.packageName
                try {
                    val app = c.packageManager.getApplicationInfo(packageName, 0)
                    if ((app.flags and ApplicationInfo.FLAG_SYSTEM != 0) || (app.flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP != 0)) {
                        // system app
                        continue
                    }
                    apps.add(app)
                }catch (_: PackageManager.NameNotFoundException){}

            }
        }
        // Sorting is by the label loaded from PackageManager; lists of zero or one entries skip
        // it.
        if (apps.size > 1) {
            apps.sortBy { (it.loadLabel(c.packageManager)).toString() }
        }
        return apps
    }

    /**
     * Returns true when Build.MANUFACTURER, lower-cased with Locale.ROOT, contains any of the five
     * listed names as a substring. Both sides are lower-cased, so mixed-case entries still match.
     * Locale.ROOT avoids locale-specific case rules such as the Turkish dotless i.
     */
    fun isMiUi(): Boolean {
        for (check in listOf("xiaomi", "oppo", "vivo", "Letv", "Honor")) {
            if (Build.MANUFACTURER.lowercase(Locale.ROOT)
                    .contains(check.lowercase(Locale.ROOT))
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Only the first id from cameraIdList is switched, with checkFlash as the new torch state. A
     * Toast is shown when the device reports no flash feature, when it runs below API 23 where
     * setTorchMode does not exist, or when the camera service throws CameraAccessException.
     */
    fun switchFlashLight(context: Context, checkFlash: Boolean) {
        val hasCameraFlash = context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
        if (hasCameraFlash && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                val cManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
                val cameraId = cManager.cameraIdList[0]
                cManager.setTorchMode(cameraId, checkFlash)
            } catch (e: CameraAccessException) {
                Toast.makeText(context, "Can not turn on FlashLight! ", Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(context, "Can not turn on FlashLight! ", Toast.LENGTH_SHORT).show()
        }
    }

    fun openCameraDefault(context: Context) {
        try {
            // Fires the still-image camera action without a chooser. Any failure to start it, such
            // as no matching activity, is caught and reported by Toast.
            val intent = Intent("android.media.action.STILL_IMAGE_CAMERA")
            context.startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(context, "Can not open camera!", Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * The saved template name from MySharedPref is used as a full file path. A null name or a
     * missing file yields an empty string, and Gson returns null for empty input, so the elvis
     * falls back to ResourceHelper.getTestThemeDownload. Malformed JSON throws from Gson instead
     * of falling back.
     */
    fun setUpCurrentTemplate(context: Context): ItemTheme?{
        val nameSelected = MySharedPref.getCurrentTemplateName(context)
        val jsonSelected = readStringInStorage(nameSelected)
        return Gson().fromJson(jsonSelected, ItemTheme::class.java)?:ResourceHelper.getTestThemeDownload(context)
    }

    /**
     * The callback runs only on a grant; there is no path that reports denial to the caller.
     */
    @Suppress("DEPRECATION")
    fun askPermission(context: Context, permission: String, callback: AskPermissionCallback){
        Dexter.withContext(context)
            .withPermission(permission)
            .withListener(object : PermissionListener {
                override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                    callback.onGranted()
                }

                // A permanent denial shows nothing, while a temporary denial shows a Toast;
                // neither runs the callback.
                override fun onPermissionDenied(response: PermissionDeniedResponse) {
                    if (!response.isPermanentlyDenied) {
                        Toast.makeText(context, "Permission denied!", Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permission: PermissionRequest?,
                    token: PermissionToken?
                ) {
                    // Continuing the token lets Dexter go on to the system prompt instead of
                    // waiting on a rationale screen.
                    token?.continuePermissionRequest()
                }
            }).check()
    }
    @Suppress("DEPRECATION")
    fun askPermission(context: Context?, callback: AskPermissionCallback){
        // On API 33+ both storage permissions are requested together, and callback.onGranted runs
        // whenever the check finishes, whatever the report holds. Callers therefore cannot take
        // the callback as proof that access was granted on this path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            Dexter.withContext(context)
                .withPermissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_MEDIA_IMAGES
                )
                .withListener(object : MultiplePermissionsListener {
                    override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                        callback.onGranted()
                    }

                    override fun onPermissionRationaleShouldBeShown(
                        permissions: MutableList<PermissionRequest>?,
                        token: PermissionToken?
                    ) {
                        token?.continuePermissionRequest()
                    }
                }).check()
        }else{
            // Below API 33 only WRITE_EXTERNAL_STORAGE is requested, with the same grant and deny
            // handling as the single-permission overload.
            Dexter.withContext(context)
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(object : PermissionListener {
                    override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                        callback.onGranted()
                    }

                    override fun onPermissionDenied(response: PermissionDeniedResponse) {
                        if (!response.isPermanentlyDenied) {
                            Toast.makeText(context, "Permission denied!", Toast.LENGTH_SHORT).show()
                        }
                    }

                    override fun onPermissionRationaleShouldBeShown(
                        permission: PermissionRequest?,
                        token: PermissionToken?
                    ) {
                        token?.continuePermissionRequest()
                    }
                }).check()
        }

    }
    /**
     * Single-method callback shared by both askPermission overloads; it has no denial method, so
     * callers hear only of success.
     */
    interface AskPermissionCallback{
        fun onGranted()
    }

    /**
     * Keeps only digit characters and joins them, so "ab12c3" becomes 123 and "-5" becomes 5. No
     * digits leaves an empty string, and too many digits overflow Int; either makes toInt throw,
     * which returns -1.
     */
    fun getNumberInString(str: String) :Int {
        return try {
            str.filter { it.isDigit() }.toInt()
        }catch (_: Exception){
            -1
        }
    }
    /**
     * Always writes cache/images/shared_image.png, so each call overwrites the previous image; PNG
     * is lossless, so the quality value of 90 has no effect. The FileProvider authority is the
     * package name itself, so the manifest's provider must declare exactly that authority, or
     * getUriForFile throws IllegalArgumentException to the caller. An IOException is only logged,
     * and null is returned.
     */
    fun saveImageToShare(context: Context, image: Bitmap): Uri? {
        // Creates the images folder in the app's cache when it is missing.
        val imagesFolder = File(context.cacheDir, "images")
        var uri: Uri? = null
        try {
            imagesFolder.mkdirs()
            val file = File(imagesFolder, "shared_image.png")
            val stream = FileOutputStream(file)
            image.compress(Bitmap.CompressFormat.PNG, 90, stream)
            stream.flush()
            stream.close()
            uri = FileProvider.getUriForFile(context, context.packageName, file)

        } catch (e: IOException) {
            Log.d(TAG, "IOException while trying to write file for sharing: " + e.message)
        }
        return uri
    }
    /**
     * JvmName renames these getters to screenWidth() and screenHeight(). Their default names,
     * getScreenWidth() and getScreenHeight(), would clash on the JVM with the functions below.
     * Each read recomputes the value.
     */
    val screenWidth @JvmName("screenWidth") get() = getScreenWidth()
    val screenHeight @JvmName("screenHeight") get() = getScreenHeight()
    /**
     * Resources.getSystem() needs no Context; the value is the width in pixels from the system
     * display metrics.
     */
    fun getScreenWidth(): Int {
        return Resources.getSystem().displayMetrics.widthPixels
    }

    fun getScreenHeight(): Int {
        return Resources.getSystem().displayMetrics.heightPixels
    }

    /**
     * Looks up the platform dimension named "status_bar_height" and returns its size in pixels.
     * getIdentifier returns 0 when the name is unknown, and then 0 is returned.
     */
    fun navigationBarHeight(context: Context): Int {
        val resourceId: Int =
            context.resources.getIdentifier("status_bar_height", "dimen", "android")
        var statusBarHeight = 0
        if (resourceId > 0) {
            statusBarHeight = context.resources.getDimensionPixelSize(resourceId)
        }
        return statusBarHeight
    }
    /**
     * Returns 0 if the platform does not define the dimension. The result is a resource value, not
     * a measured inset, so it does not reflect whether the bar is shown.
     */
    fun getStatusHeight(context: Context): Int{
        val resourceId: Int =
            context.resources.getIdentifier("status_bar_height", "dimen", "android")
        var statusBarHeight = 0
        if (resourceId > 0) {
            statusBarHeight = context.resources.getDimensionPixelSize(resourceId)
        }
        return statusBarHeight
    }
    /**
     * Inclusive at both ends: min 3 and max 5 give nextInt(3), which is 0..2, plus 3, so 3..5. A
     * max below min makes the bound zero or negative, and nextInt throws IllegalArgumentException.
     */
    fun randomNum(min: Int, max: Int): Int = Random().nextInt(max - min + 1) + min
    /**
     * A null bitmap shows a Toast and returns null. A mutable ARGB_8888 copy is written as PNG at
     * quality 100 to <store>/cacheImage/<name>.png, replacing any file of that name. A media scan
     * broadcast follows, and the absolute path is returned, or null on IOException.
     */
    fun saveBitmapToCache(context: Context,bitmap: Bitmap?, name: String): String? {
        if (bitmap == null) {
            Toast.makeText(context, "Can't save!", Toast.LENGTH_SHORT).show()
            return null
        }
        var newBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        val cacheDir = File(FileUtil.getStore(context) + "/cacheImage")
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        val fileName = File(cacheDir.absolutePath, "$name.png")
        return try {
            val out = FileOutputStream(fileName)
            newBitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.close()
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(fileName))
            context.sendBroadcast(intent)

            fileName.absolutePath
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }
    /**
     * A null bitmap returns an empty string with no Toast, while an IOException returns null, so
     * callers can tell the two apart. The image goes to path/<name>.jpg at quality 100 after the
     * folder is created; JPEG has no alpha channel.
     */
    fun saveImageToUserData(context: Context, bitmap: Bitmap?,path: String?, name: String): String? {
        if (bitmap == null) {
            return ""
        }
        var newBitmap: Bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        val cacheDir = File(path)
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        val fileName = File(cacheDir.absolutePath, "$name.jpg")
        return try {
            val out = FileOutputStream(fileName)
            newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
            out.close()
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(fileName))
            context.sendBroadcast(intent)

            fileName.absolutePath
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * On API 29+ a MediaStore row is inserted with the display name, MIME type and relative path
     * Pictures/<save_folder>, and the stream comes from the content resolver, so no folder is
     * created by hand. Below that the folder is made under the public Pictures directory and a
     * scan intent is prepared.
     */
    @Throws(IOException::class)
    fun saveImageToPictureJPG(context: Context, bitmap: Bitmap?, name: String): String? {
        if (bitmap == null) {
            return null
        }
        val newBitmap: Bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        val fos: OutputStream?
        var scan: Intent? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val resolver = context.contentResolver
            val contentValues = ContentValues()
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "$name.jpg")
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
            contentValues.put(
                MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + context.resources.getString(
                    R.string.save_folder
                )
            )
            val imageUri =
                resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            fos = imageUri?.let { resolver.openOutputStream(it) }
        } else {
            val cacheDir =
                File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString()
                        + File.separator + context.resources.getString(R.string.save_folder))
            if (!cacheDir.exists()) {
                cacheDir.mkdirs()
            }
            val fileName = File(cacheDir.absolutePath, "$name.jpg")
            fos = FileOutputStream(fileName)
            scan = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(fileName))
        }
        // Compress and close run for both branches. IOException is declared, not caught, so
        // failures opening or closing the stream reach the caller.
        newBitmap.let {
            it.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos?.close()
        }
        // Below API 29 the media scan is asked for once the file is written.
        scan?.let { context.sendBroadcast(it) }

        // The returned path is built from the public Pictures directory in both branches. On API
        // 29+ it is therefore computed here rather than read back from the inserted MediaStore
        // row.
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + File.separator + context.resources.getString(
            R.string.save_folder
        ) + "/" + name + ".jpg"
    }

    /**
     * Same flow as saveImageToPictureJPG, but with a .png name, the image/png type and PNG
     * encoding, which keeps alpha.
     */
    @Throws(IOException::class)
    fun saveImageToPicturePNG(context: Context, bitmap: Bitmap?, name: String): String? {
        if (bitmap == null) {
            return null
        }
        val newBitmap: Bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        val fos: OutputStream?
        var scan: Intent? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val resolver = context.contentResolver
            val contentValues = ContentValues()
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "$name.png")
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
            contentValues.put(
                MediaStore.MediaColumns.RELATIVE_PATH,
                Environment.DIRECTORY_PICTURES + File.separator + context.resources.getString(R.string.save_folder)
            )
            val imageUri =
                resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            fos = imageUri?.let { resolver.openOutputStream(it) }
        } else {
            val cacheDir =
                File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString()
                        + File.separator + context.resources.getString(R.string.save_folder))
            if (!cacheDir.exists()) {
                cacheDir.mkdirs()
            }
            val fileName = File(cacheDir.absolutePath, "$name.png")
            fos = FileOutputStream(fileName)
            scan = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(fileName))
        }
        newBitmap.let {
            it.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos?.close()
        }
        // Below API 29 the media scan is asked for once the file is written.
        scan?.let { context.sendBroadcast(it) }

        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + File.separator + context.resources.getString(
            R.string.save_folder
        ) + "/" + name + ".png"
    }
    /**
     * Returns the number after the first underscore of the first entry that contains
     * currentTemplate followed by "_", ignoring case. For example, "Clock" against ["clock_7_a"]
     * yields 7. The test is a substring match, so "myclock_3" also matches "clock". No match gives
     * -1, and a non-numeric second segment makes parseInt throw NumberFormatException.
     */
    fun checkContain(currentTemplate: String, listDownload: MutableList<String>): Int {
        for (x in listDownload.indices){
            if (listDownload[x].contains("$currentTemplate" + "_", true)){
                return Integer.parseInt(listDownload[x].split("_")[1])
            }
        }
        return -1
    }
    /**
     * Reads the whole asset folderName/filename as text and closes the reader through use. Any
     * failure, including a missing asset, returns an empty string.
     */
    fun readFromAsset(context: Context, folderName: String, filename: String): String{
        return try {
            context.assets.open("$folderName/$filename").bufferedReader().use {
                it.readText()
            }
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * The RectF's four fields are read as two points: (left, top) is the start and (right, bottom)
     * the end, so the rect is often inverted. ANGLE_45 with width 100 and height 50 gives start
     * (0,50) and end (100,0), a line from bottom-left to top-right. Any direction without a case
     * here gets start (0,0) and end (0,height).
     */
    fun generate2point(direction: CircleColorView.Direction, width: Float, height: Float): RectF{
        return when(direction){
            CircleColorView.Direction.ANGLE_0 ->{
                RectF(0f, 0f, width,0f)
            }
            CircleColorView.Direction.ANGLE_45 ->{
                RectF(0f, height, width, 0f)
            }
            CircleColorView.Direction.ANGLE_90 ->{
                RectF(0f, height,0f, 0f)
            }
            CircleColorView.Direction.ANGLE_135 ->{
                RectF(width, height, 0f, 0f)
            }
            CircleColorView.Direction.ANGLE_180 ->{
                RectF(width, 0f, 0f, 0f)
            }
            CircleColorView.Direction.ANGLE_225 ->{
                RectF(width, 0f, 0f, height)
            }
            CircleColorView.Direction.ANGLE_315 ->{
                RectF(0f, 0f, width, height)
            }
            else -> RectF(0f, 0f, 0f, height)
        }
    }

    /**
     * Same mapping, inset by mL on x and mT on y. With width 100, height 50, mL 10 and mT 5,
     * ANGLE_0 gives (10,5) to (90,5). The else branch ignores both insets.
     */
    fun generate2point(direction: CircleColorView.Direction, width: Float, height: Float, mL : Float, mT: Float): RectF{
        return when(direction){
            CircleColorView.Direction.ANGLE_0 ->{
                RectF(mL, mT, width - mL,mT)
            }
            CircleColorView.Direction.ANGLE_45 ->{
                RectF(mL, height - mT, width - mL, mT)
            }
            CircleColorView.Direction.ANGLE_90 ->{
                RectF(mL, height - mT,mL, mT)
            }
            CircleColorView.Direction.ANGLE_135 ->{
                RectF(width - mL, height - mT, mL, mT)
            }
            CircleColorView.Direction.ANGLE_180 ->{
                RectF(width - mL, mT, mL, mT)
            }
            CircleColorView.Direction.ANGLE_225 ->{
                RectF(width-mL, mT, mL, height - mT)
            }
            CircleColorView.Direction.ANGLE_315 ->{
                RectF(mL, mT, width - mL, height - mT)
            }
            else -> RectF(0f, 0f, 0f, height)
        }
    }
    /**
     * Opens a flower-style wheel picker with density 12. On OK the colour is passed as "#" plus
     * Integer.toHexString, so opaque red 0xFFFF0000 gives "#ffff0000" in lower case. A selected
     * value of exactly 0 is never reported, and cancel does nothing.
     */
    fun pickColor(context: Context, pickColorCallback: PickColorCallback){
        ColorPickerDialogBuilder.with(context)
            .setTitle("Choose color")
            .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
            .density(12)
            .setPositiveButton("ok") { _, selectedColor, _->
                if (selectedColor!= 0){
                    pickColorCallback.onPicked("#" + Integer.toHexString(selectedColor))
                }
            }
            .setNegativeButton("cancel") { _, _ -> }
            .build()
            .show()
    }
    /**
     * context must be non-null, or the !! throws NullPointerException. Reads <store>/folder/name
     * line by line and appends '\n' after every line, so "a\nb" comes back as "a\nb\n". A missing
     * file or read error is swallowed, and whatever was read so far is returned, which is empty if
     * nothing was read.
     */
    fun readStringInStorage(context: Context?, folder: String, name: String): String{
        val path = FileUtil.getStore(context!!) + File.separator + folder
        val file = File(path, name)
        val text = StringBuilder()

        try {
            val br = BufferedReader(FileReader(file))
            var line: String?
            while ((br.readLine().also { line = it }) != null) {
                text.append(line)
                text.append('\n')
            }
            br.close()
        } catch (e: IOException) {
        }
        return text.toString()
    }
    /**
     * Same reading rules with a full path; a null path returns an empty string without touching
     * the filesystem.
     */
    fun readStringInStorage(path : String?): String{
        if (path == null){
            return ""
        }
        val file = File(path)
        val text = StringBuilder()
        try {
            val br = BufferedReader(FileReader(file))
            var line: String?
            while ((br.readLine().also { line = it }) != null) {
                text.append(line)
                text.append('\n')
            }
            br.close()
        } catch (e: IOException) {
        }
        return text.toString()
    }
    /**
     * Groups device images into folders by bucket display name. Rows arrive newest first by
     * DATE_TAKEN, so images stay newest first within each folder, and folders appear in the order
     * of their newest image. The !! assumes the query result is non-null.
     */
    fun getAllFolder(mContext: Context): MutableList<GalleryModel> {
        val uri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA, MediaStore.Images.Media.ORIENTATION)
        var cursor: Cursor? = mContext.contentResolver.query(
            uri,
            projection,
            null,
            null,
            MediaStore.Images.Media.DATE_TAKEN + " DESC"
        )
        val column_index_data = cursor!!.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        val column_index_folder_name =
            cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
        val columnIndexOrientation = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.ORIENTATION)
        var check = 0
        var index = 0
        val listData: MutableList<GalleryModel> = ArrayList()
        while (cursor.moveToNext()) {
            val itemPath = cursor.getString(column_index_data)
            // Rows whose file cannot be read, or whose path contains ".gif" anywhere, are skipped
            // before grouping.
            if (!File(itemPath).canRead()
                || itemPath.contains(".gif")
            ) continue
            val orientation = cursor.getInt(columnIndexOrientation)
            // Linear, case-sensitive search for an existing folder with the same bucket name;
            // entries with a null name are passed over. check and index carry the result out of
            // the loop.
            for (i in listData.indices) {
                if (listData[i].nameFolder == null) continue
                if (listData[i].nameFolder.equals(
                        cursor.getString(column_index_folder_name),
                        ignoreCase = false
                    )
                ) {
                    index = i
                    check = 1
                    break
                } else {
                    check = 0
                }
            }
            // The folder's paths and orientations are copied into new lists, the new item is
            // appended, and both are assigned back. The two lists grow together, so index i in one
            // matches index i in the other.
            if (check == 1) {
                val tempGrandChild: ArrayList<String> = ArrayList()
                val tempOrientation : MutableList<Int> = ArrayList()
                tempGrandChild.addAll(listData[index].allImageInFolder!!)
                tempOrientation.addAll(listData[index].listOrientation!!)
                tempGrandChild.add(itemPath)
                tempOrientation.add(orientation)
                listData[index].allImageInFolder = tempGrandChild
                listData[index].listOrientation = tempOrientation
            } else {
                // A new folder entry is created only when the file also exists; this path comes
                // from the same DATA column as itemPath.
                val path = cursor.getString(cursor.getColumnIndex(projection[1]))
                val file = File(path)
                val tempGrandChild: ArrayList<String> = ArrayList()
                val tempOrientation : MutableList<Int> = ArrayList()
                if (file.exists()) {
                    tempGrandChild.add(itemPath)
                    tempOrientation.add(orientation)
                    listData.add(
                        GalleryModel(
                            cursor.getString(column_index_folder_name),
                            tempGrandChild, tempOrientation
                        )
                    )
                }
            }
        }
        cursor.close()
        return listData
    }

    /**
     * Splits the text on "/>" into elements, strips "<path" and newlines, then splits on double
     * quotes, so each attribute's value is the token after its name. For example,
     * android:fillColor="#FF000000" android:pathData="M0,0L10,10Z" yields the tokens "
     * android:fillColor=", "#FF000000", " android:pathData=" and "M0,0L10,10Z".
     */
    fun handleStringToPath(input: String): ArrayList<Path>{
        val listPath = arrayListOf<Path>()
        input.split("/>").forEach { item->
            val listSplit = item.replace("<path","", true).replace("\n","").split("\"")
            try {
                var fillColor : String? = null
                var fillType = false
                var pathData : String? = null
                // Only the presence of fillColor decides whether a path is kept; its value is not
                // applied. Any fillType attribute, whatever its value, switches the path to
                // EVEN_ODD.
                for ((indexSplit, token) in listSplit.withIndex()){
                    if (token.contains("fillColor")){
                        fillColor = listSplit[indexSplit+1]
                    }else if(token.contains("fillType")){
                        fillType = true
                    }else if(token.contains("pathData")){
                        pathData = listSplit[indexSplit+1]
                    }
                }
                // A null result from PathParser skips the element. An unparseable pathData throws,
                // and the catch drops only that element.
                val path = PathParser.createPathFromPathData(pathData) ?: return@forEach
                if (fillColor != null){
                    if (fillType) path.fillType = Path.FillType.EVEN_ODD
                    listPath.add(path)
                }
            }catch (_: Exception){}
        }
        return listPath
    }

    /**
     * Opens the system screen saver settings. The string "<package>/<BouncerDaydream class>" goes
     * under the settings fragment-args key, both as a plain extra and inside the
     * show_fragment_args bundle. NEW_TASK allows starting from a non-Activity context, and
     * NO_HISTORY keeps the screen out of the back stack once left. Any exception, such as no
     * matching settings screen, is ignored silently.
     */
    fun openDreamService(context: Context){
        try {
            val mIntent = Intent("android.settings.DREAM_SETTINGS")
            mIntent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_HISTORY
            )
            val bundle = Bundle()
            val component = context.packageName + "/" + BouncerDaydream::class.java.name
            bundle.putString(":settings:fragment_args_key", component)
            mIntent.putExtra(":settings:fragment_args_key", component)
            mIntent.putExtra(":settings:show_fragment_args", bundle)
            context.startActivity(mIntent)
        }catch (_: Exception){
        }
    }
}
