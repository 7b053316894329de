package com.prironor.main.modulebase.entity.bean;

/**
 * Truck found by its unique mark.
 */
public class TruckUniquebean {

    private String truckCode;

    public String getTruckCode() {
        return truckCode;
    }
}
