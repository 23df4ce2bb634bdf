package com.ts.mobile.sdk;

import android.content.Context;

import com.ts.common.internal.core.utils.XmaFile;
import com.ts.mobile.tarsus.TarsusEngine;
import com.ts.mobile.tarsus.TransmitSdkStandIn;
import com.ts.mobile.sdk.util.defaults.DefaultTransportProvider;
import com.ts.mobile.sdk.util.defaults.DefaultUIHandler;

import java.io.InputStream;

public abstract class TransmitSDK {
    
    /**
     * Fails unless setApplicationContext ran first. The method is synchronized, so only one engine
     * and one instance are ever created.
     */
    public static synchronized TransmitSDKXm getInstance() {
        if (s_appContext == null) {
            throw new IllegalStateException("Context was not initialized. Did you call TransmitSDK.setApplicationContext()?");
        }
        
        if (s_instance == null && TransmitSdkStandIn.standsIn(s_appContext)) {
            // No script bundle ships with this build: the stand-in plays the script and its server.
            s_instance = new TransmitSdkStandIn(s_appContext);
            s_instance.setTransportProvider(new DefaultTransportProvider());
            s_instance.setUiHandler(DefaultUIHandler.getInstance());
        }

        if (s_instance == null) {
            TarsusEngine tarsusEngine = new TarsusEngine(s_appContext);
            
            //ensure the tarsus engine is setup right before returning
            tarsusEngine.init();
            
            //initialize the TransmitSDK instance with the engine
            s_instance = tarsusEngine.createSdkInstance();
        }
        
        return s_instance;
    }
    
    public static synchronized void setApplicationContext(Context context) {
        if (s_appContext != null) throw new IllegalStateException("Context can be initialized only once");
        // The context is stored before the certificate is read, so even if loading fails, a later
        // call still throws IllegalStateException.
        s_appContext = context;

        if (TransmitSdkStandIn.standsIn(s_appContext)) {
            // Without the script bundle there is no script to verify, and no certificate ships.
            return;
        }

        try {
            InputStream	cert = s_appContext.getAssets().open("xmaSignCert.der");
            try {
                //Load certificate for signature validation of XMA files
                XmaFile.loadValidationCert(cert);
            } finally {
                // Closed in finally, so the stream is released even when loading throws; any
                // failure is rethrown as a RuntimeException.
                cert.close();
            }
        } catch (Exception e) {
            throw new RuntimeException("Cannot load XMA verification certificate from context.", e);
        }
    }

    public static TransmitSDKXm s_instance;
    public static Context s_appContext;
}
