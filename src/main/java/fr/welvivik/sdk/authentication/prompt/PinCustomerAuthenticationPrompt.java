package fr.welvivik.sdk.authentication.prompt;

/**
 * Specifies the PIN authentication prompt, made of a title, a subtitle and a provider of invalid
 * PIN messages.
 */
public final class PinCustomerAuthenticationPrompt extends CustomerAuthenticationPrompt {
    /**
     * The title of the authentication prompt.
     */
    public final String title;
    /**
     * The subtitle of the authentication prompt.
     */
    public final String subtitle;
    /**
     * Provides the prompt with a way to generate an invalid PIN message.
     */
    public final InvalidPinMessageProvider invalidPinMessageProvider;

    /**
     * Creates a new PIN authentication prompt.
     *
     * @param title the title of the authentication prompt.
     * @param subtitle the subtitle of the authentication prompt.
     * @param invalidPinMessageProvider provides the prompt with a way to generate an invalid PIN
     * message.
     */
    public PinCustomerAuthenticationPrompt(String title, String subtitle,
            InvalidPinMessageProvider invalidPinMessageProvider) {
        this.title = title;
        this.subtitle = subtitle;
        // The provider is kept by reference, so the prompt calls the very object the caller
        // supplied. Nothing here rejects null, so a prompt can hold no provider at all.
        this.invalidPinMessageProvider = invalidPinMessageProvider;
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

    /**
     * Gets the provider that generates the invalid PIN message.
     *
     * @return the invalid PIN message provider.
     */
    public final InvalidPinMessageProvider getInvalidPinMessageProvider() {
        // Returns the stored reference unchanged, which is null when none was supplied.
        // InvalidPinMessageProvider has a single abstract method, so a lambda taking the remaining
        // attempt count can implement it.
        return invalidPinMessageProvider;
    }

    /**
     * Generates a string for an invalid PIN attempt.
     */
    public interface InvalidPinMessageProvider {
        /**
         * Generates a string related to an invalid PIN attempt.
         *
         * @param remainingAttemptCount the number of remaining attempts.
         * @return the string to display.
         */
        String getMessage(int remainingAttemptCount);
    }
}
