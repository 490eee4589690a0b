/*
 * Drives BLE scanning and network set-up on the AvocadoManager singleton against two fake devices.
 * Every callback is recorded in got as a string, so the whole order of events can be checked with
 * one assertion. The scan is stopped after its first report. Three configure runs then cover a
 * password that is rejected at once, a wrong key and the right key.
 */
package com.gallanor.avocado.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static standin.Await.await;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.GallanorBleDevice;

/** Router set-up over BLE through AvocadoManager as RouteSettings2Activity calls it. */
@RunWith(RobolectricTestRunner.class)
public class AvocadoBleSetupTest {

    private final List<Object> got = new ArrayList<>();

    private final AvocadoConfigureCallback callback = new AvocadoConfigureCallback() {
        public void onStartFailed(String message) {
            got.add("failed");
        }

        public void onStartConnect() {
        }

        public void onConnected(boolean ok, BleDevice device, BleException e) {
            got.add("connected " + ok);
        }

        public void onAuthenticated(boolean ok) {
            got.add("auth " + ok);
        }

        public void onSendInfo(boolean ok) {
            got.add("sent " + ok);
        }

        public void onDeviceConnectWlan(boolean ok, byte[] value) {
            // The first byte of the value is the Wi-Fi status; any status other than 1 is treated
            // as final and stops configuration, which happens for both 4 and 2 below.
            got.add("wlan " + value[0]);
            if (value[0] != 1) {
                AvocadoManager.getInstance().stopConfigure();
            }
        }
    };

    @Test
    public void scanAndSetUpRouter() throws Exception {
        GallanorBleDevice printer = new GallanorBleDevice("11:22:33:44:55:66", 0xB00A, "HomeNet", "secret123");
        GallanorBleDevice other = new GallanorBleDevice("11:22:33:44:55:77", 0x1234, "HomeNet", "secret123");
        // Both devices are put in range, but only printer is expected from onScanning, while
        // onScanFinished reports a list of 2.
        BleManager.getInstance().inRange.add(printer.device);
        BleManager.getInstance().inRange.add(other.device);
        AvocadoManager avocado = AvocadoManager.getInstance();
        avocado.initBluetooth(RuntimeEnvironment.getApplication());
        avocado.startScanBluetooth(new AvocadoBluetoothScanCallback() {
            public void onScanStarted(boolean ok) {
            }

            public void onScanning(BleDevice device) {
                got.add(device);
            }

            public void onScanFinished(List<BleDevice> all) {
                got.add(all.size());
            }
        });
        await(() -> got.size() == 1);
        avocado.stopScanBluetooth();
        assertEquals("[" + printer.device + ", 2]", got.toString());
        got.clear();
        // "short" produces only "failed" and no connection, so the wrong-key run supplies the next
        // five entries: 1 + 5 = 6.
        avocado.configureNetwork(printer.device, "HomeNet", "short", callback);
        avocado.configureNetwork(printer.device, "HomeNet", "wrongkey", callback);
        await(() -> got.size() == 6);
        // The wrong key leaves the device without a joined SSID.
        assertNull(printer.joinedSsid);
        avocado.configureNetwork(printer.device, "HomeNet", "secret123", callback);
        // The right key adds five more entries, ending with status 2, for a total of 11.
        await(() -> got.size() == 11);
        assertEquals("[failed, connected true, auth true, sent true, wlan 1, wlan 4,"
                + " connected true, auth true, sent true, wlan 1, wlan 2]", got.toString());
        assertEquals("HomeNet", printer.joinedSsid);
    }
}
