/*
 * Empty public class with no fields, methods or state of its own.
 */
package app.base;

public class Placeholder {
}
