package com.evberel.mibefen_plugin.callback;

import com.evberel.mibefen_plugin.object.MibeFenTicket;

import java.util.Optional;

/**
 * Receives the result of an asynchronous ticket download, empty when no ticket could be built.
 */
public interface MibeFenTicketDownloadCallback {
    /**
     * Check isPresent before use: a download that builds no ticket still calls back, with an empty
     * Optional.
     */
    void onTicketProcessed(Optional<MibeFenTicket> ticket);
}
