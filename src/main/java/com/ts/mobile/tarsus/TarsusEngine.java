/*
 * Hosts a V8 JavaScript runtime that runs the SDK's bundled scripts and exposes the resulting SDK
 * through Java interfaces. init builds the runtime, attaches the optional debugger and evaluates
 * three asset scripts in a fixed order. createSdkInstance and
 * instantiateNativeObjectFromJSClassName need that runtime, so init must come first. Scripts are
 * stored as .js.xma assets and unpacked through XmaFile. A private wrapper wires up Stetho so the
 * scripts can be inspected and SDK log lines appear in its console.
 */
package com.ts.mobile.tarsus;

import android.content.Context;
import android.content.res.AssetManager;

import app.intent.ViewUtils;

import com.alexii.j2v8debugger.ScriptSourceProvider;
import com.alexii.j2v8debugger.StethoHelper;
import com.alexii.j2v8debugger.V8Helper;
import com.alexii.j2v8debugger.utils.PseudoExecutorService;
import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Array;
import com.eclipsesource.v8.V8Function;
import com.eclipsesource.v8.V8Object;
import com.facebook.stetho.Stetho;
import com.facebook.stetho.inspector.console.CLog;
import com.facebook.stetho.inspector.console.ConsolePeerManager;
import com.facebook.stetho.inspector.protocol.module.Console;
import com.ts.common.api.TSLog;
import com.ts.common.internal.core.logger.Log;
import com.ts.common.internal.core.utils.XmaFile;
import com.ts.mobile.sdk.TransmitSDKXm;
import com.ts.mobile.sdk.util.defaults.DefaultTransportProvider;
import com.ts.mobile.sdk.util.defaults.DefaultUIHandler;
import com.ts.mobile.sdkhost.TarsusEmbedding;
import com.ts.mobile.tarsusmarshal.MarshallingUtils;
import com.ts.sdkhost.impl.TarsusHostImpl;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Collection;
import java.util.HashSet;

public class TarsusEngine {

    public static final String TAG = Log.getLogTag(TarsusEngine.class);

    /**
     * Null until init runs; the methods that evaluate or call script all need init to have run
     * first.
     */
    public V8 runtime;
    public Context context;
    /**
     * Optional; when null, init and readAndEvaluateJSScript skip every debugger step.
     */
    public J2V8DebuggerWrapper v8Debugger;

    public TarsusEngine(Context context) {
        this.context = context;
    }

    /**
     * Opens the asset named source plus ".js.xma" (for example "polyfill" becomes
     * "polyfill.js.xma"), unpacks it through XmaFile, copies it in 1024-byte chunks and decodes
     * the whole as UTF-8. Used both for evaluation and by the debugger's source provider.
     */
    public static String readJSScript(String source, Context context) {
        try {
            Log.d(TAG, "Reading script: " + source);
            AssetManager assets = context.getAssets();
            InputStream inputStream = assets.open(source + ".js.xma", AssetManager.ACCESS_BUFFER);
            InputStream xmaInput = new XmaFile(inputStream).dataStream();
            ByteArrayOutputStream result = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int length;
            while ((length = xmaInput.read(buffer)) != -1) {
                result.write(buffer, 0, length);
            }
            return result.toString("UTF-8");
        } catch (Exception e) {
            // Any failure, including a missing asset, surfaces as one unchecked exception naming
            // the script, with the cause kept.
            throw new IllegalStateException(ViewUtils.concatStrings("failed to read script: ", source), e);
        }
    }

    /**
     * Requires init. Looks up com.ts.mobile.sdk.createSdk in the global scope and calls it with no
     * receiver or arguments. The returned JS object is wrapped twice: first as TarsusEmbedding to
     * give it a host bound to this engine, then as TransmitSDKXm. That second interface is
     * returned with the default transport and UI handler installed.
     */
    public TransmitSDKXm createSdkInstance() {
        V8Object createSdk = runtime.getObject("com").getObject("ts").getObject("mobile").getObject("sdk").getObject("createSdk");
        V8Object sdk = (V8Object) ((V8Function) createSdk).call(null, null);
        TarsusEmbedding tarsusEmbedding = (TarsusEmbedding) MarshallingUtils.marshalJsValueToInterface(sdk, TarsusEmbedding.class, "TarsusEmbedding", true);
        tarsusEmbedding.setTarsusHost(new TarsusHostImpl(context, this));
        Log.d(TAG, "Obtaining SDK API interface.");
        TransmitSDKXm sdkInterface = (TransmitSDKXm) MarshallingUtils.marshalJsValueToInterface(sdk, TransmitSDKXm.class);
        sdkInterface.setTransportProvider(new DefaultTransportProvider());
        sdkInterface.setUiHandler(DefaultUIHandler.getInstance());

        return sdkInterface;
    }

    public V8 getRuntime() {
        return runtime;
    }

    public void init() {
        Log.d(TAG, "Initializing engine.");
        V8.createV8Runtime().release();
        // The "window" alias makes the global object reachable as window in scripts. Both
        // overrides catch any Throwable from a Java callback invoked by script, log it, and
        // rethrow a RuntimeException whose message holds the original message plus the full stack
        // trace text.
        runtime = new V8("window") {
            @Override
            public Object callObjectJavaMethod(long objectHandle, V8Object receiver, V8Array parameters) {
                try {
                    return super.callObjectJavaMethod(objectHandle, receiver, parameters);
                } catch (Throwable e) {
                    Log.e(TAG, "exception caught", e);
                    StringWriter writer = new StringWriter();
                    PrintWriter out = new PrintWriter(writer);
                    out.println(e.getMessage());
                    e.printStackTrace(out);
                    out.flush();
                    throw new RuntimeException(writer.getBuffer().toString());
                }
            }

            @Override
            public void callVoidJavaMethod(long objectHandle, V8Object receiver, V8Array parameters) {
                try {
                    super.callVoidJavaMethod(objectHandle, receiver, parameters);
                } catch (Throwable e) {
                    Log.e(TAG, "exception caught", e);
                    StringWriter writer = new StringWriter();
                    PrintWriter out = new PrintWriter(writer);
                    out.println(e.getMessage());
                    e.printStackTrace(out);
                    out.flush();
                    throw new RuntimeException(writer.getBuffer().toString());
                }
            }
        };
        // Attached before any script is evaluated, so each script id is registered as it loads.
        if(v8Debugger!=null)
            v8Debugger.initDebuggerForV8Runtime(runtime);
        // Evaluated in this order; a script that cannot be read stops init with the
        // IllegalStateException from readJSScript, leaving runtime created but only partly loaded.
        readAndEvaluateJSScript("tarsus.min");
        readAndEvaluateJSScript("polyfill");
        readAndEvaluateJSScript("TS_android_polyfill");
        Log.i(TAG, "Tarsus engine up.");
    }


    /**
     * Splices className into a factory function (for example "Foo" yields one returning new
     * Foo(peer)), runs it, and calls it with the peer, or with null when peer is null. A non-null
     * peer must be a V8Object or the cast fails. The function and argument array are released
     * because V8 handles are not freed by Java garbage collection. The result is wrapped as an
     * interface of type t, named by t's simple name.
     */
    public <T> T instantiateNativeObjectFromJSClassName(String className, Class<T> t, Object peer){
        String functionCode =
                String.format("(function() { return function(peer) { return new %s(peer); } })();", className);
        V8Function constructFunc = (V8Function) runtime.executeObjectScript(functionCode);
        V8Array parameters = new V8Array(runtime);
        V8Object result = (V8Object) constructFunc.call(null, peer!=null? parameters.push((V8Object)peer):parameters.pushNull());
        constructFunc.release();
        parameters.release();
        return (T) MarshallingUtils.marshalJsValueToInterface(result, t, t.getSimpleName(), true);
    }

    public void readAndEvaluateJSScript(String source) {
        Log.d(TAG, "Evaluating script: " + source);
        // Recording the id before execution lets the inspector list this script and fetch its
        // source by name through readJSScript.
        if(v8Debugger!=null)
            v8Debugger.addScriptId(source);
        // The source name is passed as the script name with line offset 0, so errors and debugger
        // locations refer to it.
        runtime.executeVoidScript(readJSScript(source, context), source, 0);
    }

    // trigger gc manually
    public void runGc() {
        // Asks V8 to collect garbage now, as it would on a low-memory signal.
        runtime.lowMemoryNotification();
    }

    /**
     * Sets up Stetho inspection for the runtime; each setup step is wrapped so that a failure is
     * only logged and the engine still runs without debugging.
     */
    private static class J2V8DebuggerWrapper{
        public static final String TAG = Log.getLogTag(J2V8DebuggerWrapper.class);
        /**
         * Live set returned by getAllScriptIds, so ids added after Stetho starts are still listed.
         */
        public HashSet<String> scriptIds = new HashSet<>();
        public final Context context;
        /**
         * Holds the PseudoExecutorService made in initDebuggerForV8Runtime; null until then, or if
         * creating it fails.
         */
        public Object executor;

        public J2V8DebuggerWrapper(Context context) {
            this.context = context;
            try {
                final ScriptSourceProvider scriptResolver = new ScriptSourceProvider() {
                    @Override
                    public String getSource(String scriptId) {
                        return readJSScript(scriptId, J2V8DebuggerWrapper.this.context);
                    }

                    @Override
                    public Collection<String> getAllScriptIds() {
                        return scriptIds;
                    }
                };

                // Stetho gets dumpapp plus a WebKit inspector whose script sources come from the
                // provider above.
                com.facebook.stetho.Stetho.initialize(
                        Stetho.newInitializerBuilder(context)
                                .enableDumpapp(
                                        Stetho.defaultDumperPluginsProvider(context))
                                .enableWebKitInspector(StethoHelper.defaultInspectorModulesProvider(context, scriptResolver))
                                .build());

                V8Helper.enableDebugging();
                setupLogging();
            } catch (Throwable t) {
                Log.d(TAG, ViewUtils.newStringBuilder(" failed to initialize J2V8 debugger wrapper:").append(t.getMessage()).toString());
            }
        }

        private void setupLogging() {
            // Forwards SDK log lines to the Stetho console only while a console peer exists.
            Log.addLogger(new TSLog.Logger() {
                @Override
                public void log(int i, String s, String s1, Throwable throwable) {
                    // Any error while forwarding is caught here, so a logging call does not throw
                    // into its caller.
                    try {
                        if(ConsolePeerManager.getInstanceOrNull()==null)
                            return;
                        // level 0 is not forwarded
                        if(i==0)
                            return;
                        Console.MessageLevel level;
                        // Levels map 1 to ERROR, 2 to WARNING, 4 and 5 to DEBUG, and 3 or any
                        // other value to LOG; for example level 2 with tag "Net" and text "up" is
                        // written as WARNING "Net: up".
                        switch (i){
                            case 1: level=Console.MessageLevel.ERROR;
                                break;
                            case 2:  level=Console.MessageLevel.WARNING;
                                break;
                            case 4:
                            case 5:
                                level=Console.MessageLevel.DEBUG;
                                break;
                            default:
                                level=Console.MessageLevel.LOG;
                        }
                        CLog.writeToConsole(level, Console.MessageSource.OTHER , String.format("%s: %s", s, s1));
                    } catch (Throwable t) {
                        ViewUtils.newStringBuilder("failed to forward log message: ").append(t.getMessage()).toString();
                    }
                }
            });
        }

        public void addScriptId(String source){
            scriptIds.add(source);
        }

        /**
         * Hooks the runtime up for debugging through a fresh PseudoExecutorService; failures are
         * logged at debug level and otherwise ignored.
         */
        public void initDebuggerForV8Runtime(V8 runtime){
            try {
                executor = new PseudoExecutorService(context);
                V8Helper.createDebuggableV8Runtime((PseudoExecutorService) executor, runtime);
            } catch (Throwable t) {
                Log.d(TAG, ViewUtils.newStringBuilder(" failed to init J2V8 debugger:").append(t.getMessage()).toString());
            }
        }
    }
}
