/*
 * Empty class with no fields or methods; it carries no behaviour.
 */
package c.f.e.levent;

public class LeventStub {
}
