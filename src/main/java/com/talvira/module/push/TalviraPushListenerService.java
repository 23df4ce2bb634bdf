/*
 * Subclasses GcmListenerService without overriding message handling; it only looks up a logger
 * when constructed.
 */
package com.talvira.module.push;

import app.webview.bridge.log.LogFactory;

import com.google.android.gms.gcm.GcmListenerService;

public class TalviraPushListenerService extends GcmListenerService {

    public TalviraPushListenerService()
    {
        super();
        LogFactory.getLogger(TalviraPushListenerService.class);
    }

}
