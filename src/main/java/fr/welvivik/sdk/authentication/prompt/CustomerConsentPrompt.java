package fr.welvivik.sdk.authentication.prompt;

/**
 * Specifies the customer consent prompt, made of a title and a subtitle to be displayed to the
 * customer in order to get their consent.
 */
public final class CustomerConsentPrompt extends CustomerAuthenticationPrompt {
    /**
     * The title of the consent prompt.
     */
    public final String title;
    /**
     * The subtitle of the consent prompt.
     */
    public final String subtitle;

    /**
     * Creates a new customer consent prompt.
     *
     * @param title the title of the consent prompt.
     * @param subtitle the subtitle of the consent prompt.
     */
    public CustomerConsentPrompt(String title, String subtitle) {
        // Both values are stored exactly as passed, with no null or empty check. The fields are
        // final, so a prompt keeps the same title and subtitle for its whole life.
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * Gets the title of the consent prompt.
     *
     * @return the title of the consent prompt.
     */
    public final String getTitle() {
        // Returns the same value as the public title field.
        return title;
    }

    /**
     * Gets the subtitle of the consent prompt.
     *
     * @return the subtitle of the consent prompt.
     */
    public final String getSubtitle() {
        return subtitle;
    }
}
