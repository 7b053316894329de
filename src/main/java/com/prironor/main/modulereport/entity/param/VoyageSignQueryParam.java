/*
 * Query filter extending BaseQueryParam with a signin time window, a disc place id, a signin state
 * and a truck code. Every field is a nullable string with a plain getter and setter.
 */
package com.prironor.main.modulereport.entity.param;

public class VoyageSignQueryParam extends BaseQueryParam {
    /**
     * signinTimeBegin and signinTimeEnd are kept unparsed, so their format and their order rest
     * with the caller.
     */
    private String signinTimeBegin;
    private String signinTimeEnd;
    private String discPlaceId;
    /**
     * signinState is a string, not an enum, so the values it may take are defined outside this
     * class and are not checked here.
     */
    private String signinState;
    private String truckCode;

    public String getSigninTimeBegin() {
        return signinTimeBegin;
    }

    public void setSigninTimeBegin(String signinTimeBegin) {
        this.signinTimeBegin = signinTimeBegin;
    }

    public String getSigninTimeEnd() {
        return signinTimeEnd;
    }

    public void setSigninTimeEnd(String signinTimeEnd) {
        this.signinTimeEnd = signinTimeEnd;
    }

    public String getDiscPlaceId() {
        return discPlaceId;
    }

    public void setDiscPlaceId(String discPlaceId) {
        this.discPlaceId = discPlaceId;
    }

    public String getTruckCode() {
        return truckCode;
    }

    public void setTruckCode(String truckCode) {
        this.truckCode = truckCode;
    }

    public String getSigninState() {
        return signinState;
    }

    public void setSigninState(String signinState) {
        this.signinState = signinState;
    }
}
