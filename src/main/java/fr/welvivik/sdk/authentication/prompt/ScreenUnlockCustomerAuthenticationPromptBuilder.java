package fr.welvivik.sdk.authentication.prompt;

/**
 * Responsible for building a screen unlock authentication prompt.
 */
public final class ScreenUnlockCustomerAuthenticationPromptBuilder extends CustomerAuthenticationPromptBuilder {
    /**
     * The title of the authentication prompt.
     */
    public String title;
    /**
     * The subtitle of the authentication prompt.
     */
    public String subtitle;

    /**
     * Constructs a screen unlock authentication prompt based on the configuration specified in the
     * builder.
     *
     * @return the screen unlock authentication prompt.
     */
    @Override
    public final ScreenUnlockCustomerAuthenticationPrompt build() {
        // Creates a fresh prompt on every call from the current title and subtitle. Either one may
        // be null if it was never set.
        return new ScreenUnlockCustomerAuthenticationPrompt(title, subtitle);
    }

    /**
     * Configures the authentication prompt title
     *
     * @param title the title of the authentication prompt.
     * @return the prompt builder.
     */
    public final ScreenUnlockCustomerAuthenticationPromptBuilder setTitle(String title) {
        // Returns this so calls can be chained. Setting the title again replaces the previous
        // value.
        this.title = title;
        return this;
    }

    /**
     * Configures the authentication prompt subtitle.
     *
     * @param subtitle the subtitle of the authentication prompt.
     * @return the prompt builder.
     */
    public final ScreenUnlockCustomerAuthenticationPromptBuilder setSubtitle(String subtitle) {
        // Overwrites any earlier subtitle, then returns the builder so further setters or build
        // can follow.
        this.subtitle = subtitle;
        return this;
    }
}
