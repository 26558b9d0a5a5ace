/*
 * Sends broadcasts to the host app under one shared action. Receivers tell the payload apart by
 * which extra is set: an error, an event or a state.
 */
package app.ble.connection;

import android.content.Context;
import android.content.Intent;

import com.evberel.mibefen_plugin.enums.MibeFenError;
import com.evberel.mibefen_plugin.enums.MibeFenEvent;
import com.evberel.mibefen_plugin.enums.MibeFenState;

/**
 * Broadcasts errors, events, and state changes to the host app
 * via system broadcasts.
 */
final public class ErrorReporter {

    public static void report(Object errorObject, Context context, String... logLevel) {
        Intent intent = new Intent();
        intent.setPackage(context.getPackageName()); // Only send broadcasts to the host app process.
        if (errorObject instanceof MibeFenError) {
            intent.putExtra("mibefen_error", (MibeFenError) errorObject);
            if (logLevel.length > 0) {
                // With one extra string, that string is the message. With two or more, "NO_LOG" in
                // second place wins and otherwise the first is used, so ("a", "b") gives "a".
                String message = logLevel.length > 1 && logLevel[1].equals("NO_LOG") ? logLevel[1] : logLevel[0];
                intent.putExtra("mibefen_error_internal_message", message);
            }
            intent.setAction("com.evberel.mibefen.MESSAGE");
        } else if (errorObject instanceof MibeFenEvent) {
            intent.putExtra("mibefen_event", (MibeFenEvent) errorObject);
            intent.setAction("com.evberel.mibefen.MESSAGE");
        } else if (errorObject instanceof MibeFenState) {
            intent.putExtra("mibefen_state", (MibeFenState) errorObject);
            intent.setAction("com.evberel.mibefen.MESSAGE");
        }

        // Objects of any other type still produce a broadcast, with no action and no extras.
        context.sendBroadcast(intent);
    }
}
