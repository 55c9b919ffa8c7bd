package com.garnero.community.bean;

/**
 * 退单原因
 * <p>
 * JSON: {"id":"..","reason":".."}; reason is shown in the spinner, id is sent as unorderInfoId.
 */
public class ReturnOrderReasonBean {

    private String id;
    private String reason;//退单原因

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
