package com.ts.mobile.sdk.impl;

import com.ts.mobile.sdk.DeviceBiometricsInput;

/**
 * Implements {@link DeviceBiometricsInput}.
 */
public class DeviceBiometricsInputImpl extends DeviceBiometricsInput {
    public static DeviceBiometricsInput createImpl(String title) {
        DeviceBiometricsInput input = new DeviceBiometricsInputImpl();
        input.setTitle(title);
        return input;
    }

    public static DeviceBiometricsInput createFullImpl(String title, String subtitle, String prompt, String cancelButtonTitle) {
        DeviceBiometricsInput input = createImpl(title);
        input.setSubtitle(subtitle);
        input.setPrompt(prompt);
        input.setCancelButtonTitle(cancelButtonTitle);
        return input;
    }
}
