/*
 * Lets callers close a slide-up screen and pass a finish flag.
 */
package app.openaccount.slideup;

public interface SlideUpCloseable {
    public void close(boolean finishAfter);
}
