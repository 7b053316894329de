/*
 * Carries the filters for the arriving-voyage query: voyage number, arrival and departure
 * department ids, departure name and status. The paging fields are inherited from BaseParam.
 */
package com.prironor.main.modulearrivemanage.entity.param;

import com.prironor.main.core.http.request.BaseParam;

/**
 * 到达车次查询条件: paging and module come from BaseParam; every filter stays null until set.
 */
public class ArriveVoyageListParm extends BaseParam {
    /**
     * 车次号
     */
    private String voyageNo;
    /**
     * 到达部门ID
     */
    private String discPlaceId;
    /**
     * 发车部门ID与名称
     */
    private String loadPlaceId;
    /**
     * The name sits beside the load place id and has both a getter and a setter, so the chosen
     * departure department's name can be read back.
     */
    private String loadPlaceName;
    /**
     * 车次状态, several joined by commas
     */
    private String voyageStatus;

    public String getVoyageNo() {
        return voyageNo;
    }

    public void setVoyageNo(String voyageNo) {
        this.voyageNo = voyageNo;
    }

    /**
     * Both department ids have setters only, so through this class they can be written but not
     * read.
     */
    public void setDiscPlaceId(String discPlaceId) {
        this.discPlaceId = discPlaceId;
    }

    public void setLoadPlaceId(String loadPlaceId) {
        this.loadPlaceId = loadPlaceId;
    }

    public String getLoadPlaceName() {
        return loadPlaceName;
    }

    public void setLoadPlaceName(String loadPlaceName) {
        this.loadPlaceName = loadPlaceName;
    }

    public String getVoyageStatus() {
        return voyageStatus;
    }

    /**
     * Stores the comma-joined string as given; nothing here splits or checks it.
     */
    public void setVoyageStatus(String voyageStatus) {
        this.voyageStatus = voyageStatus;
    }
}
