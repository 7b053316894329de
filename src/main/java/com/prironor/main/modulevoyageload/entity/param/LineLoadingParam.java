/*
 * Adds to BaseParam only the discharge and loading department codes, as nullable strings with
 * plain accessors. It is LineLoadVoyageParam without the transport number, but neither class
 * extends the other, so code written for one type cannot accept the other.
 */
package com.prironor.main.modulevoyageload.entity.param;

import com.prironor.main.core.http.request.BaseParam;

public class LineLoadingParam extends BaseParam {

    /**
     * 卸货地所属部门编码
     */
    private String discPlaceId;
    /**
     * 装货地所在部门编码
     */
    private String loadPlaceId;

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
