/*
 * Pairs each card activation choice with a fixed string code: "1" to activate, "2" to cancel.
 */
package app.creditcard.controllers;

public enum CardActivationAction {
    ACTIVATE("1"),
    CANCEL("2");
    
    public final String value;

    public final String getValue() {
        return this.value;
    }

    private CardActivationAction(String value) {
        this.value = value;
    }
}
