package com.ts.common.internal.core.collection;

import android.content.Context;

import com.ts.common.api.core.collection.CollectionAPI;
import com.ts.common.api.core.collection.CollectionResult;
import com.ts.common.api.core.collection.Collector;
import com.ts.common.api.core.collection.Information;
import com.ts.common.internal.core.logger.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Named;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs every enabled collector and reports once the last of them is done; a collector that fails
 * is left out of the result.
 */
public class CollectionAPIImpl extends CollectionAPI {
    public static final String TAG = Log.getLogTag(CollectionAPIImpl.class);

    public final Context mContext;
    public final List<Collector> mCollectors = new ArrayList<>();

    @Inject
    public CollectionAPIImpl(Context context,
                             @Named("device_details") Collector deviceDetailsCollector,
                             @Named("contacts") Collector contactsCollector,
                             @Named("accounts") Collector accountsCollector,
                             @Named("location") Collector locationCollector,
                             @Named("owner_details") Collector ownerDetailsCollector,
                             @Named("installed_packages") Collector packagesCollector,
                             @Named("bt_accessories") Collector btDevicesCollector,
                             @Named("external_sdk_details") Collector externalSdkDetailsCollector,
                             @Named("hw_authenticators") Collector hwAuthenticatorsCollector) {
        mContext = context;
        mCollectors.add(deviceDetailsCollector);
        mCollectors.add(contactsCollector);
        mCollectors.add(accountsCollector);
        mCollectors.add(locationCollector);
        mCollectors.add(ownerDetailsCollector);
        mCollectors.add(packagesCollector);
        mCollectors.add(btDevicesCollector);
        mCollectors.add(externalSdkDetailsCollector);
        mCollectors.add(hwAuthenticatorsCollector);
    }

    @Override
    public void collectAllData(final CollectionCallback callback, Map<String, Object> args) {
        final Information information = new Information();
        final Set<Collector> pending = new HashSet<>();
        final long start = System.currentTimeMillis();
        List<Collector> enabled = new ArrayList<>();
        for (Collector collector : mCollectors) {
            if (isCollectorEnabled(collector.getID())) {
                enabled.add(collector);
            }
        }
        synchronized (pending) {
            pending.addAll(enabled);
        }
        final Collector.CollectorCallback doneCallback = new Collector.CollectorCallback() {
            @Override
            public void updateDone(Collector collector) {
                boolean last;
                synchronized (pending) {
                    last = pending.remove(collector) && pending.isEmpty();
                }
                if (last) {
                    callback.collectionComplete(result(information, start));
                }
            }
        };
        if (enabled.isEmpty()) {
            callback.collectionComplete(result(information, start));
            return;
        }
        for (Collector collector : enabled) {
            boolean done;
            try {
                done = collector.update(information, doneCallback, args);
            } catch (Exception e) {
                Log.e(TAG, "collector failed: " + collector, e);
                done = true;
            }
            if (done) {
                doneCallback.updateDone(collector);
            }
        }
    }

    public CollectionResult result(Information information, long start) {
        JSONObject metadata = new JSONObject();
        try {
            metadata.put("timestamp", System.currentTimeMillis());
            metadata.put("duration", System.currentTimeMillis() - start);
        } catch (JSONException e) {
            Log.e(TAG, "failed to build collection metadata", e);
        }
        return new CollectionResult(metadata, information.toJson());
    }
}
