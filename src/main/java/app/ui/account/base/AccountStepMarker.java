/*
 * Declares an empty public class with no fields or methods.
 */
package app.ui.account.base;

public class AccountStepMarker {
}
