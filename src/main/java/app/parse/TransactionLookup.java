package app.parse;

import app.error.SdkException;
import app.mapping.HceTransactionData;

/**
 * Resolves transaction data for a device identifier and provider hint, or throws SdkException.
 */
public interface TransactionLookup {
    HceTransactionData parseTransaction(String deviceIdentifier, String providerHint) throws SdkException;
}
