/*
 * Keeps a list of Bluetooth LE devices from the FastBle library and draws each as a row with its
 * name, a derived address and a click area. Scan code adds devices through addDevice, which drops
 * any earlier entry with the same key, so each key appears once. The clear methods remove entries
 * according to their current connection state as BleManager reports it. getView colors connected
 * devices teal and the rest black, and passes a tapped row's device to the OnDeviceClickListener.
 * None of the list methods notify the adapter, so callers need notifyDataSetChanged for the rows
 * to update.
 */
package com.tallanor.fushi.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tallanor.fushi.R;
import com.tallanor.fushi.utils.StringUtil;
import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * Device Adapter
 */

public class DeviceAdapter extends BaseAdapter {

    private Context context;
    private List<BleDevice> bleDeviceList;
    private DeviceAdapter.OnDeviceClickListener mListener;

    public DeviceAdapter(Context context) {
        this.context = context;
        bleDeviceList = new ArrayList<>();
    }

    public void addDevice(BleDevice bleDevice) {
        // Removing first means a rescanned device replaces its old entry and moves to the end of
        // the list.
        removeDevice(bleDevice);
        bleDeviceList.add(bleDevice);
    }

    public void removeDevice(BleDevice bleDevice) {
        for (int i = 0; i < bleDeviceList.size(); i++) {
            BleDevice device = bleDeviceList.get(i);
            // Entries are matched by getKey; the index steps back after a removal because the next
            // element shifts into slot i.
            if (bleDevice.getKey().equals(device.getKey())) {
                bleDeviceList.remove(i);
                i--;
            }
        }
    }

    public void clearConnectedDevice() {
        // Drops devices that BleManager currently reports as connected, keeping the scan results.
        for (int i = 0; i < bleDeviceList.size(); i++) {
            BleDevice device = bleDeviceList.get(i);
            if (BleManager.getInstance().isConnected(device)) {
                bleDeviceList.remove(i);
                i--;
            }
        }
    }

    public void clearScanDevice() {
        // The opposite filter: drops devices that aren't connected.
        for (int i = 0; i < bleDeviceList.size(); i++) {
            BleDevice device = bleDeviceList.get(i);
            if (!BleManager.getInstance().isConnected(device)) {
                bleDeviceList.remove(i);
                i--;
            }
        }
    }

    public void clear() {
        // Runs both filters, removing connected devices first and then unconnected ones.
        clearConnectedDevice();
        clearScanDevice();
    }

    @Override
    public int getCount() {
        return bleDeviceList.size();
    }

    @Override
    public BleDevice getItem(int position) {
        if (position > bleDeviceList.size())
            return null;
        return bleDeviceList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so rows are identified only by position.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = View.inflate(context, R.layout.adapter_device, null);
            holder = new ViewHolder();
            convertView.setTag(holder);
            holder.img_blue = (ImageView) convertView.findViewById(R.id.img_blue);
            holder.txt_name = (TextView) convertView.findViewById(R.id.txt_name);
            holder.txt_mac = (TextView) convertView.findViewById(R.id.txt_mac);
            holder.adapter_relative = (RelativeLayout) convertView.findViewById(R.id.adapter_relative);
        }

        // The device is captured by the click listener below, so a tap reports the device this row
        // was bound to.
        final BleDevice bleDevice = getItem(position);
        if (bleDevice != null) {

            boolean isConnected = BleManager.getInstance().isConnected(bleDevice);
            String name = bleDevice.getName();
            String mac = bleDevice.getMac();

            holder.txt_name.setText(name);
            holder.txt_mac.setText(getWifiMac(mac));

            if (isConnected) {
                holder.img_blue.setImageResource(R.mipmap.ic_blue_remote);
                holder.txt_name.setTextColor(0xff1DE9B6);
                holder.txt_mac.setTextColor(0xff1DE9B6);
            } else {
                holder.img_blue.setImageResource(R.mipmap.ic_blue_remote);
                holder.txt_name.setTextColor(0xff000000);
                holder.txt_mac.setTextColor(0xff000000);
            }
        }
        // A recycled row gets a fresh listener on each bind, so it reports its current device
        // rather than an earlier one.
        holder.adapter_relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mListener != null) {
                    mListener.onConnect(bleDevice);
                }
            }
        });
        return convertView;
    }

    public void setOnDeviceClickListener(DeviceAdapter.OnDeviceClickListener mListener) {
        this.mListener = mListener;
    }

    public interface OnDeviceClickListener {
        void onConnect(BleDevice bleDevice);
    }

    class ViewHolder {
        ImageView img_blue;
        TextView txt_name;
        TextView txt_mac;
        RelativeLayout adapter_relative;
    }

    // the displayed address is the BLE MAC decremented by one, re-formatted with colons
    private String getWifiMac(String mac) {
        if (!StringUtil.isEmpty(mac)) {
            String mac_mac = mac.replaceAll(":", "");
            // Non-hex text makes parseLong throw NumberFormatException. Example: AA:BB:CC:DD:EE:01
            // becomes AABBCCDDEE01, and one less is AABBCCDDEE00.
            long m = Long.parseLong(mac_mac, 16);

            Long longValue = Long.valueOf(m);
            Long l = Long.valueOf(longValue.longValue() - 1);
            long i = l.longValue();
            // toHexString drops leading zeros, so the digits are padded back to 12 before
            // pairing.
            String s = Long.toHexString(i).toUpperCase();
            while (s.length() < 12) {
                s = "0" + s;
            }
            // Inserts a colon after every two digits, giving AA:BB:CC:DD:EE:00: with a trailing
            // colon that the next step trims.
            String mac_mac2 = s.replaceAll("(.{2})", "$1:");

            int len = mac_mac2.length();
            if (len > 0) {
                mac_mac2 = mac_mac2.substring(0, len - 1);
            }

            return mac_mac2;
        } else {
            return "";
        }
    }
}
