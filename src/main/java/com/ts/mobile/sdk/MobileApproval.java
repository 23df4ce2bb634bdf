package com.ts.mobile.sdk;

import java.util.Date;

/**
 * An approval request pushed to this device.
 */
public abstract class MobileApproval {
    public static String __tarsusInterfaceName = "MobileApproval";
    public String mApprovalId;
    public String mTitle;
    public String mDetails;
    public String mSource;
    public MobileApprovalStatus mStatus;
    public Date mCreationTime;
    public Date mExpiryTime;
    public Boolean mExpired;

    public String getApprovalId() {
        return mApprovalId;
    }

    public void setApprovalId(String approvalId) {
        mApprovalId = approvalId;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getDetails() {
        return mDetails;
    }

    public void setDetails(String details) {
        mDetails = details;
    }

    public String getSource() {
        return mSource;
    }

    public void setSource(String source) {
        mSource = source;
    }

    public MobileApprovalStatus getStatus() {
        return mStatus;
    }

    public void setStatus(MobileApprovalStatus status) {
        mStatus = status;
    }

    public Date getCreationTime() {
        return mCreationTime;
    }

    public void setCreationTime(Date creationTime) {
        mCreationTime = creationTime;
    }

    public Date getExpiryTime() {
        return mExpiryTime;
    }

    public void setExpiryTime(Date expiryTime) {
        mExpiryTime = expiryTime;
    }

    public Boolean getExpired() {
        return mExpired;
    }

    public void setExpired(Boolean expired) {
        mExpired = expired;
    }
}
