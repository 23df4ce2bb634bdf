package app.errors;

import app.request3.PageLoader;
import app.request3.ResultStatus;

/**
 * Whether an operation's result ends the wallet session: the server reset, suspended, deleted
 * or locked the wallet.
 */
public final class ErrorChecker {
    public static boolean isError(PageLoader result) {
        ResultStatus status = result.getStatus();
        return status == ResultStatus.RESET || status == ResultStatus.SUSPENDED || status == ResultStatus.DELETED
                || status == ResultStatus.LOCKED;
    }
}
