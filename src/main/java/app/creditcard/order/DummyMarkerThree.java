package app.creditcard.order;

/**
 * Tag type passed to the constructors of nested classes.
 */
public class DummyMarkerThree
{

}
