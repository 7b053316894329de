/*
 * Serializable holder for one stop of a route: its place id, display name and a flag for stops
 * added on the screen. The adapter reads the flag to decide whether the stop can be deleted.
 */
package com.prironor.main.moduletransport.entity.bean;

import java.io.Serializable;

/**
 * 合同托运单路线：途经部门
 */
public class TransportRoute implements Serializable {

    /**
     * Id and name are separate strings with no checks; either may be null.
     */
    private String routePlaceId;
    private String routePlaceName;
    /**
     * true for a stop added on this screen (local).
     */
    private boolean addRoute;

    public String getRoutePlaceId() {
        return routePlaceId;
    }

    public void setRoutePlaceId(String routePlaceId) {
        this.routePlaceId = routePlaceId;
    }

    public String getRoutePlaceName() {
        return routePlaceName;
    }

    public void setRoutePlaceName(String routePlaceName) {
        this.routePlaceName = routePlaceName;
    }

    /**
     * TransportRoutePlaceAdapter shows the delete icon only when this returns true.
     */
    public boolean isAddRoute() {
        return addRoute;
    }

    public void setAddRoute(boolean addRoute) {
        this.addRoute = addRoute;
    }
}
