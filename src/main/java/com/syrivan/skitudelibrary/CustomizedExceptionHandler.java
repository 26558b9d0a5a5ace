/*
 * Writes the full stack trace of any uncaught exception to HyperLog, then hands the exception on
 * to whichever default handler was installed before this one.
 */
package com.syrivan.skitudelibrary;

import android.content.Context;

import com.syrivan.skitudelibrary.hypertrack.hyperlog.HyperLog;

import java.io.PrintWriter;
import java.io.StringWriter;

public class CustomizedExceptionHandler implements Thread.UncaughtExceptionHandler {
    private Thread.UncaughtExceptionHandler defaultUEH;


    public CustomizedExceptionHandler(Context context) {
        // Captures the handler that is current at construction time, so this object must be
        // created before it replaces that handler.
        this.defaultUEH = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {

        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        // The trace is rendered into a string through a PrintWriter so it can be logged as one
        // message.
        e.printStackTrace(pw);
        String stacktrace = sw.toString();
        pw.close();
        HyperLog.e("Error", stacktrace);
        // calling the default exception handler
        defaultUEH.uncaughtException(t, e);
    }

}
