/*
 * Records a delivery refusal for one order, identified by the "orderId" and "deliveryId" extras.
 * The refusal reasons come from the presenter as dictionary entries that fill the spinner, and the
 * selected entry's code is kept in mRefuseType. Picked photos come back from Matisse and are
 * compressed with Luban on the io scheduler. They are then uploaded through UploadUtil, and the
 * returned URLs are added to the image grid. Save sends a one-element JSON list with the reason
 * and remarks, the delivery id and the joined image URLs. On success the screen returns RESULT_OK
 * and closes.
 */
package com.prironor.main.moduledispatch.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.prironor.main.core.Config;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.SpinnerUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.file.FileOpenUtil;
import com.prironor.main.modulebase.UploadUtil;
import com.prironor.main.modulebase.adapter.ImageAdapter;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.modulebase.entity.model.ImageModel;
import com.prironor.main.modulebase.transferexception.FullyGridLayoutManager;
import com.prironor.main.moduledispatch.R;
import com.prironor.main.moduledispatch.contract.DispatchRejectContract;
import com.prironor.main.moduledispatch.entity.bean.DeliveryDtlBean;
import com.prironor.main.moduledispatch.presenter.DispatchRejectPresenter;
import com.zhihu.matisse.Matisse;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

/**
 * 页面功能：派送拒收页面
 */

public class DispatchRejectActivity extends BaseActivity<DispatchRejectPresenter> implements DispatchRejectContract.View {

    private Spinner mTypeSp;
    private EditText mRemarksEt;
    private RecyclerView mPhotoRv;
    private Button mSaveBtn;

    /**
     * The same code is given to ImageAdapter and checked in onActivityResult to recognise the
     * photo picker result.
     */
    private int REQUEST_CODE_CHOOSE = 101;
    private List<String> selectList;
    private List<ImageModel> mImageList;
    private ImageAdapter mImageAdapter;
    private String mOrderId = "";
    private String mDeliveryId = "";
    /**
     * Stays empty until the spinner reports a selection, so saving before the reasons load sends
     * an empty reason code.
     */
    private String mRefuseType = "";

    @Override
    protected void initPresenter() {
        Intent intent = getIntent();
        if (intent != null) {
            mOrderId = intent.getStringExtra("orderId");
            // getStringExtra returns null for a missing extra, which then replaces the
            // empty-string defaults.
            mDeliveryId = intent.getStringExtra("deliveryId");
        }

        mPresenter = new DispatchRejectPresenter(this);
        mImageList = new ArrayList<>();
        // The reply arrives in showRefuseTypeData, which binds the spinner to the entries.
        mPresenter.getRefuseDictionary();
    }

    @Override
    protected int initLayout() {
        return R.layout.dispatch_activity_reject;
    }

    @Override
    protected void initView() {
        setToolbarTitle("派送拒收");

        mTypeSp = findViewById(R.id.dispatch_reject_type_spinner);
        mRemarksEt = findViewById(R.id.dispatch_remarks_et);
        mPhotoRv = findViewById(R.id.dispatch_reject_photo_rv);
        mSaveBtn = findViewById(R.id.dispatch_save_btn);

        // Four photo columns laid out vertically.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        mPhotoRv.setLayoutManager(manager);

        mImageAdapter = new ImageAdapter(this, REQUEST_CODE_CHOOSE);
        // Caps the grid at 5 photos and allows editing.
        mImageAdapter.setSelectMax(5).setAllowEdit(true);
        
        mPhotoRv.setAdapter(mImageAdapter);

    }

    @Override
    protected void initEvent() {
        mTypeSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                DictionaryBean object = (DictionaryBean) adapterView.getSelectedItem();//这就是你选中那项的值
                // Keeps only the dictionary code, which is sent with the refusal.
                mRefuseType = object.getDictionaryCode();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        mSaveBtn.setOnClickListener(view -> { if (ViewUtil.isFastClick()) {return;}
            String imgPath = null;
            // imgPath stays null when nothing was uploaded; otherwise the adapter's upload URLs
            // are joined into one string.
            if (mImageList.size() != 0) {
                imgPath = CommonUtil.list2String(mImageAdapter.getUploadImageUrlList2());
            }
            List<DeliveryDtlBean> orders = new ArrayList<>();
            // A single-order list is built because the presenter takes the orders as one JSON
            // array string.
            orders.add(new DeliveryDtlBean(mOrderId, mRefuseType, mRemarksEt.getText().toString(), "0"));
            mPresenter.refuseDispatch(new Gson().toJson(orders), mDeliveryId, imgPath);
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

            if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {

                if (data != null) {
                    selectList = Matisse.obtainPathResult(data);

                    // Compression runs off the main thread and results return to the main thread.
                    // On failure a toast is shown and the stream ends empty, so nothing is
                    // uploaded. The subscription is kept in compositeDisposable.
                    compositeDisposable.add(Flowable.just(selectList)
                            .observeOn(Schedulers.io())
                            .map(list -> Luban.with(this)
                                    .setTargetDir(FileOpenUtil.getLubanPath())
                                    .load(list)
                                    .get())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnError((err) -> {
                                Log.e("aaa","Luban:" + err.getMessage());
                                Toast.makeText(this, "图片压缩失败，请重新选择", Toast.LENGTH_SHORT).show();
                            })
                            .onErrorResumeNext(Flowable.empty())
                            .subscribe(list -> UploadUtil.postMultiFile(list, set -> {
                                    if (set != null && set.size() > 0) {
                                        for (String url : set) {
                                            // The first character of each returned URL is dropped
                                            // before Config.baseIp is prefixed. For example,
                                            // "/a.jpg" becomes baseIp + "a.jpg".
                                            mImageList.add(new ImageModel(1003, Config.baseIp + url.substring(1)));

                                        }
                                        // mImageList keeps growing across picks, and the adapter
                                        // is reset with the whole list each time.
                                        mImageAdapter.setNewData(mImageList);
                                    }
                            })));

                }
            }

    }

    @Override
    public void showRefuseTypeData(List<DictionaryBean> dataList) {
        SpinnerUtil.initObjectSpinnerAdapter(mTypeSp, dataList, this);
    }

    @Override
    public void afterRefuseOption() {
        // RESULT_OK tells the calling screen the refusal was saved before this one finishes.
        setResult(RESULT_OK);
        finishThis();
    }
}
