/*
 * Notified with a MibeFenEvent when the plugin reports an event.
 */
package com.evberel.mibefen_plugin.callback;

import com.evberel.mibefen_plugin.enums.MibeFenEvent;

public interface EventUpdateCallback {
    void onEventUpdate(MibeFenEvent event);
}
