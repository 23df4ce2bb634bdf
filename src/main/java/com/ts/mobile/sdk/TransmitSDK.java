package com.ts.mobile.sdk;

import android.content.Context;

import com.ts.common.internal.core.utils.XmaFile;
import com.ts.mobile.tarsus.TarsusEngine;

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
