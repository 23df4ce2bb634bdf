/*
 * Bridges an SDK promise to an external FIDO UAF client app through Android intents. A caller
 * registers a PromiseFuture in the static map, gets back a random id, and starts this activity
 * with that id and a bundle of FIDO extras. onCreate looks the promise up and forwards the bundle
 * to the FIDO client, either one-way or waiting for a reply. onActivityResult parses the reply
 * into pendingResult or rejects the promise, then finishes. onDestroy completes the promise with
 * pendingResult, so success is delivered only once the activity is torn down.
 */
package com.ts.sdkhost.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.Window;

import androidx.core.content.ContextCompat;

import com.ts.common.internal.core.logger.Log;
import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.AuthenticationErrorCode;
import com.ts.mobile.sdk.impl.AuthenticationErrorImpl;
import com.ts.mobile.sdk.util.PromiseFuture;

import java.util.HashMap;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FidoCommActivity extends Activity {
    public static final String TAG = FidoCommActivity.class.getCanonicalName();

    public static final String COMPLETION_PROMISE_KEY = "completionPromise";
    public static final String DISCOVER_RESULT_INTENT = "DISCOVER_RESULT";

    public static final int UAF_ERRORCODE_USER_CANCELLED = 3;
    public static final String UAF_OPERATION_RESULT_INTENT = "UAF_OPERATION_RESULT";
    /**
     * Static and shared between the code that starts this activity and each activity instance;
     * keys are the UUID strings returned by registerPromiseForResultCompletion and carried in the
     * launch intent under COMPLETION_PROMISE_KEY.
     */
    public static final HashMap<String, PromiseFuture<JSONObject, AuthenticationError>> registeredPromises = new HashMap<>();
    /**
     * Request code passed to startActivityForResult when a reply from the FIDO client is expected.
     */
    public static final int FIDO_RESULT_COOKIE = 0x23AB;
    /**
     * Key under which the launching intent carries the Bundle whose extras are copied onto the
     * FIDO intent, including UAFIntentType.
     */
    public static final String FIDO_BUNDLE_KEY = "fidoBundle";

    /**
     * Promise this instance settles: rejected directly on failure, completed in onDestroy on
     * success.
     */
    public PromiseFuture<JSONObject, AuthenticationError> completionPromise;
    /**
     * Holds the success JSON until onDestroy; while it is null, onDestroy completes nothing.
     */
    public JSONObject pendingResult;

    /**
     * checks if FIDO client is present.
     *
     * @param context applicaition context
     * @return true FIDO is present  (can be executed)
     */
    public static boolean isFidoClientPresent(Context context) {
        Intent intent = createFidoIntent();
        // MATCH_DEFAULT_ONLY limits the lookup to activities declaring the DEFAULT category, which
        // createFidoIntent adds, so a true result means startActivity with that intent can reach a
        // client.
        ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (resolveInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    public static String registerPromiseForResultCompletion(PromiseFuture<JSONObject, AuthenticationError> promise) {
        // A random UUID keeps ids of concurrent requests distinct in the shared map.
        String id = UUID.randomUUID().toString();
        registeredPromises.put(id, promise);

        return id;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before any content is added, so this comes right after
        // super.onCreate; the activity shows no title or action bar of its own.
        FidoCommActivity.this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        if (FidoCommActivity.this.getActionBar() != null) {
            FidoCommActivity.this.getActionBar().hide();
        }

        completionPromise = registeredPromises.get(getIntent().getStringExtra(COMPLETION_PROMISE_KEY));

        // The request is forwarded only when the FIDO_CLIENT permission is granted; otherwise the
        // promise is rejected as Internal and the activity finishes.
        if (ContextCompat.checkSelfPermission(this, "org.fidoalliance.uaf.permissions.FIDO_CLIENT")
                == PackageManager.PERMISSION_GRANTED) {
            Intent fidoIntent = createFidoIntent();
            // Cleared first so that onDestroy completes the promise only if a later step records a
            // result.
            pendingResult = null;
            fidoIntent.putExtras(getIntent().getBundleExtra(FIDO_BUNDLE_KEY));
            String uafIntentType = fidoIntent.getStringExtra("UAFIntentType");
            // A completion-status intent expects no reply, so it is started plainly. An empty
            // JSONObject is then recorded so that onDestroy, reached after finish, completes the
            // promise with {}.
            if (uafIntentType.equals("UAF_OPERATION_COMPLETION_STATUS")) {
                startActivity(fidoIntent);
                pendingResult = new JSONObject();
                finish();
            } else {
                // Every other intent type expects a reply, which arrives in onActivityResult.
                startActivityForResult(fidoIntent, FIDO_RESULT_COOKIE);
            }
        } else {
            Log.e(TAG, "No org.fidoalliance.uaf.permissions.FIDO_CLIENT permission!");
            completionPromise.reject(new AuthenticationErrorImpl(AuthenticationErrorCode.Internal, "No org.fidoalliance.uaf.permissions.FIDO_CLIENT permission"));
            finish();
        }
    }

    public static Intent createFidoIntent() {
        // This action, MIME type and DEFAULT category form the implicit intent FIDO UAF clients
        // answer; both the presence check and the launch use it.
        Intent fidoIntent = new Intent("org.fidoalliance.intent.FIDO_OPERATION");
        fidoIntent.setType("application/fido.uaf_client+json");
        fidoIntent.addCategory("android.intent.category.DEFAULT");

        return fidoIntent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            String uafIntentType = data.getExtras().getString("UAFIntentType");
            Log.d(TAG, "_fido intentType: " + uafIntentType);

            // Only a non-null type other than the two result types is refused here; a null type
            // passes this check.
            boolean valid = true;
            if (uafIntentType != null
                    && !uafIntentType.equals(UAF_OPERATION_RESULT_INTENT)
                    && !uafIntentType.equals(DISCOVER_RESULT_INTENT)) {
                valid = false;
            }

            if (valid) {
                // Bundle.getShort returns 0 when the key is absent, so a reply without errorCode
                // follows the success branch.
                short uafErrorCode = data.getExtras().getShort("errorCode");
                String resultData;
                // Code 3 rejects with UserCanceled, 0 is success, and any other value is thrown
                // and becomes an Internal rejection in the catch below.
                if (uafErrorCode == UAF_ERRORCODE_USER_CANCELLED) {
                    completionPromise.reject(new AuthenticationErrorImpl(AuthenticationErrorCode.UserCanceled, "FIDO returned user cancel indication"));
                } else if (uafErrorCode == 0) {
                    resultData = getResultData(uafIntentType, data.getExtras());
                    Log.d(TAG, "_fido result: " + resultData);

                    JSONObject result;
                    // Discovery replies are parsed as one JSON object. Operation results must hold
                    // exactly one protocol message: a two-entry array throws "Unexpected number of
                    // messages in response: 2".
                    if (uafIntentType.equals(DISCOVER_RESULT_INTENT)) {
                        result = new JSONObject(resultData);
                    } else {
                        JSONArray uafProtocolMessages = getUafProtocolDataArray(uafIntentType, resultData);
                        if (uafProtocolMessages.length() != 1) {
                            throw new Exception("Unexpected number of messages in response: " + uafProtocolMessages.length());
                        }
                        result = uafProtocolMessages.getJSONObject(0);
                        String uafProtocolMessage = result.toString();
                        Log.d(TAG, "uafProtocolMessage: " + uafProtocolMessage);
                    }
                    // Stored rather than completed here; onDestroy completes the promise after
                    // finish.
                    pendingResult = result;
                } else {
                    throw new Exception("FIDO error code: " + uafErrorCode);
                }
            } else {
                throw new Exception("Unexpected UAFIntentType " + uafIntentType);
            }
        } catch (Exception e) {
            // Every failure here, including JSON parse errors and unexpected types or codes,
            // becomes an Internal rejection carrying the exception message.
            completionPromise.reject(new AuthenticationErrorImpl(AuthenticationErrorCode.Internal, e.getMessage()));
        } finally {
            // In finally so the activity closes on every path, which leads to onDestroy delivering
            // any recorded result.
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Rejected paths never set pendingResult, so a promise is not both rejected and completed
        // by one instance.
        if (pendingResult != null) {
            completionPromise.complete(pendingResult);
        }
    }

    /**
     * Maps the reply type to the extras key holding its payload: "message" for operation results
     * and "discoveryData" for discovery. Any other type yields an empty string.
     */
    private String getResultData(String uafIntentType, Bundle results) {
        String dataName;
        switch (uafIntentType) {
            case UAF_OPERATION_RESULT_INTENT:
                dataName = "message";
                break;
            case DISCOVER_RESULT_INTENT:
                dataName = "discoveryData";
                break;
            default:
                return "";
        }
        return results.getString(dataName);
    }

    /**
     * resultData is a JSON object whose chosen field holds a JSON array as a string, so it is
     * parsed twice: first the object, then the array text. Parse errors are logged and rethrown to
     * the caller's catch.
     */
    private JSONArray getUafProtocolDataArray(String uafIntentType, String resultData) throws JSONException {
        String messageName = "";
        switch (uafIntentType) {
            case UAF_OPERATION_RESULT_INTENT:
                messageName = "uafProtocolMessage";
                break;
            case DISCOVER_RESULT_INTENT:
                messageName = "availableAuthenticators";
        }
        try {
            JSONObject jsonMsg = new JSONObject(resultData);
            return new JSONArray(jsonMsg.getString(messageName));
        } catch (Exception e) {
            Log.e(TAG, "Error creating JSON data array ", e);
            throw e;
        }
    }

}
