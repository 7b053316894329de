/*
 * Enumerates voyage statuses, each carrying a five-digit code that toString returns in place of
 * the constant name. Two static helpers turn a Chinese status label into codes for filtering. They
 * differ only in the comma-joined list they return for a label they do not recognise.
 */
package com.prironor.main.modulebase.entity.dicts;

public enum VoyageStatus {
    /**
     * 车次状态-计划中
     */
    PLANN("11401"),
    /**
     * 车次状态-货物配载
     */
    STOWAGE("11402"),
    /**
     * 车次状态-车次在途
     */
    ON_PASSAGE("11403"),
    /**
     * 车次状态-车次到达
     */
    ARRIVE("11404"),
    /**
     * 车次状态-卸货完成
     */
    FINISH("11405");

    private String voyageStatus;

    VoyageStatus(String voyageStatus){
        this.voyageStatus = voyageStatus;
    }

    /**
     * Returns the code, so string concatenation of a constant, as in getArriveVoyageStatus, also
     * produces the code.
     */
    @Override
    public String toString() {
        return voyageStatus;
    }

    /**
     * An unmatched label yields the first three codes joined by commas: "11401,11402,11403". A
     * null label throws NullPointerException from the String switch.
     */
    public static String getLoadVoyageStatus(String status){
        String result;
        switch (status){
            case "车次计划":
                result = PLANN.toString();
                break;
            case "货物配载":
                result = STOWAGE.toString();
                break;
            case "车次在途":
                result = ON_PASSAGE.toString();
                break;
            case "车次到车":
                result =  ARRIVE.toString();
                break;
            case "卸货完成":
                result =  FINISH.toString();
                break;
            default:
                result = PLANN.toString()+","+STOWAGE.toString()+","+ON_PASSAGE.toString();
                break;
        }
        return result;
    }

    /**
     * Uses the same label matching as getLoadVoyageStatus, but an unmatched label yields
     * "11403,11404". ARRIVE is concatenated without toString, which gives the same text because
     * toString returns its code.
     */
    public static String getArriveVoyageStatus(String status){
        String result;
        switch (status){
            case "车次计划":
                result = PLANN.toString();
                break;
            case "货物配载":
                result = STOWAGE.toString();
                break;
            case "车次在途":
                result = ON_PASSAGE.toString();
                break;
            case "车次到车":
                result =  ARRIVE.toString();
                break;
            case "卸货完成":
                result =  FINISH.toString();
                break;
            default:
                result = ON_PASSAGE.toString()+","+ARRIVE;
                break;
        }
        return result;
    }
}
