/*
 * Edits the printer settings: Bluetooth or Wi-Fi connection, the order and label printer
 * addresses, the ticket template type (label or paper), and the forward-back flag. initPresenter
 * loads the saved Printer and lists the bonded Bluetooth devices as "address-name" strings after a
 * leading empty entry. initView binds that list to both spinners and fills the controls. If
 * Bluetooth is off, enabling it is requested with request code 2, and onActivityResult adds the
 * devices and restores the selections. Saving validates the controls, persists a new Printer
 * through SharedPreferencesPrinter, copies the same values into the static PrintConfig fields, and
 * closes the screen.
 */
package com.prironor.main.modulemain.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulemain.R;
import com.prironor.main.moduleprint.entity.bean.PrintConfig;
import com.prironor.main.moduleprint.entity.bean.Printer;
import com.prironor.main.moduleprint.utils.SharedPreferencesPrinter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class PrintSettingActivity extends BaseActivity {

    private RadioGroup mPrinterRgp;
    private RadioButton mBlueEnableRbt;
    private RadioButton mWifiEnableRbtn;
    private Spinner mBlueOrderSpn;
    private Spinner mBlueLabelSpn;
    private EditText mWifiOrderEt;
    private EditText mWifiLabelEt;
    private CheckBox mForwardBackCbx;
    private Button mSaveBtn;

    private RadioButton mOrderPaperLabelRbt;
    private RadioButton mOrderPaperPaperRbt;

    /**
     * Holds the saved settings and is read only by initControlValue. Saving builds a fresh Printer
     * instead of editing this one.
     */
    private Printer mPrinter;

    /**
     * Entries are "address-name" strings. Index 0 is always the empty entry, meaning no device is
     * chosen.
     */
    private List<String> mBlueToothList = new ArrayList<>();

    @Override
    protected void initPresenter() {
        mPrinter = SharedPreferencesPrinter.getInstance().getPrint(getContext());
        // This list is created here, and initView binds the spinners to it, so later additions
        // show up in both spinners.
        mBlueToothList = new ArrayList<>();
        mBlueToothList.add(0, "");
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Without a Bluetooth adapter the list keeps only the empty entry, and no enable request
        // is made.
        if (adapter == null) {
            return;
        }
        if (!adapter.isEnabled()) {
            // Request code 2. When Bluetooth is off, getBondedDevices can return an empty set, so
            // the devices are added once onActivityResult reports it switched on.
            Intent enable = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enable, 2);
        }

        // For example, a bonded device with address 00:11:22:33:44:55 and name P1 becomes
        // "00:11:22:33:44:55-P1". Saving splits on "-" and keeps only the address part.
        Set<BluetoothDevice> devices = adapter.getBondedDevices();
        if (devices.size() > 0) {
            Iterator<BluetoothDevice> iterator = devices.iterator();
            BluetoothDevice device;
            while (iterator.hasNext()) {
                device = iterator.next();
                mBlueToothList.add(device.getAddress() + "-" + device.getName());
            }
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.main_activity_print_setting;
    }

    @Override
    protected void initView() {
        setToolbarTitle("打印机设置");
        mPrinterRgp = findViewById(R.id.printSetting_printer_rgp);
        mBlueEnableRbt = findViewById(R.id.printSetting_blueEnable_rbt);
        mWifiEnableRbtn = findViewById(R.id.printSetting_wifiEnable_rbt);
        mOrderPaperLabelRbt = findViewById(R.id.printSetting_order_paper_label_rbt);
        mOrderPaperPaperRbt = findViewById(R.id.printSetting_order_paper_paper_rbt);
        mBlueOrderSpn = findViewById(R.id.printSetting_blueOrder_spn);
        mBlueLabelSpn = findViewById(R.id.printSetting_blueLabel_spn);
        mWifiOrderEt = findViewById(R.id.printSetting_wifiOrder_et);
        mWifiLabelEt = findViewById(R.id.printSetting_wifiLabel_et);
        mForwardBackCbx = findViewById(R.id.printSetting_forwardBack_cbx);
        mSaveBtn = findViewById(R.id.printSetting_save_btn);

        // One adapter backs both spinners. Notifying it through either spinner therefore refreshes
        // both lists.
        ArrayAdapter adapter = new ArrayAdapter(getContext(), R.layout.core_item_spinner, mBlueToothList);
        mBlueOrderSpn.setAdapter(adapter);
        mBlueLabelSpn.setAdapter(adapter);

        initControlValue();
    }

    @Override
    protected void initEvent() {
        // Switching the connection type shows only the matching inputs: spinners for Bluetooth,
        // text fields for Wi-Fi. This mirrors the visibility logic in initControlValue.
        mPrinterRgp.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.printSetting_blueEnable_rbt) {
                mBlueOrderSpn.setVisibility(View.VISIBLE);
                mBlueLabelSpn.setVisibility(View.VISIBLE);
                mWifiOrderEt.setVisibility(View.GONE);
                mWifiLabelEt.setVisibility(View.GONE);
            } else if (checkedId == R.id.printSetting_wifiEnable_rbt) {
                mBlueOrderSpn.setVisibility(View.GONE);
                mBlueLabelSpn.setVisibility(View.GONE);
                mWifiOrderEt.setVisibility(View.VISIBLE);
                mWifiLabelEt.setVisibility(View.VISIBLE);
            }
        });

        mSaveBtn.setOnClickListener(view -> setPrinter());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs only for the enable request made in initPresenter, and only if the user accepted
        // it.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            for (BluetoothDevice device : BluetoothAdapter.getDefaultAdapter().getBondedDevices()) {
                mBlueToothList.add(device.getAddress() + "-" + device.getName());
            }
            ((ArrayAdapter) mBlueOrderSpn.getAdapter()).notifyDataSetChanged();
            // Runs again so the saved addresses can be matched against the devices that were just
            // added.
            initControlValue();
        }
    }

    /**
     * Selects each spinner row whose text contains the saved address. The loop does not stop at
     * the first match, so the last matching row stays selected.
     */
    private void initControlValue() {
        if (!TextUtils.isEmpty(mPrinter.getBlueOrderAddress())) {
            for (int i = 0; i < mBlueToothList.size(); i++) {
                if (mBlueToothList.get(i).contains(mPrinter.getBlueOrderAddress())) {
                    mBlueOrderSpn.setSelection(i, true);
                }
            }
        }

        if (!TextUtils.isEmpty(mPrinter.getBlueLabelAddress())) {
            for (int i = 0; i < mBlueToothList.size(); i++) {
                if (mBlueToothList.get(i).contains(mPrinter.getBlueLabelAddress())) {
                    mBlueLabelSpn.setSelection(i, true);
                }
            }
        }

        mBlueEnableRbt.setChecked(mPrinter.isBlueEnable());
        mWifiEnableRbtn.setChecked(mPrinter.isWifiEnabel());
        mOrderPaperLabelRbt.setChecked(mPrinter.isOrderLabel());
        mOrderPaperPaperRbt.setChecked(mPrinter.isOrderPaper());
        mWifiOrderEt.setText(mPrinter.getWifiOrderAddress());
        mWifiLabelEt.setText(mPrinter.getWifiLabelAddress());
        mForwardBackCbx.setChecked(mPrinter.isForwardBack());

        // Bluetooth takes precedence: if both flags were saved as true, the Bluetooth inputs are
        // shown. If neither flag is set, the visibility from the layout is left unchanged.
        if(mPrinter.isBlueEnable()){
            mBlueOrderSpn.setVisibility(View.VISIBLE);
            mBlueLabelSpn.setVisibility(View.VISIBLE);
            mWifiOrderEt.setVisibility(View.GONE);
            mWifiLabelEt.setVisibility(View.GONE);
        } else if(mPrinter.isWifiEnabel()){
            mBlueOrderSpn.setVisibility(View.GONE);
            mBlueLabelSpn.setVisibility(View.GONE);
            mWifiOrderEt.setVisibility(View.VISIBLE);
            mWifiLabelEt.setVisibility(View.VISIBLE);
        }
    }

    private void setPrinter() {
        // The connection type is checked first, then the template type; each failed check shows a
        // message and saves nothing.
        if (!mBlueEnableRbt.isChecked() && !mWifiEnableRbtn.isChecked()) {
            Toast.makeText(getContext(), "请选择一种打印机后再保存", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!mOrderPaperLabelRbt.isChecked() && !mOrderPaperPaperRbt.isChecked()) {
            ToastUtil.showToast("请选择票据打印模板类型!");
            return;
        }
        Printer printer = new Printer();
        // The list always holds the empty entry, so each spinner has a selected item here, and it
        // can be an empty string.
        String blueOrderItem = mBlueOrderSpn.getSelectedItem().toString();
        String blueLabelItem = mBlueLabelSpn.getSelectedItem().toString();
        if (mBlueEnableRbt.isChecked()) {
            if (mBlueToothList.size() == 0) {
                ToastUtil.showToast("未绑定蓝牙设备，请绑定!");
                return;
            }
            // Only one of the two Bluetooth addresses is required. The other can stay the empty
            // entry; splitting "" gives "", which is saved as an empty address.
            if (TextUtils.isEmpty(blueOrderItem) && TextUtils.isEmpty(blueLabelItem)) {
                ToastUtil.showToast("请选择蓝牙打印机地址");
                return;
            }
            // Keeps the text before the first "-". For example, "00:11:22:33:44:55-P1" gives
            // "00:11:22:33:44:55".
            printer.setBlueOrderAddress(blueOrderItem.split("-")[0]);
            printer.setBlueLabelAddress(blueLabelItem.split("-")[0]);
            printer.setBlueEnable(mBlueEnableRbt.isChecked());
            printer.setWifiEnabel(false);
        }
        // This block runs after the Bluetooth block and clears the Bluetooth flag, so Wi-Fi would
        // win if both buttons were checked.
        if (mWifiEnableRbtn.isChecked()) {
            // As with Bluetooth, one Wi-Fi address is enough. The text is stored as typed, without
            // trimming.
            if (String.valueOf(mWifiOrderEt.getText()).isEmpty() && String.valueOf(mWifiLabelEt.getText()).isEmpty()) {
                ToastUtil.showToast("请选择WIFI打印机地址");
                return;
            }
            printer.setWifiOrderAddress(mWifiOrderEt.getText().toString());
            printer.setWifiLabelAddress(mWifiLabelEt.getText().toString());
            printer.setWifiEnabel(mWifiEnableRbtn.isChecked());
            printer.setBlueEnable(false);
        }

        // The two template flags are always written as a pair, so the saved Printer never has both
        // set to true.
        if (mOrderPaperLabelRbt.isChecked()){
            printer.setOrderLabel(true);
            printer.setOrderPaper(false);
        }
        if (mOrderPaperPaperRbt.isChecked()){
            printer.setOrderLabel(false);
            printer.setOrderPaper(true);
        }

        printer.setForwardBack(mForwardBackCbx.isChecked());
        // The settings are persisted first. The same values are then copied into the static
        // PrintConfig fields, so the running app matches what was just saved.
        SharedPreferencesPrinter.getInstance().savePrinter(printer, getContext());

        if (mBlueEnableRbt.isChecked()) {
            PrintConfig.IS_BLUE_ENABLE = true;
            PrintConfig.IS_WIFI_ENABLE = false;
            // Uses the same split as the saved Printer, so the stored and in-memory addresses
            // agree.
            PrintConfig.ADDRESS_ORDER = blueOrderItem.split("-")[0];
            PrintConfig.ADDRESS_LABEL = blueLabelItem.split("-")[0];
        }
        if (mWifiEnableRbtn.isChecked()) {
            PrintConfig.IS_BLUE_ENABLE = false;
            PrintConfig.IS_WIFI_ENABLE = true;
            PrintConfig.ADDRESS_ORDER = mWifiOrderEt.getText().toString();
            PrintConfig.ADDRESS_LABEL = mWifiLabelEt.getText().toString();
        }
        if (mOrderPaperLabelRbt.isChecked()){
            PrintConfig.ORDER_LABEL = true;
            PrintConfig.ORDER_PAPER = false;
        }
        if(mOrderPaperPaperRbt.isChecked()){
            PrintConfig.ORDER_LABEL = false;
            PrintConfig.ORDER_PAPER = true;
        }
        PrintConfig.FORWARD_BACK = mForwardBackCbx.isChecked();
        Toast.makeText(getContext(), "保存成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Returns the activity itself, which is used for the adapter, the preferences access and
     * toasts.
     */
    @Override
    public Context getContext() {
        return this;
    }
}
