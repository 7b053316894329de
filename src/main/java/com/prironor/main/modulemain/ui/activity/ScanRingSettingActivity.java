/*
 * Configures a Bluetooth scan ring with one bonded device address and an on/off flag. The flag and
 * address are stored as a ScanRing through SharedPreferencesScanRing. The device list is built the
 * same way as in the printer screen: "address-name" strings after a leading empty entry. If
 * Bluetooth is off, enabling it is requested with request code 2 and the list is refreshed in
 * onActivityResult. Saving validates the input, persists the setting, starts or stops the ring
 * link through ScanRingManage, and then closes the screen.
 */
package com.prironor.main.modulemain.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.ring.ScanRing;
import com.prironor.main.core.util.ring.ScanRingManage;
import com.prironor.main.core.util.ring.SharedPreferencesScanRing;
import com.prironor.main.modulemain.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ScanRingSettingActivity extends BaseActivity {
    private CheckBox mIsOpenCbx;
    private Spinner mBlueAddressSpn;
    private Button mSaveBtn;
    /**
     * Index 0 is always the empty entry, which stands for no device chosen.
     */
    private List<String> mBlueToothList;

    @Override
    protected void initPresenter() {
        // 获取蓝牙列表
        mBlueToothList = new ArrayList<>();
        mBlueToothList.add(0, "");
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return;
        }
        if (!adapter.isEnabled()) {
            Intent enable = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enable, 2);
        }
        Set<BluetoothDevice> devices = adapter.getBondedDevices();
        // With no bonded devices the list keeps only the empty entry.
        if (devices.size() <= 0) {
            return;
        }
        for (BluetoothDevice device : devices) {
            mBlueToothList.add(device.getAddress() + "-" + device.getName());
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.main_activity_scan_ring_setting;
    }

    @Override
    protected void initView() {
        setToolbarTitle("指环设置");
        mBlueAddressSpn = findViewById(R.id.scan_setting_blueOrder_spn);
        mIsOpenCbx = findViewById(R.id.scan_setting_forwardBack_cbx);
        mSaveBtn = findViewById(R.id.scan_setting_save_btn);

        ArrayAdapter adapter = new ArrayAdapter(getContext(), R.layout.core_item_spinner, mBlueToothList);
        mBlueAddressSpn.setAdapter(adapter);
        initScanSetting();

    }

    @Override
    protected void initEvent() {
        mSaveBtn.setOnClickListener(view -> saveScanSetting());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs only if the user accepted the enable request made in initPresenter. It then adds
        // the bonded devices and restores the saved selection.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            for (BluetoothDevice device : BluetoothAdapter.getDefaultAdapter().getBondedDevices()) {
                mBlueToothList.add(device.getAddress() + "-" + device.getName());
            }
            ((ArrayAdapter) mBlueAddressSpn.getAdapter()).notifyDataSetChanged();
            initScanSetting();
        }
    }

    /**
     * Reads the saved ring from preferences on each call. If several rows contain the saved
     * address, the last one ends up selected.
     */
    private void initScanSetting(){
        ScanRing scanRing = SharedPreferencesScanRing.getInstance().getScanRing(X.app());
        if (!TextUtils.isEmpty(scanRing.getBlueAddress())){
            for (int i = 0;i < mBlueToothList.size();i++){
                if (mBlueToothList.get(i).contains(scanRing.getBlueAddress())){
                    mBlueAddressSpn.setSelection(i,true);
                }
            }
        }
        mIsOpenCbx.setChecked(scanRing.isOpen());
    }

    private void saveScanSetting(){
        String blueAddress = mBlueAddressSpn.getSelectedItem().toString();
        boolean isOpen = mIsOpenCbx.isChecked();

        // An address is required only when the ring is switched on. Switching it off can be saved
        // with the empty entry.
        if (isOpen){
            if (mBlueToothList.size() == 0) {
                ToastUtil.showToast("未绑定蓝牙设备，请绑定!");
                return;
            }
            if ( TextUtils.isEmpty(blueAddress)){
                ToastUtil.showToast("请选择指环蓝牙地址!");
                return;
            }
        }

        ScanRing scanRing = new ScanRing();
        scanRing.setOpen(isOpen);
        // For example, "00:11:22:33:44:55-R1" is stored as "00:11:22:33:44:55", and the empty
        // entry is stored as "".
        scanRing.setBlueAddress(blueAddress.split("-")[0]);
        SharedPreferencesScanRing.getInstance().saveScanRing(scanRing,X.app());

        if (isOpen){
            // Settings are saved before the link is started or stopped.
            setResult(RESULT_OK);
            // RESULT_OK is set only when the ring is switched on; switching it off leaves the
            // default result.
            ScanRingManage.startLink();
            // The UI thread sleeps for two seconds after startLink and before the screen closes.
            try {
                Thread.sleep(2000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            ScanRingManage.stopLink();
        }
        finish();
        ToastUtil.showToast("保存成功");
    }
}
