/*
 * Holds the open-account applicant record as the server returns it, with one public field per JSON
 * key, and inherits the optional error from BaseOpenAccountResponseData. Most getters return the
 * stored string as it is. A few reshape it on the way out: the birth and issue dates go through
 * ViewUtils.formatDate, and the Hebrew address city and street pass through a chain of replace
 * calls. The actions_* flags, alerts_checked and returning_client are Boolean, so a key missing
 * from the JSON stays null and can be told apart from false. meeting_sms is a primitive and
 * defaults to false.
 */
package com.ralvilix.data.open_account;

import androidx.annotation.Keep;

import app.intent.ViewUtils;

import com.google.gson.annotations.SerializedName;

/**
 * Has no constructors of its own, so the implicit one runs BaseOpenAccountResponseData() and
 * leaves error null until Gson fills it.
 */
public class OpenAccountResponseData extends BaseOpenAccountResponseData
{
    /**
     * Kept as a String here, while OpenAccountStateData declares the same key as a boolean.
     */
    @SerializedName("id")
    @Keep
    public String id;

    @SerializedName("club")
    @Keep
    public String club;

    @SerializedName("activities")
    @Keep
    public String activities;

    /**
     * Fields with _he and _en suffixes are separate keys; each getter returns only its own field,
     * with no fallback between them.
     */
    @SerializedName("first_name_he")
    @Keep
    public String first_name_he;

    @SerializedName("last_name_he")
    @Keep
    public String last_name_he;

    @SerializedName("tz_number")
    @Keep
    public String tz_number;

    @SerializedName("birthdate")
    @Keep
    public String birthdate;

    @SerializedName("gender")
    @Keep
    public String gender;

    @SerializedName("profession_he")
    @Keep
    public String profession_he;

    @SerializedName("work_place_he")
    @Keep
    public String work_place_he;

    @SerializedName("mail_type")
    @Keep
    public String mail_type;

    @SerializedName("mail_street_he")
    @Keep
    public String mail_street_he;

    @SerializedName("mail_city_he")
    @Keep
    public String mail_city_he;

    @SerializedName("mail_number")
    @Keep
    public String mail_number;

    /**
     * address_flat sits among the mail_* fields but is a separate key from mail_flat: getMailFlat
     * returns mail_flat and getAddressFlat returns this field.
     */
    @SerializedName("address_flat")
    @Keep
    public String address_flat;

    @SerializedName("mail_entrance")
    @Keep
    public String mail_entrance;

    @SerializedName("mail_pobox")
    @Keep
    public String mail_pobox;

    @SerializedName("phase")
    @Keep
    public String phase;

    @SerializedName("meeting_date")
    @Keep
    public String meeting_date;

    @SerializedName("phone")
    @Keep
    public String phone;

    @SerializedName("track")
    @Keep
    public String track;

    /**
     * A plain string under the "documents" key, separate from the documents lists inside the
     * sections of the inherited Error.
     */
    @SerializedName("documents")
    @Keep
    public String documents;

    @SerializedName("bank")
    @Keep
    public String bank;

    @SerializedName("branch")
    @Keep
    public String branch;

    /**
     * Boolean rather than boolean, so the value is null when the key is absent or is JSON null.
     */
    @SerializedName("returning_client")
    @Keep
    public Boolean returning_client;

    @SerializedName("account_number")
    @Keep
    public String account_number;

    @SerializedName("address_city_code")
    @Keep
    public String address_city_code;

    @SerializedName("address_city_he")
    @Keep
    public String address_city_he;

    @SerializedName("address_number")
    @Keep
    public String address_number;

    @SerializedName("address_street_code")
    @Keep
    public String address_street_code;

    @SerializedName("address_street_he")
    @Keep
    public String address_street_he;

    @SerializedName("branch_city_code")
    @Keep
    public String branch_city_code;

    @SerializedName("kyc_2")
    @Keep
    public String kyc_2;

    @SerializedName("kyc_1")
    @Keep
    public String kyc_1;

    @SerializedName("address_entrance")
    @Keep
    public String address_entrance;

    @SerializedName("issue_date")
    @Keep
    public String issue_date;

    @SerializedName("kyc_3")
    @Keep
    public String kyc_3;

    @SerializedName("tz_front")
    @Keep
    public String tz_front;

    @SerializedName("commlines")
    @Keep
    public String commlines;

    @SerializedName("signature")
    @Keep
    public String signature;

    @SerializedName("last_name_en")
    @Keep
    public String last_name_en;

    @SerializedName("mail_flat")
    @Keep
    public String mail_flat;

    @SerializedName("kyc_4")
    @Keep
    public String kyc_4;

    @SerializedName("tz_attachment")
    @Keep
    public String tz_attachment;

    @SerializedName("internet_user")
    @Keep
    public String internet_user;

    /**
     * Returned by getMeetingBranchCode; meeting_branch_city_code is a different key.
     */
    @SerializedName("meeting_branch")
    @Keep
    public String meeting_branch;

    @SerializedName("mail_street_code")
    @Keep
    public String mail_street_code;

    @SerializedName("mail_street_en")
    @Keep
    public String mail_street_en;

    @SerializedName("mail_city_code")
    @Keep
    public String mail_city_code;

    @SerializedName("mail_city_en")
    @Keep
    public String mail_city_en;

    @SerializedName("mail_zip_code")
    @Keep
    public String mail_zip_code;

    @SerializedName("password")
    @Keep
    public String password;

    @SerializedName("beneficiary_statement")
    @Keep
    public String beneficiary_statement;

    @SerializedName("meeting_branch_city_code")
    @Keep
    public String meeting_branch_city_code;

    @SerializedName("address_street_en")
    @Keep
    public String address_street_en;

    @SerializedName("address_city_en")
    @Keep
    public String address_city_en;

    @SerializedName("address_zip_code")
    @Keep
    public String address_zip_code;

    @SerializedName("first_name_en")
    @Keep
    public String first_name_en;

    @SerializedName("number")
    @Keep
    public String number;

    @SerializedName("email")
    @Keep
    public String email;

    /**
     * A primitive, unlike the Boolean flags below, so an absent key reads as false.
     */
    @SerializedName("meeting_sms")
    @Keep
    public boolean meeting_sms;

    @SerializedName("modified")
    @Keep
    public String modified;

    @SerializedName("notes")
    @Keep
    public String notes;

    /**
     * The actions_* flags are Boolean, so each can be true, false or null; none of them has a
     * getter, so they are reachable only as public fields.
     */
    @SerializedName("actions_card_info_usage")
    @Keep
    public Boolean actions_card_info_usage;

    @SerializedName("actions_communications")
    @Keep
    public Boolean actions_communications;

    @SerializedName("alerts_checked")
    @Keep
    public Boolean alerts_checked;

    @SerializedName("actions_credit_general")
    @Keep
    public Boolean actions_credit_general;

    @SerializedName("actions_credit_loans")
    @Keep
    public Boolean actions_credit_loans;

    @SerializedName("actions_credit_guarantees")
    @Keep
    public Boolean actions_credit_guarantees;

    @SerializedName("actions_cheques")
    @Keep
    public Boolean actions_cheques;

    @SerializedName("actions_deposits")
    @Keep
    public Boolean actions_deposits;

    @SerializedName("actions_securities")
    @Keep
    public Boolean actions_securities;

    @SerializedName("actions_card_bank")
    @Keep
    public Boolean actions_card_bank;

    @SerializedName("actions_card_info_waiver")
    @Keep
    public Boolean actions_card_info_waiver;

    @SerializedName("actions_card_direct")
    @Keep
    public Boolean actions_card_direct;

    @SerializedName("created")
    @Keep
    public String created;

    @SerializedName("accessed")
    @Keep
    public String accessed;

    public String getClub()
    {
        return club;
    }

    public String getFirstNameHe()
    {
        return first_name_he;
    }

    public String getLastNameHe()
    {
        return last_name_he;
    }

    public String getTzNumber()
    {
        return tz_number;
    }

    /**
     * A null birthdate yields null. Otherwise substring(5, 7) runs first, so a non-null value
     * shorter than 7 characters throws StringIndexOutOfBoundsException before any formatting. For
     * example, "1990-05-17" gives "05" there and goes on to ViewUtils.formatDate.
     */
    public String getBirthdate()
    {
        String birthdate = this.birthdate;
        return ( birthdate == null ) ? null :
                ( birthdate.substring( 5, 7 ).equals( "" ) ) ?
                        ( ViewUtils.concatStrings( "", birthdate.substring( 0, 4 ) ) ) :
                        ViewUtils.formatDate( birthdate );
    }

    public String getGender()
    {
        return gender;
    }

    public String getMailType()
    {
        return mail_type;
    }

    public String getMailStreetHe()
    {
        return mail_street_he;
    }

    public String getMailCityHe()
    {
        return mail_city_he;
    }

    public String getMailNumber()
    {
        return mail_number;
    }

    public String getMailFlat()
    {
        return mail_flat;
    }

    public String getMailEntrance()
    {
        return mail_entrance;
    }

    public String getMailPobox()
    {
        return mail_pobox;
    }

    public String getMeetingDate()
    {
        return meeting_date;
    }

    /**
     * Returns the meeting_branch field; meeting_branch_city_code has no getter.
     */
    public String getMeetingBranchCode()
    {
        return meeting_branch;
    }

    public String getTrack()
    {
        return track;
    }

    public String getBranch()
    {
        return branch;
    }

    /**
     * Can return null when the reply lacked the key, so callers comparing it need to allow for
     * null.
     */
    public Boolean getReturningClient()
    {
        return returning_client;
    }

    public String getAccountNumber()
    {
        return account_number;
    }

    public String getAddressCityCode()
    {
        return address_city_code;
    }

    /**
     * Null stays null. Otherwise the chain ends by replacing each non-overlapping pair of spaces
     * with one space, so three spaces in a row become two, and a single pass can leave double
     * spaces behind.
     */
    public String getAddressCityHe()
    {
        String address_city_he = this.address_city_he;
        return ( address_city_he == null ) ? null :
                address_city_he.replace( "", "" ).replace( "", "" ).replace( "  ", " " );
    }

    public String getAddressFlat()
    {
        return address_flat;
    }

    public String getAddressNumber()
    {
        return address_number;
    }

    public String getAddressStreetCode()
    {
        return address_street_code;
    }

    /**
     * Applies the same clean-up chain as getAddressCityHe, to the Hebrew street name.
     */
    public String getAddressStreetHe()
    {
        String address_street_he = this.address_street_he;
        return ( address_street_he == null ) ? null :
                address_street_he.replace( "", "" ).replace( "", "" ).replace( "  ", " " );
    }

    public String getBranchCityCode()
    {
        return branch_city_code;
    }

    public String getKyc2()
    {
        return kyc_2;
    }

    public String getKyc1()
    {
        return kyc_1;
    }

    public String getAddressEntrance()
    {
        return address_entrance;
    }

    /**
     * Unlike getBirthdate, there is no null check here; a null issue_date goes straight to
     * ViewUtils.formatDate.
     */
    public String getIssueDate()
    {
        return ViewUtils.formatDate( issue_date );
    }

    public String getKyc3()
    {
        return kyc_3;
    }

    public String getLastNameEn()
    {
        return last_name_en;
    }

    public String getMailStreetCode()
    {
        return mail_street_code;
    }

    public String getMailCityCode()
    {
        return mail_city_code;
    }

    public String getMailZipCode()
    {
        return mail_zip_code;
    }

    public String getBeneficiaryStatement()
    {
        return beneficiary_statement;
    }

    public String getAddressStreetEn()
    {
        return address_street_en;
    }

    public String getAddressZipCode()
    {
        return address_zip_code;
    }

    public String getFirstNameEn()
    {
        return first_name_en;
    }

    public String getEmail()
    {
        return email;
    }

    public String getInternetUser()
    {
        return internet_user;
    }

    /**
     * A Boolean wrapper, so the value is null when the key was absent from the reply.
     */
    public Boolean getAlertsChecked()
    {
        return alerts_checked;
    }
}
