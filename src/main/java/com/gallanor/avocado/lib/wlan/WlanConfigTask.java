/*
 * Runs one BLE exchange as a small state machine driven by notifications. The notify subscription
 * must succeed before the auth write, and the credentials are written only from inside the first
 * accepted notification. The authenticated flag routes every notification: before acceptance it is
 * read as the auth answer, and afterwards as a join status. Listener calls are made directly
 * inside the fastble callbacks.
 */
package com.gallanor.avocado.lib.wlan;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Puts a connected printer on a router over BLE: subscribe to the notify characteristic, write
 * the auth packet (the vendor id 00 FC; the answer 0x00 accepts it), write "ssid\0key", then pass
 * on each join status (0x01 joining, 0x02 joined, other failed).
 */
public class WlanConfigTask {

    static final String SERVICE_UUID = "0000fc00-0000-1000-8000-00805f9b34fb";
    static final String WRITE_UUID = "0000fc01-0000-1000-8000-00805f9b34fb";
    static final String NOTIFY_UUID = "0000fc02-0000-1000-8000-00805f9b34fb";
    static final byte[] AUTH = {(byte) 0x00, (byte) 0xFC};

    private final BleDevice device;
    private final String ssid;
    private final String pwd;
    private final WlanConfigListener listener;
    /**
     * Set to true once by the first accepted answer and never cleared, so an instance serves one
     * configuration; a rejected answer leaves it false, and the next notification is again read as
     * an auth answer.
     */
    private boolean authenticated;

    public WlanConfigTask(BleDevice device, String ssid, String pwd, WlanConfigListener listener) {
        this.device = device;
        this.ssid = ssid;
        this.pwd = pwd;
        this.listener = listener;
    }

    public void start() {
        BleManager.getInstance().notify(device, SERVICE_UUID, NOTIFY_UUID, new BleNotifyCallback() {
            @Override
            public void onNotifySuccess() {
                // The auth packet is written only after the subscription succeeds, so the
                // printer's answer arrives on an active subscription.
                write(AUTH, false);
            }

            @Override
            public void onNotifyFailure(BleException exception) {
                listener.onAuthenticated(false);
            }

            @Override
            public void onCharacteristicChanged(byte[] data) {
                if (authenticated) {
                    // Only 0x02 counts as success; joining (0x01) is also passed as false, so
                    // callers must read value[0] to tell joining from failed.
                    listener.onDeviceConnectWlan(data[0] == 0x02, data);
                    return;
                }
                authenticated = data[0] == 0x00;
                listener.onAuthenticated(authenticated);
                if (authenticated) {
                    // The payload is the SSID bytes, one zero byte, then the key bytes; e.g. ssid
                    // "ab" and key "12" give 61 62 00 31 32.
                    ByteArrayOutputStream info = new ByteArrayOutputStream();
                    byte[] s = ssid.getBytes(StandardCharsets.UTF_8);
                    byte[] k = pwd.getBytes(StandardCharsets.UTF_8);
                    info.write(s, 0, s.length);
                    info.write(0);
                    info.write(k, 0, k.length);
                    write(info.toByteArray(), true);
                }
            }
        });
    }

    private void write(byte[] data, final boolean info) {
        BleManager.getInstance().write(device, SERVICE_UUID, WRITE_UUID, data, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                // current and total are ignored, so onSendInfo(true) fires on each success
                // callback; a successful auth write reports nothing, since the answer comes by
                // notification.
                if (info) {
                    listener.onSendInfo(true);
                }
            }

            @Override
            public void onWriteFailure(BleException exception) {
                // Failures are routed by the info flag: a failed credential write goes to
                // onSendInfo, a failed auth packet to onAuthenticated.
                if (info) {
                    listener.onSendInfo(false);
                } else {
                    listener.onAuthenticated(false);
                }
            }
        });
    }
}
