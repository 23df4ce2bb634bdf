/*
 * Declares an empty class with no fields or methods.
 */
package app.bridavan.register;

public class RegisterStub {
}
