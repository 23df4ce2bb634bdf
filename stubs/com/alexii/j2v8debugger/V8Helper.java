package com.alexii.j2v8debugger;

import com.alexii.j2v8debugger.utils.PseudoExecutorService;
import com.eclipsesource.v8.V8;

/**
 * STAND-IN for the J2V8 DevTools debugger (see StethoHelper): there is no DevTools peer here, so
 * debugging is only switched on and the runtime is recorded on the executor.
 */
public class V8Helper {
    public static boolean debuggingEnabled;

    public static void enableDebugging() {
        debuggingEnabled = true;
    }

    public static V8 createDebuggableV8Runtime(PseudoExecutorService executor, V8 runtime) {
        executor.runtime = runtime;
        return runtime;
    }
}
