/*
 * Merges one HceTransactionData snapshot into another field by field, writing a value into
 * destination only when it differs from what destination already holds. Most fields are skipped
 * when the source value is null, but the date is copied even when null, and the sequence number is
 * skipped when zero. The return value reports only whether the category from getMode was replaced;
 * every other update happens without being signalled.
 */
package app.transactions;

import app.codec3.Amount;
import app.mapping.Category;
import app.mapping.HceTransactionData;
import app.mapping.TransactionKind;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Objects;

/**
 * Applies fields from one card transaction snapshot onto another.
 *
 * Null source fields are skipped, except for the date.
 */
public final class TransactionDiff {

    /** Returns true when the category of the destination was changed. */
    public static boolean copyChanged(
            HceTransactionData destination,
            HceTransactionData source
    ) {
        // Only the category step below sets this, so changes to any other field leave it false.
        boolean changed = false;

        String reference = source.getReference();
        // Objects.equals tolerates a null destination value, so a null destination field is filled
        // from a non-null source.
        if (reference != null && !Objects.equals(reference, destination.getReference())) {
            destination.setReference(reference);
        }

        String description = source.getDescription();
        if (description != null && !Objects.equals(description, destination.getDescription())) {
            destination.setDescription(description);
        }

        String emvApplicationId = source.getEmvApplicationId();
        if (emvApplicationId != null && !Objects.equals(emvApplicationId, destination.getEmvApplicationId())) {
            destination.setEmvApplicationId(emvApplicationId);
        }

        TransactionKind transactionType = source.getTransactionSource();
        if (transactionType != null && !Objects.equals(transactionType, destination.getTransactionSource())) {
            destination.setTransactionSource(transactionType);
        }

        Date date = source.getDate();
        // With no null check here, a null source date clears a non-null destination date; when
        // both are null nothing is written.
        if (!Objects.equals(date, destination.getDate())) {
            destination.setDate(date);
        }

        BigDecimal amount = source.getAmount();
        // BigDecimal.equals also compares scale, so 1.0 against 1.00 counts as a difference and
        // the amount is rewritten.
        if (amount != null && !Objects.equals(amount, destination.getAmount())) {
            destination.setAmount(source.getAmount());
        }

        Amount currencyInfo = source.getCurrencyInfo();
        if (currencyInfo != null && !Objects.equals(currencyInfo, destination.getCurrencyInfo())) {
            destination.setCurrency(currencyInfo);
        }

        Category category = source.getMode();
        if (category != null && !Objects.equals(category, destination.getMode())) {
            destination.setMode(category);
            changed = true;
        }

        String merchantName = source.getMerchantName();
        if (merchantName != null && !Objects.equals(merchantName, destination.getMerchantName())) {
            destination.setMerchantName(merchantName);
        }

        String subtitle = source.getSubtitle();
        if (subtitle != null && !Objects.equals(subtitle, destination.getSubtitle())) {
            destination.setSubtitle(subtitle);
        }

        String merchantCategoryCode = source.getMerchantCategoryCode();
        if (merchantCategoryCode != null && !Objects.equals(merchantCategoryCode, destination.getMerchantCategoryCode())) {
            destination.setMerchantCategoryCode(merchantCategoryCode);
        }

        int count = source.getSequenceNumber();
        // Zero is treated as unset: a source of 0 never overwrites, while a source of 5 over a
        // destination of 3 calls setCount(5).
        if (count != 0) {
            if (count != destination.getSequenceNumber()) {
                destination.setCount(count);
            }
        }

        String reference2 = source.getReference2();
        if (reference2 != null && !Objects.equals(reference2, destination.getReference2())) {
            destination.setReference2(reference2);
        }

        return changed;
    }
}
