/*
 * Uses the Baidu location SDK to get a device position and caches the last good fix in static
 * state. Each of the three entry points builds its options with initSetting, attaches a listener
 * and starts a client. The callback initLocation reports to its caller; the other initLocation
 * only caches; initLocationClient keeps one shared client whose listener takes fixes until an
 * address appears or more than 20 have arrived. Every successful listener converts the fix to
 * BdLocation, stores it in mLocation and sets isGetLocation. refreshLocation works only once
 * initLocationClient has created the shared client.
 */
package com.prironor.main.libbaidumap.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.libbaidumap.api.Callback;
import com.prironor.main.libbaidumap.entity.bean.BdLocation;

public class LocationUtil {

    private static final String TAG = LocationUtil.class.getName();

    /**
     * Set true by any listener on a successful fix and reset to false only by refreshLocation, so
     * a failed fix leaves an earlier true value in place.
     */
    private static boolean isGetLocation;

    /**
     * Shared client created lazily by initLocationClient; the two initLocation overloads build
     * their own local clients and never touch this field.
     */
    private static LocationClient locationClient;

    /**
     * Counts successful fixes seen by MyBDLocationListener since the last refreshLocation; once it
     * passes 20 the shared client is stopped.
     */
    private static int locationCount;

    public static boolean isGetLocation() {
        return isGetLocation;
    }

    /**
     * Last successful fix from any listener; null until the first success and overwritten by each
     * later one.
     */
    private static BdLocation mLocation;

    /**
     * Returns the cached fix, which is null before any success.
     */
    public static BdLocation ismLocation() {
        return mLocation;
    }

    /**
     * Creates a new client on every call. A failed location type calls onError and stops the
     * client. A good fix calls onSuccess, updates the static cache and stops the client.
     */
    public static void initLocation(Context context, final Callback<BdLocation> callback) {
        // Held as a final local so the anonymous listener can stop the very client it belongs to;
        // it shadows the static field.
        final LocationClient locationClient = new LocationClient(context);
        locationClient.registerLocationListener(new BDLocationListener() {
            public void onReceiveLocation(BDLocation location) {
                if (isFailed(location)) {
                    Log.i(TAG, "定位失败:" + location.getLocType());
                    callback.onError("定位失败:" + location.getLocType());
                    locationClient.stop();
                    return;
                }
                // Built only for the log line below.
                StringBuffer sb = new StringBuffer(256);
                sb.append("\nlatitude : ");
                sb.append(location.getLatitude());
                sb.append("\nlontitude : ");
                sb.append(location.getLongitude());
                sb.append("\ncity:");
                sb.append(location.getCity());
                sb.append("\nradius : ");
                sb.append(location.getRadius());
                sb.append("\nlocationdescribe : ");
                sb.append(location.getLocationDescribe());

                Log.i(TAG, "定位成功:" + sb.toString());

                BdLocation bdLocation = new BdLocation();
                bdLocation.setLatitude(location.getLatitude());
                bdLocation.setLongitude(location.getLongitude());
                bdLocation.setCity(location.getCity());
                // The address is the SDK street address, or an empty string when getAddress is
                // null, joined with no separator to the location description after
                // CommonUtil.judgmentTxtValue.
                bdLocation.setAddress((location.getAddress() == null ? "" : location.getAddress().address)
                        + CommonUtil.judgmentTxtValue(location.getLocationDescribe()));
                // The callback runs before isGetLocation and mLocation are updated, so code inside
                // onSuccess that reads them still sees the previous values.
                callback.onSuccess(bdLocation);
                isGetLocation = true;
                mLocation = bdLocation;
                locationClient.stop();
            }

            // Forwarded as an error; unlike the failure branch above, the client is not stopped
            // here.
            public void onConnectHotSpotMessage(String message, int code) {
                callback.onError(message);
                Log.i(TAG, "定位失败:" + message);
            }
        });
        // Options are applied before start so the first request already uses them.
        initSetting(locationClient);
        locationClient.start();
    }

    public static void initSDK(Context context) {
        SDKInitializer.initialize(context);
    }

    /**
     * 初始化定位
     */
    public static void initLocationClient(Context context) {
        // Later calls reuse the existing client, so it is created at most once. The application
        // context is used because the client lives in a static field that outlives the caller.
        if (locationClient == null) {
            locationClient = new LocationClient(context.getApplicationContext());
            // The listener is registered once, when the client is created.
            locationClient.registerLocationListener(new MyBDLocationListener());
        }
        // Settings are reapplied on every call, including calls that reuse the existing client.
        initSetting(locationClient);
        refreshLocation();
    }

    /**
     * 刷新定位
     */
    public static void refreshLocation() {
        // Does nothing until initLocationClient has created the shared client.
        if (locationClient == null) {
            return;
        }
        // Resets the counter so the 20-fix cap counts from this refresh, and clears the flag until
        // the next good fix.
        locationCount = 0;
        isGetLocation = false;
        // A running client is restarted and a stopped one is started.
        if (locationClient.isStarted()) {
            locationClient.restart();
        } else {
            locationClient.start();
        }
    }

    /**
     * Cache-only variant: there is no callback, and failures are not logged. It registers through
     * registerNotifyLocationListener, not registerLocationListener.
     */
    public static void initLocation(Context context) {
        final LocationClient locationClient = new LocationClient(context.getApplicationContext());
        locationClient.registerNotifyLocationListener(new BDLocationListener() {
            public void onReceiveLocation(BDLocation location) {
                if (isFailed(location)) {
                    locationClient.stop();
                    return;
                }
                StringBuffer sb = new StringBuffer(256);
                sb.append("\nlatitude : ");
                sb.append(location.getLatitude());
                sb.append("\nlontitude : ");
                sb.append(location.getLongitude());
                sb.append("\ncity:");
                sb.append(location.getCity());
                sb.append("\nradius : ");
                sb.append(location.getRadius());
                sb.append("\nlocationdescribe : ");
                sb.append(location.getLocationDescribe());

                // Only latitude, longitude and city are copied; no address is set on a fix cached
                // through this path.
                BdLocation bdLocation = new BdLocation();
                bdLocation.setLatitude(location.getLatitude());
                bdLocation.setLongitude(location.getLongitude());
                bdLocation.setCity(location.getCity());
                isGetLocation = true;
                mLocation = bdLocation;
                locationClient.stop();
            }

            public void onConnectHotSpotMessage(String message, int code) {
                Log.i(TAG, "定位失败:" + message);
            }
        });
        initSetting(locationClient);
        locationClient.start();
    }

    /**
     * Only GPS, network and offline results carry a position; any other type is a failure.
     */
    private static boolean isFailed(BDLocation location) {
        // Returns false only for the GPS, network and offline types; for example, any other type
        // code makes the caller treat the fix as failed.
        int locType = location.getLocType();
        return locType != BDLocation.TypeGpsLocation && locType != BDLocation.TypeNetWorkLocation
                && locType != BDLocation.TypeOffLineLocation;
    }

    /**
     * 初始化定位参数
     */
    private static void initSetting(LocationClient locationClient) {
        //配置定位参数
        LocationClientOption locationOption = new LocationClientOption();

        /* 设置定位模式
           LocationMode.Hight_Accuracy
           高精度模式，同时使用网络定位和GPS定位，优先返回最高精度的定位结果；

           LocationMode.Battery_Saving
           低功耗模式，仅使用网络定位，节省设备电量消耗；

           LocationMode.Device_Sensors
           仅用设备定位模式，不需要连接网络，只使用GPS进行定位，可在飞行模式下使用，室外效果更佳。
            */
        locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        /* 一是国测局经纬度坐标系：gcj02
           二是百度墨卡托坐标系：bd09
           三是百度经纬度坐标系：bd09ll(默认)
            */
        locationOption.setCoorType("bd09ll");

        //定位请求间隔，小于1000ms时只定位一次
        locationOption.setScanSpan(0);

        //需要地址信息，否则为空
        locationOption.setIsNeedAddress(true);

        //打开GPS
        locationOption.setOpenGps(true);

        locationOption.setLocationNotify(false);

        //需要位置描述信息
        locationOption.setIsNeedLocationDescribe(true);

        //根据经纬度获取POI列表
        locationOption.setIsNeedLocationPoiList(true);

        locationOption.setIgnoreKillProcess(false);

        //设置是否收集Crash信息，参数为false即收集
        locationOption.SetIgnoreCacheException(false);

        // 设置是否开启模拟定位，false为不开启
        locationOption.setEnableSimulateGps(false);

        // The Wi-Fi cache timeout is 5 × 60 × 1000 = 300000 ms, which is five minutes.
        locationOption.setWifiCacheTimeOut(5 * 60 * 1000);

        // The option object takes effect only once it is set on the client; callers invoke this
        // method before start or restart.
        locationClient.setLocOption(locationOption);
    }

    /**
     * Listener for the shared client. A failure only logs and leaves the client running. Each good
     * fix overwrites the cache, and the client stops once the built address is non-empty or more
     * than 20 good fixes have come in.
     */
    private static class MyBDLocationListener implements BDLocationListener {
        public void onReceiveLocation(BDLocation location) {
            // Failed fixes are not counted toward the 20-fix cap.
            if (isFailed(location)) {
                Log.i(TAG, "定位失败:" + location.getLocType());
                return;
            }
            StringBuffer sb = new StringBuffer(256);
            sb.append("\nlatitude : ");
            sb.append(location.getLatitude());
            sb.append("\nlontitude : ");
            sb.append(location.getLongitude());
            sb.append("\ncity:");
            sb.append(location.getCity());
            sb.append("\nradius : ");
            sb.append(location.getRadius());
            sb.append("\nlocationdescribe : ");
            sb.append(location.getLocationDescribe());
            //根据坐标获取地址，前提：setIsNeedAddress(true)
            sb.append("\naddress : ");
            sb.append(location.getAddress() == null ? "" : location.getAddress().address);
            Log.i(TAG, "定位成功:" + sb.toString());

            BdLocation bdLocation = new BdLocation();
            bdLocation.setLatitude(location.getLatitude());
            bdLocation.setLongitude(location.getLongitude());
            bdLocation.setCity(location.getCity());
            bdLocation.setAddress((location.getAddress() == null ? "" : location.getAddress().address)
                    + CommonUtil.judgmentTxtValue(location.getLocationDescribe()));

            isGetLocation = true;
            mLocation = bdLocation;
            // Counts good fixes only. If every address stays empty, fixes 1 to 20 leave the client
            // running and the 21st (count 21 > 20) stops it.
            locationCount++;

            // The address joins the street address and the description, so a non-empty value from
            // either part ends the session.
            if (!TextUtils.isEmpty(bdLocation.getAddress())) {
                // Stops the static shared client, the one this listener was registered on.
                locationClient.stop();
            }

            if (locationCount > 20) {
                locationClient.stop();
            }
        }
    }
}
