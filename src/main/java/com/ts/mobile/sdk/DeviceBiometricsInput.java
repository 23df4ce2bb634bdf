package com.ts.mobile.sdk;

import com.ts.mobile.sdk.impl.DeviceBiometricsInputImpl;

/**
 * Device Biometrics value object used as additional input for the authentication function.
 *
 * It provides necessary information for the Authentication framework to send a request to OS to request the user for
 * biometrics input like fingerprint.
 */
public abstract class DeviceBiometricsInput extends InputResponseType
{
    /**
     * __tarsusInterfaceName should not be modified.
     */
    public static String __tarsusInterfaceName = "DeviceBiometricsInput";


    /**
     * All four fields start as null. For each one, an empty string means a blank value, which is
     * not the same as null.
     */
    public String mTitle;

    public String mSubtitle;

    public String mPrompt;

    public String mCancelButtonTitle;



    /**
     * Default empty constructor.
     */
    public DeviceBiometricsInput() {
    }

    /**
     * Create a DeviceBiometricsInput with the provided non-null/non-empty title.
     *
     * It is up to application to decide if any of the optional properties shall be set or not.
     *
     * @param title Title that will be shown to the user by the OS.
     *
     * @returns Newly created DeviceBiometricsInput instance.
     */
    public static DeviceBiometricsInput create(String title)
    {
        // The documentation requires a non-null, non-empty title. The subtitle, prompt and cancel
        // title can be given afterwards through the setters.
        return DeviceBiometricsInputImpl.createImpl(title);
    }

    /**
     * Create a DeviceBiometricsInput with the provided parameters including the optional properties.
     *
     * @param title Title that will be shown to the user by the OS.
     * @param subtitle Subtitle that will be shown to the user by the OS.
     * @param prompt Prompt to be shown in the OS UI.
     * @param cancelButtonTitle Cancel Button title to be shown in the OS UI.If null default title will be used.
     *
     * @returns Newly created DeviceBiometricsInput instance.
     */
    public static DeviceBiometricsInput createFull(String title, String subtitle, String prompt, String cancelButtonTitle)
    {
        // A null cancelButtonTitle leaves the OS to pick its own default. An empty string gives a
        // blank button title instead.
        return DeviceBiometricsInputImpl.createFullImpl(title, subtitle, prompt, cancelButtonTitle);
    }

    /**
     * Title that is shown to the user by the OS.
     *
     * The empty string  value is considered to be the blank value not as null.
     */
    public String getTitle()
    {
        return this.mTitle;
    }

    public void setTitle(String title)
    {
        // No check is made here, so a null or empty title can still be stored after creation.
        this.mTitle = title;
    }

    /**
     * Subtitle that is shown to the user by the OS.
     *
     * Default is empty. The empty string value is considered to be the blank value not as null.
     */
    public String getSubtitle()
    {
        return this.mSubtitle;
    }

    public void setSubtitle(String subtitle)
    {
        this.mSubtitle = subtitle;
    }

    /**
     * Prompt to be shown in the OS UI.
     *
     * Default is empty. The empty string value is considered to be the blank value not as null.
     */
    public String getPrompt()
    {
        return this.mPrompt;
    }

    public void setPrompt(String prompt)
    {
        this.mPrompt = prompt;
    }

    /**
     * Cancel Button title to be shown in the OS UI.
     *
     * If this value is null it is up to the OS to define a default title. The empty string value is considered to be
     * the blank value not as null.
     */
    public String getCancelButtonTitle()
    {
        // A null result means the OS picks the title, while an empty string means a deliberately
        // blank one.
        return this.mCancelButtonTitle;
    }

    public void setCancelButtonTitle(String cancelButtonTitle)
    {
        this.mCancelButtonTitle = cancelButtonTitle;
    }
}
