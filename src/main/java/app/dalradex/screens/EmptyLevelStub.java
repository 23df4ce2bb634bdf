/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package app.dalradex.screens;

public class EmptyLevelStub {
}
