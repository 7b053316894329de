/*
 * Holds only static string constants for the report module. Most are Chinese report titles, each
 * with a matching comment. There is one endpoint path for arbitration records, a key name
 * REPORT_TYPE, and the text of a Gson parse error.
 */
package com.prironor.main.modulereport.api;

public class ReportConfig {

    /**
     * The value is the plain word "Mobile". The name is kept exactly as spelled.
     */
    public static final String MOBNILE = "Mobile";
    public static final String FHKC = "发货库存";  // 发货库存
    public static final String KDYYJTJ = "开单员业绩";  //  开单员业绩
    public static final String FCTJ = "发车统计";  //发车统计
    public static final String THTJ = "提货统计";  // 提货统计
    /**
     * FCZZHB and FCZZHD differ only in the bracketed suffix (开 versus 到), so anything that matches
     * on these titles must compare the full string.
     */
    public static final String FCZZHB = "返程中转(开)";  //返程中转(开)
    public static final String ZHGL = "账户管理";  //账户管理
    public static final String QSBB = "签收报表";  //签收报表
    public static final String LPZCB = "理赔追偿表";  //理赔追偿表
    public static final String KQKC = "库区库存";  // 库区库存
    public static final String DHKC = "到货库存";  //到货库存
    public static final String DHKCTJ = "到货库存统计";  //到货库存统计
    public static final String HWZT = "货物状态";  // 货物状态
    public static final String YDHF = "运单回访";  //运单回访
    public static final String HWZTTJ = "货物状态统计";  //货物状态统计
    public static final String DHTJ = "货量统计";  //货量统计
    public static final String YHKTJ = "应回款统计";  //应回款统计
    public static final String KPTJ = "开票信息统计";  //开票信息统计
    public static final String ZCYYJTJ = "装车员业绩";  //装车员业绩
    public static final String XCYYJTJ = "卸车员业绩";  //卸车员业绩
    public static final String CCQDJL = "车次签到记录";  //车次签到记录
    public static final String ZLPJ = "滞留票据";  // 滞留票据
    public static final String TYRW = "托运任务查询";  // 托运任务查询
    public static final String ZLJF = "质量奖罚报表";  // 质量奖罚报表
    public static final String YWYYJTJ = "业务员业绩";  // 业务员业绩
    public static final String WDZLJF = "网点质量奖罚";//网点质量奖罚
    public static final String XLYLFC = "线路利润分成";//线路利润分成
    public static final String ZCGL = "仲裁管理";//仲裁管理
    public static final String ZCGL_URL = "arbitrateManage/selectArbitrateRecord";  // 仲裁管理
    public static final String ZCGL_DET_URL = "";
    public static final String ZCGL_DET_ID = "";
    public static final String FCZZHD = "返程中转(到)";  //返程中转(到)
    public static final String YXCTJ = "应卸车统计";//应卸车统计
    public static final String YZCTJ = "应装车统计";//应装车统计
    public static final String SHTJ = "收货统计";// 收货统计
    public static final String SFHTJ = "始发货统计";//始发货统计



    public static final String REPORT_TYPE = "REPORT_TYPE";
    /**
     * This matches Gson's message when a JSON null is found where a JsonObject is expected.
     * Comparing an error message to it singles out that case.
     */
    public static final String REPORT_ERROR="Expected a com.google.gson.JsonObject but was com.google.gson.JsonNull";


}
