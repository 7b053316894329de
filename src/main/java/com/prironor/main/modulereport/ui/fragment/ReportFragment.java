/*
 * Shows the report menus available to the user as a four-column grid and opens a report screen
 * when an entry is tapped. onCreateView marks the view as created and calls loadFragment.
 * loadFragment asks the presenter for the list only while the fragment is visible, the view exists
 * and no list is stored yet. The presenter answers through showReportNameList, which keeps the
 * list, fills a new adapter and sends each tap to one of two activities by the entry's name.
 */
package com.prironor.main.modulereport.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.prironor.main.core.ui.BaseFragment;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.adapter.ReportMenuAdapter;
import com.prironor.main.modulereport.contract.ReportFragmentContract;
import com.prironor.main.modulereport.entity.bean.ReportMenuBean;
import com.prironor.main.modulereport.presenter.ReportFragmentPresenter;
import com.prironor.main.modulereport.ui.activity.ReportActivity;
import com.prironor.main.modulereport.ui.activity.VolumeStatisticsActivity;

import java.util.List;

public class ReportFragment extends BaseFragment implements ReportFragmentContract.View {

    private RecyclerView                       mReportMenuRv;
    /**
     * Stays null until the presenter delivers a result, and loadFragment treats null as "not
     * fetched yet". A delivered empty list is non-null, so it is not requested again, while a
     * delivered null lets the next loadFragment call retry.
     */
    private List<ReportMenuBean>               mReportMenuBeans;
    /**
     * Becomes true once onCreateView has inflated the layout, so a visibility change before that
     * cannot start a request.
     */
    private boolean                            isLoad;
    private ReportFragmentContract.Presenter   mPresenter;

    @Override
    protected void initPresenter() {
      mPresenter = new ReportFragmentPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.report_fragment_main_report,container,false);
        // Must be set before loadFragment runs, or the gate there would reject this first call.
        isLoad=true;
        loadFragment();
        return view;
    }

    @Override
    protected boolean initView(View rootView) {
        mReportMenuRv=rootView.findViewById(R.id.report_fragment_recycle);
        mReportMenuRv.setLayoutManager(new GridLayoutManager(getContext(),4));
        return true;
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected void loadFragment() {
        // mIsVisibility comes from BaseFragment, and both flags must be true before any request is
        // made.
        if (mIsVisibility && isLoad){
            if (mReportMenuBeans == null) {
                mPresenter.getReportList();
            }
        }
    }

    @Override
    public void showReportNameList(List<ReportMenuBean> reportMenuBeans) {
        // Stored before the empty check, so an empty result still counts as fetched and shows only
        // the toast.
        this.mReportMenuBeans=reportMenuBeans;

        if (mReportMenuBeans==null||mReportMenuBeans.size()==0){
            ToastUtil.showToast("无报表权限，请联系管理员分配！");
            return;
        }

        // Each delivery builds and attaches a fresh adapter instead of updating an existing one.
        ReportMenuAdapter adapter = new ReportMenuAdapter(mReportMenuRv, R.layout.report_item_report_fragment_menu);
        mReportMenuRv.setAdapter(adapter);
        adapter.setData(reportMenuBeans);
        adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
               // One menu name opens VolumeStatisticsActivity and every other name opens
               // ReportActivity. Both pass the tapped name as the REPORT_TYPE extra.
               if ("货量统计".equals(mReportMenuBeans.get(position).getName())){
                   Intent intent=new Intent(getContext(), VolumeStatisticsActivity.class);
                   intent.putExtra("REPORT_TYPE",mReportMenuBeans.get(position).getName());
                   getContext().startActivity(intent);
               }else {
                   Intent intent=new Intent(getContext(), ReportActivity.class);
                   intent.putExtra("REPORT_TYPE",mReportMenuBeans.get(position).getName());
                   getContext().startActivity(intent);
               }
            }
        });
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
