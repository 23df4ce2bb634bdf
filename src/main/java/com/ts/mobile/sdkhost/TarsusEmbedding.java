package com.ts.mobile.sdkhost;

/**
 * The script engine's side of the host: it is given the TarsusHost to call.
 */
public interface TarsusEmbedding {
    void setTarsusHost(TarsusHost host);
}
