package app.parse;

import app.error.SdkException;
import app.mapping.HceTransactionData;

public interface TransactionLookup {
    HceTransactionData lookup(String deviceIdentifier, String providerHint) throws SdkException;
}
