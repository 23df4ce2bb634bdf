package app.items2;

import fr.welvivik.sdk.transaction.hce.HceTransactionUnknownReason;

/**
 * Why a transaction ended without a known result.
 */
public final class ItemType {
    public final HceTransactionUnknownReason itemType;

    public ItemType(HceTransactionUnknownReason itemType) {
        this.itemType = itemType;
    }

    public final HceTransactionUnknownReason getItemType() {
        return itemType;
    }
}
