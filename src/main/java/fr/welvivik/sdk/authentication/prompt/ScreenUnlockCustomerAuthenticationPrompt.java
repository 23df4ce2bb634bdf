package fr.welvivik.sdk.authentication.prompt;

/**
 * Specifies the screen unlock authentication prompt, made of a title and a subtitle.
 */
public final class ScreenUnlockCustomerAuthenticationPrompt extends CustomerAuthenticationPrompt {
    /**
     * The title of the authentication prompt.
     */
    public final String title;
    /**
     * The subtitle of the authentication prompt.
     */
    public final String subtitle;

    /**
     * Creates a new screen unlock authentication prompt.
     *
     * @param title the title of the authentication prompt.
     * @param subtitle the subtitle of the authentication prompt.
     */
    public ScreenUnlockCustomerAuthenticationPrompt(String title, String subtitle) {
        // Values are stored as passed, with no validation. Final fields make each prompt fixed
        // once created.
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * Gets the title of the authentication prompt.
     *
     * @return the title of the authentication prompt.
     */
    public final String getTitle() {
        // Same value as the public title field.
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
