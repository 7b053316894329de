/*
 * Adds three nullable string fields to BaseParam: an outsourced transport number and the discharge
 * and loading department codes. Each field is exposed through a plain accessor and is never
 * checked here.
 */
package com.prironor.main.modulevoyageload.entity.param;

import com.prironor.main.core.http.request.BaseParam;

public class LineLoadVoyageParam extends BaseParam {
    /**
     * 外调班次单号
     */
    private String transportNo;
    /**
     * 卸货地所属部门编码
     */
    private String discPlaceId;
    /**
     * 装货地所在部门编码
     */
    private String loadPlaceId;

    /**
     * transportNo is the only field this class has beyond the discharge and loading pair that
     * LineLoadingParam also declares.
     */
    public String getTransportNo() {
        return transportNo;
    }

    public void setTransportNo(String transportNo) {
        this.transportNo = transportNo;
    }

    public String getDiscPlaceId() {
        return discPlaceId;
    }

    public void setDiscPlaceId(String discPlaceId) {
        this.discPlaceId = discPlaceId;
    }

    public String getLoadPlaceId() {
        return loadPlaceId;
    }

    public void setLoadPlaceId(String loadPlaceId) {
        this.loadPlaceId = loadPlaceId;
    }
}
