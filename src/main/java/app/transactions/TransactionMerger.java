package app.transactions;

import app.mapping.HceTransactionData;

import java.util.Objects;

/**
 * Brings a stored transaction up to date with what the server reported for it: every detail the
 * server gave replaces the stored one.
 */
public final class TransactionMerger {

    /**
     * @return whether the stored transaction changed
     */
    public static boolean merge(HceTransactionData stored, HceTransactionData reported) {
        boolean changed = false;
        if (reported.transactionId != null && !reported.transactionId.equals(stored.transactionId)) {
            stored.transactionId = reported.transactionId;
            changed = true;
        }
        if (reported.description != null && !reported.description.equals(stored.description)) {
            stored.description = reported.description;
            changed = true;
        }
        if (reported.merchantName != null && !reported.merchantName.equals(stored.merchantName)) {
            stored.merchantName = reported.merchantName;
            changed = true;
        }
        if (reported.merchantCategoryCode != null && !reported.merchantCategoryCode.equals(stored.merchantCategoryCode)) {
            stored.merchantCategoryCode = reported.merchantCategoryCode;
            changed = true;
        }
        if (reported.reference != null && !reported.reference.equals(stored.reference)) {
            stored.reference = reported.reference;
            changed = true;
        }
        if (reported.amount != null && (stored.amount == null || reported.amount.compareTo(stored.amount) != 0)) {
            stored.amount = reported.amount;
            changed = true;
        }
        if (reported.currency != null && !Objects.equals(reported.currency, stored.currency)) {
            stored.currency = reported.currency;
            changed = true;
        }
        if (reported.date != null && !reported.date.equals(stored.date)) {
            stored.date = reported.date;
            changed = true;
        }
        if (reported.mode != null && reported.mode != stored.mode) {
            stored.mode = reported.mode;
            changed = true;
        }
        if (reported.authCode != null && !reported.authCode.equals(stored.authCode)) {
            stored.authCode = reported.authCode;
            changed = true;
        }
        return changed;
    }
}
