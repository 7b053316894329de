/*
 * Extends BaseParam with one errorStatus string, which stays null until set, alongside whatever
 * BaseParam itself carries.
 */
package com.prironor.main.modulematerialmanage.param;

import com.prironor.main.core.http.request.BaseParam;

public class MaterialErrorParam extends BaseParam {
    private String errorStatus;

    public String getErrorStatus() {
        return errorStatus;
    }

    public void setErrorStatus(String errorStatus) {
        this.errorStatus = errorStatus;
    }
}
