package com.ts.mobile.sdk;

import org.json.JSONObject;

/**
 * Response for presenting a audio input request.
 */
public abstract class AudioInputResponse extends InputResponseType
{
    /**
     * __tarsusInterfaceName should not be modified.
     */
    public static String __tarsusInterfaceName = "AudioInputResponse";


    /*
     * JSonObject containig the value of the audio recording
     */
    public JSONObject mAcquisitionResponse;



    /**
     * Default empty constructor.
     */
    public AudioInputResponse() {
    }

    /**
     * Returns the stored object itself, not a copy. It is null until setAcquisitionResponse is
     * called.
     */
    public JSONObject getAcquisitionResponse()
    {
        return this.mAcquisitionResponse;
    }

    /**
     * Keeps the reference as given, so later changes to the object are visible here.
     */
    public void setAcquisitionResponse(JSONObject acquisitionResponse)
    {
        this.mAcquisitionResponse = acquisitionResponse;
    }
}
