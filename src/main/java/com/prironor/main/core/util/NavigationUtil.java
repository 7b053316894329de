package com.prironor.main.core.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.prironor.main.core.util.log.ToastUtil;

/**
 * 地图导航: hands a destination (Baidu bd09ll coordinates and its address) to the Baidu, Tencent
 * or Gaode map app for driving directions. Tencent and Gaode take gcj02 coordinates, so the point
 * is converted for them. A map app that is not installed gets a hint instead.
 */
public class NavigationUtil {

    public static void BaiDuNavigation(Activity activity, String address, double xLong, double yLati) {
        String uri = "baidumap://map/direction?destination=latlng:" + yLati + "," + xLong
                + "|name:" + Uri.encode(address) + "&coord_type=bd09ll&mode=driving&src=" + activity.getPackageName();
        startMap(activity, uri, "com.baidu.BaiduMap", "请先安装百度地图");
    }

    public static void TencentNavigation(Activity activity, String address, double xLong, double yLati) {
        double[] gcj = bd09ToGcj02(xLong, yLati);
        String uri = "qqmap://map/routeplan?type=drive&to=" + Uri.encode(address) + "&tocoord=" + gcj[1] + "," + gcj[0]
                + "&referer=" + activity.getPackageName();
        startMap(activity, uri, "com.tencent.map", "请先安装腾讯地图");
    }

    public static void GaoDeNavigation(Activity activity, String address, double xLong, double yLati) {
        double[] gcj = bd09ToGcj02(xLong, yLati);
        String uri = "amapuri://route/plan/?dlat=" + gcj[1] + "&dlon=" + gcj[0] + "&dname=" + Uri.encode(address)
                + "&dev=0&t=0&sourceApplication=" + activity.getPackageName();
        startMap(activity, uri, "com.autonavi.minimap", "请先安装高德地图");
    }

    private static void startMap(Activity activity, String uri, String packageName, String notInstalled) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(packageName);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        } else {
            ToastUtil.showToast(notInstalled);
        }
    }

    /**
     * Baidu bd09 to gcj02: {longitude, latitude}.
     */
    private static double[] bd09ToGcj02(double bdLon, double bdLat) {
        double xPi = Math.PI * 3000.0 / 180.0;
        double x = bdLon - 0.0065;
        double y = bdLat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * xPi);
        return new double[]{z * Math.cos(theta), z * Math.sin(theta)};
    }
}
