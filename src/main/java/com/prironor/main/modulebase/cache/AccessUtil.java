package com.prironor.main.modulebase.cache;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.entity.bean.DepartmentBean;

import org.angmarch.views.NiceSpinner;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：本地缓存查询工具
 * Lookups the screens share over the cached tables: suggestions for the typed text of an input
 * field, and the id or code behind a shown name. Each call opens its helper afresh.
 */
public class AccessUtil {

    /**
     * The first entry of the "All" spinners. It is no dictionary name, so it maps back to the code
     * "", which leaves the filter empty.
     */
    private static final String ALL = "全部";

    /**
     * 部门名称联想：机构编号/查询字符前缀或名称包含输入内容的部门
     */
    public static void getDeptNameByQry(Context context, AutoCompleteTextView autoCompleteTextView) {
        List<String> deptNames = new DepartmentAccess(context)
                .queryDeptNameByQry(autoCompleteTextView.getText().toString());
        setSuggestions(context, autoCompleteTextView, deptNames);
    }

    /**
     * 按输入框中的部门名称取部门ID；null when no cached department has exactly that name.
     */
    public static String getDeptIdByName(AutoCompleteTextView autoCompleteTextView) {
        return getDeptIdByDeptName(X.app(), autoCompleteTextView.getText().toString());
    }

    /**
     * 按部门名称取部门ID；null when no cached department has exactly that name.
     */
    public static String getDeptIdByDeptName(Context context, String deptName) {
        return getDepartmentByDeptName(context, deptName).getDeptId();
    }

    /**
     * 按部门名称取部门；an empty bean, never null, when none matches.
     */
    public static DepartmentBean getDepartmentByDeptName(Context context, String deptName) {
        return new DepartmentAccess(context).queryByDeptName(deptName);
    }

    /**
     * 车牌号联想：车牌号包含输入内容的车辆
     */
    public static void getTruckCodeByQry(Context context, AutoCompleteTextView autoCompleteTextView) {
        List<String> truckCodes = new TruckAccess(context)
                .queryTruckCodeList(autoCompleteTextView.getText().toString());
        setSuggestions(context, autoCompleteTextView, truckCodes);
    }

    /**
     * 驾驶员联想：姓名包含输入内容的驾驶员
     */
    public static void getDriverNameByQry(Context context, AutoCompleteTextView autoCompleteTextView) {
        List<String> driverNames = new DriverAccess(context)
                .queryDriverNameList(autoCompleteTextView.getText().toString());
        setSuggestions(context, autoCompleteTextView, driverNames);
    }

    /**
     * 按驾驶员姓名取驾驶员ID；"" when no cached driver has that name.
     */
    public static String getDriverIdByDriverName(String driverName) {
        return new DriverAccess(X.app()).getDriverByName(driverName).getDriverId();
    }

    /**
     * 员工联想：工号前缀或姓名包含输入内容的员工
     */
    public static void selectUserByQry(Context context, AutoCompleteTextView autoCompleteTextView) {
        List<String> empNames = new UserAccess(context)
                .queryEmpNameByQry(autoCompleteTextView.getText().toString());
        setSuggestions(context, autoCompleteTextView, empNames);
    }

    /**
     * 按字典名称取字典编码；"" when the type has no entry of that name.
     */
    public static String getDictionaryCodeByName(Context context, String dictionaryName, String typeCode) {
        return new DictionaryAccess(context).queryDictionaryCodeByName(typeCode, dictionaryName);
    }

    /**
     * Same lookup as the three-argument form, with the type first and the application context.
     */
    public static String getDictionaryCodeByName(String typeCode, String dictionaryName) {
        return getDictionaryCodeByName(X.app(), dictionaryName, typeCode);
    }

    /**
     * 按字典编码取字典名称；"" when no entry has that code.
     */
    public static String getDictionaryNameByCode(Context context, String dictionaryCode) {
        return new DictionaryAccess(context).queryDictionaryNameByCode(dictionaryCode);
    }

    /**
     * 下拉框显示某类型的字典名称
     */
    public static void selectDictionaryNameByTypeCode(Context context, String typeCode, NiceSpinner spinner) {
        spinner.attachDataSource(new DictionaryAccess(context).queryDictionaryName(typeCode));
    }

    /**
     * 下拉框显示"全部"和某类型的字典名称；"全部" comes first and is selected.
     */
    public static void selectDictionaryNameByTypeCodeAll(Context context, String typeCode, NiceSpinner spinner) {
        List<String> dictionaryNames = new DictionaryAccess(context).queryDictionaryName(typeCode);
        dictionaryNames.add(0, ALL);
        spinner.attachDataSource(dictionaryNames);
    }

    /**
     * Gives the input field a drop-down of the found texts. The department and truck lookups answer
     * null for nothing typed or nothing found, which empties the drop-down.
     */
    private static void setSuggestions(Context context, AutoCompleteTextView autoCompleteTextView, List<String> texts) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context,
                android.R.layout.simple_dropdown_item_1line, texts == null ? new ArrayList<String>() : texts);
        autoCompleteTextView.setAdapter(adapter);
    }
}
