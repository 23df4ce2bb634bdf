package com.ts.mobile.sdk;

/**
 * What the user must say in one voice step.
 */
public abstract class AudioAcquisitionStepDescription {
    public static String __tarsusInterfaceName = "AudioAcquisitionStepDescription";
    public String mTextToRead;

    public String getTextToRead() {
        return mTextToRead;
    }

    public void setTextToRead(String textToRead) {
        mTextToRead = textToRead;
    }
}
