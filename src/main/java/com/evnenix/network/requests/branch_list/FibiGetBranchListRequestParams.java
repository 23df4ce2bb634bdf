/*
 * Holds the two JSON body fields of the branch-list request. The operation code is fixed in the
 * constructor, and the chainable setBank ignores null so that the default bank value stays.
 */
package com.evnenix.network.requests.branch_list;

import common.framework.network.requests.BaseRequestParams;

import com.google.gson.annotations.SerializedName;

/**
 * A wrapper for params needed in getting the list of branches.
 */
public final class FibiGetBranchListRequestParams extends BaseRequestParams {

    @SerializedName("I-SUGBAKA1")
    public String sugbaka1 = "000";

    @SerializedName("I-BANK")
    public String bank = "999";

    public FibiGetBranchListRequestParams() {
        super("538");
    }

    public final FibiGetBranchListRequestParams setBank(String bank) {
        if (bank != null) {
            this.bank = bank;
        }

        return this;
    }
}
