package fr.welvivik.sdk.sca;

import android.content.Context;

import fr.welvivik.sdk.authentication.CustomCustomerAuthenticatedProcessCallback;
import fr.welvivik.sdk.authentication.CustomerAuthenticatedProcess;
import fr.welvivik.sdk.authentication.CustomerAuthenticationCredentials;
import fr.welvivik.sdk.authentication.CustomerAuthenticationMethodType;
import fr.welvivik.sdk.authentication.DefaultCustomerAuthenticatedProcessCallback;

import app.auth2.AuthenticationProcessor;
import app.push.SignatureRequestData;
import app.json.AppHelper;
import app.auth.process.AuthProcessCallbackAdapter;

import java.util.Collection;
import java.util.List;

/**
 * Class which enables signing data after customer authentication.
 */
public final class CustomerAuthenticatedSignature implements CustomerAuthenticatedProcess {

    public final SignatureRequestData inner;

    /**
     * Creates a Signature.
     *
     * @param id        The ID of the signature.
     * @param message   The message to sign.
     * @param type      The type of the signature.
     * @param inputData The data to sign.
     */
    public CustomerAuthenticatedSignature(String id, String message, SignatureType type, byte[] inputData) {
        try {
            // The public signature type is mapped to the inner mode before the action is built.
            // Any throwable from that construction reaches the caller unwrapped.
            inner = new SignatureRequestData(id, message, SignatureRequestData.Mode.fromType(type), inputData);
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this outer throw never runs. It only tells the
            // compiler the constructor ends here.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Fetch the message which will be included in the signature.
     *
     * @return The message.
     */
    public final String getMessage() {
        return inner.getMessage();
    }

    /**
     * Fetch the type of signature.
     *
     * @return The signature type.
     */
    public final SignatureType getType() {
        // The type is not stored here. It is derived back from the inner descriptor, so it always
        // follows the inner action's mode.
        return inner.getDescriptor().toType();
    }

    /**
     * Fetch the data to sign.
     *
     * @return The input data.
     */
    public final byte[] getInputData() {
        return inner.getInputData();
    }

    @Override
    public final List<CustomerAuthenticationMethodType> getAuthenticatedMethods() {
        // The raw Collection cast drops the element type so the inner method list can be passed to
        // the generic helper. The helper builds the list that is returned.
        return AppHelper.collectValues((Collection) inner.getAuthenticationMethods());
    }

    @Override
    public final String getAuthenticationPatternName() {
        return inner.getAuthenticationPatternName();
    }

    @Override
    public final void setCustomerCredentials(Context context, CustomerAuthenticationCredentials credentials) {
        inner.setCustomerCredentials(context, credentials);
    }

    public final String getResult() {
        return inner.getResult();
    }

    /**
     * Perform the signature computation, asynchronously.
     *
     * @param context  Application context.
     * @param callback A callback which is notified of the signature completion.
     */
    public final void sign(Context context, CustomCustomerAuthenticatedProcessCallback callback) {
        // The caller's callback is wrapped together with this instance before the inner action
        // signs.
        inner.sign(context, new AuthProcessCallbackAdapter(callback, this));
    }

    /**
     * Perform the signature computation, asynchronously.
     *
     * @param context     Application context.
     * @param pullAuth    A callback which processes this signature.
     */
    public final void sign(Context context, DefaultCustomerAuthenticatedProcessCallback pullAuth) {
        // The default-callback variant also needs the context to build its processor.
        inner.sign(context, new AuthenticationProcessor(context, pullAuth, this));
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is rethrown unchanged,
        // checked or not.
        throw (T) thrown;
    }

    /**
     * Type of signature.
     */
    public enum SignatureType {
        LocalJws
    }
}
