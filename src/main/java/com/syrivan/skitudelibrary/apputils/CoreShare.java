package com.syrivan.skitudelibrary.apputils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Shares through other apps.
 */
public class CoreShare {
    /** Opens a mail app writing to mail, with that subject and body. */
    public static void shareViaEmail(Context context, String mail, String subject, String body) {
        // A null address leaves a bare "mailto:", so the mail app opens with no recipient filled
        // in.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + (mail == null ? "" : mail)));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        new IntentUtils(context).startImplicitIntent(intent);
    }
}
