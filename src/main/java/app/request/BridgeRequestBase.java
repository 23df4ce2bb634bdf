/*
 * Base for requests that report results through a BridgeRequestCallback. It holds the application,
 * the callback, extra parameters, two optional texts and a bank name read from string resources.
 * The longer constructor sets every field; the shorter one leaves the texts and bank name null.
 * RequestType tells, per kind of request, whether a PDF is saved and which folder name goes with
 * it.
 */
package app.request;

import com.evnenix.FibiApplication;
import com.evnenix.R;

import java.io.File;
import java.util.HashMap;

import app.network.result.NetworkResult;

/**
 * Base request to bridge
 */

public abstract class BridgeRequestBase {

    public FibiApplication application;
    public HashMap<String, String> extraParams;
    public String primaryText, secondaryText;
    public BridgeRequestCallback callback;
    public String bankName;
    public enum RequestType {
        OblaniaRequest, CreditCardRequest, ModifyCardFixedPaymentRequest, SyreRioRequest;

        /**
         * Only OblaniaRequest returns true.
         */
        public boolean shouldSavePDF() {
            // Comparing ordinals gives the same result as this == OblaniaRequest.
            return this.ordinal() == OblaniaRequest.ordinal();
        }

        public String getFolderName() {
            switch (this) {
                case OblaniaRequest:
                    return "ZalreVik";
                case SyreRioRequest:
                    return "SyreRio";

            }
            // CreditCardRequest and ModifyCardFixedPaymentRequest have no case, so they get an
            // empty folder name.
            return "";
        }
    }

    public BridgeRequestBase(FibiApplication _application, BridgeRequestCallback _callback, String _primaryText, String _secondaryText, HashMap<String, String> _extraParams) {
        application = _application;
        callback = _callback;
        extraParams = _extraParams;
        primaryText = _primaryText;
        secondaryText = _secondaryText;
        // Reads a resource through _application, so a null application fails here.
        bankName = _application.getString(R.string.bank_name);
    }

    /**
     * primaryText, secondaryText and bankName stay null with this constructor.
     */
    public BridgeRequestBase(FibiApplication _application, BridgeRequestCallback _callback, HashMap<String, String> _extraParams) {
        application = _application;
        callback = _callback;
        extraParams = _extraParams;
    }

    public interface BridgeRequestCallback {
        void onMessage(String msg);
        void onFailure(NetworkResult error);

        // Optional: only implementers that handle files override this
        default void onFileReady(File pdfFile){
        }
    }

}
