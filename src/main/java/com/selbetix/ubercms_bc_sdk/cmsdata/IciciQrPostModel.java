/*
 * One object serves both directions. clientName has only a getter, so it comes from parsed data.
 * bcId, bcLoginId, imei, mobileNumber, qrInfo and corporateId have only setters and are filled
 * before posting. The coordinates, fingPayTransactionId and statusId can be both read and written,
 * so a value parsed into them can be changed before the confirmation is sent.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

/**
 * The scanned ICICI QR collection and the confirmation posted for it.
 */
public class IciciQrPostModel {
    private Integer bcId;
    private String bcLoginId;
    private Double bcLatitude;
    private Double bcLongitude;
    private String clientName;
    private Integer corporateId;
    private String fingPayTransactionId;
    private String imei;
    private String mobileNumber;
    private QrInfo qrInfo;
    /**
     * A boxed Integer, so getStatusId can return null when it was never set, and unboxing it then
     * throws.
     */
    private Integer statusId;

    public void setBcId(Integer bcId) {
        this.bcId = bcId;
    }

    public void setBcLoginId(String bcLoginId) {
        this.bcLoginId = bcLoginId;
    }

    /**
     * Boxed coordinates may be null; readers must check before unboxing.
     */
    public Double getBcLatitude() {
        return bcLatitude;
    }

    public void setBcLatitude(Double bcLatitude) {
        this.bcLatitude = bcLatitude;
    }

    public Double getBcLongitude() {
        return bcLongitude;
    }

    public void setBcLongitude(Double bcLongitude) {
        this.bcLongitude = bcLongitude;
    }

    public String getClientName() {
        return clientName;
    }

    /**
     * Takes a primitive int and autoboxes it into the Integer field, so this setter can never
     * store null; corporateId stays null only when it is never set.
     */
    public void setCorporateId(int corporateId) {
        this.corporateId = corporateId;
    }

    public String getFingPayTransactionId() {
        return fingPayTransactionId;
    }

    public void setFingPayTransactionId(String fingPayTransactionId) {
        this.fingPayTransactionId = fingPayTransactionId;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setQrInfo(QrInfo qrInfo) {
        this.qrInfo = qrInfo;
    }

    public Integer getStatusId() {
        return statusId;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }
}
