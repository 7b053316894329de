/*
 * Pairs a view and a presenter for nearby service points. The presenter takes longitude, latitude
 * and a repair value as strings. The view receives the resulting DepartmentBean lists through one
 * of two callbacks.
 */
package com.prironor.main.libbaidumap.contract;

import com.prironor.main.modulebase.entity.bean.DepartmentBean;

import java.util.List;

/**
 * 附近网点 p-v 接口类，将V和P层共有的方法放在此类中
 */
public interface LocationDeptContract {

    interface View {
        //展示附近的网点
        void showNearDept(List<DepartmentBean> departmentBeans);
        //展示所有网点
        void showNearDeptList(List<DepartmentBean> departmentBeans);
    }

    interface Presenter {
        //请求附近的网点
        void selectDiscDept(String longitude, String latitude, String repair);
        //请求所有网点
        void selectDiscDeptList(String longitude, String latitude, String repair);
    }
}
