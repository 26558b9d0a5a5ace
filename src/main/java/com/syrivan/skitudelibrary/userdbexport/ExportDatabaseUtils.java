/*
 * Builds a zip of the app's database files in the cache and offers it through the share chooser.
 * getDatabases writes databases.zip under cache/export, then shares it by a content URI from the
 * app's FileProvider.
 */
package com.syrivan.skitudelibrary.userdbexport;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.syrivan.skitudelibrary.apputils.IntentUtils;
import com.syrivan.skitudelibrary.hypertrack.hyperlog.HyperLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Exports the app's databases: zips every database file of the app and hands the zip to the
 * user's choice of app to send it.
 */
public class ExportDatabaseUtils {

    private final Activity activity;

    public ExportDatabaseUtils(Activity activity) {
        this.activity = activity;
    }

    public void getDatabases() {
        File folder = new File(activity.getCacheDir(), "export");
        folder.mkdirs();
        // The same path is reused, so each export overwrites the previous zip.
        File zip = new File(folder, "databases.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (String name : activity.databaseList()) {
                File database = activity.getDatabasePath(name);
                // Names that do not refer to an existing regular file are left out of the zip.
                if (!database.isFile()) continue;
                out.putNextEntry(new ZipEntry(name));
                try (InputStream in = new FileInputStream(database)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) > 0) out.write(buffer, 0, read);
                }
                out.closeEntry();
            }
        } catch (IOException e) {
            HyperLog.e("ExportDatabaseUtils", String.valueOf(e));
            // On a write error the export stops before sharing, so a partial zip is not offered.
            return;
        }
        // The authority is the package name plus ".exportprovider". It must match a FileProvider
        // declared to cover this cache path, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".exportprovider", zip);
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("application/zip")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        new IntentUtils(activity).startExplicitIntent(Intent.createChooser(send, null));
    }
}
