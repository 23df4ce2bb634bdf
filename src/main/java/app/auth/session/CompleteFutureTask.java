/*
 * Wraps completing a PromiseFuture with a fixed response as a Runnable, so the completion happens
 * on whichever thread or handler runs it.
 */
package app.auth.session;

import com.ts.mobile.sdk.InputOrControlResponse;
import com.ts.mobile.sdk.util.PromiseFuture;

public class CompleteFutureTask implements Runnable {

    public final PromiseFuture future;
    public final InputOrControlResponse response;

    public CompleteFutureTask(PatternAuthSession patternAuthSession, final PromiseFuture promiseFuture, final InputOrControlResponse controlResponse) {
        future = promiseFuture;
        response = controlResponse;
    }

    @Override
    public void run() {
        future.complete(response);
    }
}
