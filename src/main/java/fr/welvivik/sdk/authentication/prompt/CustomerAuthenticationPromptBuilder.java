package fr.welvivik.sdk.authentication.prompt;

/**
 * Factory responsible for building a customer authentication prompt.
 */
public abstract class CustomerAuthenticationPromptBuilder {
    /**
     * Constructs a customer authentication prompt based on the configuration specified in the
     * builder.
     *
     * @return the customer authentication prompt.
     */
    public abstract CustomerAuthenticationPrompt build();
}
