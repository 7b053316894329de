/*
 * Lets the user set a customer address from the device location and hand it back to the caller.
 * onCreate binds the views, locks the map against touch, and starts a LocationClient that reports
 * a fix every 1000 ms. Each fix is stored in mLocation, drawn as a single marker and sent to the
 * GeoCoder for reverse geocoding. The reverse-geocode result fills the list: the full address
 * comes first, then the nearby POIs. That result also stops the location client. Tapping a row
 * copies its address into the edit text. Save returns longitude, latitude, city and address as
 * strings with RESULT_OK. The locate icon resets the state and restarts the client.
 */
package com.prironor.main.libbaidumap.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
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
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.prironor.main.core.util.CleanLeakUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.LogUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.libbaidumap.R;
import com.prironor.main.libbaidumap.adapter.CustomerNearAddressAdapter;
import com.prironor.main.modulebase.ArouterUtil;
import com.prironor.main.modulebase.warpinterface.OnTextWatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * Reachable through the router path ArouterUtil.MAP_SEARCH_LOCATION_CUSTOMER. The activity is its
 * own geocoder listener, so reverse-geocode results arrive in onGetReverseGeoCodeResult.
 */
@Route(path = ArouterUtil.MAP_SEARCH_LOCATION_CUSTOMER)
public class LocationCustomerActivity extends AppCompatActivity implements OnGetGeoCoderResultListener {

    MapView mMapView;
    LinearLayout near_list_empty_ll;
    ListView near_address_list;

    private EditText mCustomerAddressEt;
    private Button mSaveBt;

    /**
     * Created in initViewsAndEvents and destroyed in onDestroy.
     */
    private GeoCoder mSearch = null;    //搜索对象

    private BaiduMap mBaiduMap = null;
    // 定位相关声明
    private LocationClient mLocClient;
    private BitmapDescriptor mCurrentMarker;
    /**
     * Latest fix. It is null before the first fix and again after a locate-icon tap. The text
     * watcher and the save handler both refuse to proceed while it is null.
     */
    private BDLocation mLocation;
    private MyLocationListenner myListener = new MyLocationListenner();
    private MyLocationConfiguration.LocationMode mCurrentMode;
    /**
     * While true, the next fix recentres the map. The listener clears it; the locate icon sets it
     * again.
     */
    private boolean isFirstLoc = true; // 是否首次定位

    private CustomerNearAddressAdapter nearAddressAdapter = null;
    /**
     * Backing list shared with the adapter. It is replaced in place with clear and addAll, so the
     * adapter sees new data after notifyDataSetChanged.
     */
    private List<PoiInfo> nearAddresses = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.baidu_activity_location_customer);
        initView();
        // initView must run first, because initViewsAndEvents uses the views it looks up.
        initViewsAndEvents();
    }

    private void initView() {
        mMapView = findViewById(R.id.customer_mapView);
        near_list_empty_ll = findViewById(R.id.customer_near_address_ll);
        near_address_list = findViewById(R.id.customer_near_address_list);
        mCustomerAddressEt = findViewById(R.id.customer_location_address);
        mSaveBt = findViewById(R.id.customer_location_save_btn);
    }

    protected void initViewsAndEvents() {
        //设置缩放控件是否显示
        mMapView.showScaleControl(false);
        //设置默认拉倍控件是否显示 + - 号
        mMapView.showZoomControls(false);

        // The map only displays: clicks and all gestures are off, so it moves only through code in
        // the location listener.
        mMapView.setClickable(false);
        //获取BaiduMap实例
        mBaiduMap = mMapView.getMap();
        //是否允许所有手势操作
        mBaiduMap.getUiSettings().setAllGesturesEnabled(false);

        //创建搜索对象
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);

        //自定义定位图标
        mCurrentMarker = BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_pointer);
        //定位类型   NORMAL 普通定位  COMPASS 罗盘定向 FOLLOWING  跟随定位
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        // The my-location layer is configured and then switched off. The visible pointer comes
        // from the marker overlay added in the listener, using the same mCurrentMarker icon.
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(mCurrentMode, true, mCurrentMarker));
        //关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        // 定位初始化
        mLocClient = new LocationClient(X.app());
        //设置地图放大
        MapStatus.Builder builder = new MapStatus.Builder();
        // Zoom 18 is set once here, before any fix arrives.
        builder.zoom(18.0f);
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

        //设置监听函数
        mLocClient.registerLocationListener(myListener);
        //可选，设置定位模式，默认高精度
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；
        LocationClientOption option = new LocationClientOption();
        //可选，是否需要地址信息，默认为不需要，即参数为false
        //如果开发者需要获得当前点的地址信息，此处必须为true

        option.setOpenGps(false);//是否打开GPS
        option.setCoorType("bd09ll");//设置返回值的坐标类型。
        // The client keeps producing fixes at this interval, and each fix triggers a reverse
        // geocode. This continues until onGetReverseGeoCodeResult stops the client.
        option.setScanSpan(1000);//设置发起定位请求的间隔时间为1000ms
        option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);
        option.setIsNeedAddress(true);//需要地址信息
        mLocClient.setLocOption(option);
        mLocClient.start();

        // The adapter reads nearAddresses directly, so list positions here match positions in
        // onItemClick.
        nearAddressAdapter = new CustomerNearAddressAdapter(LocationCustomerActivity.this,
                R.layout.baidu_item_near_address,
                nearAddresses);
        near_address_list.setAdapter(nearAddressAdapter);
        near_address_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 is the entry holding the full address; later rows are POIs. setText fires
                // the text watcher before the button is forced on. The save handler checks
                // mLocation again, so enabling here is not the only guard.
                PoiInfo poiInfo = nearAddresses.get(position);
                mCustomerAddressEt.setText(poiInfo.address);
                mSaveBt.setEnabled(true);
            }
        });
        findViewById(R.id.customer_location_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Restarts location from scratch. isFirstLoc makes the next fix recentre the map.
                // Clearing the text disables Save through the watcher. Nulling mLocation blocks
                // saving until a new fix arrives. start() is needed because the client was stopped
                // after the previous geocode result.
                ToastUtil.showToast("正在定位中...");
                isFirstLoc = true;
                mCustomerAddressEt.setText("");
                mLocation = null;
                mLocClient.start();
            }
        });
        mCustomerAddressEt.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Save needs both a fix and non-empty text. The text is not trimmed here but is
                // trimmed at save time. For example, "   " enables the button, yet saving shows
                // the "complete the address" toast.
                if (mLocation == null || TextUtils.isEmpty(mCustomerAddressEt.getText().toString())) {
                    mSaveBt.setEnabled(false);
                } else {
                    mSaveBt.setEnabled(true);
                }
            }
        });
        mSaveBt.setOnClickListener(view -> {
            // Drops repeated taps that come too close together.
            if (ViewUtil.isFastClick()) return;
            if (mLocation == null) {
                ToastUtil.showToast("定位信息不存在！");
                return;
            }
            String address = mCustomerAddressEt.getText().toString().trim();
            if (TextUtils.isEmpty(address)) {
                ToastUtil.showToast("请完善客户地址！");
                return;
            }
            // Coordinates become strings by concatenation, so a longitude of 116.40 is sent as
            // "116.4". The city comes from the same fix as the coordinates. The address is the
            // trimmed edit text, not necessarily the geocoded one.
            Bundle bundle = new Bundle();
            bundle.putString("longitude", mLocation.getLongitude() + "");
            bundle.putString("latitude", mLocation.getLatitude() + "");
            bundle.putString("city", mLocation.getCity());
            bundle.putString("address", address);
            Intent intent = new Intent();
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    @Override
    protected void onPause() {
        //在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        //在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mMapView.onDestroy();
        //关闭搜素对象
        mSearch.destroy();
        //注销定位监听并停止定位
        mLocClient.unRegisterLocationListener(myListener);
        mLocClient.stop();
        mLocClient = null;
        mBaiduMap.setMyLocationEnabled(false);
        // Read by the null check in onReceiveLocation.
        mMapView = null;
        //修复InputMethodManager引用view导致的内存泄漏
        CleanLeakUtil.fixInputMethodManagerLeak(this);
        super.onDestroy();
    }


    /**
     * Only reverse geocoding is requested in this class, so nothing is done here.
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // On failure the list is left as it was and the client is not stopped. The next fix, about
        // 1000 ms later, sends another reverse geocode.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            ToastUtil.showToast("抱歉，未能找到结果");
            return;
        }
        List<PoiInfo> poiInfos = result.getPoiList();
        // A null POI list becomes an empty one, so the full-address row can still be inserted.
        if (poiInfos == null) {
            poiInfos = new ArrayList<>();
        }
        // An entry with an empty name and the full address is placed at index 0, matching the
        // adapter's first-row style. For example, 3 POIs give 4 rows, and row 0 holds the address.
        PoiInfo poiInfo = new PoiInfo();
        poiInfo.name = "";
        poiInfo.address = result.getAddress();
        poiInfos.add(0, poiInfo);
        nearAddresses.clear();
        nearAddresses.addAll(poiInfos);
        nearAddressAdapter.notifyDataSetChanged();
        //成功获取到位置信息停止定位
        mLocClient.stop();
        // The user must pick a row or type an address before Save is enabled again.
        mSaveBt.setEnabled(false);
    }

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListenner implements BDLocationListener {
        /**
         * Runs for every fix the client delivers.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null) return;
            // Overwritten on every fix, so Save uses the most recent coordinates and city.
            mLocation = location;
            LogUtils.d(mLocation.getLatitude() + "**" + mLocation.getLongitude());
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();

            // Updates the location data even though the my-location layer is disabled.
            mBaiduMap.setMyLocationData(locData);
            //LatLng(纬度, 经度).
            LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());

            //首次定位时将地图移动到当前位置
            if (isFirstLoc) {
                // Recentres only on the first fix after start or a locate-icon tap; later fixes
                // leave the map where it is.
                isFirstLoc = false;
                MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(ll);
                mBaiduMap.animateMapStatus(msu);
            }
            //添加图标到地图
            mBaiduMap.clear();//清空图层
            // The clear call just above removes earlier overlays, so this marker is the only one
            // on the map.
            OverlayOptions option = new MarkerOptions()
                    .position(ll)
                    .icon(mCurrentMarker);
            // Each fix also sends a reverse geocode for the same point, whose result arrives in
            // onGetReverseGeoCodeResult.
            mBaiduMap.addOverlay(option);

            // 逆地理编码
            mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                    .location(ll));
        }
    }
}
