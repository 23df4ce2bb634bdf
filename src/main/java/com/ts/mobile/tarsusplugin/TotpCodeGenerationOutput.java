package com.ts.mobile.tarsusplugin;

import com.ts.mobile.tarsusplugin.impl.TotpCodeGenerationOutputImpl;

import org.json.JSONObject;

/**
 * The output of a TOTP code generation operation.
 *
 * Contains the code itself, as well as some metadata about the
 * code and TOTP scheme itself.
 */
public abstract class TotpCodeGenerationOutput {
    /**
     * Every field is boxed, so each may be null until set. Code and message are separate: one is
     * the code, the other a text for the user.
     */
    public String mCode;

    /**
     * The current code.
     *
     * @return current code.
     */
    public String getCode() {
        return mCode;
    }

    /**
     * Expiry, wait before next invocation and time step are all in seconds.
     */
    public Integer mExpiresInSeconds;

    /**
     * Expiry of current code.
     *
     * @return expiry of the current code.
     */
    public Integer getExpiresInSeconds() {
        return mExpiresInSeconds;
    }

    /**
     * Setter and getter keep the given JSONObject by reference. Changes made through a returned
     * object are seen by every holder of this output.
     */
    public JSONObject mGeneratorSpecificDataToStore;

    /**
     * Generator specific data to store.
     *
     * @return type specific data.
     */
    public JSONObject getGeneratorSpecificDataToStore() {
        return mGeneratorSpecificDataToStore;
    }

    public String mMessage;

    /**
     * Message to display to user.
     *
     * @return message to be shown to user.
     */
    public String getMessage() {
        return mMessage;
    }

    public Integer mSecondsTillNextInvocation;

    /**
     * The minimum number of seconds that will be waited before a subsequent invocation of generateCode.
     *
     * @return min seconds to wait before next invocation of generateCode.
     */
    public Integer getSecondsTillNextInvocation() {
        return mSecondsTillNextInvocation;
    }

    /**
     * A Boolean where null is distinct from false. Using the getter's result in a boolean context
     * unboxes it and throws NullPointerException when unset.
     */
    public Boolean mShouldUpdateSpecificProperties;

    /**
     * Indicate whether the generator should be asked for updated GUI parameters on the next call.
     *
     * @return {@code true} if the generator should be asked for updated GUI parameters on the next call.
     */
    public Boolean getShouldUpdateSpecificProperties() {
        return mShouldUpdateSpecificProperties;
    }

    public Integer mTimeStepSeconds;

    /**
     * The JS host's hint of how long between code changes.
     *
     * @return Time step between code changes.
     */
    public Integer getTimeStepSeconds() {
        return mTimeStepSeconds;
    }

    public void setCode(String code) {
        mCode = code;
    }

    public void setExpiresInSeconds(Integer expiresInSeconds) {
        mExpiresInSeconds = expiresInSeconds;
    }

    public void setGeneratorSpecificDataToStore(JSONObject generatorSpecificDataToStore) {
        mGeneratorSpecificDataToStore = generatorSpecificDataToStore;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public void setSecondsTillNextInvocation(Integer secondsTillNextInvocation) {
        mSecondsTillNextInvocation = secondsTillNextInvocation;
    }

    public void setShouldUpdateSpecificProperties(Boolean shouldUpdateSpecificProperties) {
        mShouldUpdateSpecificProperties = shouldUpdateSpecificProperties;
    }

    public void setTimeStepSeconds(Integer timeStepSeconds) {
        mTimeStepSeconds = timeStepSeconds;
    }

    public static String __tarsusInterfaceName = "TotpCodeGenerationOutput";

    /**
     * Create an instance of the TotpCodeGenerationOutput.
     *
     * @param code code to display to the user.
     * @param message message to display to the user.
     * @param expiresInSeconds number of seconds until code expires.
     * @param secondsTillNextInvocation indicate the next earliest time to invoke generate code.
     * @param timeStepSeconds number of seconds between code changes.
     * @param shouldUpdateSpecificProperties indicate whether the generator should be asked for updated GUI parameters on the next call.
     * @param generatorSpecificDataToStore generator specific data to store.
     * @return totp code generation output.
     */
    public static TotpCodeGenerationOutput create(String code, String message, Integer expiresInSeconds, Integer secondsTillNextInvocation, Integer timeStepSeconds, Boolean shouldUpdateSpecificProperties, JSONObject generatorSpecificDataToStore) {
        // Parameter order differs from field declaration order. Several adjacent parameters are
        // Integer, so swapping expiresInSeconds, secondsTillNextInvocation and timeStepSeconds
        // still compiles.
        return TotpCodeGenerationOutputImpl.createImpl(code, message, expiresInSeconds, secondsTillNextInvocation, timeStepSeconds, shouldUpdateSpecificProperties, generatorSpecificDataToStore);
    }
}
