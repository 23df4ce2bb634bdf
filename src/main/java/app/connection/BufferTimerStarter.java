/*
 * Runnable that builds and starts the buffer timer for its SocketClient.
 */
package app.connection;

public class BufferTimerStarter implements Runnable {

    public final SocketClient owner;


    public BufferTimerStarter(SocketClient owner) {
        this.owner = owner;
    }


    @Override
    public void run() {
        // The duration is the client's max retries in seconds, ticking once a second. For example,
        // 5 retries gives 5000 ms.
        SocketClient.setTimeoutTimer(owner, new BufferCountDownTimer(this, SocketClient.getMaxRetries(owner) * 1000, 1000L).start());

    }
}
