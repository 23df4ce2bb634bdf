/*
 * Wraps an ActionRequest and hands out its key bytes, key provider and encoded form, returning
 * null when the request is absent. The key bytes and encoded form are also withheld until a
 * primary key exists. sendToken separately checks Google Play services availability and, on a
 * problem, writes a status and the readable error text into a PageLoader.
 */
package app.identity;

import android.content.Context;

import app.auth.CipherMode;
import app.request3.PageLoader;
import app.request3.ResultStatus;
import app.session5.ActionRequest;
import com.google.android.gms.common.GoogleApiAvailability;

/**
 * Wraps an {@link ActionRequest} and exposes its data once it is ready.
 */
public final class PushDispatcher {


    public ActionRequest tokenSource;

    public PushDispatcher(ActionRequest source) {
        this.tokenSource = source;
    }

    public final ActionRequest getSource() {
        return tokenSource;
    }

    public final byte[] getPayload() {
        if (tokenSource == null) return null;
        if(tokenSource.getPrimaryKey() == null){
            return  null;
        }
        return  tokenSource.getPrimaryKey();
    }

    public final CipherMode getConfig() {
        return tokenSource == null ? null : tokenSource.getKeyProvider();
    }


    public final String getTokenString() {
        if (tokenSource == null) return null;
        // The encoded form is withheld until the primary key exists, even though it is a different
        // value.
        if(tokenSource.getPrimaryKey() == null) return null;
        return tokenSource.getEncoded();
    }

    public static void sendToken(final PageLoader loader, final Context context) {
        final GoogleApiAvailability tokenProvider = GoogleApiAvailability.getInstance();
        final int id = tokenProvider.isGooglePlayServicesAvailable(context);
        // A code of 0 means there is nothing to report
        if (id == 0) {
            return;
        }

        // Problems the user can resolve, such as an outdated Play services install, are reported
        // as SUCCESS and all others as FAILURE.
        if(!tokenProvider.isUserResolvableError(id)) {
            loader.setStatus(ResultStatus.FAILURE);
        }else{
            loader.setStatus(ResultStatus.SUCCESS);
        }
        loader.setPath(tokenProvider.getErrorString(id));
    }
}
