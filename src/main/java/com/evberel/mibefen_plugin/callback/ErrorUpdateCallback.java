/*
 * Notified with a MibeFenError when the plugin reports an error.
 */
package com.evberel.mibefen_plugin.callback;

import com.evberel.mibefen_plugin.enums.MibeFenError;

public interface ErrorUpdateCallback {
    void onErrorUpdate(MibeFenError error);
}
