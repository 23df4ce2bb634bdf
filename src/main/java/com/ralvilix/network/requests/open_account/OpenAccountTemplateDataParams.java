/*
 * Holds seven Boolean flags, one per JSON key, for a Gson body. Fields stay null until set, so
 * default Gson output lists only the flags a caller assigned.
 */
package com.ralvilix.network.requests.open_account;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

public class OpenAccountTemplateDataParams {

    @Keep @SerializedName("activities") public Boolean activities;
    @Keep @SerializedName("commlines") public Boolean commlines;
    @Keep @SerializedName("securities") public Boolean securities;
    @Keep @SerializedName("documents") public Boolean documents;
    @Keep @SerializedName("files") public Boolean files;
    @Keep @SerializedName("meeting_documents") public Boolean meeting_documents;
    @Keep @SerializedName("services") public Boolean services;

    public void setActivities(Boolean activities) { this.activities = activities; }
    /**
     * Only setSecurities takes primitive boolean, so it cannot clear the key, and a null Boolean
     * argument fails with NullPointerException on unboxing.
     */
    public void setSecurities(boolean securities) { this.securities = securities; }
    public void setCommlines(Boolean commlines) { this.commlines = commlines; }
    public void setDocuments(Boolean documents) { this.documents = documents; }
    public void setFiles(Boolean files) { this.files = files; }
    public void setMeetingDocuments(Boolean meeting_documents) { this.meeting_documents = meeting_documents; }
    public void setServices(Boolean services) { this.services = services; }
}
