/*
 * Notified with a MibeFenState when the plugin reports its state.
 */
package com.evberel.mibefen_plugin.callback;

import com.evberel.mibefen_plugin.enums.MibeFenState;

public interface StateUpdateCallback {
    void onStateUpdate(MibeFenState state);
}
