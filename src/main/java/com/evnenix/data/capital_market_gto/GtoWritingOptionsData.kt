/*
 * Models a response whose message carries commissions, limits and a set of string fields keyed by
 * upper-case hyphenated JSON names, and makes each nested level Parcelable. Gson maps the JSON
 * keys onto the annotated fields of Message and Commission. The getters on the outer object read
 * straight through message. Message and Commission each write their fields to a Parcel and read
 * them back in the same order, restoring lists through the element class's loader. Each level
 * exposes its Parcelable.Creator through a companion object named CREATOR.
 */
package com.evnenix.data.capital_market_gto

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.evnenix.data.BaseMessageEntity
import com.evnenix.data.BaseResponseData
import com.evnenix.data.GeneralItemEntity
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class GtoWritingOptionsData() : BaseResponseData<GtoWritingOptionsData.Message>(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    // region Getters
    fun getCommissions(): ArrayList<Commission>? {
        // Each getter reads the field off message as it stands, so a response without the matching
        // key yields the field's initial value, which is null for this list.
        return (message.commissions)
    }

    fun getJamboStatus(): String? {
        return (message.jamboStatus)
    }

    fun getLimits(): ArrayList<GeneralItemEntity>? {
        return (message.limits)
    }

    fun getOutMasach(): String? {
        return (message.outMasach)
    }

    fun getOutShaarAcharon(): String? {
        return (message.outShaarAcharon)
    }

    fun getOutShaarBasis(): String? {
        return (message.outShaarBasis)
    }

    /**
     * Unlike the other getters, this one yields an empty string rather than null when the response
     * omits timeStamp, because the field starts as "".
     */
    fun getTimeStamp(): String? {
        return (message.timeStamp)
    }
    // endregion


    class Message() : BaseMessageEntity(), Parcelable {

        @SerializedName("timeStamp")
        @Keep
        var timeStamp: String? = ""

        @SerializedName("AMLOT")
        @Keep
        var commissions: ArrayList<Commission>? = null

        @SerializedName("OUT-MATBEA")
        @Keep
        var outMatbea: String? = null

        @SerializedName("OUT-SHAAR-ACHARON")
        @Keep
        var outShaarAcharon: String? = null

        @SerializedName("OUT-SHAAR-BASIS")
        @Keep
        var outShaarBasis: String? = null

        @SerializedName("OUT-SHAAR-YATZIG")
        @Keep
        var outShaarYatzig: String? = null

        @SerializedName("OUT-SHAT-ISKA-ACHRONA")
        @Keep
        var outShatIskaAchrona: String? = null

        @SerializedName("OUT-SHEM-NIAR")
        @Keep
        var outShemNiar: String? = null

        @SerializedName("OUT-TAARICH-SHAAR-YATZIG")
        @Keep
        var outTaarichShaarYatzig: String? = null

        @SerializedName("jamboStatus")
        @Keep
        var jamboStatus: String? = null

        @SerializedName("limits")
        @Keep
        var limits: ArrayList<GeneralItemEntity>? = null

        @SerializedName("OUT-MASACH")
        @Keep
        var outMasach: String? = null


        /**
         * Twelve values go out in this order, and the Parcel constructor must read them in exactly
         * the same order, or values land in the wrong fields.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeList(commissions)
            parcel.writeString(outMatbea)
            parcel.writeString(outShaarAcharon)
            parcel.writeString(outShaarBasis)
            parcel.writeString(outShaarYatzig)
            parcel.writeString(outShatIskaAchrona)
            parcel.writeString(outShemNiar)
            parcel.writeString(outTaarichShaarYatzig)
            parcel.writeString(jamboStatus)
            parcel.writeList(limits)
            parcel.writeString(timeStamp)
            parcel.writeString(outMasach)
        }

        override fun describeContents(): Int {
            return 0
        }

        constructor(parcel: Parcel) : this() {
            // A null list written by writeList comes back as null here, which the nullable cast
            // accepts; otherwise the elements are rebuilt with Commission's class loader.
            commissions = parcel.readArrayList(Commission::class.java.classLoader) as ArrayList<Commission>?
            outMatbea = parcel.readString()
            outShaarAcharon = parcel.readString()
            outShaarBasis = parcel.readString()
            outShaarYatzig = parcel.readString()
            outShatIskaAchrona = parcel.readString()
            outShemNiar = parcel.readString()
            outTaarichShaarYatzig = parcel.readString()
            jamboStatus = parcel.readString()
            limits = parcel.readArrayList(GeneralItemEntity::class.java.classLoader) as ArrayList<GeneralItemEntity>?
            timeStamp = parcel.readString()
            outMasach = parcel.readString()
        }

        companion object CREATOR : Parcelable.Creator<Message> {
            override fun createFromParcel(parcel: Parcel): Message {
                return Message(parcel)
            }

            override fun newArray(size: Int): Array<Message?> {
                return arrayOfNulls(size)
            }
        }
    }

    constructor(parcel: Parcel) : this()

    companion object CREATOR : Parcelable.Creator<GtoWritingOptionsData> {
        override fun createFromParcel(parcel: Parcel): GtoWritingOptionsData {
            return GtoWritingOptionsData(parcel)
        }

        override fun newArray(size: Int): Array<GtoWritingOptionsData?> {
            return arrayOfNulls(size)
        }
    }


    class Commission() : Parcelable {

        @SerializedName("amlotmatbea")
        @Keep
        var amlotMatbea: String? = ""

        @SerializedName("amlotshumamla")
        @Keep
        var amlotShumAmla: String? = ""

        @SerializedName("amlotsugamla")
        @Keep
        var amlotSugAmla: String? = ""

        @SerializedName("amlotsugshura")
        @Keep
        var amlotSugShura: String? = ""

        @SerializedName("amlotchishuv")
        @Keep
        var amlotChishuv: List<String>? = null

        @SerializedName("amlotmoedchishuv")
        @Keep
        var amlotMoedChishuv: List<String>? = null

        /**
         * The two string lists and four strings are written in this order, which differs from
         * declaration order; the Parcel constructor mirrors it exactly.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeStringList(amlotChishuv)
            parcel.writeString(amlotMatbea)
            parcel.writeStringList(amlotMoedChishuv)
            parcel.writeString(amlotShumAmla)
            parcel.writeString(amlotSugAmla)
            parcel.writeString(amlotSugShura)
        }

        override fun describeContents(): Int {
            return 0
        }

        constructor(parcel: Parcel) : this() {
            // createStringArrayList restores a list written by writeStringList and returns null
            // when null was written, so an absent amlotChishuv stays null.
            amlotChishuv = parcel.createStringArrayList()
            amlotMatbea = parcel.readString()
            amlotMoedChishuv = parcel.createStringArrayList()
            amlotShumAmla = parcel.readString()
            amlotSugAmla = parcel.readString()
            amlotSugShura = parcel.readString()
        }

        companion object CREATOR : Parcelable.Creator<Commission> {
            override fun createFromParcel(parcel: Parcel): Commission {
                return Commission(parcel)
            }

            override fun newArray(size: Int): Array<Commission?> {
                return arrayOfNulls(size)
            }
        }
    }
}
