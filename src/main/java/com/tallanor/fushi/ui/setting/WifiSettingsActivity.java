/*
 * Sends a new Wi-Fi SSID and password to the connected printer and then writes those values to an
 * NFC tag. The printer confirm button checks the password length, locks the inputs and calls
 * modifyPrinterSecurityInfo with a WifiSettingCallback, while a wait dialog stays up until a
 * 5-second timer or a callback closes it. On success the callback copies the confirmed SSID and
 * the typed password into the NFC fields and enables the NFC button; on error it disables that
 * button and unlocks the inputs. A tag write needs writeTag set by the NFC button and an Nfc
 * instance built in onResume from a tag intent; both paths call writeTagProcess, which does
 * nothing until writeTag is true.
 */
package com.tallanor.fushi.ui.setting;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.tallanor.fushi.R;
import com.tallanor.fushi.base.BaseActivity;
import com.tallanor.fushi.databinding.ActivityWifiSettingsBinding;
import com.tallanor.fushi.print.hiti.PHPrinterManager;
import com.tallanor.fushi.ui.MainActivity;
import com.tallanor.fushi.utils.MyProgressUtil;
import com.tallanor.fushi.widget.MyProgressDialog;
import com.evreza.nfc.ByteUtility;
import com.evreza.nfc.Nfc;
import com.evreza.printerprotocol.printercommand.ICommand;
import com.evreza.printerprotocol.printercommand.Job;

import java.util.Timer;
import java.util.TimerTask;

public class WifiSettingsActivity extends BaseActivity implements View.OnClickListener {
    ActivityWifiSettingsBinding binding;
    /**
     * SSID passed in under MainActivity.ssidKey; it fills both the printer SSID field and the NFC
     * SSID field when the screen opens.
     */
    String ssidCache;

    AlertDialog.Builder builder;
    AlertDialog writeTagDialog;
    TextView tvWriteNfcMessage;
    Button bDialogBtn;

    /**
     * Handed to writeNFC as the channel for results; message 3 becomes the failure text and 4 the
     * success text, and any other value is ignored.
     */
    Handler nfcActivityHandler;
    NfcAdapter mAdapter;
    PendingIntent mPendingIntent;
    /**
     * Built in onResume only when the current intent is a tag-discovery intent and cleared for any
     * other intent; writeTagProcess reports a failure while it is null.
     */
    Nfc nfc;
    /**
     * Passed unchanged with pkg to every writeNFC call, next to the payload.
     */
    String printer = "p461";
    String pkg = "com.tallanor.fushi";

    PHPrinterManager phPrinterManager;
    MyProgressDialog wifiSettingDialog;
    /**
     * A new timer is made for each accepted request; both callback paths cancel it.
     */
    Timer wifiSettingTimeout;

    String TAG= "WifiSettingsActivity";
    /**
     * Set by the NFC confirm button and cleared by the dialog button, so a tag that is scanned
     * while the write dialog is closed writes nothing.
     */
    boolean writeTag = false;
    boolean isSsidEmpty = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this, R.layout.activity_wifi_settings);
        ssidCache = getIntent().getStringExtra(MainActivity.ssidKey);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without an NFC adapter the method returns here, so dispatch is never enabled and nfc
        // keeps whatever value it had before.
        mAdapter = NfcAdapter.getDefaultAdapter(this);
        if (mAdapter == null)
            return;

        // SINGLE_TOP sends a scanned tag to this instance through onNewIntent instead of starting
        // a second copy of the screen.
        Intent nfcIntent = new Intent(this, getClass()).addFlags
                (Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // From API 31 a PendingIntent must state its mutability; FLAG_MUTABLE lets the system add
        // the tag extras to the intent it delivers.
        if (Build.VERSION.SDK_INT >= 31)
            mPendingIntent = PendingIntent.getActivity(this, 0, nfcIntent,
                    PendingIntent.FLAG_MUTABLE);
        else
            mPendingIntent = PendingIntent.getActivity(this, 0, nfcIntent, 0);

        // Paired with disableForegroundDispatch in onPause, so tag handling is active only while
        // the screen is resumed.
        Nfc.enableNdefExchangeMode(mAdapter,this, mPendingIntent);

        Intent intent = getIntent();
        // Because onNewIntent keeps the tag intent as the current intent, each later onResume with
        // writeTag still true rebuilds nfc and tries the write again.
        if((intent != null) && (intent.getAction() != null) &&
                (intent.getAction().equals(NfcAdapter.ACTION_NDEF_DISCOVERED) ||
                        intent.getAction().equals(NfcAdapter.ACTION_TECH_DISCOVERED) ||
                        intent.getAction().equals(NfcAdapter.ACTION_TAG_DISCOVERED))) {
            nfc = Nfc.getNfcInstance(intent);
            writeTagProcess();
        }
        else{
            nfc = null;
        }
    }

    private void initView() {
        binding.wifiSettingsTop.topTitle.setText(R.string.wifi_settings);
        binding.wifiSettingPrinterSsid.setText(ssidCache);
        binding.nfcSsidText.setText(ssidCache);
        binding.wifiSettingPrinterConfirm.setOnClickListener(this);
        binding.nfcConfirm.setOnClickListener(this);
        binding.wifiSettingsEditNfc.setVisibility(View.VISIBLE);
        // Created on the main thread from onCreate, so handleMessage runs there and can update the
        // dialog views.
        nfcActivityHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // write failed
                    case 3:
                        showNfcWriteDialog(3);
                        break;
                    // write succeeded
                    case 4:
                        showNfcWriteDialog(4);
                        break;
                }
            }
        };
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.wifi_setting_printer_confirm){
            String ssid = binding.wifiSettingPrinterSsid.getText().toString();
            String password = binding.wifiSettingPrinterPwd.getText().toString();
            // Only lengths 0, 5 and 13 pass: an 8-character password shows the toast and returns
            // before anything is locked.
            if (password.length() != 5 && password.length() != 13 && password.length() != 0) {
                Toast.makeText(WifiSettingsActivity.this, R.string.this_password_accepts_only_5_or_13_characters, Toast.LENGTH_SHORT).show();
                return;
            }
            // The inputs stay locked while the request is in flight. A refused or unsent request
            // unlocks them for another try.
            binding.wifiSettingPrinterConfirm.setEnabled(false);
            binding.wifiSettingPrinterPwd.setEnabled(false);
            binding.wifiSettingPrinterSsid.setEnabled(false);

            phPrinterManager = PHPrinterManager.getInstance(null);
            // The request is sent only while the manager reports a connection; otherwise the toast
            // is shown and the inputs are opened again at once.
            if (phPrinterManager.isConnecting) {
                // The boolean result decides between unlocking right away and waiting for
                // WifiSettingCallback.
                boolean jobDone = phPrinterManager.modifyPrinterSecurityInfo(ssid, password, new WifiSettingCallback());
                if (!jobDone) {
                    Toast.makeText(WifiSettingsActivity.this, R.string.toast50, Toast.LENGTH_SHORT).show();
                    unlockInputs();

                }else{
                    // After 5 s the wait dialog is closed, even if the printer never answers.
                    // The success callback cancels this timer.
                    wifiSettingTimeout = new Timer();
                    // The task reads wifiSettingDialog, which the runnable posted below assigns.
                    wifiSettingTimeout.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            MyProgressUtil.hideProgress();
                            wifiSettingDialog.dismiss();
                        }
                    }, 5 * 1000);
                    // The dialog is created in a posted runnable, which runs on this thread after
                    // onClick returns.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            wifiSettingDialog = MyProgressDialog.createDialog(WifiSettingsActivity.this);
                            wifiSettingDialog.setMessage(getResources().getString(R.string.toast51));
                            wifiSettingDialog.show();
                        }
                    });
                }
            } else {
                Toast.makeText(WifiSettingsActivity.this, R.string.toast6, Toast.LENGTH_SHORT).show();
                unlockInputs();

            }
        }else if (id == R.id.nfc_confirm) {
            // The NFC password must equal the printer password text: "abcde" in both passes, and
            // any difference only shows password_inconsistent.
            if (binding.wifiSettingPrinterPwd.getText().toString().equals(binding.nfcPsd.getText().toString())){
                writeTag = true;
                // A new dialog is built on each press; it cannot be cancelled, so its own button,
                // which comes back into onClick, is the only way to close it.
                View dialogView = LayoutInflater.from(this).inflate(R.layout.write_nfc_dialog, null);
                builder = new AlertDialog.Builder(this);
                builder.setView(dialogView);
                writeTagDialog = builder.create();
                tvWriteNfcMessage = dialogView.findViewById(R.id.dialogTextMessage);
                bDialogBtn = dialogView.findViewById(R.id.dialogButton);
                bDialogBtn.setOnClickListener(this);
                writeTagDialog.setCancelable(false);
                writeTagDialog.setCanceledOnTouchOutside(false);
                writeTagDialog.show();
                // With no tag scanned yet, nfc is null and the dialog shows the failure text at
                // once; scanning a tag while it stays open leads to onResume, which starts the
                // write.
                writeTagProcess();

            }else{
                Toast.makeText(this, R.string.password_inconsistent, Toast.LENGTH_SHORT).show();
                return;
            }
        } else if (id == R.id.dialogButton) {
            // Clearing writeTag stops later tag scans from writing until the NFC button is pressed
            // again.
            writeTagDialog.dismiss();
            writeTag = false;
        }

    }

    /**
     * Receives the printer's reply to modifyPrinterSecurityInfo; only the success and error
     * methods act, and the others are left empty.
     */
    private class WifiSettingCallback implements ICommand.ISetting{

        @Override
        public void setSecurityInfoDone(String s, String s1) {
            phPrinterManager.stopCommand();
            Toast.makeText(WifiSettingsActivity.this, getResources().getString(R.string.toast53)+ s1 + getResources().getString(R.string.toast54), Toast.LENGTH_SHORT).show();
            Log.d(TAG, "setSecurityInfoDone, s: " + s + ", s1" + s1);
            // Dismissal is posted only when the wait dialog exists and is still showing.
            if (wifiSettingDialog != null && wifiSettingDialog.isShowing()) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        wifiSettingDialog.dismiss();
                    }
                });
            }
            // Cancelling here keeps the 5-second task from firing after a reply has arrived.
            wifiSettingTimeout.cancel();
            MyProgressUtil.hideProgress();
            // The SSID reported back in s1, not the typed one, goes to the tag, and the password
            // comes from the input field. The inputs are not unlocked on this path, so they stay
            // disabled after a successful change.
            binding.nfcSsidText.setText(s1);
            String pwd = binding.wifiSettingPrinterPwd.getText().toString();
            binding.nfcPsd.setText(pwd);
            binding.nfcConfirm.setEnabled(true);
        }

        @Override
        public void getSettingInfo(String s, String s1, int i) {

        }

        @Override
        public void setWifiModeDone(String s, String s1) {

        }

        @Override
        public void setAutoPowerOffDone() {

        }

        @Override
        public void onErrorResponse(ICommand.Error error, String s) {
            phPrinterManager.stopCommand();
            Toast.makeText(WifiSettingsActivity.this, s, Toast.LENGTH_SHORT).show();
            Log.d(TAG, "setWifiModeDone, error: " + error + ", s" + s);
            if (wifiSettingDialog != null && wifiSettingDialog.isShowing()) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        wifiSettingDialog.dismiss();
                    }
                });
            }
            // After an error, tag writing stays off until a later change succeeds. The timer is
            // cancelled so that it cannot close the dialog of a retry.
            wifiSettingTimeout.cancel();
            binding.nfcConfirm.setEnabled(false);
            unlockInputs();
        }

        @Override
        public void onCheckSdCardPlugged(Job job, String s) {

        }

        @Override
        public void showUpdateFirmwareProgress(int i) {

        }

        @Override
        public void updateFirmwareSentDone() {

        }

        @Override
        public void onShowWaitingDialog(boolean b) {

        }
    }

    /** Opens the inputs again after a refused or unsent change. */
    private void unlockInputs() {
        binding.wifiSettingPrinterConfirm.setEnabled(true);
        binding.wifiSettingPrinterPwd.setEnabled(true);
        binding.wifiSettingPrinterSsid.setEnabled(true);
    }

    /**
     * Status 5 means writing, 3 failure and 4 success; any other value leaves the dialog
     * unchanged. While writing, the button is hidden, so the dialog cannot be closed mid-write.
     */
    private void showNfcWriteDialog(int status) {
        switch (status) {
            // writing in progress
            case 5:
                tvWriteNfcMessage.setText(getResources().getString(R.string.nfc_is_writing));
                bDialogBtn.setVisibility(View.INVISIBLE);
                break;
            // write failed
            case 3:
                tvWriteNfcMessage.setText(getResources().getString(R.string.nfc_write_failed));
                tvWriteNfcMessage.append("\n" + getResources().getString(R.string.toast52));
                bDialogBtn.setVisibility(View.VISIBLE);
                bDialogBtn.setText(getResources().getString(R.string.cancel));
                break;
            // write succeeded
            case 4:
                tvWriteNfcMessage.setText(getResources().getString(R.string.nfc_write_success));
                bDialogBtn.setVisibility(View.VISIBLE);
                bDialogBtn.setText(getResources().getString(R.string.confirm));
                break;
        }
    }

    private void writeTagProcess() {
        if (!writeTag) return;
        if (nfc != null) {
            showNfcWriteDialog(5);
            // Empty text becomes null here: an empty SSID makes the whole payload null, and an
            // empty password leaves only the length byte and the SSID.
            String str_ssid = binding.nfcSsidText.getText().toString().equals("")?null:binding.nfcSsidText.getText().toString();
            String str_password = binding.nfcPsd.getText().toString().equals("")?null:binding.nfcPsd.getText().toString();
            String paylaod = null;
            if(str_ssid != null) {
                // payload: one length byte for the SSID, then the SSID, then the password
                byte[] ss = {Integer.valueOf(str_ssid.length()).byteValue()};
                StringBuilder sb = new StringBuilder(ByteUtility.Ascii2string(ss));
                sb.append(str_ssid);
                if (str_password != null)
                    sb.append(str_password);
                paylaod = sb.toString();
            }
            nfc.writeNFC(paylaod, printer, pkg, nfcActivityHandler);
        } else {
            showNfcWriteDialog(3);
        }
    }

    @Override
    public void onPause() {
        if (mAdapter != null) {
            // Turns off the dispatch that onResume enabled, so tags are not routed here while the
            // screen is in the background.
            mAdapter.disableForegroundDispatch(this);
        }
        super.onPause();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only stores the intent; the tag is handled in the onResume that follows, which reads
        // getIntent().
        setIntent(intent);
    }

    public void mBackClick(View view) {
        finish();
    }
}
