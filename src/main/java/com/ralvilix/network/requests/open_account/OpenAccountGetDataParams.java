/*
 * Describes a JSON body of Boolean flags for Gson to serialize, one field per key such as
 * "tz_number", "email", "kyc_1" or "actions_cheques". Every field starts null. Under Gson's
 * default settings null fields are left out, so the resulting object holds only the keys a caller
 * has assigned. Keys are set through the setters or, for the many keys that have none, by writing
 * the public field directly. @Keep keeps each field through code shrinking so Gson's reflection
 * still finds it, and @SerializedName pins the JSON key to the given string whatever the field is
 * called.
 */
package com.ralvilix.network.requests.open_account;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

public class OpenAccountGetDataParams {

    /**
     * Written by setAccountRequested, so no setter is named after account_number; the JSON key
     * stays "account_number".
     */
    @Keep @SerializedName("account_number") public Boolean account_number;
    @Keep @SerializedName("address_city_code") public Boolean address_city_code;
    @Keep @SerializedName("address_city_en") public Boolean address_city_en;
    @Keep @SerializedName("address_city_he") public Boolean address_city_he;
    @Keep @SerializedName("address_entrance") public Boolean address_entrance;
    @Keep @SerializedName("address_flat") public Boolean address_flat;
    @Keep @SerializedName("address_number") public Boolean address_number;
    @Keep @SerializedName("address_street_code") public Boolean address_street_code;
    @Keep @SerializedName("address_street_en") public Boolean address_street_en;
    @Keep @SerializedName("address_street_he") public Boolean address_street_he;
    @Keep @SerializedName("address_zip_code") public Boolean address_zip_code;
    /**
     * alerts_checked is the key used here, while the set-data class carries a separately named
     * alerts_approved instead.
     */
    @Keep @SerializedName("alerts_checked") public Boolean alerts_checked;
    /**
     * club and track are Boolean flags here, while the set-data class holds the same keys as
     * strings.
     */
    @Keep @SerializedName("club") public Boolean club;
    @Keep @SerializedName("beneficiary_statement") public Boolean beneficiary_statement;
    @Keep @SerializedName("internet_user") public Boolean internet_user;
    @Keep @SerializedName("birthdate") public Boolean birthdate;
    /**
     * kyc_1, kyc_2 and kyc_3 are written by setKycBlock1Requested, setKycBlock2Requested and
     * setKycBlock3Requested. kyc_4, a few lines below, has no setter and must be assigned as a
     * public field.
     */
    @Keep @SerializedName("kyc_1") public Boolean kyc_1;
    @Keep @SerializedName("branch") public Boolean branch;
    @Keep @SerializedName("kyc_2") public Boolean kyc_2;
    @Keep @SerializedName("branch_city_code") public Boolean branch_city_code;
    /**
     * branch_name_he has no setter, unlike branch and branch_city_code, whose setters take
     * primitive boolean.
     */
    @Keep @SerializedName("branch_name_he") public Boolean branch_name_he;
    @Keep @SerializedName("kyc_3") public Boolean kyc_3;
    @Keep @SerializedName("kyc_4") public Boolean kyc_4;
    @Keep @SerializedName("email") public Boolean email;
    /**
     * Of the mail_* keys, mail_city_en, mail_city_code, mail_street_en, mail_street_code and
     * mail_postal_code have no setter; the rest do.
     */
    @Keep @SerializedName("mail_city_he") public Boolean mail_city_he;
    @Keep @SerializedName("mail_city_en") public Boolean mail_city_en;
    @Keep @SerializedName("mail_city_code") public Boolean mail_city_code;
    @Keep @SerializedName("first_name_en") public Boolean first_name_en;
    @Keep @SerializedName("mail_entrance") public Boolean mail_entrance;
    @Keep @SerializedName("first_name_he") public Boolean first_name_he;
    @Keep @SerializedName("mail_flat") public Boolean mail_flat;
    @Keep @SerializedName("gender") public Boolean gender;
    @Keep @SerializedName("mail_number") public Boolean mail_number;
    @Keep @SerializedName("issue_date") public Boolean issue_date;
    @Keep @SerializedName("mail_pobox") public Boolean mail_pobox;
    @Keep @SerializedName("last_name_en") public Boolean last_name_en;
    @Keep @SerializedName("mail_street_he") public Boolean mail_street_he;
    @Keep @SerializedName("mail_street_en") public Boolean mail_street_en;
    @Keep @SerializedName("mail_street_code") public Boolean mail_street_code;
    @Keep @SerializedName("last_name_he") public Boolean last_name_he;
    @Keep @SerializedName("mail_zip_code") public Boolean mail_zip_code;
    @Keep @SerializedName("mail_postal_code") public Boolean mail_postal_code;
    @Keep @SerializedName("mail_type") public Boolean mail_type;
    @Keep @SerializedName("meeting_branch") public Boolean meeting_branch;
    /**
     * meeting_branch_city_code has no setter, while meeting_branch and meeting_date do.
     */
    @Keep @SerializedName("meeting_branch_city_code") public Boolean meeting_branch_city_code;
    @Keep @SerializedName("meeting_date") public Boolean meeting_date;
    @Keep @SerializedName("track") public Boolean track;
    @Keep @SerializedName("meeting_sms") public Boolean meeting_sms;
    @Keep @SerializedName("tz_number") public Boolean tz_number;

    /**
     * The eleven actions_* flags have no setters. Their explicit null initializers give the same
     * starting value as the other fields, so each key is absent from default Gson output until it
     * is assigned true or false.
     */
    @Keep @SerializedName("actions_credit_general") public Boolean actions_credit_general = null;
    @Keep @SerializedName("actions_credit_loans") public Boolean actions_credit_loans = null;
    @Keep @SerializedName("actions_credit_guarantees") public Boolean actions_credit_guarantees = null;
    @Keep @SerializedName("actions_cheques") public Boolean actions_cheques = null;
    @Keep @SerializedName("actions_deposits") public Boolean actions_deposits = null;
    @Keep @SerializedName("actions_securities") public Boolean actions_securities = null;
    @Keep @SerializedName("actions_card_bank") public Boolean actions_card_bank = null;
    @Keep @SerializedName("actions_card_info_usage") public Boolean actions_card_info_usage = null;
    @Keep @SerializedName("actions_communications") public Boolean actions_communications = null;
    @Keep @SerializedName("actions_card_info_waiver") public Boolean actions_card_info_waiver = null;
    @Keep @SerializedName("actions_card_direct") public Boolean actions_card_direct = null;

    /**
     * id through work_place_he also have no setters, so adding any of these keys means assigning
     * the public field; for example params.phone = true emits "phone":true. This "id" key is
     * separate from tz_number.
     */
    @Keep @SerializedName("id") public Boolean id;
    @Keep @SerializedName("password") public Boolean password;
    @Keep @SerializedName("number") public Boolean number;
    @Keep @SerializedName("created") public Boolean created;
    @Keep @SerializedName("phase") public Boolean phase;
    @Keep @SerializedName("accessed") public Boolean accessed;
    @Keep @SerializedName("modified") public Boolean modified;
    @Keep @SerializedName("bank") public Boolean bank;
    @Keep @SerializedName("commlines") public Boolean commlines;
    @Keep @SerializedName("activities") public Boolean activities;
    @Keep @SerializedName("phone") public Boolean phone;
    @Keep @SerializedName("signature") public Boolean signature;
    @Keep @SerializedName("tz_front") public Boolean tz_front;
    @Keep @SerializedName("tz_attachment") public Boolean tz_attachment;
    @Keep @SerializedName("notes") public Boolean notes;
    @Keep @SerializedName("profession_he") public Boolean profession_he;
    @Keep @SerializedName("work_place_he") public Boolean work_place_he;

    /**
     * Setters come in two kinds. Those taking Boolean store whatever they get, so passing null
     * removes the key from default Gson output again. Those taking primitive boolean box the
     * argument and always leave true or false. For example setClub(null) drops "club", but
     * setBranch(false) still emits "branch":false.
     */
    public void setAccountRequested(Boolean account_number) { this.account_number = account_number; }
    /**
     * Because this parameter is primitive, a caller passing a null Boolean variable gets a
     * NullPointerException from unboxing before the setter runs. The field also cannot be reset to
     * null through this setter.
     */
    public void setAddressCityCode(boolean address_city_code) { this.address_city_code = address_city_code; }
    public void setAddressEntrance(Boolean address_entrance) { this.address_entrance = address_entrance; }
    public void setAddressCityEn(boolean address_city_en) { this.address_city_en = address_city_en; }
    public void setAddressFlat(Boolean address_flat) { this.address_flat = address_flat; }
    public void setAddressCityHe(boolean address_city_he) { this.address_city_he = address_city_he; }
    public void setAddressNumber(Boolean address_number) { this.address_number = address_number; }
    public void setAddressStreetCode(boolean address_street_code) { this.address_street_code = address_street_code; }
    public void setAddressZipCode(Boolean address_zip_code) { this.address_zip_code = address_zip_code; }
    public void setAddressStreetEn(boolean address_street_en) { this.address_street_en = address_street_en; }
    public void setAlertsChecked(Boolean alerts_checked) { this.alerts_checked = alerts_checked; }
    public void setAddressStreetHe(boolean address_street_he) { this.address_street_he = address_street_he; }
    public void setClub(Boolean club) { this.club = club; }
    public void setBeneficiaryStatement(boolean beneficiary_statement) { this.beneficiary_statement = beneficiary_statement; }
    public void setInternetUser(Boolean internet_user) { this.internet_user = internet_user; }
    public void setBirthdate(boolean birthdate) { this.birthdate = birthdate; }
    public void setKycBlock1Requested(Boolean kyc_1) { this.kyc_1 = kyc_1; }
    public void setBranch(boolean branch) { this.branch = branch; }
    public void setKycBlock2Requested(Boolean kyc_2) { this.kyc_2 = kyc_2; }
    public void setBranchCityCode(boolean branch_city_code) { this.branch_city_code = branch_city_code; }
    public void setKycBlock3Requested(Boolean kyc_3) { this.kyc_3 = kyc_3; }
    /**
     * setEmail and the other primitive setters in this list set a key that, once assigned, stays
     * in the output until the public field is set to null directly.
     */
    public void setEmail(boolean email) { this.email = email; }
    public void setMailCityHe(Boolean mail_city_he) { this.mail_city_he = mail_city_he; }
    public void setFirstNameEn(boolean first_name_en) { this.first_name_en = first_name_en; }
    public void setMailEntrance(Boolean mail_entrance) { this.mail_entrance = mail_entrance; }
    public void setFirstNameHe(boolean first_name_he) { this.first_name_he = first_name_he; }
    public void setMailFlat(Boolean mail_flat) { this.mail_flat = mail_flat; }
    public void setGender(boolean gender) { this.gender = gender; }
    public void setMailNumber(Boolean mail_number) { this.mail_number = mail_number; }
    public void setIssueDate(boolean issue_date) { this.issue_date = issue_date; }
    public void setMailPobox(Boolean mail_pobox) { this.mail_pobox = mail_pobox; }
    public void setLastNameEn(boolean last_name_en) { this.last_name_en = last_name_en; }
    public void setMailStreetHe(Boolean mail_street_he) { this.mail_street_he = mail_street_he; }
    public void setLastNameHe(boolean last_name_he) { this.last_name_he = last_name_he; }
    public void setMailZipCode(Boolean mail_zip_code) { this.mail_zip_code = mail_zip_code; }
    public void setMailType(boolean mail_type) { this.mail_type = mail_type; }
    public void setMeetingBranch(Boolean meeting_branch) { this.meeting_branch = meeting_branch; }
    public void setMeetingDate(boolean meeting_date) { this.meeting_date = meeting_date; }
    public void setTrack(Boolean track) { this.track = track; }
    public void setMeetingSms(boolean meeting_sms) { this.meeting_sms = meeting_sms; }
    /**
     * Writes tz_number, not the "id" key. With a primitive argument it always stores true or
     * false, so setIdRequested(true) makes the body carry "tz_number":true.
     */
    public void setIdRequested(boolean tz_number) { this.tz_number = tz_number; }
}
