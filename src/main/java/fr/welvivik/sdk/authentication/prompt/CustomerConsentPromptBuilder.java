package fr.welvivik.sdk.authentication.prompt;

/**
 * Responsible for building a customer consent prompt.
 */
public final class CustomerConsentPromptBuilder extends CustomerAuthenticationPromptBuilder {
    /**
     * The title of the consent prompt.
     */
    public String title;
    /**
     * The subtitle of the consent prompt.
     */
    public String subtitle;

    /**
     * Constructs a customer consent prompt based on the configuration specified in the builder.
     *
     * @return the customer consent prompt.
     */
    @Override
    public final CustomerConsentPrompt build() {
        // Each call builds a new prompt from the fields as they are now. A field never set is
        // still null and reaches the prompt as null.
        return new CustomerConsentPrompt(title, subtitle);
    }

    /**
     * Configures the consent prompt title.
     *
     * @param title the title of the consent prompt.
     * @return the prompt builder.
     */
    public final CustomerConsentPromptBuilder setTitle(String title) {
        // Returns this so setters can be chained before build. Calling a setter twice keeps only
        // the last value.
        this.title = title;
        return this;
    }

    /**
     * Configures the consent prompt subtitle.
     *
     * @param subtitle the subtitle of the consent prompt.
     * @return the prompt builder.
     */
    public final CustomerConsentPromptBuilder setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }
}
