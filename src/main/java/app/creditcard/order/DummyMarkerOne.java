/*
 * Empty class with no fields or methods; it holds no state.
 */
package app.creditcard.order;

public class DummyMarkerOne
{

}
