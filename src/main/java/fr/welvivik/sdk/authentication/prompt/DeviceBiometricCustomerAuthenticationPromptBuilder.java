package fr.welvivik.sdk.authentication.prompt;

/**
 * Responsible for building a device biometric authentication prompt.
 */
public final class DeviceBiometricCustomerAuthenticationPromptBuilder extends CustomerAuthenticationPromptBuilder {
    /**
     * The title of the authentication prompt.
     */
    public String title;
    /**
     * The subtitle of the authentication prompt.
     */
    public String subtitle;

    /**
     * Constructs a device biometric authentication prompt based on the configuration specified in
     * the builder.
     *
     * @return the device biometric authentication prompt.
     */
    @Override
    public final DeviceBiometricCustomerAuthenticationPrompt build() {
        // Reads the current field values on every call, so repeated calls can yield prompts that
        // differ. Unset values arrive as null.
        return new DeviceBiometricCustomerAuthenticationPrompt(title, subtitle);
    }

    /**
     * Configures the authentication prompt title.
     *
     * @param title the title of the authentication prompt.
     * @return the prompt builder.
     */
    public final DeviceBiometricCustomerAuthenticationPromptBuilder setTitle(String title) {
        // Returns this to allow chaining. A later call overwrites the earlier title.
        this.title = title;
        return this;
    }

    /**
     * Configures the authentication prompt subtitle.
     *
     * @param subtitle the subtitle of the authentication prompt.
     * @return the prompt builder.
     */
    public final DeviceBiometricCustomerAuthenticationPromptBuilder setSubtitle(String subtitle) {
        // The builder itself is returned, so setSubtitle and setTitle can be called in any order
        // before build.
        this.subtitle = subtitle;
        return this;
    }
}
