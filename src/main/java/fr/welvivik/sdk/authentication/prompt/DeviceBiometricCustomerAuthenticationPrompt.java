package fr.welvivik.sdk.authentication.prompt;

/**
 * Specifies the device biometric authentication prompt, made of a title and a subtitle.
 */
public final class DeviceBiometricCustomerAuthenticationPrompt extends CustomerAuthenticationPrompt {
    /**
     * The title of the authentication prompt.
     */
    public final String title;
    /**
     * The subtitle of the authentication prompt.
     */
    public final String subtitle;

    /**
     * Creates a new device biometric authentication prompt.
     *
     * @param title the title of the authentication prompt.
     * @param subtitle the subtitle of the authentication prompt.
     */
    public DeviceBiometricCustomerAuthenticationPrompt(String title, String subtitle) {
        // Title and subtitle are kept as given, including null. Because the fields are final,
        // changing the builder later does not alter a prompt already built.
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * Gets the title of the authentication prompt.
     *
     * @return the title of the authentication prompt.
     */
    public final String getTitle() {
        return title;
    }

    /**
     * Gets the subtitle of the authentication prompt.
     *
     * @return the subtitle of the authentication prompt.
     */
    public final String getSubtitle() {
        return subtitle;
    }
}
