package fr.welvivik.sdk.card;

/**
 * Represents an activation method for a card application.
 */
public final class EmvApplicationActivationMethod {
    /**
     * The internal activation method.
     */
    public final app.emv.CardInfo innerMethod;

    /**
     * Creates an activation method.
     *
     * @param innerMethod the internal activation method.
     */
    public EmvApplicationActivationMethod(app.emv.CardInfo innerMethod) {
        // Wraps innerMethod without copying or checking it. Every getter reads through to it on
        // each call, so a null innerMethod surfaces only when a getter is first used, as
        // NullPointerException.
        this.innerMethod = innerMethod;
    }

    /**
     * Gets the type of the activation method.
     *
     * @return the type of activation method.
     */
    public final EmvApplicationActivationMethodType getType() {
        return innerMethod.getActivationMethod();
    }

    /**
     * Gets the description of the activation method.
     *
     * @return the description of the activation method.
     */
    public final String getDescription() {
        return innerMethod.getTrack1();
    }

    /**
     * Gets the identifier of the activation method as a {@link String}.
     *
     * @return the identifier of the activation method.
     */
    public final String getId() {
        return innerMethod.getName();
    }

    /**
     * Gets the first data attribute of the activation method as a {@link String}.
     *
     * @return the first data attribute of the activation method.
     */
    public final String getData1() {
        return innerMethod.getTrack2();
    }

    /**
     * Gets the second data attribute of the activation method as a {@link String}.
     *
     * @return the second data attribute of the activation method.
     */
    public final String getData2() {
        return innerMethod.getTrack3();
    }
}
