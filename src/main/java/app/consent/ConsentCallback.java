package app.consent;

import app.route.RouteHandler;

/**
 * This class is used as an implementation of the internal host interface for the
 * ConsentFragment class.
 * It is used to store the prompt and the listener attached to the consent prompt.
 */
public final class ConsentCallback implements ConsentFragment.ConsentPromptHost {

    public static int counter;

    /**
     * The underlying prompt.
     */
    public ConsentPrompt prompt;

    /**
     * The underlying listener.
     */
    public RouteHandler listener;

    /**
     * Constructor: creates a new instance of ConsentCallback.
     *
     * @param prompt   the consent prompt which is called.
     * @param listener the listener which is attached to the prompt.
     */
    public ConsentCallback(ConsentPrompt prompt, RouteHandler listener) {
        // Both references are stored as given, without checks. SubmitClickListener casts the host
        // to this class and calls listener, so listener must be non-null by then.
        this.prompt = prompt;
        this.listener = listener;
    }
}
