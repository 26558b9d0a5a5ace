package stubs.host;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import org.robolectric.shadows.ShadowBluetoothGatt;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for a BLE ski gate (a device): plays the gate's side of the GATT exchange on
 * Robolectric's Bluetooth shadows. On each antenna address it serves, it offers the gate service
 * (a write and a notify characteristic), accepts the phone's connection, sends the challenge
 * ('k' frame, salt in bytes 5 to 8) once the phone listens, reads the phone's answer ('t', the
 * salt, thresholds, flags and the ticket id) and, when the salt matches and every antenna it
 * serves holds the ticket, sends its evaluation frames ('r' command frames, 'e' status frames,
 * 'l' reader evaluation frames) in order.
 */
public final class GateDevice {
    public static final UUID SERVICE = UUID.fromString("70de11e0-8504-4108-b387-6ceb6ea8886e");
    public static final UUID WRITE = UUID.fromString("70de11e2-8504-4108-b387-6ceb6ea8886e");
    public static final UUID NOTIFY = UUID.fromString("70de11e1-8504-4108-b387-6ceb6ea8886e");
    public static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /** Ticket ids received with a matching salt, one per answered challenge. */
    public final List<String> ticketIds = new CopyOnWriteArrayList<>();

    private final List<byte[]> frames;
    private int antennas;
    private final ScheduledExecutorService executor = Executors.newScheduledThreadPool(10);

    /** The evaluation frames this gate sends after a valid ticket answer. */
    public GateDevice(byte[]... frames) {
        this.frames = Arrays.asList(frames);
    }

    /** An 'r' frame: command in byte 6, status in byte 7. */
    public static byte[] command(int command, int status) {
        return new byte[]{'r', 0, 0, 0, 0, 0, (byte) command, (byte) status};
    }

    /** An 'e' frame: info code in byte 6, remaining value in byte 8. */
    public static byte[] status(int info, int remaining) {
        return new byte[]{'e', 0, 0, 0, 0, 0, (byte) info, 0, (byte) remaining};
    }

    /** An 'l' frame: evaluation in byte 6 (0 passed, 1 failed, 2 disconnect), RSSI in byte 7. */
    public static byte[] evaluation(int result, int rssi) {
        return new byte[]{'l', 0, 0, 0, 0, 0, (byte) result, (byte) rssi};
    }

    /** Serves the antenna at this Bluetooth address: the phone's next connection to it is taken. */
    public void serve(Context context, String address) {
        BluetoothAdapter adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(address);
        shadowOf(device).setGattConnectionInterceptor(this::accept);
        antennas++;
    }

    public void close() {
        executor.shutdownNow();
    }

    private void accept(BluetoothGatt gatt) {
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(NOTIFY,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        BluetoothGattDescriptor clientConfig = new BluetoothGattDescriptor(CLIENT_CONFIG,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE);
        notify.addDescriptor(clientConfig);
        service.addCharacteristic(write);
        service.addCharacteristic(notify);
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(notify);

        executor.execute(() -> exchange(gatt, shadow, notify, clientConfig));
    }

    private void exchange(BluetoothGatt gatt, ShadowBluetoothGatt shadow, BluetoothGattCharacteristic notify,
                          BluetoothGattDescriptor clientConfig) {
        try {
            // the link comes up once connectGatt has returned to the phone; the gate repeats it
            // until the phone, listening by then, switches notifications on
            long end = System.currentTimeMillis() + 3000;
            while (!Arrays.equals(clientConfig.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) {
                if (System.currentTimeMillis() > end) return;
                if (!shadow.isClosed()) {
                    shadow.getGattCallback().onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
                }
                Thread.sleep(100);
            }
            byte[] salt = new byte[]{0x5a, 0x13, (byte) 0xc4, 0x7e};
            // the phone collects the notifications just after switching them on, so a challenge
            // sent in between is not seen; the gate repeats it until the phone answers
            long repeatAt = 0;
            byte[] answer;
            while ((answer = shadow.getLatestWrittenBytes()) == null || answer.length == 0 || answer[0] != 't') {
                if (!shadow.isClosed() && System.currentTimeMillis() >= repeatAt) {
                    send(gatt, shadow, notify, new byte[]{'k', 0, 0, 0, 0, salt[0], salt[1], salt[2], salt[3]});
                    repeatAt = System.currentTimeMillis() + 250;
                }
                Thread.sleep(10);
            }
            if (!Arrays.equals(Arrays.copyOfRange(answer, 1, 5), salt)) {
                return;
            }
            ticketIds.add(new String(answer, 8, answer.length - 8, StandardCharsets.UTF_8));
            // the gate evaluates once every antenna it serves holds the ticket
            end = System.currentTimeMillis() + 2000;
            while (ticketIds.size() < antennas && System.currentTimeMillis() < end) {
                Thread.sleep(10);
            }
            for (byte[] frame : frames) {
                Thread.sleep(50);
                send(gatt, shadow, notify, frame);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static void send(BluetoothGatt gatt, ShadowBluetoothGatt shadow, BluetoothGattCharacteristic notify, byte[] frame) {
        // as the framework does, the value is also left on the characteristic for older callbacks
        notify.setValue(frame);
        shadow.getGattCallback().onCharacteristicChanged(gatt, notify, frame);
    }
}
