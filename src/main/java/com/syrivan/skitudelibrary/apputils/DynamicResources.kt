/*
 * Keeps a local copy of density-specific images and fonts that arrive as a zip, and serves them to
 * the UI with packaged drawables and assets as fallbacks. download picks the zip URL for the
 * screen density from the FirestoreDb resources and hands it to an ETagRequester for a HEAD call.
 * When the callback allows, it streams the zip on a background thread into
 * filesDir/dynamicResources, wiping that folder first. After any attempt that did not throw, an
 * EventBus event tells listeners the resources changed. The image and font lookups read the same
 * folder on demand, so they see whatever the last extraction left there.
 */
package com.syrivan.skitudelibrary.apputils

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.syrivan.core.app.network.ETagRequester
import com.syrivan.skitudelibrary.EventBusEvents
import com.syrivan.skitudelibrary.database.FirestoreDb
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import org.greenrobot.eventbus.EventBus
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

/**
 * This class download the zip w/ dynamic images and fonts.
 * Has these responsibilities: 
 * 1. Download the dynamic images at the configured path. (see #getUrl)
 * 2. Unzip the downloaded file. 
 * 3. Provide the {@link Typeface} for every font file that can be found during download.
 * */
class DynamicResources(val context: Context) {

    companion object {
        const val FOLDER_SEPARATOR = "/"
        const val DYNAMIC_RESOURCES_FOLDER_NAME = "dynamicResources"
        const val OLD_DYNAMIC_RESOURCES_FOLDER_NAME = "staticResources"
        /**
         * Order matters: getImage and getDynamicImage take the first extension that exists, so a
         * jpg wins over a png with the same name.
         */
        val imageSuffixes = listOf("jpg", "png")
        /**
         * These are matched with endsWith on the full canonical path and without a dot, so any
         * file whose path ends in these letters counts as a font.
         */
        val fontSuffixes = listOf("ttf", "otf")
        /**
         * Used both as the read chunk size and as the output buffer size in extractFile.
         */
        const val BUFFER_SIZE = 2048

        /**
         * Maps the density name from DensityUtils to one of the URLs in the Firestore resources
         * object. Densities not listed use the xhdpi URL, and a null resources object or field
         * yields an empty string.
         */
        @JvmStatic
        fun getUrl(context: Context): String {
            val densityResources = context.resources
            val densityName = DensityUtils.getDensityName(densityResources)
            val resources = FirestoreDb.getInstance().resources
            return when (densityName) {
                "xxxhdpi" -> resources?.androidXXhdpi
                "xxhdpi" -> resources?.androidXXhdpi
                "hdpi" -> resources?.androidHdpi
                "mdpi" -> resources?.androidMdpi
                else -> {
                    resources?.androidXhdpi
                }
            } ?: ""
        }
    }
    /**
     * Start the downloading of ZIP file with all the needed dynamic images.
     * If the zip file is more recent than the last downloaded one, will proceed
     * to unzip that file and place the needed images/fonts in the corresponding folders.
     * */
    fun download() {
        val url = getUrl(context)
        // For a URL ending in .com/a/b.zip, host becomes a/b.zip and rootPath is everything up to
        // and including .com/. If the URL has no .com/, substringAfter returns the whole URL and
        // rootPath becomes empty.
        val host = url.substringAfter(".com/") //Split the url into its base and the part after ".com/"
        val rootPath = url.removeSuffix(host)
        val etagRequester = ETagRequester(rootPath, host, context) { isConnectionSuccessful: Boolean ->
            val hasInternetConnection = Utils.isInternetActive(context)
            // If the old staticResources folder still exists, the download runs even when the
            // callback reports no successful connection. An active internet connection is required
            // in either case.
            val hasToDownloadResources = File(oldRootFolder).exists()
            if ((isConnectionSuccessful || hasToDownloadResources) && hasInternetConnection) {
                downloadAndUnzip(url)
            }
        }
        // The zip is fetched only if and when ETagRequester invokes the callback passed above.
        etagRequester.makeHeadCall()
    }

    /**
     * Returns a file containing an image given the current season and the image name.
     * In summer season, looks for the image named with the _summer suffix (e.g. image_summer);
     * otherwise, looks for the image with the given name.
     * Returns null if the image does not exist.
     * */
    fun getImageAccordingToSeason(name: String): File? {
        // For example, the name logo looks only for logo_summer.jpg or logo_summer.png in summer.
        // There is no fallback to plain logo when the summer variant is missing.
        return if (CorePreferences.isSummer(context)) {
            getImage(name + "_summer")
        } else {
            getImage(name)
        }
    }

    fun getImageDrawable(name: String): Drawable? {
        val dynamicImage = getDynamicImage(name)
        // A downloaded file takes priority over a bundled drawable with the same name. The bitmap
        // is decoded synchronously on the calling thread.
        return if (dynamicImage != null) {
            val bitmap = BitmapFactory.decodeFile(dynamicImage.absolutePath)
            BitmapDrawable(context.resources, bitmap)
        } else {
            // getIdentifier returns 0 for an unknown name, and ContextCompat.getDrawable then
            // throws a resource-not-found exception, which is caught here so the method returns
            // null.
            try {
                val id = context.resources.getIdentifier(name, "drawable", context.packageName)
                ContextCompat.getDrawable(context, id)
            } catch (e: Exception) {
                null
            }
        }
    }

    fun getImage(name: String): File? {
        var image: File? = null
        var suffixFound: String? = null
        for (suffix in imageSuffixes) {
            if (File("$rootFolder/$name.$suffix").exists()) {
                suffixFound = suffix
                break
            }
        }
        // When no extension matched, suffixFound is null and the path ends in .null. That file
        // does not exist, so the method returns null.
        val fullFilePath = rootFolder + FOLDER_SEPARATOR + name + "." + suffixFound
        val file = File(fullFilePath)
        if (file.exists()) {
            image = file
        }
        return image
    }

    /**
     * Performs the same folder lookup as getImage and backs getImageDrawable.
     */
    private fun getDynamicImage(name: String): File? {
        var image: File? = null
        var suffixFound: String? = null
        for (suffix in imageSuffixes) {
            if (File("$rootFolder/$name.$suffix").exists()) {
                suffixFound = suffix
                break
            }
        }
        val fullFilePath = rootFolder + FOLDER_SEPARATOR + name + "." + suffixFound
        val file = File(fullFilePath)
        if (file.exists()) {
            image = file
        }
        return image
    }

    fun getFontPath(name: String): String? {
        var fontPath: String? = null
        // Takes the first path, in walk order, that contains the name followed by a dot; for
        // example, header matches .../header.otf. The match runs on the whole path, not just the
        // file name.
        for (availableFontPath in availableFontsPathList) {
            if (availableFontPath.contains("$name.")) {
                fontPath = availableFontPath
                break
            }
        }
        return fontPath
    }

    fun getTypeface(name: String): Typeface? {
        var typeface: Typeface? = null
        val fullFontPath = getFontPath(name)
        // A font that is missing from the list or deleted from disk is looked up in the bundled
        // assets instead. That lookup catches its own errors and yields null when neither the ttf
        // nor the otf asset loads.
        if (fullFontPath == null || !File(fullFontPath).exists()) {
            try {
                typeface = tryGettingFontFromAssets(name)
            } catch (ex: Exception) {
                typeface = tryGettingGenericTypeface()
            }
        } else {
            // A downloaded file that exists but cannot be loaded as a font falls back to the
            // generic bundled typeface.
            try {
                typeface = tryGettingFontFromFile(fullFontPath)
            } catch (ex2: Exception) {
                typeface = tryGettingGenericTypeface()
            }
        }
        return typeface
    }

    /**
     * The unzip target, the image lookups and the font walk all share this path, rebuilt from
     * filesDir on every access.
     */
    private val rootFolder: String
        get() = context.filesDir.toString() + FOLDER_SEPARATOR + DYNAMIC_RESOURCES_FOLDER_NAME

    /**
     * Only its existence is checked, in download. Nothing here reads from it or deletes it.
     */
    private val oldRootFolder: String
        get() = context.filesDir.toString() + FOLDER_SEPARATOR + OLD_DYNAMIC_RESOURCES_FOLDER_NAME

    /**
     * @return a list with each font available.
     * */
    private val availableFontsPathList: List<String>
        get() {
            // Walks the whole tree, including subfolders created from zip entries, and is rebuilt
            // on every getFontPath call.
            val availableFontsPathList = ArrayList<String>()
            val rootDirectory = File(rootFolder)
            rootDirectory
                    .walkTopDown()
                    .filter { it.isFile }
                    .forEach { file ->
                        fontSuffixes.forEach { suffix ->
                            if (file.canonicalPath.endsWith(suffix)) {
                                availableFontsPathList.add(file.canonicalPath)
                                // This label returns from the inner forEach lambda, which only
                                // ends the current suffix check. A path cannot end in both ttf and
                                // otf, so each file is added at most once.
                                return@forEach
                            }
                        }
                    }
            return availableFontsPathList
        }

    private fun downloadAndUnzip(fullUrl: String) {
        // The network and disk work runs on a new thread, so download returns at once. Callers
        // learn of the result only through the EventBus event.
        Thread {
            try {
                val urlConnection = establishConnection(fullUrl)
                if (isSuccessfulResponse(urlConnection.responseCode)) {
                    val zipInputStream = ZipInputStream(urlConnection.inputStream)
                    // This runs only after a 2xx response and deletes everything extracted earlier
                    // before the first entry is written. A stream that fails midway can therefore
                    // leave the folder only partly filled.
                    val root = createRootDirectoryIfItDoesNotExist()
                    var zipEntry = zipInputStream.nextEntry
                    while (zipEntry != null) {
                        // Errors are caught per entry, so a rejected or unwritable entry is
                        // skipped and extraction continues with the next one.
                        try {
                            val filePath = rootFolder + FOLDER_SEPARATOR + zipEntry.name
                            val file = File(filePath)
                            // Throws for an entry that resolves outside the root, such as
                            // ../x.png, before any directory or file is created for it.
                            checkDirectoryNamesSecurityIssues(file.canonicalPath, root.canonicalPath)
                            // Parent folders are created before writing, since FileOutputStream
                            // does not create missing directories.
                            if (hasInnerFolder(zipEntry)) {
                                File(root, getInnerFolderName(zipEntry)).mkdirs()
                            }
                            if (!zipEntry.isDirectory) {
                                deleteFileIfExists(file)
                                extractFile(zipInputStream, file)
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                        zipEntry = zipInputStream.nextEntry
                    }
                    zipInputStream.close()
                }
                // Posted after any attempt that did not throw, including a non-2xx response where
                // nothing was extracted.
                reloadHomeScreen()
            } catch (ex2: Exception) {
                ex2.printStackTrace()
            }
        }.start()
    }

    /**
     * Tries to return a font name from the [assets/fonts] folder.
     * If we are looking for a font file with name font_name, will try to get:
     *  - assets/fonts/font_name.ttf
     *  - assets/fonts/font_name.otf
     *
     * If none of those exist, will proceed to return null.
     *
     * @return Typeface if the font exist w/ previous calling structures. Null otherwise.
     * */
    private fun tryGettingFontFromAssets(fontPathToCheck: String): Typeface? {
        val ttf = "fonts/" + fontPathToCheck + ".ttf"
        val otf = "fonts/" + fontPathToCheck + ".otf"
        var typeface: Typeface? = null
        try {
            typeface = Typeface.createFromAsset(context.assets, ttf)
        } catch (ex1: Exception) {
            try {
                typeface = Typeface.createFromAsset(context.assets, otf)
            } catch (ex2: Exception) {
            }
        }
        return typeface
    }

    /**
     * Last-resort font bundled in the app's assets. createFromAsset throws if that asset is
     * absent.
     */
    private fun tryGettingGenericTypeface() = Typeface.createFromAsset(context.assets, "fonts/Ubuntu-Regular.ttf")

    /**
     * Tries to return a font from the downloaded contents.
     *
     * @param fullFontPath the full path of the font.
     *
     * @return Typeface with the font.
     * */
    private fun tryGettingFontFromFile(fullFontPath: String): Typeface? = Typeface.createFromFile(fullFontPath)

    private fun establishConnection(fullUrl: String): HttpURLConnection {
        val url = URL(fullUrl)
        // The connection is wrapped by FirebasePerfUrlConnection.instrument so the request is
        // recorded by Firebase Performance, then connected. The body is read later through
        // inputStream.
        val urlConnection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
        urlConnection.connect()
        return urlConnection
    }

    private fun reloadHomeScreen() {
        val event = EventBusEvents.dynamicResourcesUpdated()
        EventBus.getDefault().post(event)
    }

    private fun createRootDirectoryIfItDoesNotExist(): File {
        return createDirectoryIfItDoesNotExist(rootFolder)
    }

    /**
     * Deletes the folder and everything inside it, then recreates it empty, so each extraction
     * starts from an empty folder.
     */
    private fun createDirectoryIfItDoesNotExist(path: String): File {
        val file = File(path)
        file.deleteRecursively()
        file.mkdirs()
        return file
    }

    private fun deleteFileIfExists(fileToBeCreated: File) {
        if (fileToBeCreated.exists()) {
            fileToBeCreated.delete()
        }
    }

    private fun checkDirectoryNamesSecurityIssues(canonicalPath: String, folderRoot: String) {
        // The separator is appended so that a sibling sharing the prefix, such as
        // dynamicResourcesX, is also rejected. For a root of /files/dynamicResources, the entry
        // ../a.png resolves to /files/a.png and fails this check.
        if (!canonicalPath.startsWith(folderRoot + File.separator)) {
            throw SecurityException("Traversal path found when unzipping!")
        }
    }

    private fun extractFile(inputStream: ZipInputStream, fo: File) {
        val fileOutputStream = FileOutputStream(fo)
        val bufferedOutputStream = BufferedOutputStream(fileOutputStream, BUFFER_SIZE)
        val buffer = ByteArray(BUFFER_SIZE)
        var size: Int
        // read returns -1 at the end of the current zip entry, not the whole archive, so this loop
        // copies exactly one entry.
        while (inputStream.read(buffer, 0, BUFFER_SIZE).also { size = it } != -1) {
            bufferedOutputStream.write(buffer, 0, size)
        }
        handleEntryFinished(bufferedOutputStream, inputStream)
    }

    /**
     * Closing the buffered stream also closes the FileOutputStream beneath it. closeEntry finishes
     * the current entry before the caller's next nextEntry call.
     */
    private fun handleEntryFinished(bufferedOutputStream: BufferedOutputStream, inputStream: ZipInputStream) {
        bufferedOutputStream.flush()
        bufferedOutputStream.close()
        inputStream.closeEntry()
    }

    private fun hasInnerFolder(zipEntry: ZipEntry): Boolean {
        return zipEntry.name.contains(FOLDER_SEPARATOR)
    }

    /**
     * For icons/large/home.png this returns icons/large. It is called only after hasInnerFolder
     * found a slash, so lastIndexOf never returns -1 here.
     */
    private fun getInnerFolderName(zipEntry: ZipEntry): String {
        return zipEntry.name.substring(0, zipEntry.name.lastIndexOf(FOLDER_SEPARATOR))
    }

    private fun isSuccessfulResponse(responseCode: Int): Boolean {
        // Any 2xx status counts as success. Other codes skip extraction but still reach
        // reloadHomeScreen.
        return responseCode in 200..299
    }
}
