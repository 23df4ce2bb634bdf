package com.facebook.stetho.inspector.console;

import com.facebook.stetho.inspector.protocol.module.Console;

/**
 * STAND-IN for Stetho's console log (see com.facebook.stetho.Stetho): with no console peer the
 * message has nowhere to go.
 */
public class CLog {
    public static void writeToConsole(Console.MessageLevel level, Console.MessageSource source, String message) {
        // ConsolePeerManager never has an instance here, so the message is dropped.
    }
}
