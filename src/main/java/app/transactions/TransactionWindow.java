/*
 * Reconciles transaction entries from a JSON response with the transaction rows kept in a
 * PageDatabase, and also carries a simple named window (name, count, start and end dates) with
 * accessors. The static routine first parses the response into transactions grouped by EMV
 * application id, then updates stored rows that share an incoming item's id. Next it fuzzy-matches
 * the leftover items against stored entries of types FIRST and SECOND. Finally it writes
 * everything back and returns every record that was inserted or whose content changed.
 */
package app.transactions;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.crypto.LocalCipher;
import app.emv2.EmvApplicationActivator;
import app.emv2.HceApplication;
import app.emv2.ProvisionableApplication;
import app.error.SdkException;
import app.error.WalletCore;
import app.json.LogFormatter;
import app.json.ValueProvider;
import app.json.SafeJson;
import app.mapping.HceTransactionData;
import app.mapping.TransactionBase;
import app.mapping2.CardType;
import app.mapping2.PageDatabase;
import app.mapping2.ResultMapper;
import app.product.CardProduct;
import app.product.CardVariant;
import app.parse.ProviderFactory;
import app.strings2.StringDecoder;
import app.parse.TransactionLookup;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TransactionWindow {

    public String name;
    public int count;
    public Date startDate;
    public Date endDate;

    public TransactionWindow(String name, int count, Date startDate, Date endDate) {
        this.name = name;
        this.count = count;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    /**
     * Parses the transactions delivered in the response, merges them with the
     * stored ones and returns every transaction that was added or changed.
     */
    public static List<HceTransactionData> selectCandidateCards(Context ctx, WalletCore store, SafeJson json2)
            throws SdkException {
        // Incoming items with no stored row under the same id; the fuzzy pass removes the ones it
        // matches, and whatever is left is inserted at the end.
        List<HceTransactionData> unmatched = new ArrayList<>();
        // Stored entries that took a fuzzy match; they are re-inserted as THIRD after the scan.
        List<HceTransactionData> updated = new ArrayList<>();
        // Ids of matched entries, taken before resetId is called, so the final delete targets the
        // rows as they were stored.
        List<String> replacedIds = new ArrayList<>();
        List<String> promotedIds = new ArrayList<>();
        // Collects the records reported to the caller: changed existing rows, changed matched
        // entries and every newly inserted item.
        List<HceTransactionData> changed = new ArrayList<>();
        new StringDecoder();

        /* ---- Build transaction records per entry of the response -------- */

        Map<String, List<HceTransactionData>> localAdaptaion;
        // Without this array the map stays null and the method returns an empty list without
        // opening the database.
        if (json2.has(StringDecoder.decode("").intern())) {
            try {
                localAdaptaion = new HashMap<>();
                JSONArray renderArray = json2.getJsonArray(StringDecoder.decode("").intern());
                new ProviderFactory();
                for (int i = 0; i < renderArray.length(); i++) {
                    JSONObject syncResult = renderArray.getJSONObject(i);
                    String emvAid = syncResult.getString(StringDecoder.decode("").intern());
                    // An entry naming a provider that ProviderFactory does not know aborts the
                    // whole call with an SdkException, even if earlier entries parsed.
                    TransactionLookup lookup = ProviderFactory.forProvider(
                            syncResult.getString(StringDecoder.decode("").intern()));
                    if (lookup == null) {
                        throw new SdkException(StringDecoder.decode("").intern());
                    }
                    JSONArray hashes = syncResult.getJSONArray(StringDecoder.decode("").intern());
                    List<HceTransactionData> candidates = new ArrayList<>();
                    for (int h = 0; h < hashes.length(); h++) {
                        try {
                            // A hash that fails to parse is logged and skipped, so one bad hash
                            // does not drop its siblings; an entry whose hashes all fail still
                            // stores an empty list.
                            candidates.add(lookup.parseTransaction(emvAid, hashes.getString(h)));
                        } catch (SdkException ignored) {
                            /* No match: log and skip. */
                            String tag = StringDecoder.decode("").intern();
                            String message = StringDecoder.decode("").intern();
                            LogFormatter.decode("").intern();
                            LogFormatter.formatEntry(tag, message, 'E');
                        }
                    }
                    // HashMap.put replaces any earlier list, so when two entries share an
                    // application id only the last one's transactions are kept.
                    localAdaptaion.put(emvAid, candidates);
                }
            } catch (JSONException e) {
                // JSON errors are rethrown as SdkException with the parser's message appended.
                throw new SdkException(StringDecoder.decode("").intern() + e.getMessage());
            }
        } else {
            localAdaptaion = null;
        }

        if (localAdaptaion == null || localAdaptaion.isEmpty()) {
            return changed;
        }

        /* ---- Merge into stored rows that share the same id -------------- */

        PageDatabase database = new PageDatabase(ctx);
        for (Map.Entry<String, List<HceTransactionData>> entry : localAdaptaion.entrySet()) {
            for (HceTransactionData incoming : entry.getValue()) {
                String id = incoming.getId();
                // Each incoming item triggers its own query, limited and ordered, to read the
                // stored encrypted payload for that id.
                SQLiteDatabase db = database.getWritableDatabase();
                String[] columns = {PageDatabase.decode(142, '\0', 8).intern()};
                String orderBy = PageDatabase.decode(198, '\ufd86', 18).intern();
                String limit = PageDatabase.decode(216, '\0', 1).intern();
                String selection = PageDatabase.decode(188, '\u3d20', 10).intern();
                String[] selectionArgs = {id};
                Cursor cursor = db.query(PageDatabase.decode(171, '\0', 17).intern(), columns, selection,
                        selectionArgs, null, null, orderBy, limit);
                TransactionBase stored = null;
                if (cursor != null) {
                    int columnIndex = cursor.getColumnIndex(PageDatabase.decode(142, '\0', 8).intern());
                    if (cursor.moveToNext()) {
                        // A null or empty decrypted payload, or a record that fails to parse,
                        // counts as no stored row, so the item falls through to the fuzzy pass
                        // instead of failing the call.
                        String data = new LocalCipher(ctx).decrypt(cursor.getString(columnIndex));
                        if (data != null && !data.isEmpty()) {
                            try {
                                stored = ResultMapper.readRecord(new SafeJson(data), id);
                            } catch (RuntimeException e) {
                                stored = null;
                            }
                        }
                    }
                    // The cursor is closed whether or not a row was found.
                    if (!cursor.isClosed()) {
                        cursor.close();
                    }
                }
                // readRecord must yield an HceTransactionData or null here, since the result is
                // cast without a check.
                HceTransactionData existing = (HceTransactionData) stored;
                if (existing != null) {
                    // The stored row is rewritten in every case, but it is reported only when
                    // copyChanged returns true.
                    boolean modified = TransactionDiff.copyChanged(existing, incoming);
                    database.update(ctx, existing);
                    if (modified) {
                        changed.add(existing);
                    }
                    continue;
                }
                unmatched.add(incoming);
            }
        }

        // When every incoming item had a stored row by id, the fuzzy pass and all later writes are
        // skipped.
        if (unmatched.isEmpty()) {
            return changed;
        }

        /* ---- Pick the best fuzzy match for each stored transaction ------ */

        PageDatabase.PageCursor entries = database.queryByTypes(ctx, new CardType[]{CardType.FIRST, CardType.SECOND}, 0);
        boolean activatorMatched = false;
        boolean hceMatched = false;
        while (entries.hasNext()) {
            HceTransactionData current = (HceTransactionData) entries.readNext();
            if (current == null) {
                continue;
            }
            // Entries whose application is not found in the card store are skipped entirely, so
            // they are neither matched nor promoted.
            ValueProvider application = store.getCardStore().findApplication(current.getEmvApplicationId());
            if (application == null) {
                continue;
            }
            HceTransactionData best = null;
            int bestScore = 0;
            for (HceTransactionData candidate : unmatched) {
                // 100 for an exact match, a share of the two-day window for amount + currency matches
                int score = 0;
                // Example: same application id, no equal reference or sequence number, equal
                // amount and currency, 12 hours apart gives seconds 43200 and remaining 129600, so
                // score = 129600 / 172800 * 100 = 75. The same times give 100, and 48 hours or
                // more gives 0, which counts as no match.
                if (current.getEmvApplicationId() != null && candidate.getEmvApplicationId() != null
                        && current.getEmvApplicationId().equals(candidate.getEmvApplicationId())) {
                    if (candidate.getReference() != null && current.getReference() != null
                            && candidate.getReference().equals(current.getReference())) {
                        score = 100;
                    } else if (candidate.getSequenceNumber() != 0 && current.getSequenceNumber() != 0
                            && candidate.getSequenceNumber() == current.getSequenceNumber()) {
                        score = 100;
                    } else if (current.getAmount() != null && current.getCurrency() != null) {
                        current.getDate();
                        if (candidate.getAmount() != null && candidate.getCurrency() != null) {
                            candidate.getDate();
                            if (current.getAmount().compareTo(candidate.getAmount()) == 0
                                    && current.getCurrency() == candidate.getCurrency()) {
                                long seconds = Math.abs(
                                        (current.getDate().getTime() - candidate.getDate().getTime()) / 1000L);
                                if (seconds <= 172800L) {
                                    double remaining = 172800L - seconds;
                                    score = (int) (remaining / 172800.0 * 100.0);
                                }
                            }
                        }
                    }
                }
                // A score of 100 ends the scan at once; otherwise the strict comparison keeps the
                // earliest candidate among those tied for the highest positive score.
                if (score == 100) {
                    best = candidate;
                    break;
                }
                if (score != 0 && score > bestScore) {
                    bestScore = score;
                    best = candidate;
                }
            }

            if (best != null) {
                // replace the stored copy with the matched one
                unmatched.remove(best);
                replacedIds.add(current.getId());
                current.resetId();
                if (TransactionDiff.copyChanged(current, best)) {
                    changed.add(current);
                }
                // Added whether or not copyChanged found differences, so every matched entry is
                // re-inserted.
                updated.add(current);
                // These flags record which kind of application has had a match; only entries read
                // later in the scan can be promoted because of them.
                if (application instanceof HceApplication) {
                    hceMatched = true;
                } else if (application instanceof EmvApplicationActivator) {
                    activatorMatched = true;
                }
                // Once every incoming item is used, the scan stops, and the remaining stored
                // entries are neither examined nor promoted.
                if (!unmatched.isEmpty()) {
                    continue;
                }
                break;
            }

            // An unmatched SECOND entry is left untouched; only FIRST entries are candidates for
            // promotion.
            if (entries.currentType() == CardType.SECOND) {
                continue;
            }
            // An unmatched FIRST entry is promoted only if an entry of the same application kind,
            // HCE or activator, matched earlier in this scan, so the order in which the cursor
            // returns entries decides promotions.
            if ((application instanceof HceApplication && hceMatched)
                    || (application instanceof EmvApplicationActivator && activatorMatched)) {
                promotedIds.add(current.getId());
            }
        }
        // The cursor is closed before any of the writes below.
        entries.close();

        /* ---- Persist: insert unmatched items, update and clean up ------- */

        unmatched.isEmpty();
        for (HceTransactionData remaining : unmatched) {
            ValueProvider found = store.getCardStore().findApplication(remaining.getEmvApplicationId());
            // Product details are attached only when the application is provisionable, names both
            // a product and a variant id, and both resolve in the config store; otherwise the item
            // is inserted without them.
            ProvisionableApplication application = found instanceof ProvisionableApplication ? (ProvisionableApplication) found : null;
            CardProduct product = null;
            CardVariant variant = null;
            if (application != null && application.getProductId() != null && application.getVariantId() != null) {
                product = store.getConfigStore().getProducts().get(application.getProductId());
                if (product != null) {
                    variant = product.getVariant(application.getVariantId());
                }
            }
            if (product != null && variant != null) {
                remaining.setProductName(product.getName());
                remaining.setProductShortName(product.getShortName());
                remaining.setProductDescription(product.getDescription());
                remaining.setProductIconUrl(product.getIconUrl());
                remaining.setProductColor(product.getColor());
                remaining.setVariantName(variant.getName());
                remaining.setVariantImage(variant.getImage());
            }
            // Each leftover item is stored as THIRD and reported as changed.
            database.insertPage(ctx, remaining, CardType.THIRD);
            changed.add(remaining);
        }

        for (HceTransactionData history : updated) {
            // Matched entries are inserted again as THIRD under the id left by resetId, before
            // their old rows are deleted below.
            database.insertPage(ctx, history, CardType.THIRD);
        }

        for (String card : replacedIds) {
            database.delete(card);
        }

        // A promoted id is never also in replacedIds, because matched entries leave the loop body
        // before the promotion check.
        for (String card : promotedIds) {
            database.updateType(card, CardType.SECOND);
        }

        return changed;
    }

    public final Date getStartDate() {
        return this.startDate;
    }

    /**
     * The only setter; the other fields are set in the constructor, though all four are public.
     */
    public final void setCount(int count) {
        this.count = count;
    }

    public final String getName() {
        return name;
    }

    public final int getCount() {
        return this.count;
    }

    public final Date getEndDate() {
        return this.endDate;
    }
}
