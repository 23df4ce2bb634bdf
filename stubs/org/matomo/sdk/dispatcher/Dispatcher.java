// Stand-in for the Matomo analytics tracker (not served): the dispatch interval only; nothing is sent.
package org.matomo.sdk.dispatcher;

public class Dispatcher {

    private long dispatchInterval = 120 * 1000;

    public void setDispatchInterval(long milliseconds) {
        dispatchInterval = milliseconds;
    }

    public long getDispatchInterval() {
        return dispatchInterval;
    }
}
