/*
 * Write-only receipt requirement: a type and total count, a contact, and a four-level return
 * address held as name and code pairs, plus a free-text address line.
 */
package com.prironor.tms.main.modulejumeng.order.bean.param;

/**
 * Receipt requirement sent with an order (JSON text): type, count and where it goes back to.
 */
public class BeanReceiptInfoParam {

    private String receiptType;
    /**
     * receiptTotal is a String, not a number, so the count text is kept exactly as given,
     * including empty or non-numeric text.
     */
    private String receiptTotal;
    /**
     * contact is a separate field beside contactName and contactPhone, and the class sets no
     * relation among the three.
     */
    private String contact;
    private String contactName;
    private String contactPhone;
    /**
     * Each address level from province down to street has a name field and a code field set
     * independently. Nothing keeps a code matching its name.
     */
    private String province;
    private String provinceCode;
    private String city;
    private String cityCode;
    private String district;
    private String districtCode;
    private String street;
    private String streetCode;
    /**
     * address is the free-text line stored next to the structured levels.
     */
    private String address;

    public void setReceiptType(String receiptType) {
        this.receiptType = receiptType;
    }

    public void setReceiptTotal(String receiptTotal) {
        this.receiptTotal = receiptTotal;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setStreetCode(String streetCode) {
        this.streetCode = streetCode;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
