/*
 * Serializable holder for the single string payload that selectCustomerMemoryDistinct returns
 * inside its BaseResponse.
 */
package com.prironor.main.modulecustomermoney.entity.bean;

import java.io.Serializable;

public class DistinctBean implements Serializable {
    private String distinct;

    public String getDistinct() {
        return distinct;
    }

    public void setDistinct(String distinct) {
        this.distinct = distinct;
    }
}
