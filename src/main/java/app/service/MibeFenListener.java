package app.service;

import gatt.PendingState;

public interface MibeFenListener {

    void reset();

    void notifyMessage(String string);

    boolean accept(String a, String b, String c);

    void publish(PendingState pendingState);

    void onError(String string);
}
