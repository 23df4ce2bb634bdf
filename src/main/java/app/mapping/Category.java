package app.mapping;

import fr.welvivik.sdk.transaction.hce.HceTransactionStatus;

/**
 * The state of a mapped HCE transaction; its code is the transaction's type, and it is exposed
 * as the SDK status of the same name.
 */
public enum Category {
    ON_GOING(HceTransactionStatus.OnGoing),
    UNKNOWN(HceTransactionStatus.Unknown),
    DECLINED(HceTransactionStatus.Declined),
    SUCCESS(HceTransactionStatus.Success),
    CLEARED(HceTransactionStatus.Cleared),
    REVERSED(HceTransactionStatus.Reversed);

    public final HceTransactionStatus status;

    Category(HceTransactionStatus status) {
        this.status = status;
    }

    public final int getCode() {
        return ordinal();
    }

    public static Category fromCode(int code) {
        return code >= 0 && code < values().length ? values()[code] : null;
    }

    public final HceTransactionStatus getStatus() {
        return status;
    }
}
