/*
 * Wraps a single name that the constructor sets; the class has no other member.
 */
package com.prironor.main.modulematerialmanage.entity;

public class RecoveryDataBean {

    private String name;

    public RecoveryDataBean(String name){
        this.name=name;
    }
}
