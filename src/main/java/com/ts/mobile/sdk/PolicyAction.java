package com.ts.mobile.sdk;

/**
 * The policy step a UI call belongs to.
 */
public abstract class PolicyAction {
    public static String __tarsusInterfaceName = "PolicyAction";
    public String mActionId;
    public String mType;

    public String getActionId() {
        return mActionId;
    }

    public void setActionId(String actionId) {
        mActionId = actionId;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }
}
