package com.prironor.main.modulebase.entity.bean;

/**
 * One point of a department service-area fence, longitude xLong and latitude yLati.
 */
public class DeptElectronFence {

    private double xLong;
    private double yLati;

    public double getXLong() {
        return xLong;
    }

    public double getYLati() {
        return yLati;
    }
}
