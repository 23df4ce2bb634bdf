package com.ts.common.api;

/**
 * The SDK's logging hook: Log hands every line to each registered Logger.
 */
public class TSLog {

    /** Receives one log line: its level (1 error, 2 warning, 3 info, 4 debug, 5 verbose), tag, text and exception. */
    public interface Logger {
        void log(int level, String tag, String message, Throwable throwable);
    }
}
