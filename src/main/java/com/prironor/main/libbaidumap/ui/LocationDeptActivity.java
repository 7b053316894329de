/*
 * Lets the user pick a location on a Baidu map by typing a keyword (suggestion search), tapping
 * the map, or using the device's own location fix, then pick a nearby department from a list, and
 * returns the choice to the caller as string extras. onCreate builds the presenter, the location
 * client and the trace client. It then wires the views, then the map, search and buttons, and only
 * then seeds the selection from the launching intent. Every listener writes into the single
 * LocationDeptModel, and both confirm buttons read from it. Department lists come back through the
 * two View callbacks. The flags isFirstLoc and isSearch decide whether the next location fix
 * recenters the map and whether the next suggestion result fills the list.
 */
package com.prironor.main.libbaidumap.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.Trace;
import com.baidu.trace.api.fence.CircleFence;
import com.baidu.trace.api.fence.CreateFenceRequest;
import com.baidu.trace.api.fence.CreateFenceResponse;
import com.baidu.trace.api.fence.DeleteFenceResponse;
import com.baidu.trace.api.fence.FenceInfo;
import com.baidu.trace.api.fence.FenceListResponse;
import com.baidu.trace.api.fence.HistoryAlarmResponse;
import com.baidu.trace.api.fence.MonitoredStatus;
import com.baidu.trace.api.fence.MonitoredStatusByLocationResponse;
import com.baidu.trace.api.fence.MonitoredStatusInfo;
import com.baidu.trace.api.fence.MonitoredStatusResponse;
import com.baidu.trace.api.fence.OnFenceListener;
import com.baidu.trace.api.fence.UpdateFenceResponse;
import com.baidu.trace.model.CoordType;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.prironor.libdialog.CallbackMsg;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.util.CleanLeakUtil;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.libbaidumap.R;
import com.prironor.main.libbaidumap.adapter.NearDeptAdapter;
import com.prironor.main.libbaidumap.adapter.PoiSearchAdapter;
import com.prironor.main.libbaidumap.contract.LocationDeptContract;
import com.prironor.main.libbaidumap.entity.model.LocationDeptModel;
import com.prironor.main.libbaidumap.presenter.LocationDeptPresenter;
import com.prironor.main.libbaidumap.utils.DisplayUtil;
import com.prironor.main.modulebase.ArouterUtil;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.DepartmentBean;
import com.prironor.main.modulebase.entity.bean.DeptElectronFence;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered under the ARouter path MAP_SEARCH_LOCATION_DEPT so it can be opened by path. It
 * finishes with RESULT_OK and a bundle of string extras when either confirm button accepts the
 * current selection.
 */
@Route(path = ArouterUtil.MAP_SEARCH_LOCATION_DEPT)
public class LocationDeptActivity extends AppCompatActivity implements LocationDeptContract.View {

    /**
     * Log tag used by the bottom-sheet callback and drawServiceArea.
     */
    private final String TAG = LocationDeptActivity.class.getName();

    private MapView mMapView;
    private Marker mMarker;
    private BaiduMap mBaiduMap = null;
    /**
     * Assigned once, to NORMAL, in initViewsAndEvents, and passed into the my-location layer
     * configuration.
     */
    private MyLocationConfiguration.LocationMode mCurrentMode;
    /**
     * City handed to suggestion search. It is overwritten by the typed prefix before "市", by the
     * fallback in the text watcher, and by every location fix.
     */
    private String cityName="";
    // 定位相关
    private LocationClient mLocClient;
    /**
     * The same instance is registered in initViewsAndEvents and unregistered in onDestroy, so it
     * must not be replaced in between.
     */
    private MyLocationListenner myListener = new MyLocationListenner();

    /**
     * While true, the next location fix recenters the map and overwrites the selected position and
     * address. It is cleared by that fix and by intent coordinates in initIntentData, and set
     * again by the locate button.
     */
    private boolean isFirstLoc = true; // 是否首次定位
    /**
     * mConfirmBtn needs both an address and a department; mConfirmAddressBtn needs only an
     * address.
     */
    private Button mConfirmBtn, mConfirmAddressBtn;

    //控件
    private RecyclerView mNearDeptRcv,mSearchAddrListRcv;
    private TextView mNearDeptTitle;
    /**
     * Its text drives suggestion search through the TextWatcher, so any code that calls setText
     * here may start a search.
     */
    private AutoCompleteTextView mSearchEt;
    private RelativeLayout mNearDeptLayout;
    private LinearLayout mSearchAddrLayout;


    private SuggestionSearch mSuggestionSearch = null;
    private PoiSearchAdapter mPoiSearchAdapter = null;
    /**
     * Backs the bottom-sheet list of nearby departments; its rows open the department or offer to
     * dial its phone numbers.
     */
    private NearDeptAdapter mNearDeptAdapter = null;
    // 检索到的地址列表
    private List<SuggestionResult.SuggestionInfo> searchAddressesList = new ArrayList<>();
    /**
     * The shared selection: position, address, city, district and department fields. It is created
     * in initIntentData and read by both confirm buttons.
     */
    private LocationDeptModel mLocationDeptModel;

    private LocationDeptContract.Presenter mPresenter;

    //鹰眼轨迹服务的轨迹跟踪
    private LBSTraceClient mTraceClient;
    /**
     * Passed into the Trace built in onCreate together with serviceId and entityName.
     */
    boolean isNeedObjectStorage = false;
    private Trace mTrace;
    //定位周期
    private int gatherInterval = 5;
    //打包回传周期
    private int packInterval = 10;
    /**
     * Set to false just before the reverse-geocoded address is written into the search box. The
     * suggestion result that this text triggers then only fills city and district instead of
     * opening the list, and the flag is reset to true.
     */
    private boolean isSearch = true;
    /**
     * Department id from the launching intent, passed through CommonUtil.judgmentTxtValue. The
     * View callbacks match list entries against it, and it is sent with every nearby-department
     * request.
     */
    private String mDeptId = "";
    /**
     * Department id of the stored user. The near-department row click compares it with mDeptId.
     */
    private String deptId = "";

    /**
     * 鹰眼服务ID，开发者创建的鹰眼服务对应的服务ID
     */
    long serviceId = 0L;

    /**
     * entity标识
     */
    private String entityName = "trace";

    /**
     * Creation order matters. The location client must exist before initViewsAndEvents registers
     * the listener and starts it. initIntentData runs last because it needs the views from
     * initView and mBaiduMap from initViewsAndEvents.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_dept);

        mPresenter = new LocationDeptPresenter(this);
        mLocClient = new LocationClient(X.app());
        mTrace = new Trace(serviceId, entityName, isNeedObjectStorage);
        mTraceClient = new LBSTraceClient(getApplicationContext());
        // Sets gather and pack intervals of 5 and 10 on the trace client, the same client that
        // later receives fence requests.
        mTraceClient.setInterval(gatherInterval, packInterval);
        // Reads the stored user's department. This assumes a user record is present in shared
        // preferences.
        deptId = SharedPreferencesUser.getInstance().getUser(X.app()).getDeptId();

        initView();
        initViewsAndEvents();
        initIntentData();
    }

    /**
     * Seeds mLocationDeptModel from the intent extras; a missing latitude or longitude defaults to
     * 0. If there is an address, it goes into the search box. Otherwise, if there is a department
     * id, the position comes from the locally stored department. A non-zero position then centers
     * the map and requests departments.
     */
    private void initIntentData() {
        mLocationDeptModel = new LocationDeptModel();
        mLocationDeptModel.setAddress(getIntent().getStringExtra("address"));
        mLocationDeptModel.setLatitude(getIntent().getDoubleExtra("latitude", 0));
        mLocationDeptModel.setLongitude(getIntent().getDoubleExtra("longitude", 0));
        mLocationDeptModel.setDeptId(getIntent().getStringExtra("deptId"));
        mLocationDeptModel.setDeptName(getIntent().getStringExtra("deptName"));
        mDeptId = CommonUtil.judgmentTxtValue(getIntent().getStringExtra("deptId"));
        if (!TextUtils.isEmpty(mLocationDeptModel.getAddress())) {
            // The model's address was set just above, so the TextWatcher sees equal text and
            // returns without starting a suggestion search.
            mSearchEt.setText(mLocationDeptModel.getAddress());
        } else if (!TextUtils.isEmpty(mDeptId)) {
            // Only reached when no address was passed. The stored department's yLati and xLong
            // strings become the latitude and longitude; Double.parseDouble throws on a null or
            // non-numeric value.
            DepartmentBean departmentBean = new DepartmentAccess(getContext()).queryByDeptId(mDeptId);
            mLocationDeptModel.setLatitude(Double.parseDouble(departmentBean.getyLati()));
            mLocationDeptModel.setLongitude(Double.parseDouble(departmentBean.getxLong()));
        }
        // A coordinate of exactly 0 on either axis counts as "not given". For example, latitude
        // 34.7 with longitude 0 skips centering and any department request.
        if (mLocationDeptModel.getLatitude() != 0 && mLocationDeptModel.getLongitude() != 0) {
            LatLng latLng = new LatLng(mLocationDeptModel.getLatitude(), mLocationDeptModel.getLongitude());
            mSearchAddrLayout.setVisibility(View.GONE);
            moveToCenter(latLng);
            addOverLay(latLng, R.mipmap.icon_map_pointer);
            // 收起键盘
            hideKeyboard(mSearchAddrListRcv);
            // Stops the first location fix from moving the map away from the position passed in.
            isFirstLoc = false;

            // Sends longitude before latitude, as strings, together with the intent's department
            // id.
            mPresenter.selectDiscDept(String.valueOf(mLocationDeptModel.getLongitude()),
                    String.valueOf(mLocationDeptModel.getLatitude()), mLocationDeptModel.getDeptId());
        }
    }

    /**
     * Binds the views and attaches adapters with 2-pixel gray divider decorations. It also caps
     * the bottom sheet's height whenever the sheet settles in a state other than dragging.
     */
    private void initView() {
        mMapView = findViewById(R.id.locationDept_mapView);
        mNearDeptTitle = findViewById(R.id.locationDept_nearDept_title);
        mNearDeptRcv = findViewById(R.id.locationDept_nearDept_rcv);
        mSearchAddrListRcv = findViewById(R.id.locationDept_searchAddrList_rcv);
        mSearchEt = findViewById(R.id.locationDept_search_et);
        mSearchAddrLayout = findViewById(R.id.locationDept_searchAddr_layout);

        mSearchAddrListRcv.setLayoutManager(new LinearLayoutManager(this));
        mSearchAddrListRcv.addItemDecoration(new MyDividerDecoration(this, 2, ContextCompat.getColor(this, R.color.base_divider_color_gray)));
        mPoiSearchAdapter = new PoiSearchAdapter(mSearchAddrListRcv);
        mSearchAddrListRcv.setAdapter(mPoiSearchAdapter);
        mConfirmBtn = findViewById(R.id.locationDept_confirm_btn);
        mConfirmAddressBtn = findViewById(R.id.locationaddress_confirm_btn);
        mNearDeptRcv.setLayoutManager(new LinearLayoutManager(this));
        mNearDeptRcv.addItemDecoration(new MyDividerDecoration(this, 2, ContextCompat.getColor(this, R.color.base_divider_color_gray)));

        mNearDeptAdapter = new NearDeptAdapter(mNearDeptRcv);

        mNearDeptRcv.setAdapter(mNearDeptAdapter);

        mNearDeptLayout = findViewById(R.id.locationDept_nearDept_layout);
        // BottomSheetBehavior.from needs mNearDeptLayout to be a child of a CoordinatorLayout that
        // carries a bottom-sheet behavior; otherwise it throws.
        BottomSheetBehavior behavior = BottomSheetBehavior.from(mNearDeptLayout);

        DisplayMetrics displayMetrics = DisplayUtil.getDisplayMetrics(this);
        // Final so the anonymous callback can capture it; it is read once, so later rotations keep
        // the old value.
        final int heightPixels = displayMetrics.heightPixels;
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // The readable state name is used only in the log line.
                String stateString;
                switch (newState) {
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        stateString = "STATE_COLLAPSED";
                        break;
                    case BottomSheetBehavior.STATE_DRAGGING:
                        stateString = "STATE_DRAGGING";
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED:
                        stateString = "STATE_EXPANDED";
                        break;
                    case BottomSheetBehavior.STATE_HIDDEN:
                        stateString = "STATE_HIDDEN";
                        break;
                    case BottomSheetBehavior.STATE_SETTLING:
                        stateString = "STATE_SETTLING";
                        break;
                    default:
                        stateString = "null";
                }

                Log.i(TAG, "state=" + stateString);
                // Resizing is skipped while dragging and applied once the sheet reaches another
                // state. For example, on a 1920-pixel-high screen the limit is 1920 × 0.618 =
                // 1186.56, so a 1300-pixel sheet is set to 1186 pixels.
                if (newState != BottomSheetBehavior.STATE_DRAGGING) {
                    ViewGroup.LayoutParams layoutParams = mNearDeptLayout.getLayoutParams();

                    Log.i(TAG, "height=" + layoutParams.height + ",heightPixels=" + heightPixels * 0.618);
                    // 底部面板高度不超过屏幕高度的0.618
                    if (bottomSheet.getHeight() > heightPixels * 0.618) {
                        layoutParams.height = (int) (heightPixels * 0.618);
                        bottomSheet.setLayoutParams(layoutParams);
                    }
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                if (slideOffset > 0) {
                    int height = bottomSheet.getHeight();
                } else {
                    int peekHeight = behavior.getPeekHeight();
                }
            }
        });
    }

    /**
     * Configures the map and the location layer, hooks up suggestion search and the search box
     * watcher, and starts periodic location. It also wires the list item clicks, the locate and
     * confirm buttons, and map taps with reverse geocoding.
     */
    protected void initViewsAndEvents() {
        mMapView.showScaleControl(false);
        mMapView.showZoomControls(false);
        mBaiduMap = mMapView.getMap();

        mSuggestionSearch = SuggestionSearch.newInstance();
        mSuggestionSearch.setOnGetSuggestionResultListener(new OnGetSuggestionResultListener() {
            @Override
            public void onGetSuggestionResult(SuggestionResult suggestionResult) {
                // A missing result or suggestion list is ignored, leaving the current list and
                // model as they are.
                if (null == suggestionResult || null == suggestionResult.getAllSuggestions()) {
                    return;
                }
                List<SuggestionResult.SuggestionInfo> res = suggestionResult.getAllSuggestions();
                // Only the first suggestion is used in the non-search branch; an empty list
                // changes nothing and leaves isSearch as it was.
                if (null != res && res.size() > 0) {
                    SuggestionResult.SuggestionInfo suggestionInfo = res.get(0);
                    if (isSearch) {
                        mSearchAddrLayout.setVisibility(View.VISIBLE);
                        mSearchAddrListRcv.setVisibility(View.VISIBLE);

                        // The list is cleared and refilled in place, so positions reported by the
                        // adapter's item clicks index searchAddressesList directly.
                        searchAddressesList.clear();
                        searchAddressesList.addAll(res);
                        mPoiSearchAdapter.setData(searchAddressesList);
                        mPoiSearchAdapter.notifyDataSetChanged();
                    } else {
                        // Only city and district are taken here; the position and address were
                        // already set by the map tap that cleared isSearch.
                        mLocationDeptModel.setCity(suggestionInfo.city);
                        mLocationDeptModel.setDistrict(suggestionInfo.district);
                        isSearch = true;
                    }
                }
            }
        });
        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Equal text means the code just wrote an already stored address (initIntentData,
                // or a suggestion row click), so no new search is started.
                if (mSearchEt.getText().toString().equals(mLocationDeptModel.getAddress())) {
                    return;
                } else if (editable != null && editable.length() > 0) {
                    // The city is the text before the first "市". For example, "A市B路" searches with
                    // city "A" and the whole text as keyword.
                    if (mSearchEt.getText().toString().contains("市")) {
                        cityName = mSearchEt.getText().toString().substring(0, mSearchEt.getText().toString().indexOf("市"));
                    } else {
                        // Without "市" the search still runs, with a fixed city, and a toast asks
                        // for a keyword that contains "市".
                        cityName = "郑州";
                        Toast.makeText(getBaseContext(), "请输入含【市】的关键字搜索", Toast.LENGTH_SHORT).show();
                    }
                    Log.i("地图", "onTextChanged: " + cityName);
                    // citylimit(false) lets suggestions come from outside the given city; the city
                    // only biases the results.
                    mSuggestionSearch.requestSuggestion((new SuggestionSearchOption())
                            .citylimit(false).city(cityName).keyword(mSearchEt.getText().toString()));
                } else {
                    // 联想词为空，则无结果可选
                    mSearchAddrLayout.setVisibility(View.GONE);
                    mNearDeptLayout.setVisibility(View.GONE);
                    mConfirmBtn.setVisibility(View.GONE);
                    mBaiduMap.clear();
                    mPoiSearchAdapter.clear();
                    mNearDeptAdapter.clear();
                }
            }
        });
        // The pointer icon shown by the my-location layer, with direction enabled and NORMAL mode
        // so the layer does not follow the map.
        final BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_pointer);
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(mCurrentMode, true, mCurrentMarker));
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        // 构造默认MapStatusUpdate

        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(15).build()));

        // 定位初始化
        mLocClient.registerLocationListener(myListener);
        // No GPS, battery-saving mode and bd09ll coordinates, so fixes share the map's coordinate
        // system. Address lookup is enabled so getCity, getDistrict and getStreet are filled for
        // the first-fix address.
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(false); // 不打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        // A fix arrives about every 1000 ms while the activity lives. Each one updates the
        // location layer, but only a fix with isFirstLoc set changes the selection.
        option.setScanSpan(1000);
        option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);
        option.setIsNeedAddress(true);
        mLocClient.setLocOption(option);
        mLocClient.start();
        // Tapping a suggestion row makes it the selection: its point, city, district and composed
        // address go into the model. The map is centered with a pointer, and nearby departments
        // are requested.
        mPoiSearchAdapter.setOnItemChildClickListener((parent, view, position) -> {
            if (view.getId() == R.id.item_near_address_root_layout) {
                SuggestionResult.SuggestionInfo suggestionInfo = searchAddressesList.get(position);
                // Suggestions without a point cannot be placed on the map and are ignored.
                if (suggestionInfo == null || suggestionInfo.pt == null) {
                    return;
                }
                mLocationDeptModel.setLongitude(suggestionInfo.pt.longitude);
                mLocationDeptModel.setLatitude(suggestionInfo.pt.latitude);
                mLocationDeptModel.setCity(suggestionInfo.city);
                mLocationDeptModel.setDistrict(suggestionInfo.district);
                // The address is city, district and keyword joined with no separator; a null part
                // is written as "null" by Java string concatenation.
                mLocationDeptModel.setAddress(suggestionInfo.city + suggestionInfo.district + suggestionInfo.key);

                // setAddress ran first, so the watcher sees equal text and does not search again.
                mSearchEt.setText(mLocationDeptModel.getAddress());
                mSearchAddrLayout.setVisibility(View.GONE);
                mSearchAddrListRcv.setVisibility(View.GONE);
                moveToCenter(suggestionInfo.pt);
                addOverLay(suggestionInfo.pt, R.mipmap.icon_map_pointer);
                // 收起键盘
                hideKeyboard(mSearchAddrListRcv);

                // Uses the list request, unlike initIntentData, which uses selectDiscDept.
                mPresenter.selectDiscDeptList(String.valueOf(suggestionInfo.pt.longitude), String.valueOf(suggestionInfo.pt.latitude), mDeptId);
            }
        });
        // The next periodic fix, normally within about a second, finds isFirstLoc set and
        // recenters on the device.
        findViewById(R.id.locationDept_location_iv).setOnClickListener(v -> {
            ToastUtil.showToast("正在定位中...");
            isFirstLoc = true;
        });
        mNearDeptAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                int viewId = childView.getId();
                // Fetched before the branch because all three clickable children use the same row
                // item.
                final DepartmentBean departmentBean = mNearDeptAdapter.getItem(position);
                if (viewId == R.id.item_near_dept_root_layout) {
                    // Department fields are copied only when the user's own department differs
                    // from the intent's. When they match, the model keeps the department already
                    // set, for example by the match in showNearDeptList.
                    if (!deptId.equals(mDeptId)) {
                        mLocationDeptModel.setDeptId(departmentBean.getDeptId());
                        mLocationDeptModel.setDeptName(departmentBean.getDeptName());
                        mLocationDeptModel.setPtInPoly(departmentBean.isPtInPoly());
                        mLocationDeptModel.setGroupId(departmentBean.getGroupId());
                        mLocationDeptModel.setGroupName(departmentBean.getGroupName());
                        mLocationDeptModel.setDurationValue(departmentBean.getDurationValue());
                    }
                    // yLati is the latitude and xLong the longitude, both parsed from strings.
                    LatLng latLng = new LatLng(Double.parseDouble(departmentBean.getyLati()), Double.parseDouble(departmentBean.getxLong()));
                    moveToCenter(latLng);
                    // addOverLay clears the map, so drawServiceArea must run after it or the fence
                    // outline would be removed.
                    addOverLay(latLng, R.mipmap.icon_map_location);
                    // moveToCenter jumped to zoom 15; this then animates to zoom 14 on the same
                    // point.
                    MapStatus.Builder builder1 = new MapStatus.Builder();
                    builder1.target(latLng).zoom(14.0f);
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder1.build()));
                    MyLocationData locData = new MyLocationData.Builder()
                            .accuracy(1000)
                            .latitude(latLng.latitude)
                            .longitude(latLng.longitude).build();
                    // 设置定位数据
                    mBaiduMap.setMyLocationData(locData);
                    // Registers the department's fence with the trace client and draws its outline
                    // when it has at least three points.
                    drawServiceArea(departmentBean.getDeptElectronFenceList());


                    // The sheet is hidden and the confirm button shown, so after a row tap the
                    // selection can be returned.
                    mNearDeptLayout.setVisibility(View.GONE);
                    mConfirmBtn.setVisibility(View.VISIBLE);

                } else if (viewId == R.id.item_near_dept_deptMobile_tv) {
                    // Both phone fields use the same confirm dialog; only a confirm dials, and
                    // both buttons dismiss it first.
                    DialogUtil.createMessageDialog(getContext(),
                            "是否拨打电话" + departmentBean.getDeptMobile() + "?", "确认", "取消", new CallbackMsg() {
                                @Override
                                public void confirmClick() {
                                    DialogUtil.dismissDialog();
                                    CommonUtil.callPhoneNumber(getContext(), departmentBean.getDeptMobile());
                                }

                                @Override
                                public void cancelClick() {
                                    DialogUtil.dismissDialog();
                                }
                            });
                } else if (viewId == R.id.item_near_dept_deptTel_tv) {
                    DialogUtil.createMessageDialog(getContext(),
                            "是否拨打电话" + departmentBean.getDeptTel() + "?", "确认", "取消", new CallbackMsg() {
                                @Override
                                public void confirmClick() {
                                    DialogUtil.dismissDialog();
                                    CommonUtil.callPhoneNumber(getContext(), departmentBean.getDeptTel());
                                }

                                @Override
                                public void cancelClick() {
                                    DialogUtil.dismissDialog();
                                }
                            });
                }
            }

        });
        // Returns the full selection and requires an address and a department id. Numbers become
        // strings, for example latitude 34.75 becomes "34.75", and the in-polygon flag becomes "1"
        // or "0".
        mConfirmBtn.setOnClickListener(v -> {

            if (TextUtils.isEmpty(mLocationDeptModel.getAddress())) {
                ToastUtil.showToast("未选择位置");
                return;
            }
            if (TextUtils.isEmpty(mLocationDeptModel.getDeptId())) {
                ToastUtil.showToast("未选择网点!");
                return;
            }
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("latitude", String.valueOf(mLocationDeptModel.getLatitude()));
            bundle.putString("longitude", String.valueOf(mLocationDeptModel.getLongitude()));
            bundle.putString("address", mLocationDeptModel.getAddress());
            bundle.putString("deptId", mLocationDeptModel.getDeptId());
            bundle.putString("deptName", mLocationDeptModel.getDeptName());
            bundle.putString("groupName", mLocationDeptModel.getGroupName());
            bundle.putString("groupId", mLocationDeptModel.getGroupId());
            bundle.putString("durationValue", mLocationDeptModel.getDurationValue());
            bundle.putString("isPtInPoly", mLocationDeptModel.isPtInPoly() ? "1" : "0");
            intent.putExtras(bundle);
            // The result must be set before finish so the caller receives it.
            setResult(RESULT_OK, intent);
            finish();
        });
        // Returns the position and address without requiring a department; department fields are
        // passed through CommonUtil.judgmentTxtValue.
        mConfirmAddressBtn.setOnClickListener(v -> {

            if (TextUtils.isEmpty(mLocationDeptModel.getAddress())) {
                ToastUtil.showToast("未选择位置");
                return;
            }
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("latitude", String.valueOf(mLocationDeptModel.getLatitude()));
            bundle.putString("longitude", String.valueOf(mLocationDeptModel.getLongitude()));
            bundle.putString("address", mLocationDeptModel.getAddress());
            bundle.putString("deptId", CommonUtil.judgmentTxtValue(mLocationDeptModel.getDeptId()));
            bundle.putString("deptName", CommonUtil.judgmentTxtValue(mLocationDeptModel.getDeptName()));
            bundle.putString("groupName", CommonUtil.judgmentTxtValue(mLocationDeptModel.getGroupName()));
            bundle.putString("groupId", CommonUtil.judgmentTxtValue(mLocationDeptModel.getGroupId()));
            bundle.putString("durationValue", CommonUtil.judgmentTxtValue(mLocationDeptModel.getDurationValue()));
            bundle.putString("isPtInPoly", mLocationDeptModel.isPtInPoly() ? "1" : "0");
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        });

        // 地图点击事件
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                mSearchAddrLayout.setVisibility(View.GONE);
                mSearchAddrListRcv.setVisibility(View.GONE);
                moveToCenter(latLng);
                addOverLay(latLng, R.mipmap.icon_map_pointer);
                // 收起键盘
                hideKeyboard(mSearchAddrListRcv);
                // Position is stored at once, so a confirm before geocoding finishes returns the
                // new point with the previous address.
                mLocationDeptModel.setLatitude(latLng.latitude);
                mLocationDeptModel.setLongitude(latLng.longitude);
                // 反Geo搜索
                GeoCoder mSearch = GeoCoder.newInstance();
                mSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {

                    @Override
                    public void onGetGeoCodeResult(GeoCodeResult arg0) {
                    }

                    @Override
                    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult res) {
                        // The geocoder is released once its answer is in. On failure the address
                        // and the map stay as they are.
                        mSearch.destroy();
                        if (res == null || res.error != SearchResult.ERRORNO.NO_ERROR) {
                            return;
                        }
                        // Cleared before setText, because the text below triggers a suggestion
                        // search whose result should only fill city and district.
                        isSearch = false;
                        // setText runs before setAddress, so the watcher sees text that differs
                        // from the stored address and requests suggestions.
                        mSearchEt.setText(res.getAddress());
                        mLocationDeptModel.setAddress(res.getAddress());
                    }
                });
                ReverseGeoCodeOption geoCodeOption = new ReverseGeoCodeOption();
                geoCodeOption.location(latLng);
                mSearch.reverseGeoCode(geoCodeOption);
                mPresenter.selectDiscDeptList(String.valueOf(latLng.longitude), String.valueOf(latLng.latitude), mDeptId);
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });
    }

    /**
     * 地图中心点移动到当前位置
     *
     * @param latLng
     */
    private void moveToCenter(LatLng latLng) {
        MapStatus mapStatus = new MapStatus.Builder().target(latLng).zoom(15).build();
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
        mBaiduMap.setMapStatus(mapStatusUpdate);
    }

    /**
     * Removes every overlay, including a previously drawn fence, then adds one marker with the
     * given icon, so at most one marker stays on the map. mMarker holds the last one added.
     */
    private void addOverLay(LatLng latLng, int mapIconRes) {
        mBaiduMap.clear();
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(mapIconRes);
        MarkerOptions option = new MarkerOptions()
                .position(latLng)
                .icon(bitmap);
        mMarker = (Marker) (mBaiduMap.addOverlay(option));
    }

    /**
     * The Baidu MapView needs the activity's pause and resume forwarded to it.
     */
    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    /**
     * Releases suggestion search and stops location before the parent destroy.
     */
    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        mSuggestionSearch.destroy();
        // 退出时销毁定位
        mLocClient.unRegisterLocationListener(myListener);
        mLocClient.stop();
        mLocClient = null;
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        // Nulling mMapView makes the location listener ignore any fix that arrives after this
        // point.
        mMapView = null;
        CleanLeakUtil.fixInputMethodManagerLeak(this);
        mSearchEt.addTextChangedListener(null);
        super.onDestroy();
    }

    /**
     * Fills the sheet with the returned departments. The first entry whose id equals mDeptId is
     * copied into the model, without moving the map. The sheet is shown even when the list is
     * empty.
     */
    @Override
    public void showNearDeptList(List<DepartmentBean> nearDeptList) {
        mNearDeptAdapter.setData(nearDeptList);
        for (DepartmentBean departmentBean : nearDeptList) {
            if (mDeptId.equals(departmentBean.getDeptId())) {
                mLocationDeptModel.setDeptId(departmentBean.getDeptId());
                mLocationDeptModel.setDeptName(departmentBean.getDeptName());
                mLocationDeptModel.setPtInPoly(departmentBean.isPtInPoly());
                mLocationDeptModel.setGroupId(departmentBean.getGroupId());
                mLocationDeptModel.setGroupName(departmentBean.getGroupName());
                mLocationDeptModel.setDurationValue(departmentBean.getDurationValue());
                break;
            }
        }
        mNearDeptLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the sheet and, when an entry matches mDeptId, selects it. The map is centered on it,
     * its fence is drawn, the sheet is hidden and confirm is shown.
     */
    @Override
    public void showNearDept(List<DepartmentBean> nearDeptList) {
        mNearDeptAdapter.setData(nearDeptList);
        // Shown first so that, with no match, the list stays visible for a manual pick.
        mNearDeptLayout.setVisibility(View.VISIBLE);
        DepartmentBean departmentBean = null;
        for (DepartmentBean dept : nearDeptList) {
            if (mDeptId.equals(dept.getDeptId())) {
                departmentBean = dept;
                mLocationDeptModel.setDeptId(departmentBean.getDeptId());
                mLocationDeptModel.setDeptName(departmentBean.getDeptName());
                mLocationDeptModel.setPtInPoly(departmentBean.isPtInPoly());
                mLocationDeptModel.setGroupId(departmentBean.getGroupId());
                mLocationDeptModel.setGroupName(departmentBean.getGroupName());
                mLocationDeptModel.setDurationValue(departmentBean.getDurationValue());
                break;
            }
        }
        // With no matching department the method ends here, and the map and confirm button keep
        // their previous state.
        if (departmentBean == null) {
            return;
        }
        LatLng latLng = new LatLng(Double.parseDouble(departmentBean.getyLati()), Double.parseDouble(departmentBean.getxLong()));
        moveToCenter(latLng);
        addOverLay(latLng, R.mipmap.icon_map_location);
        MapStatus.Builder builder1 = new MapStatus.Builder();
        builder1.target(latLng).zoom(14.0f);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder1.build()));
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(1000)
                .latitude(latLng.latitude)
                .longitude(latLng.longitude).build();
        // 设置定位数据
        mBaiduMap.setMyLocationData(locData);
        drawServiceArea(departmentBean.getDeptElectronFenceList());
        mNearDeptLayout.setVisibility(View.GONE);
        mConfirmBtn.setVisibility(View.VISIBLE);
    }

    //创建服务区
    public void drawServiceArea(List<DeptElectronFence> deptElectronFences) {
        Log.i(TAG, new Gson().toJson(deptElectronFences));

        // The trace SDK has its own LatLng type, so the points are built once for the fence
        // request and converted again for the map overlay.
        List<com.baidu.trace.model.LatLng> pointList = new ArrayList<>();
        for (int i = 0; i < deptElectronFences.size(); i++) {
            pointList.add(new com.baidu.trace.model.LatLng(deptElectronFences.get(i).getYLati(), deptElectronFences.get(i).getXLong()));
        }

        //创建服务区
        CoordType mCoordType = CoordType.bd09ll;
        CreateFenceRequest request = CreateFenceRequest
                .buildServerPolygonRequest(11, serviceId, "server_polygon_fence",
                        entityName, pointList, 100, mCoordType);
        // The request is sent for any list size, while the map outline below needs at least three
        // points.
        mTraceClient.createFence(request, mFenceListener);

        // A polygon needs three or more vertices, so lists of zero to two points draw nothing.
        if (pointList.size() >= 3) {
            //计算覆盖物项点
            List<LatLng> overlayPoint = new ArrayList<>();
            for (com.baidu.trace.model.LatLng point : pointList) {
                overlayPoint.add(new LatLng(point.latitude, point.longitude));
            }
            //创建覆盖物参数变量
            // 添加覆盖物
            PolygonOptions polygon = new PolygonOptions()
                    .points(overlayPoint)
                    .stroke(new Stroke(5, 0xAA00FF00))
                    .fillColor(0x000000FF);
            // Added after the caller's addOverLay cleared the map, so the outline and the marker
            // stay together until the next clear.
            mBaiduMap.addOverlay(polygon);
        }
    }

    /**
     * Handles the periodic fixes started in initViewsAndEvents. Each fix updates the location
     * layer and cityName. Only a fix that finds isFirstLoc set changes the selection, moves the
     * map and requests departments.
     */
    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // map view 销毁后不在处理新接收的位置
            if (bdLocation == null || mMapView == null) {
                return;
            }
            // Each fix feeds the location layer, using the fix's radius as accuracy.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius())
                    .latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            // cityName follows the latest fix; if reading the city throws, a toast shows the
            // location type code.
            try {
                cityName = bdLocation.getCity();
            } catch (Exception e) {
                ToastUtil.showToast(bdLocation.getLocType() + "");
            }
            // 标识为首次定位
            if (isFirstLoc) {
                // Cleared first so the fixes that arrive every second leave the selection alone
                // until the locate button sets the flag again.
                isFirstLoc = false;
                LatLng ll = new LatLng(bdLocation.getLatitude(),
                        bdLocation.getLongitude());
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
                mBaiduMap.animateMapStatus(u);
                mLocationDeptModel.setLongitude(bdLocation.getLongitude());
                mLocationDeptModel.setLatitude(bdLocation.getLatitude());
                mLocationDeptModel.setCity(bdLocation.getCity());
                mLocationDeptModel.setDistrict(bdLocation.getDistrict());
                // City, district and street joined with no separator; a null part becomes "null"
                // through string concatenation.
                mLocationDeptModel.setAddress(bdLocation.getCity() + bdLocation.getDistrict() + bdLocation.getStreet());
                mSearchAddrLayout.setVisibility(View.GONE);
                mSearchAddrListRcv.setVisibility(View.GONE);
                // animateMapStatus above is followed by an immediate jump to the same point at
                // zoom 15.
                moveToCenter(ll);
                addOverLay(ll, R.mipmap.icon_map_pointer);
                // 收起键盘
                hideKeyboard(mSearchAddrListRcv);
                // Longitude, then latitude, as strings with the intent's department id.
                mPresenter.selectDiscDeptList(String.valueOf(bdLocation.getLongitude()), String.valueOf(bdLocation.getLatitude()), mDeptId);
            }
        }
    }

    /**
     * Any view attached to the window works, since only its window token is used; a missing input
     * method service is skipped.
     */
    protected void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);// 隐藏键盘
        }
    }

    /**
     * 返回当前Activity作为Context
     */
    public Context getContext() {
        return LocationDeptActivity.this;
    }

    /**
     * 创建电子围栏监听
     */
    OnFenceListener mFenceListener = new OnFenceListener() {
        // The trace client calls this after the fence request from drawServiceArea; here it only
        // logs.
        @Override
        public void onCreateFenceCallback(CreateFenceResponse response) {
            Log.e("TAG", "------------------------------1");
        }

        @Override
        public void onUpdateFenceCallback(UpdateFenceResponse response) {
            Log.e("TAG", "-----------------------------2");
        }

        @Override
        public void onDeleteFenceCallback(DeleteFenceResponse response) {
            Log.e("TAG", "-----------------------------3");
        }

        @Override
        public void onFenceListCallback(FenceListResponse response) {
            if (response.getMessage().equals(R.string.track_map_creat_ok)) {
                Toast.makeText(LocationDeptActivity.this, "围栏列表回调成功", Toast.LENGTH_SHORT).show();
            }
            long total = response.getSize();
            List<FenceInfo> fenceInfos = response.getFenceInfos();
            for (FenceInfo fenceInfo : fenceInfos) {
                switch (fenceInfo.getFenceShape()) {
                    case district:
                        fenceInfo.getDistrictFence().getDistrict();
                        break;
                    case circle:
                        CircleFence circleFence = fenceInfo.getCircleFence();
                        circleFence.getFenceId();
                        circleFence.getCenter();
                        circleFence.getRadius();
                        circleFence.getDenoise();
                        circleFence.getMonitoredPerson();
                        break;
                    case polygon:
                        fenceInfo.getPolygonFence().getVertexes();
                        break;
                    case polyline:
                        fenceInfo.getPolylineFence().getVertexes();
                        break;
                }
            }
        }

        @Override
        public void onMonitoredStatusCallback(MonitoredStatusResponse response) {
            if (response.getMessage().equals(R.string.track_map_creat_ok)) {
                Toast.makeText(LocationDeptActivity.this, "监控状态回调成功", Toast.LENGTH_SHORT).show();
            }
            List<MonitoredStatusInfo> monitoredStatusInfos = response.getMonitoredStatusInfos();
            for (MonitoredStatusInfo monitoredStatusInfo : monitoredStatusInfos) {
                monitoredStatusInfo.getFenceId();
                MonitoredStatus monitoredStatus = monitoredStatusInfo.getMonitoredStatus();
                // One toast is shown for each monitored status entry, so a response with three
                // fences queues three toasts.
                switch (monitoredStatus) {
                    case in:
                        Toast.makeText(LocationDeptActivity.this, "监控的设备在围栏内", Toast.LENGTH_SHORT).show();
                        break;
                    case out:
                        Toast.makeText(LocationDeptActivity.this, "监控的设备在围栏外", Toast.LENGTH_SHORT).show();
                        break;
                    case unknown:
                        Toast.makeText(LocationDeptActivity.this, "监控的设备状态未知", Toast.LENGTH_SHORT).show();
                        break;
                }

            }
        }

        @Override
        public void onMonitoredStatusByLocationCallback(MonitoredStatusByLocationResponse response) {

        }

        @Override
        public void onHistoryAlarmCallback(HistoryAlarmResponse response) {

        }
    };
}
