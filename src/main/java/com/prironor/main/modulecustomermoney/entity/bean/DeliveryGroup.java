package com.prironor.main.modulecustomermoney.entity.bean;

/**
 * 配送组: a delivery group of a department; a spinner shows it by its name.
 */
public class DeliveryGroup {

    private String groupId;
    private String groupName;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    @Override
    public String toString() {
        return groupName;
    }
}
