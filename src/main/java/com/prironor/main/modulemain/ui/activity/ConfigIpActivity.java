/*
 * Manages the stored list of server base URLs. On open it seeds storage with two fixed URLs and
 * the current Config.ip if they are missing, then lists them. Each row can select a URL (it
 * switches the Retrofit base URL and opens login), copy it into the edit field, or delete it. The
 * add button stores the typed URL unless it is already present. Storage stays the source of truth:
 * the list reloads from it after every delete or add.
 */
package com.prironor.main.modulemain.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.Config;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.ConfigIpAccess;
import com.prironor.main.modulemain.R;
import com.prironor.main.modulemain.adapter.ConfigIpAdapter;
import com.prironor.main.modulemain.ui.LoginActivity;

import java.util.List;

public class ConfigIpActivity extends BaseActivity {

    private EditText mIpEt;
    private Button mAddBtn;

    private ConfigIpAdapter mAdapter;

    private ConfigIpAccess mConfigIpAccess;

    /**
     * These two addresses are always seeded. Choosing host also rewrites Config.baseIp.
     */
    private String host = "https://tms.example/tms-prod/";
    private String apus = "http://203.0.113.10:16640/tms-pretest/";

    @Override
    protected void initPresenter() {
        mConfigIpAccess = new ConfigIpAccess(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.main_activity_config_ip;
    }

    @Override
    protected void initView() {
        setToolbarTitle("IP地址设置");
        mIpEt = findViewById(R.id.configIp_ipUrl_et);
        mAddBtn = findViewById(R.id.configIp_add_btn);

        RecyclerView recyclerView = findViewById(R.id.configIp_rcv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ConfigIpAdapter(recyclerView);
        recyclerView.setAdapter(mAdapter);

        // Each missing address is inserted at index 0. On a first run with empty storage, the
        // order becomes Config.ip, apus, host.
        List<String> ipUrlList = mConfigIpAccess.queryAll();
        //生产地址
        if (!hasIp(host, ipUrlList)) {
            ipUrlList.add(0, host);
            mConfigIpAccess.insert(host);
        }
        //测试地址
        if (!hasIp(apus, ipUrlList)) {
            ipUrlList.add(0, apus);
            mConfigIpAccess.insert(apus);
        }

        if (!hasIp(Config.ip, ipUrlList)) {
            ipUrlList.add(0, Config.ip);
            mConfigIpAccess.insert(Config.ip);
        }

        mAdapter.setData(ipUrlList);
    }

    @Override
    protected void initEvent() {

        // Each of the three row buttons is guarded by isFastClick, so a double tap runs its action
        // once.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            String ipUrl = mAdapter.getItem(position);
            if (id == R.id.item_url_confirm_btn) {
                if (ViewUtil.isFastClick()) {
                    return;
                }
                // Only the host URL changes Config.baseIp; picking another URL leaves baseIp at
                // its previous value. This screen stays on the stack under login.
                if (host.equals(ipUrl)) {
                    Config.baseIp = "https://tms.example/";
                }
                RetrofitUtil.changeApiBaseUrl(ipUrl);
                Intent intent = new Intent(getBaseContext(), LoginActivity.class);
                startActivity(intent);
            } else if (id == R.id.item_url_update_btn) {
                if (ViewUtil.isFastClick()) {
                    return;
                }
                // This only copies the URL into the edit field. Adding the edited text creates a
                // new entry, and the old one stays until it is deleted.
                mIpEt.setText(ipUrl);
            } else if (id == R.id.item_url_delete_btn) {
                if (ViewUtil.isFastClick()) {
                    return;
                }
                mConfigIpAccess.deleteByIp(ipUrl);
                mAdapter.setData(mConfigIpAccess.queryAll());
            }
        });

        //添加IP
        mAddBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The duplicate check uses the trimmed text against storage. Any text not already
                // stored is inserted, including an empty one.
                if (hasIp(mIpEt.getText().toString().trim(),mConfigIpAccess.queryAll())){
                    ToastUtil.showToast("已添加此IP");
                }else{
                    mConfigIpAccess.insert(mIpEt.getText().toString().trim());
                    mAdapter.setData(mConfigIpAccess.queryAll());
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * Exact, case-sensitive match by linear scan; a null ip is never found.
     */
    private boolean hasIp(String ip, List<String> ipUrlList) {
        for (String mIp : ipUrlList) {
            if (mIp.equals(ip)) {
                return true;
            }
        }
        return false;
    }

}
