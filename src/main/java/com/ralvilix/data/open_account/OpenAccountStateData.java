/*
 * Holds a reply that maps open-account field keys to boolean flags. Most of these are keys that
 * OpenAccountResponseData carries as text, and a few are its own, such as files, securities and
 * faceid. Gson fills each flag from its @SerializedName key. Every flag is a primitive boolean, so
 * a key missing from the JSON leaves the flag false, and an absent key cannot be told apart from
 * an explicit false. The is* getters cover only a subset of the flags; the rest are reachable as
 * public fields.
 */
package com.ralvilix.data.open_account;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

public class OpenAccountStateData extends BaseOpenAccountResponseData
{
    /**
     * Declared boolean here, as for most keys shared with OpenAccountResponseData, which types id
     * as a String.
     */
    @SerializedName("id")
    @Keep
    public boolean id;

    @SerializedName("club")
    @Keep
    public boolean club;

    @SerializedName("activities")
    @Keep
    public boolean activities;

    @SerializedName("first_name_he")
    @Keep
    public boolean first_name_he;

    @SerializedName("last_name_he")
    @Keep
    public boolean last_name_he;

    @SerializedName("tz_number")
    @Keep
    public boolean tz_number;

    @SerializedName("birthdate")
    @Keep
    public boolean birthdate;

    @SerializedName("gender")
    @Keep
    public boolean gender;

    @SerializedName("profession_he")
    @Keep
    public boolean profession_he;

    @SerializedName("work_place_he")
    @Keep
    public boolean work_place_he;

    @SerializedName("mail_type")
    @Keep
    public boolean mail_type;

    @SerializedName("mail_street_he")
    @Keep
    public boolean mail_street_he;

    @SerializedName("mail_city_he")
    @Keep
    public boolean mail_city_he;

    @SerializedName("mail_number")
    @Keep
    public boolean mail_number;

    @SerializedName("address_flat")
    @Keep
    public boolean address_flat;

    @SerializedName("mail_entrance")
    @Keep
    public boolean mail_entrance;

    @SerializedName("mail_pobox")
    @Keep
    public boolean mail_pobox;

    @SerializedName("phase")
    @Keep
    public boolean phase;

    @SerializedName("meeting_date")
    @Keep
    public boolean meeting_date;

    @SerializedName("phone")
    @Keep
    public boolean phone;

    @SerializedName("track")
    @Keep
    public boolean track;

    @SerializedName("documents")
    @Keep
    public boolean documents;

    /**
     * files has no counterpart field in OpenAccountResponseData; isFiles reads it.
     */
    @SerializedName("files")
    @Keep
    public boolean files;

    @SerializedName("bank")
    @Keep
    public boolean bank;

    @SerializedName("branch")
    @Keep
    public boolean branch;

    @SerializedName("account_number")
    @Keep
    public boolean account_number;

    @SerializedName("address_city_he")
    @Keep
    public boolean address_city_he;

    @SerializedName("address_number")
    @Keep
    public boolean address_number;

    @SerializedName("address_street_he")
    @Keep
    public boolean address_street_he;

    @SerializedName("branch_city_code")
    @Keep
    public boolean branch_city_code;

    @SerializedName("kyc_2")
    @Keep
    public boolean kyc_2;

    @SerializedName("kyc_1")
    @Keep
    public boolean kyc_1;

    @SerializedName("address_entrance")
    @Keep
    public boolean address_entrance;

    @SerializedName("issue_date")
    @Keep
    public boolean issue_date;

    @SerializedName("kyc_3")
    @Keep
    public boolean kyc_3;

    @SerializedName("tz_front")
    @Keep
    public boolean tz_front;

    @SerializedName("commlines")
    @Keep
    public boolean commlines;

    @SerializedName("signature")
    @Keep
    public boolean signature;

    @SerializedName("last_name_en")
    @Keep
    public boolean last_name_en;

    @SerializedName("mail_flat")
    @Keep
    public boolean mail_flat;

    @SerializedName("kyc_4")
    @Keep
    public boolean kyc_4;

    @SerializedName("tz_attachment")
    @Keep
    public boolean tz_attachment;

    /**
     * OpenAccountResponseData has no plain securities field; isSecurities returns this flag, not
     * actions_securities.
     */
    @SerializedName("securities")
    @Keep
    public boolean securities;

    @SerializedName("mail_street_code")
    @Keep
    public boolean mail_street_code;

    @SerializedName("mail_street_en")
    @Keep
    public boolean mail_street_en;

    @SerializedName("mail_city_code")
    @Keep
    public boolean mail_city_code;

    @SerializedName("mail_city_en")
    @Keep
    public boolean mail_city_en;

    @SerializedName("mail_zip_code")
    @Keep
    public boolean mail_zip_code;

    @SerializedName("password")
    @Keep
    public boolean password;

    @SerializedName("beneficiary_statement")
    @Keep
    public boolean beneficiary_statement;

    @SerializedName("address_street_en")
    @Keep
    public boolean address_street_en;

    @SerializedName("address_city_en")
    @Keep
    public boolean address_city_en;

    @SerializedName("address_zip_code")
    @Keep
    public boolean address_zip_code;

    @SerializedName("first_name_en")
    @Keep
    public boolean first_name_en;

    @SerializedName("number")
    @Keep
    public boolean number;

    @SerializedName("email")
    @Keep
    public boolean email;

    @SerializedName("meeting_sms")
    @Keep
    public boolean meeting_sms;

    @SerializedName("modified")
    @Keep
    public boolean modified;

    @SerializedName("notes")
    @Keep
    public boolean notes;

    @SerializedName("created")
    @Keep
    public boolean created;

    @SerializedName("accessed")
    @Keep
    public boolean accessed;

    /**
     * None of the actions_* flags has an is* getter here.
     */
    @SerializedName("actions_credit_general")
    @Keep
    public boolean actions_credit_general;

    @SerializedName("actions_credit_loans")
    @Keep
    public boolean actions_credit_loans;

    @SerializedName("actions_credit_guarantees")
    @Keep
    public boolean actions_credit_guarantees;

    @SerializedName("actions_cheques")
    @Keep
    public boolean actions_cheques;

    @SerializedName("actions_deposits")
    @Keep
    public boolean actions_deposits;

    @SerializedName("actions_securities")
    @Keep
    public boolean actions_securities;

    @SerializedName("actions_card_bank")
    @Keep
    public boolean actions_card_bank;

    @SerializedName("actions_card_info_usage")
    @Keep
    public boolean actions_card_info_usage;

    @SerializedName("actions_communications")
    @Keep
    public boolean actions_communications;

    @SerializedName("actions_card_info_waiver")
    @Keep
    public boolean actions_card_info_waiver;

    @SerializedName("actions_card_direct")
    @Keep
    public boolean actions_card_direct;

    /**
     * faceid appears only in this class and is read through isFaceid.
     */
    @SerializedName("faceid")
    @Keep
    public boolean faceid;

    /**
     * Each is* getter returns its field unchanged; since there is no null to report, false covers
     * both an absent key and an explicit false.
     */
    public boolean isActivities()
    {
        return activities;
    }

    /**
     * Of the name flags, only first_name_en has a getter.
     */
    public boolean isFirstNameEn()
    {
        return first_name_en;
    }

    public boolean isBeneficiaryStatement()
    {
        return beneficiary_statement;
    }

    /**
     * isDocuments and isFiles read two separate keys, documents and files.
     */
    public boolean isDocuments()
    {
        return documents;
    }

    public boolean isFiles()
    {
        return files;
    }

    /**
     * Reads mail_type alone; none of the other mail_* flags has a getter.
     */
    public boolean isMailType()
    {
        return mail_type;
    }

    public boolean isCommlines()
    {
        return commlines;
    }

    /**
     * kyc_1 to kyc_3 each have a getter; kyc_4 does not.
     */
    public boolean isKyc1()
    {
        return kyc_1;
    }

    public boolean isKyc2()
    {
        return kyc_2;
    }

    public boolean isKyc3()
    {
        return kyc_3;
    }

    /**
     * Reads only the branch flag; branch_city_code has no getter.
     */
    public boolean isBranch()
    {
        return branch;
    }

    public boolean isClub()
    {
        return club;
    }

    public boolean isSecurities()
    {
        return securities;
    }

    public boolean isMeetingDate()
    {
        return meeting_date;
    }

    public boolean isTrack()
    {
        return track;
    }

    public boolean isFaceid()
    {
        return faceid;
    }
}
