package com.syrivan.skitudelibrary.geojson

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.syrivan.skitudelibrary.Globalvariables
import com.syrivan.skitudelibrary.apputils.CorePreferences
import com.syrivan.skitudelibrary.hypertrack.hyperlog.HyperLog
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * Keeps the map's GeoJSON files in filesDir/geojson: the selected resort's (from the data host,
 * skitude.datahost.url) and the map styles the app DB's metadata names. A file is fetched again
 * only when the server's ETag differs from the one stored under its etag key.
 */
class DownloadGeoJson {

    companion object {

        @JvmStatic
        @JvmOverloads
        fun downloadResortGeojson(context: Context, onComplete: (() -> Unit)? = null) {
            val idResort = Globalvariables.getIdResort(context)
            // The host can be overridden with the skitude.datahost.url system property. For resort
            // 42 this fetches .../geojson/42.geojson, saved as resort_42.geojson with its ETag
            // under etag_geojson_42, so each resort keeps its own file and tag.
            val url = System.getProperty("skitude.datahost.url", "https://datacloudfront.skitude.com/") + "geojson/" + idResort + ".geojson"
            download(context, url, "resort_$idResort.geojson", "etag_geojson_$idResort", onComplete)
        }

        @JvmStatic
        fun downloadStylesGeojson(context: Context, name: String, url: String, etagKey: String) {
            download(context, url, name, etagKey, null)
        }

        /** Runs on a thread; onComplete runs on the main thread whether the download worked or not. */
        private fun download(context: Context, url: String, fileName: String, etagKey: String, onComplete: (() -> Unit)?) {
            Thread {
                try {
                    // mkdirs is a no-op once the folder exists, so every call can make it.
                    val file = File(File(context.filesDir, "geojson").apply { mkdirs() }, fileName)
                    val connection = URL(url).openConnection() as HttpURLConnection
                    // Both timeouts are in milliseconds. A stalled host ends in the catch after 5
                    // s, and onComplete still fires.
                    connection.connectTimeout = 5000
                    connection.readTimeout = 5000
                    val etag = CorePreferences.getGenericKey(context, etagKey, "") as String
                    // The stored ETag is sent only while the file exists, so a deleted file is
                    // fetched in full even if its tag is still stored.
                    if (file.exists() && etag.isNotEmpty()) connection.setRequestProperty("If-None-Match", etag)
                    // A 304 or any other non-200 code leaves both the file and its stored ETag as
                    // they were.
                    if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                        connection.inputStream.use { input -> file.outputStream().use { input.copyTo(it) } }
                        // With no ETag header an empty string is stored, and the next call then
                        // skips If-None-Match and downloads again.
                        CorePreferences.setGenericKey(context, etagKey, connection.getHeaderField("ETag") ?: "")
                    }
                    connection.disconnect()
                } catch (e: Exception) {
                    HyperLog.e("DownloadGeoJson", "$url: ${e.message}")
                }
                // This runs after the try/catch, so callers are told on the main thread even when
                // the download failed.
                onComplete?.let { Handler(Looper.getMainLooper()).post(it) }
            }.start()
        }
    }
}
