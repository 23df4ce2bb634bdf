package com.ts.mobile.sdk;

import com.ts.mobile.sdk.util.PromiseFuture;
import java.util.Map;

/**
 * A session waiting for a ticket to be approved elsewhere.
 */
public interface UITicketWaitSession {
    String __tarsusInterfaceName = "UITicketWaitSession";

    void startSession(Map<String, Object> clientContext, PolicyAction action);
    PromiseFuture<InputOrControlResponse<TicketWaitInput>, Void> promiseInput();
    void endSession();
}
