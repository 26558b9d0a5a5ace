package app.service;

import gatt.GattEvent;
import gatt.PendingState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface MibeFenListener {

    void reset();

    void notifyMessage(String string);

    boolean accept(String a, String b, String c);

    void publish(PendingState pendingState);

    void onError(String string);

    void setEventListener(Function1<GattEvent, Unit> listener);

    void stop();
}
