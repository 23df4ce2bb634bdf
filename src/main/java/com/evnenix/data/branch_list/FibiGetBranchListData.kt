/*
 * Holds a bank-branch list response and lets it pass between Android components as a Parcelable.
 * The outer object parcels only its message, Message parcels its branch list as a list, and each
 * Branch parcels seven strings. Reading rebuilds the same nesting through the CREATOR fields, with
 * each Parcel constructor reading fields in the order its writeToParcel wrote them. findBranch and
 * getBranches read the branch list from message, which the base response type supplies.
 */
package com.evnenix.data.branch_list

import android.os.Parcel
import android.os.Parcelable

import com.evnenix.data.BaseMessageEntity
import com.evnenix.data.BaseResponseData
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class FibiGetBranchListData() : BaseResponseData<FibiGetBranchListData.Message>(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(message, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    // region Methods
    fun findBranch(branchNumber: String?): Branch? {
        if ((branchNumber != null) && (message?.branches != null)) {
            // Returns the first branch whose branchNumber equals the argument exactly, or null if
            // none does; for example, branches numbered "12" and "012" count as different.
            return getBranches()!!.find { branchNumber == it.branchNumber }
        }

        return null
    }
    // endregion

    // region Getters
    fun getBranches(): java.util.ArrayList<Branch>? {
        return (message?.branches)
    }
    // endregion

    class Branch() : Parcelable {

        /**
         * The seven strings go out in this fixed order, and the Parcel constructor reads them back
         * in the same order; reordering one side alone would shift values into the wrong fields.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(address)
            parcel.writeString(bank)
            parcel.writeString(bankName)
            parcel.writeString(branchApproved)
            parcel.writeString(branchName)
            parcel.writeString(branchNumber)
            parcel.writeString(city)
        }

        override fun describeContents(): Int {
            return 0
        }

        var address: String? = null
        var bank: String? = null
        var bankName: String? = null
        var branchApproved: String? = null
        var branchName: String? = null
        var branchNumber: String? = null
        var city: String? = null

        constructor(parcel: Parcel) : this() {
            address = parcel.readString()
            bank = parcel.readString()
            bankName = parcel.readString()
            branchApproved = parcel.readString()
            branchName = parcel.readString()
            branchNumber = parcel.readString()
            city = parcel.readString()
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Branch> = object : Parcelable.Creator<Branch> {
                override fun createFromParcel(parcel: Parcel): Branch {
                    return Branch(parcel)
                }

                override fun newArray(size: Int): Array<Branch?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    class Message() : BaseMessageEntity(), Parcelable {

        /**
         * Gson fills this list from the JSON key "cities", not "branches".
         */
        @SerializedName("cities")
        lateinit var branches: java.util.ArrayList<Branch>

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeList(branches)
        }

        override fun describeContents(): Int {
            return 0
        }

        constructor(parcel: Parcel) : this() {
            // Passing the Branch class loader lets readArrayList rebuild each element through
            // Branch.CREATOR.
            branches = parcel.readArrayList(Branch::class.java.classLoader) as java.util.ArrayList<Branch>
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Message> = object : Parcelable.Creator<Message> {
                override fun createFromParcel(parcel: Parcel): Message {
                    return Message(parcel)
                }

                override fun newArray(size: Int): Array<Message?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    constructor(parcel: Parcel) : this() {
        // Reads back the Message written by writeToParcel, using Message's class loader to find
        // Message.CREATOR.
        message = parcel.readParcelable(Message::class.java.classLoader)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FibiGetBranchListData> = object : Parcelable.Creator<FibiGetBranchListData> {
            override fun createFromParcel(parcel: Parcel): FibiGetBranchListData {
                return FibiGetBranchListData(parcel)
            }

            override fun newArray(size: Int): Array<FibiGetBranchListData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
