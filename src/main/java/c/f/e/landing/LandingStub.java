/*
 * Empty class whose instances are passed, as null, to the landing listener and callback
 * constructors.
 */
package c.f.e.landing;

public class LandingStub {
}
