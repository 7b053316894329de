/*
 * Shows a Baidu map on the dispatch confirmation screen and plans one driving route on it: from
 * the device's first location fix, through each point the host activity returns from
 * getLatLngData, to the coordinates of the logged-in user's department. initView binds the map,
 * initEventAndData builds the location client and route search and sets the end node, and
 * loadFragment starts location updates; each step uses fields that the step before it set. On the
 * first fix the location listener fills stNode and calls startDrivingSearch, and the asynchronous
 * reply reaches the route listener, which draws the first route. onDestroy releases the search,
 * the map and the location client, and it nulls the map view, which the location listener checks
 * before it touches the map.
 */
package com.prironor.main.moduledispatch.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.prironor.main.core.ui.BaseFragment;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.DepartmentBean;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.moduledispatch.R;
import com.prironor.main.moduledispatch.contract.ConfirmationMapContract;
import com.prironor.main.moduledispatch.presenter.ConfirmationMapPresenter;
import com.prironor.main.moduledispatch.ui.DispatchConfirmationActivity;

import java.util.ArrayList;
import java.util.List;

public class ConfirmationMapFragment extends BaseFragment<ConfirmationMapPresenter> implements ConfirmationMapContract.View {

    private DispatchConfirmationActivity mActivity;

    private MapView mMapView;
    private BaiduMap mBaiduMap = null;
    private LocationClient mLocClient;
    /**
     * The same instance is registered in initEventAndData and unregistered in onDestroy, which
     * lets the client drop exactly this listener.
     */
    private MyLocationListenner myListener = new MyLocationListenner();
    private String cityName = "";
    // 路线起点（当前位置）和终点（所属网点）
    private PlanNode stNode,enNode;
    private RoutePlanSearch mSearch = null; // 搜索模块，也可去掉地图模块独立使用
    /**
     * Cleared on the first fix, so centring the map and the route search run only once even though
     * fixes keep arriving every second.
     */
    private boolean isFirstLoc = true; // 是否首次定位
    // 途经点图标
    private BitmapDescriptor bitmapE = BitmapDescriptorFactory
            .fromAssetWithDpi("icon_gcoding.png");

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host must be a DispatchConfirmationActivity; any other host makes this cast throw
        // ClassCastException on attach. startDrivingSearch later asks this reference for the via
        // points.
        mActivity = (DispatchConfirmationActivity) context;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ConfirmationMapPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dispatch_fragment_confirmation_map, container, false);
        return view;
    }

    @Override
    protected boolean initView(final View view) {
        mMapView = (MapView) view.findViewById(R.id.bmapView);
        mBaiduMap = mMapView.getMap();
        // Hides the built-in scale and zoom controls before any map state is set.
        mMapView.showScaleControl(false);
        mMapView.showZoomControls(false);
        mMapView.removeViewAt(1);
        return true;
    }

    /**
     * Only the driving callback does any work, because startDrivingSearch issues nothing but
     * driving searches; the other callbacks exist because the interface requires them.
     */
    private OnGetRoutePlanResultListener listener = new OnGetRoutePlanResultListener() {

        @Override
        public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
            //获取步行线路规划结果
        }

        @Override
        public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {
            //获取公交换乘路径规划结果
        }

        @Override
        public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {
            //获取跨城综合交通方案结果
        }

        @Override
        public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
            //获取驾车线路规划结果
            if (drivingRouteResult != null){
                if (drivingRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {

                }
            }
            if (drivingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                // 起终点或途经点地址有歧义
                return;
            }
            // On success only the first route line is drawn, and zoomToSpan moves the camera to
            // fit it; a null or empty route list draws nothing and leaves the camera where the
            // first fix put it.
            if (drivingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
                DrivingRouteOverlay overlay = new DrivingRouteOverlay(mBaiduMap);
                if (drivingRouteResult.getRouteLines() != null && drivingRouteResult.getRouteLines().size()>0){
                    overlay.setData(drivingRouteResult.getRouteLines().get(0));
                    overlay.addToMap();
                    overlay.zoomToSpan();
                }
            }
        }

        @Override
        public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {
            //获取室内线路规划结果
        }

        @Override
        public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {
            //获取骑行路线规划结果
        }
    };

    @Override
    protected void initEventAndData() {
        mLocClient = new LocationClient(X.app());
        mSearch = RoutePlanSearch.newInstance();
        UserBean userBean = SharedPreferencesUser.getInstance().getUser(getActivity());
        if (userBean != null) {
            String deptName = userBean.getDeptName();
            DepartmentBean departmentBean = AccessUtil.getDepartmentByDeptName(getActivity(), deptName);
            // The end node is set only when both department coordinates are non-empty; otherwise
            // enNode stays null, and startDrivingSearch then adds markers but sends no search.
            // LatLng takes latitude first, so getyLati is passed before getxLong. A value that is
            // not a number makes Double.valueOf throw NumberFormatException.
            if (!TextUtils.isEmpty(departmentBean.getxLong()) && !TextUtils.isEmpty(departmentBean.getyLati())) {
                enNode = PlanNode.withLocation(new LatLng(Double.valueOf(departmentBean.getyLati()), Double.valueOf(departmentBean.getxLong())));
            }
        }
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // Zoom 18 is set before any fix arrives; the first fix only moves the centre, so the map
        // keeps this zoom until a drawn route calls zoomToSpan.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory
                .newMapStatus(new MapStatus.Builder().zoom(18).build()));
        // 定位功能
        mLocClient.registerLocationListener(myListener); // 注册定位监听接口
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开GPS
        // Asking for bd09ll makes every fix use the coordinate type the map uses, so the LatLng
        // built from a fix can serve directly as the route's start node.
        option.setCoorType("bd09ll"); // 设置坐标类型
        // With a 1000 ms interval the listener is called about once a second after start, and each
        // call updates the location dot.
        option.setScanSpan(1000); // 设置定位间隔
        option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);
        //可选，设置定位模式，默认高精度
//LocationMode.Hight_Accuracy：高精度；
//LocationMode. Battery_Saving：低功耗；
//LocationMode. Device_Sensors：仅使用设备；
//可选，设置返回经纬度坐标类型，默认gcj02
//gcj02：国测局坐标；
//bd09ll：百度经纬度坐标；
//bd09：百度墨卡托坐标；
//海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        option.setIsNeedAddress(true);
        mLocClient.setLocOption(option);

        // The result listener is set here, before loadFragment starts location, so it is in place
        // before the first fix can trigger a search.
        mSearch.setOnGetRoutePlanResultListener(listener);
    }

    @Override
    protected void loadFragment() {
        // mLocClient is null if initEventAndData has not run or if onDestroy has already run, and
        // in that case no location updates start.
        if (mLocClient != null) {
            mLocClient.start();
        }
    }

    /**
     * 以当前位置为起点、所属网点为终点，途经已选定的各坐标点进行驾车路线规划
     */
    private void startDrivingSearch () {
        // For each selected point this adds a marker and queues a via node. Three points give
        // three markers and one request with three pass-by nodes, and an empty list gives a direct
        // route from stNode to enNode. The search runs only when enNode exists, and stNode must
        // already be set, which the location listener does just before it calls this.
        List<PlanNode> passBy = new ArrayList<>();
        List<LatLng> latLngData = mActivity.getLatLngData();
        if (latLngData.size() != 0){
            for (LatLng latLng : latLngData) {
                addMarkaOverlay(latLng.latitude, latLng.longitude);
                passBy.add(PlanNode.withLocation(new LatLng(latLng.latitude, latLng.longitude)));
            }
        }
        if (enNode != null) {
            mSearch.drivingSearch((new DrivingRoutePlanOption().from(stNode)
                    .passBy(passBy).to(enNode)));
        }
    }

    // 在指定坐标处添加标记
    private void addMarkaOverlay(double latitude, double lonti){
        LatLng lla = new LatLng(latitude, lonti);
        MarkerOptions ooA = new MarkerOptions().position(lla).icon(bitmapE)
                .zIndex(10);
        mBaiduMap.addOverlay(ooA);
    }


    @Override
    public void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The marker icon is recycled first and must not be used for new markers after this.
        bitmapE.recycle();

        if (mSearch != null) {
            mSearch.destroy();
        }

        // 退出时销毁定位
        if (mBaiduMap != null) {
            // Clearing removes the markers and the route overlay before the location layer is
            // switched off and the map reference is dropped.
            mBaiduMap.clear();
            // 关闭定位图层
            mBaiduMap.setMyLocationEnabled(false);
            mBaiduMap = null;
        }
        if (mLocClient != null) {
            mLocClient.unRegisterLocationListener(myListener);
            mLocClient.stop();
            mLocClient = null;
        }
        if (mMapView != null) {
            mMapView.onDestroy();
            mMapView = null;
        }
    }

    /**
     * The location client calls this for every fix, including the repeated ones that arrive each
     * interval.
     */
    public class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null) {
                return;
            }
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            // Every fix moves the location dot and uses the fix radius as its accuracy circle.
            mBaiduMap.setMyLocationData(locData);
            try {
                // If reading the city throws, the numeric location type is shown as a toast and
                // cityName keeps its previous value.
                cityName = location.getCity();
            } catch (Exception e){
                ToastUtil.showToast(location.getLocType()+"");
            }
            if (isFirstLoc) {
                isFirstLoc = false;
                LatLng ll = new LatLng(location.getLatitude(),
                        location.getLongitude());
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
                mBaiduMap.animateMapStatus(u);
                // stNode must be set before startDrivingSearch, which uses it as the start of the
                // route.
                stNode = PlanNode.withLocation(ll);
                startDrivingSearch();
            }
        }
    }
}
