/*
 * Holds the values for a Gson JSON body. Most keys are strings; the Boolean keys are
 * "alerts_approved", "files", "mail_approved", "meeting_sms" and the eleven actions_* flags. Many
 * keys also appear in OpenAccountGetDataParams as Boolean flags, while here they carry the actual
 * text. Every field starts null, and with Gson's default settings null fields are omitted, so the
 * body holds only keys that were assigned. Keys without a setter, among them "id", "tz_number",
 * "phone", "password" and "signature", are filled by writing the public field.
 */
package com.ralvilix.network.requests.open_account;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

public class OpenAccountSetDataParams {

    /**
     * notes, ocrid, profession_he, track and work_place_he have setters; id has none and must be
     * assigned directly.
     */
    @Keep @SerializedName("notes") public String notes;
    @Keep @SerializedName("ocrid") public String ocrid;
    @Keep @SerializedName("profession_he") public String profession_he;
    @Keep @SerializedName("id") public String id;

    /**
     * As a Boolean, alerts_approved is written as JSON true or false, not as a quoted string.
     * setAlertsApproved accepts null, which drops the key again.
     */
    @Keep @SerializedName("alerts_approved") public Boolean alerts_approved;
    @Keep @SerializedName("track") public String track;
    /**
     * club and track are strings here, so setClub("1") emits "club":"1" in quotes, whereas the
     * get-data class would emit a bare true.
     */
    @Keep @SerializedName("club") public String club;
    @Keep @SerializedName("work_place_he") public String work_place_he;

    @Keep @SerializedName("files") public Boolean files;
    /**
     * mail_approved is a Boolean set through setMailApproved, which also accepts null.
     */
    @Keep @SerializedName("mail_approved") public Boolean mail_approved;
    @Keep @SerializedName("meeting_sms") public Boolean meeting_sms = null;
    /**
     * tz_front has no setter. Of the kyc_* keys, kyc_1 to kyc_3 are set by setKyc1 to setKyc3, and
     * kyc_4 has no setter.
     */
    @Keep @SerializedName("tz_front") public String tz_front;
    @Keep @SerializedName("kyc_1") public String kyc_1;
    @Keep @SerializedName("kyc_2") public String kyc_2;
    @Keep @SerializedName("kyc_3") public String kyc_3;
    @Keep @SerializedName("kyc_4") public String kyc_4;

    /**
     * In the address_* block, only address_city_code, address_city_en and address_street_en have
     * setters; the remaining address keys are written directly.
     */
    @Keep @SerializedName("address_city_he") public String address_city_he;
    @Keep @SerializedName("address_city_en") public String address_city_en;
    @Keep @SerializedName("address_city_code") public String address_city_code;
    @Keep @SerializedName("address_entrance") public String address_entrance;
    @Keep @SerializedName("address_flat") public String address_flat;
    @Keep @SerializedName("address_number") public String address_number;
    @Keep @SerializedName("address_street_code") public String address_street_code;
    @Keep @SerializedName("address_street_en") public String address_street_en;
    @Keep @SerializedName("address_street_he") public String address_street_he;
    @Keep @SerializedName("address_zip_code") public String address_zip_code;
    @Keep @SerializedName("email") public String email;
    /**
     * created, modified, issue_date, birthdate, accessed and meeting_date are plain strings, so
     * Gson writes whatever text is assigned, with no date parsing or formatting.
     */
    @Keep @SerializedName("created") public String created;
    @Keep @SerializedName("first_name_en") public String first_name_en;
    @Keep @SerializedName("first_name_he") public String first_name_he;
    @Keep @SerializedName("gender") public String gender;
    @Keep @SerializedName("last_name_en") public String last_name_en;
    @Keep @SerializedName("last_name_he") public String last_name_he;
    /**
     * tz_attachment, tz_number, phone, password, signature, phase, gender, first_name_he and
     * last_name_he have no setters.
     */
    @Keep @SerializedName("tz_attachment") public String tz_attachment;
    @Keep @SerializedName("tz_number") public String tz_number;
    @Keep @SerializedName("phone") public String phone;
    @Keep @SerializedName("modified") public String modified;
    @Keep @SerializedName("password") public String password;
    @Keep @SerializedName("issue_date") public String issue_date;
    @Keep @SerializedName("birthdate") public String birthdate;
    @Keep @SerializedName("signature") public String signature;
    @Keep @SerializedName("beneficiary_statement") public String beneficiary_statement;
    @Keep @SerializedName("phase") public String phase;
    @Keep @SerializedName("branch") public String branch;
    @Keep @SerializedName("branch_city_code") public String branch_city_code;
    @Keep @SerializedName("branch_name_he") public String branch_name_he;
    @Keep @SerializedName("mail_type") public String mail_type;
    /**
     * Among the mail_* keys, mail_city_en, mail_city_code, mail_street_en and mail_street_code
     * lack setters. mail_postal_code from the get-data class has no field here at all.
     */
    @Keep @SerializedName("mail_city_he") public String mail_city_he;
    @Keep @SerializedName("mail_city_en") public String mail_city_en;
    @Keep @SerializedName("mail_city_code") public String mail_city_code;
    @Keep @SerializedName("mail_entrance") public String mail_entrance;
    @Keep @SerializedName("mail_flat") public String mail_flat;
    @Keep @SerializedName("mail_street_he") public String mail_street_he;
    @Keep @SerializedName("mail_street_en") public String mail_street_en;
    @Keep @SerializedName("mail_street_code") public String mail_street_code;
    @Keep @SerializedName("mail_number") public String mail_number;
    @Keep @SerializedName("mail_zip_code") public String mail_zip_code;
    @Keep @SerializedName("mail_pobox") public String mail_pobox;
    /**
     * account_number, bank, number and accessed have no setters, while the three meeting_* keys
     * and faceid do.
     */
    @Keep @SerializedName("account_number") public String account_number;
    @Keep @SerializedName("bank") public String bank;
    @Keep @SerializedName("number") public String number;
    @Keep @SerializedName("accessed") public String accessed;
    @Keep @SerializedName("meeting_date") public String meeting_date;
    @Keep @SerializedName("meeting_branch") public String meeting_branch;
    @Keep @SerializedName("meeting_branch_city_code") public String meeting_branch_city_code;
    @Keep @SerializedName("faceid") public String faceid;

    /**
     * The eleven actions_* keys are Boolean with no setters, so they are emitted as bare true or
     * false only after direct assignment.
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
     * Each setter stores its argument unchanged, so passing null removes that key from default
     * Gson output, and no setter trims, validates or converts the value.
     */
    public void setNotes(String notes) { this.notes = notes; }
    public void setOcrid(String ocrid) { this.ocrid = ocrid; }
    public void setProfessionHe(String profession_he) { this.profession_he = profession_he; }
    public void setTrack(String track) { this.track = track; }
    public void setWorkPlaceHe(String work_place_he) { this.work_place_he = work_place_he; }

    public void setAlertsApproved(Boolean alerts_approved) { this.alerts_approved = alerts_approved; }
    public void setAddressCityCode(String address_city_code) { this.address_city_code = address_city_code; }
    /**
     * This is the only setter here that takes a primitive. A null Boolean argument throws
     * NullPointerException on unboxing before the call, and the field can never be set back to
     * null through it.
     */
    public void setFiles(boolean files) { this.files = files; }
    public void setMailApproved(Boolean mail_approved) { this.mail_approved = mail_approved; }
    public void setAddressCityEn(String address_city_en) { this.address_city_en = address_city_en; }
    /**
     * meeting_sms is a Boolean key, unlike the string-valued meeting_date and meeting_branch set
     * below.
     */
    public void setMeetingSms(Boolean meeting_sms) { this.meeting_sms = meeting_sms; }
    public void setAddressStreetEn(String address_street_en) { this.address_street_en = address_street_en; }

    public void setBeneficiaryStatement(String beneficiary_statement) { this.beneficiary_statement = beneficiary_statement; }
    public void setBranch(String branch) { this.branch = branch; }
    public void setBranchCityCode(String branch_city_code) { this.branch_city_code = branch_city_code; }
    /**
     * branch_name_he has a setter here, though the same key has none in the get-data class.
     */
    public void setBranchNameHe(String branch_name_he) { this.branch_name_he = branch_name_he; }
    public void setClub(String club) { this.club = club; }
    public void setEmail(String email) { this.email = email; }
    public void setFaceid(String faceid) { this.faceid = faceid; }
    public void setFirstNameEn(String first_name_en) { this.first_name_en = first_name_en; }
    public void setKyc1(String kyc_1) { this.kyc_1 = kyc_1; }
    public void setKyc2(String kyc_2) { this.kyc_2 = kyc_2; }
    public void setKyc3(String kyc_3) { this.kyc_3 = kyc_3; }
    public void setLastNameEn(String last_name_en) { this.last_name_en = last_name_en; }
    public void setMailCityHe(String mail_city_he) { this.mail_city_he = mail_city_he; }
    public void setMailEntrance(String mail_entrance) { this.mail_entrance = mail_entrance; }
    public void setMailFlat(String mail_flat) { this.mail_flat = mail_flat; }
    public void setMailNumber(String mail_number) { this.mail_number = mail_number; }
    public void setMailPobox(String mail_pobox) { this.mail_pobox = mail_pobox; }
    public void setMailStreetHe(String mail_street_he) { this.mail_street_he = mail_street_he; }
    public void setMailType(String mail_type) { this.mail_type = mail_type; }
    public void setMailZipCode(String mail_zip_code) { this.mail_zip_code = mail_zip_code; }
    public void setMeetingBranch(String meeting_branch) { this.meeting_branch = meeting_branch; }
    public void setMeetingBranchCityCode(String meeting_branch_city_code) { this.meeting_branch_city_code = meeting_branch_city_code; }
    public void setMeetingDate(String meeting_date) { this.meeting_date = meeting_date; }
}
