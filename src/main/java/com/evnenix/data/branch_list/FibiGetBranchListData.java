package com.evnenix.data.branch_list;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;

import java.util.ArrayList;

/**
 * The branches of one bank (gateway code 538), for choosing a branch of the bank or of another
 * bank.
 */
public class FibiGetBranchListData extends BaseResponseData<FibiGetBranchListData.Message> {

    public ArrayList<Branch> getBranches() {
        if (message == null || message.branches == null) {
            return new ArrayList<>();
        }
        return message.branches;
    }

    /**
     * Branch numbers are compared as numbers, so "012" finds branch "12". Null when none matches.
     */
    public Branch findBranch(String branchNumber) {
        for (Branch branch : getBranches()) {
            try {
                if (Integer.parseInt(branch.getBranchNumber()) == Integer.parseInt(branchNumber)) {
                    return branch;
                }
            } catch (NumberFormatException e) {
                if (branchNumber != null && branchNumber.equals(branch.getBranchNumber())) {
                    return branch;
                }
            }
        }
        return null;
    }

    public static class Message extends BaseMessageEntity {
        public ArrayList<Branch> branches;
    }

    public static class Branch implements Parcelable {
        public String branchId;
        public String branchNumber;
        public String branchName;
        public String bankName;
        public String city;
        public String address;
        public String branchApproved;

        public Branch() {
        }

        public Branch(Parcel in) {
            branchId = in.readString();
            branchNumber = in.readString();
            branchName = in.readString();
            bankName = in.readString();
            city = in.readString();
            address = in.readString();
            branchApproved = in.readString();
        }

        public String getBranchId() {
            return branchId;
        }

        public String getBranchNumber() {
            return branchNumber;
        }

        public String getBranchName() {
            return branchName;
        }

        public String getBankName() {
            return bankName;
        }

        public String getCity() {
            return city;
        }

        public String getAddress() {
            return address;
        }

        public String getBranchApproved() {
            return branchApproved;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(branchId);
            dest.writeString(branchNumber);
            dest.writeString(branchName);
            dest.writeString(bankName);
            dest.writeString(city);
            dest.writeString(address);
            dest.writeString(branchApproved);
        }

        public static final Creator<Branch> CREATOR = new Creator<Branch>() {
            @Override
            public Branch createFromParcel(Parcel in) {
                return new Branch(in);
            }

            @Override
            public Branch[] newArray(int size) {
                return new Branch[size];
            }
        };
    }
}
