package com.ts.mobile.sdk;

import com.ts.mobile.sdk.util.PromiseFuture;

/**
 * Sends the SDK's requests to its server.
 */
public interface TransportProvider {
    String __tarsusInterfaceName = "TransportProvider";

    PromiseFuture<TransportResponse, AuthenticationError> sendRequest(TransportRequest request);
}
