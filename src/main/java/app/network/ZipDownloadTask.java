/*
 * Downloads a file from the URL passed as the first argument, holds the whole body in memory and
 * returns it wrapped in a ZipInputStream. Failures come back as an Integer instead, so callers
 * must check the result's type. The Integer is the HTTP status for a non-200 reply, 600 for an
 * unknown host, and 404 for any other exception.
 */
package app.network;

import android.os.AsyncTask;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.zip.ZipInputStream;


public final class ZipDownloadTask extends AsyncTask<String, Object, Object> {

    @Override
    public final Object doInBackground(String... strings) {
        Object zipInputObj;
        try {
            URL imageURL = new URL(strings[0]);
            // Sets the User-Agent system property for the whole process, not only for this
            // request.
            System.setProperty("http.agent", "mibefen");
            HttpURLConnection urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(imageURL.openConnection());
            urlConnection.setConnectTimeout(4000);
            urlConnection.connect();
            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = urlConnection.getInputStream();

                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                int bufferSize = 1024;
                byte[] buffer = new byte[bufferSize];
                int len;

                // Copies in chunks of at most 1024 bytes until end of stream; a 2500-byte body
                // might arrive as reads of 1024, 1024 and 452.
                while ((len = inputStream.read(buffer, 0, bufferSize)) != -1) {
                    byteArrayOutputStream.write(buffer, 0, len);
                }

                byte[] zipBytes = byteArrayOutputStream.toByteArray();
                // The bytes are not checked as a zip here; entries are parsed only when the caller
                // reads from the stream.
                zipInputObj = new ZipInputStream(new ByteArrayInputStream(zipBytes));
            } else {
                zipInputObj = urlConnection.getResponseCode();
            }

        } catch (Exception e) {
            e.printStackTrace();
            if (e instanceof UnknownHostException) {
                zipInputObj = 600;
            } else {
                // This also covers a missing argument: an empty strings array throws
                // ArrayIndexOutOfBoundsException and gives 404.
                zipInputObj = 404;
            }
        }
        return zipInputObj;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
    }
}
