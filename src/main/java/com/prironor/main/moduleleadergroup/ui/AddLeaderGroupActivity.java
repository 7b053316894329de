/*
 * Lets the signed-in user pick employees from a grid and submit them as a group with that user as
 * leader. Once created, the presenter loads the employees and returns them through setUserList,
 * which rebuilds the adapter. Card taps add members to or remove them from userBeanList. The
 * create button calls the presenter, which pulls the request body from getLeaderGroupVo; success
 * closes the screen.
 */
package com.prironor.main.moduleleadergroup.ui;

import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.modulebase.ArouterUtil;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.moduleleadergroup.R;
import com.prironor.main.moduleleadergroup.contract.AddLeaderGroupContract;
import com.prironor.main.moduleleadergroup.entity.LeaderGroupVo;
import com.prironor.main.moduleleadergroup.presenter.AddLeaderGroupPresenter;

import java.util.ArrayList;
import java.util.List;

@Route(path = ArouterUtil.LEADER_GROUP_MANAGER)
public class AddLeaderGroupActivity extends BaseActivity<AddLeaderGroupPresenter> implements AddLeaderGroupContract.View {

    private Button createBtn;
    private RecyclerView mRecyclerView;
    private BGARecyclerViewAdapter<LeaderGroupVo.User> mAdapter;
    private List<LeaderGroupVo.User> mList=new ArrayList<>();//所有人员
    private BGARefreshLayout mRefreshLayout;
    private List<LeaderGroupVo.User> userBeanList=new ArrayList<>();//选中的用户

    @Override
    protected void initPresenter() {
        mPresenter=new AddLeaderGroupPresenter(this);
        // The request starts as soon as the presenter exists. setUserList uses mRecyclerView, so
        // the response has to arrive after initView has run.
        mPresenter.selectLoaderEmployeeList();
    }

    @Override
    protected int initLayout() {
        return R.layout.add_leander_group_activity;
    }

    @Override
    protected void initView() {
        createBtn = (Button)findViewById( R.id.leader_group_create_btn);
        mRecyclerView = (RecyclerView) findViewById(R.id.base_include_recycler);
        // The employees are laid out as a vertical grid with three columns.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
    }

    @Override
    protected void initEvent() {
         createBtn.setOnClickListener(view -> {
             // Taps that come too quickly are ignored, so one press cannot submit the group twice.
             if (ViewUtil.isFastClick()) {
                 return;
             }
             mPresenter.addLoaderGroup();
         });
    }


    @Override
    public void setUserList(List<LeaderGroupVo.User> data) {
        // Each delivery replaces the whole employee list and builds a new adapter instead of
        // appending.
        mList.clear();
        mList.addAll(data);
        mAdapter = new BGARecyclerViewAdapter<LeaderGroupVo.User>(mRecyclerView, R.layout.group_member_item) {
            @Override
            protected void fillData(BGAViewHolderHelper helper, int position, LeaderGroupVo.User userBean) {
                TextView userTv = helper.getView(R.id.group_member_user_tv);
                userTv.setText(userBean.getEmpName());
                CardView cardView = helper.getView(R.id.group_member_cardView);
                // The colours come from userBeanList rather than from the card's current colour,
                // so a recycled card shows the right selection state.
                boolean selected = userBeanList.contains(userBean);
                cardView.setCardBackgroundColor(getResources().getColor(selected ? R.color.skyBlue : R.color.color_F0F0F0));
                userTv.setTextColor(getResources().getColor(selected ? R.color.white : R.color.base_character_color_darkGray));
                cardView.setOnClickListener(view -> {
                    // The card colour mirrors userBeanList: grey means unselected, and
                    // each tap flips the colour and adds to or removes from userBeanList.
                    int i = cardView.getCardBackgroundColor().getDefaultColor();
                    if (i == getResources().getColor(R.color.color_F0F0F0)) {
                       cardView.setCardBackgroundColor(getResources().getColor(R.color.skyBlue));
                       userTv.setTextColor(getResources().getColor(R.color.white));
                        userBeanList.add(userBean);
                    } else {
                       cardView.setCardBackgroundColor(getResources().getColor(R.color.color_F0F0F0));
                       userTv.setTextColor(getResources().getColor(R.color.base_character_color_darkGray));
                       userBeanList.remove(userBean);
                    }
                });
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setData(mList);
    }

    @Override
    public LeaderGroupVo getLeaderGroupVo() {
        //取出当前账号
        UserBean userBean = SharedPreferencesUser.getInstance().getUser(getContext());

        //封装上传参数
        LeaderGroupVo leaderGroupVo = new LeaderGroupVo();
        // LoaderGroup is an inner class, so a LeaderGroupVo instance has to be created to build
        // it.
        LeaderGroupVo.LoaderGroup loaderGroup = new LeaderGroupVo().new LoaderGroup();
        // The leader is the employee id of the account stored in SharedPreferencesUser.
        loaderGroup.setLeaderId(userBean.getEmpId());
        leaderGroupVo.setLoaderGroup(loaderGroup);
        // The member list is userBeanList as passed in; it is empty if no card was selected.
        leaderGroupVo.setLoaderGroupDtlList(userBeanList);
        return leaderGroupVo;
    }

    @Override
    public void success() {
        // On success the screen closes.
        finishThis();
    }
}
