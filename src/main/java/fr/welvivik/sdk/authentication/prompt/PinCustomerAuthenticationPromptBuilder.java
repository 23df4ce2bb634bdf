package fr.welvivik.sdk.authentication.prompt;

/**
 * Responsible for building a PIN authentication prompt.
 */
public final class PinCustomerAuthenticationPromptBuilder extends CustomerAuthenticationPromptBuilder {
    /**
     * These fields are public, so callers can set them directly as well as through the setters.
     * build uses whatever they hold at that moment.
     */
    public String title;
    public String subtitle;
    public PinCustomerAuthenticationPrompt.InvalidPinMessageProvider invalidPinMessageProvider;

    /**
     * Constructs a PIN authentication prompt based on the configuration specified in the builder.
     *
     * @return the PIN authentication prompt.
     */
    @Override
    public final PinCustomerAuthenticationPrompt build() {
        // Any field left unset, including the provider, reaches the prompt as null. Prompts built
        // earlier keep their own title and subtitle, but they share the same provider object.
        return new PinCustomerAuthenticationPrompt(title, subtitle, invalidPinMessageProvider);
    }

    /**
     * Configures the authentication prompt title.
     *
     * @param title the title of the authentication prompt.
     * @return the prompt builder.
     */
    public final PinCustomerAuthenticationPromptBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Configures the authentication prompt subtitle.
     *
     * @param subtitle the subtitle of the authentication prompt.
     * @return the prompt builder.
     */
    public final PinCustomerAuthenticationPromptBuilder setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    /**
     * Configures the provider that must generate the invalid PIN message.
     *
     * @param provider the invalid PIN message provider.
     * @return the prompt builder.
     */
    public final PinCustomerAuthenticationPromptBuilder setInvalidPinMessageProvider(
            PinCustomerAuthenticationPrompt.InvalidPinMessageProvider provider) {
        // Stores the reference without wrapping or checking it. Returns this for chaining.
        this.invalidPinMessageProvider = provider;
        return this;
    }
}
