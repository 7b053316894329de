package com.prironor.main.modulebase.entity.dicts;

/**
 * 车次施封状态
 */
public enum SealStatus {
    SEALED("11902"); // 已施封

    private String sealStatus;

    SealStatus(String sealStatus) {
        this.sealStatus = sealStatus;
    }

    /**
     * Returns the code, e.g. "11902" for SEALED.
     */
    @Override
    public String toString() {
        return sealStatus;
    }
}
