// Stand-in device (not a library): the BLE set-up side of a Gallanor printer that is not yet on a
// network, behind the FastBle stand-in. It advertises service data 00 FC | product id
// (little-endian) | status (bit0 = configured); it accepts the auth packet 00 FC (answers 0x00,
// else 0x01), then "ssid\0key": it answers 0x01 (joining), then 0x02 (joined) when they match its
// router, else 0x04. Once joined it advertises as configured.
package standin;

import com.clj.fastble.data.BleDevice;

import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;

public class GallanorBleDevice implements BleDevice.Peripheral {

    public final BleDevice device;
    public volatile boolean connectable = true;
    public volatile String joinedSsid;
    private final String routerSsid;
    private final String routerKey;
    private boolean authenticated;

    public GallanorBleDevice(String mac, int pid, String routerSsid, String routerKey) {
        this.routerSsid = routerSsid;
        this.routerKey = routerKey;
        byte[] record = {6, 0x16, 0x00, (byte) 0xFC, (byte) pid, (byte) (pid >> 8), 0, 0};
        device = new BleDevice("Gallanor-" + mac.substring(mac.length() - 5), mac, record, this);
    }

    @Override
    public boolean connect() {
        authenticated = false;
        return connectable;
    }

    @Override
    public boolean onWrite(byte[] data, Consumer<byte[]> notify) {
        if (!authenticated) {
            authenticated = data.length == 2 && data[0] == 0x00 && data[1] == (byte) 0xFC;
            notify.accept(new byte[]{(byte) (authenticated ? 0x00 : 0x01)});
            return true;
        }
        String[] info = new String(data, StandardCharsets.UTF_8).split("\0", 2);
        if (info.length < 2) {
            return false;
        }
        notify.accept(new byte[]{0x01});
        boolean joined = info[0].equals(routerSsid) && info[1].equals(routerKey);
        if (joined) {
            joinedSsid = info[0];
            device.scanRecord[6] |= 1;
        }
        notify.accept(new byte[]{(byte) (joined ? 0x02 : 0x04)});
        return true;
    }
}
