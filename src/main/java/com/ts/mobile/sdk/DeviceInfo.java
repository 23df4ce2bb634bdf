package com.ts.mobile.sdk;

import android.location.Location;
import java.util.Calendar;

/**
 * A device bound to the user.
 */
public abstract class DeviceInfo {
    public static String __tarsusInterfaceName = "DeviceInfo";
    public String mDeviceId;
    public String mName;
    public String mModel;
    public String mOsType;
    public String mOsVersion;
    public DeviceStatus mStatus;
    public Boolean mIsCurrent;
    public Integer mUseCount;
    public Calendar mRegistered;
    public Calendar mLastAccess;
    public Calendar mLastBind;
    public Location mLastAccessLocation;
    public LocationAttributes mLastAccessLocationAttributes;

    public String getDeviceId() {
        return mDeviceId;
    }

    public void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getModel() {
        return mModel;
    }

    public void setModel(String model) {
        mModel = model;
    }

    public String getOsType() {
        return mOsType;
    }

    public void setOsType(String osType) {
        mOsType = osType;
    }

    public String getOsVersion() {
        return mOsVersion;
    }

    public void setOsVersion(String osVersion) {
        mOsVersion = osVersion;
    }

    public DeviceStatus getStatus() {
        return mStatus;
    }

    public void setStatus(DeviceStatus status) {
        mStatus = status;
    }

    public Boolean getIsCurrent() {
        return mIsCurrent;
    }

    public void setIsCurrent(Boolean isCurrent) {
        mIsCurrent = isCurrent;
    }

    public Integer getUseCount() {
        return mUseCount;
    }

    public void setUseCount(Integer useCount) {
        mUseCount = useCount;
    }

    public Calendar getRegistered() {
        return mRegistered;
    }

    public void setRegistered(Calendar registered) {
        mRegistered = registered;
    }

    public Calendar getLastAccess() {
        return mLastAccess;
    }

    public void setLastAccess(Calendar lastAccess) {
        mLastAccess = lastAccess;
    }

    public Calendar getLastBind() {
        return mLastBind;
    }

    public void setLastBind(Calendar lastBind) {
        mLastBind = lastBind;
    }

    public Location getLastAccessLocation() {
        return mLastAccessLocation;
    }

    public void setLastAccessLocation(Location lastAccessLocation) {
        mLastAccessLocation = lastAccessLocation;
    }

    public LocationAttributes getLastAccessLocationAttributes() {
        return mLastAccessLocationAttributes;
    }

    public void setLastAccessLocationAttributes(LocationAttributes lastAccessLocationAttributes) {
        mLastAccessLocationAttributes = lastAccessLocationAttributes;
    }
}
