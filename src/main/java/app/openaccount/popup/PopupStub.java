/*
 * Declares an empty public class with no fields or methods.
 */
package app.openaccount.popup;

public class PopupStub {
}
