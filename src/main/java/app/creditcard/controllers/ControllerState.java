/*
 * Pairs a control option with its switch state; the option is fixed, but the state field can be
 * reassigned.
 */
package app.creditcard.controllers;

public final class ControllerState {
    public final CreditCardControlOption controller;
    public SwitchState state;

    public ControllerState(CreditCardControlOption controller, SwitchState state) {
        this.controller = controller;
        this.state = state;
    }
}
