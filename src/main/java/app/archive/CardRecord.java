/*
 * Holds one wallet card's fixed details, plus a map from AID keys to ApplicationSet entries that
 * stays null until create or setApplications fills it. Card-level answers such as status, default
 * AID, priority and groups come from walking that map in insertion order. Every method treats a
 * null map as a card with no applications. Selection, registration and deletion check the card's
 * active flag, the application's readiness and the WalletCore singleton's readiness before they
 * write to the session manager's primary cache, keyed by the card id.
 */
package app.archive;

import android.content.Context;
import android.graphics.drawable.Drawable;

import fr.welvivik.sdk.WelvivikCallback;
import fr.welvivik.sdk.card.CardStatus;
import fr.welvivik.sdk.card.emvapplication.EmvApplicationGroup;
import fr.welvivik.sdk.exception.WalletValidationErrorCode;
import fr.welvivik.sdk.exception.WalletValidationException;

import app.json.CharsetLocale;
import app.emv2.EventType;
import app.codec3.StringDecoder;
import app.bytes2.HexCodec;
import app.error.WalletCore;
import app.loader.DrawableRequest;
import app.report.EventReporter;
import app.wallet.ops.WalletActionLauncher;

import lombok.SneakyThrows;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class CardRecord implements Iterable<ApplicationSet> {
    public static int cycle = 1;
    public static int cursor = 0;

    /**
     * Keys are AIDs and values are their application sets; the LinkedHashMap keeps insertion
     * order, which decides the "first" set in getDefaultAid and the fold order in getStatus. The
     * constructor leaves it null.
     */
    public LinkedHashMap<String, ApplicationSet> applications;

    /**
     * Built once per card from the WalletCore singleton as it stands when the card is constructed,
     * and used only by activate.
     */
    public final WalletActionLauncher launcher = new WalletActionLauncher(WalletCore.getInstance());

    public final String id;
    public final String label;
    public final Date expiryDate;
    public final String serialNumber;
    @Deprecated
    public final String legacyId;
    public final String ownerName;
    public final String ownerId;
    @Deprecated
    public final String legacyCode;
    public final String token;
    public final String pan;

    public final byte[] nameBytes;
    public final byte[] codeBytes;

    public final String issuer;
    public final DrawableRequest design;
    public final boolean active;

    public CardRecord(
                String id, String label, Date expiryDate, String serialNumber, String legacyId,
                String ownerName, String ownerId, String legacyCode, String token, String pan,
                byte[] nameBytes, byte[] codeBytes, String issuer,
                DrawableRequest design, boolean active)
    {
        this.id = id;
        this.label = label;
        this.expiryDate = expiryDate;
        this.serialNumber = serialNumber;
        this.legacyId = legacyId;
        this.ownerName = ownerName;
        this.ownerId = ownerId;
        this.legacyCode = legacyCode;
        this.token = token;
        this.pan = pan;
        this.nameBytes = nameBytes;
        this.codeBytes = codeBytes;
        this.issuer = issuer;
        this.design = design;
        this.active = active;
    }

    /**
     * Builds a card with only id and pan set, every other field null and active false, and gives
     * it an empty application map. Because it is inactive, activate, selectApplication,
     * registerApplication and delete throw WrongState on such a card.
     */
    public static CardRecord create(String id, String pan) {
        CardRecord card2 = new CardRecord(id, null, null, null, null, null, null, null, null, pan,
                null, null, null, null, false);
        card2.applications = new LinkedHashMap<>();
        return card2;
    }

    public static long xorKey = 6636221763628018510L;

    /**
     * Treats the first character as a seed and returns the remaining characters, each XORed with
     * its index times the seed and then with xorKey. The long result is cast to char, so only the
     * low 16 bits of the key take part, and the output is one character shorter than the input.
     */
    public static String decodeMessage(String str) {
        // xor decrypting.
        char seed = str.toCharArray()[0];

        char[] decoded = new char[str.toCharArray().length - 1];

        for (int i = 1; i < str.toCharArray().length; i++) {
            decoded[i - 1] = (char)(str.toCharArray()[i] ^ i * seed ^ xorKey);
        }

        return new String(decoded);
    }

    @Deprecated
    public final String getLegacyId() {
        return legacyId;
    }

    public final String getOwnerId() {
        return ownerId;
    }

    public final String getLabel() {
        return label;
    }

    /**
     * Returns a copy, so a caller changing the returned Date does not change the stored one; null
     * stays null.
     */
    public final Date getExpiryDate() { return expiryDate != null ? ((Date)expiryDate.clone()) : null; }

    public final String getPan() {
        return pan;
    }

    public final String getOwnerName() {
        return ownerName;
    }

    public final Drawable getDrawable(Context context) {
        return design != null ? design.loadDrawable(context) : null;
    }

    public final DrawableRequest getImage() {
        return design;
    }

    @Deprecated
    public final String getLegacyCode() {
        return legacyCode;
    }

    public final String getSerialNumber() {
        return serialNumber;
    }

    public final String getToken() {
        return token;
    }

    /**
     * Decodes nameBytes with the charset from CharsetLocale on each call; null when no name bytes
     * were given.
     */
    public final String getName() {
        if (nameBytes != null) {
            return new String(nameBytes, CharsetLocale.getCharset());
        } else {
            return null;
        }
    }

    /**
     * The code must be exactly two bytes, or IllegalArgumentException is thrown. Leading zero
     * bytes are removed and the HexCodec text is read by Short.valueOf as a base-10 number, so
     * bytes 0x00,0x12 become 12, assuming that hex text prints two digits per byte.
     */
    public final Short getCode()  {
        if (codeBytes != null) {
            byte[] code = codeBytes;
            if (code.length != 2) {
                throw new IllegalArgumentException(StringDecoder.decryptChars(27, (char) 0, 34).intern());
            }
            // strip leading zero bytes
            while (code[0] == 0) {
                code = Arrays.copyOfRange(code, 1, code.length);
            }
            return Short.valueOf(HexCodec.toHex(code));
        } else {
            return null;
        }
    }

    /**
     * SneakyThrows lets the checked WalletValidationException leave this method without a throws
     * clause. On an active card it hands the card id and the wrapped callback to the launcher.
     */
    @SneakyThrows
    public final void activate(Context context, WelvivikCallback callback) {
        if (isActive()) {
            this.launcher.launchWithKey(context, this.id, new WelvivikCallbackAdapter(callback));
        } else {
            throw new WalletValidationException(WalletValidationErrorCode.WrongState,
                    decodeMessage("").intern());
        }
    }

    @Override
    public final Iterator<ApplicationSet> iterator() {
        // Falls back to an empty iterator when the map is null, so for-each over the card (as in
        // hasEnabledApplication) needs no null check.
        return applications != null ? applications.values().iterator() : Collections.<ApplicationSet>emptyIterator();
    }

    /**
     * Starts from null and folds each set's combined state into the running value with
     * EventType.combine, in map order. The result is mapped to the matching CardStatus. Any other
     * EventType, an empty map or a null map gives null.
     */
    public final CardStatus getStatus() {
        EventType status = null;

        if (applications != null) {
            for (ApplicationSet applicationSet : applications.values()) {
                status = EventType.combine(status, applicationSet.getCombinedState());
            }
        }

        if (status != null) {
            switch (status) {
                case ACTIVE:
                    return CardStatus.Active;
                case ACTIVATION_REQUIRED:
                    return CardStatus.ActivationRequired;
                case ACTIVATING:
                    return CardStatus.Activating;
                case ACTIVATION_REFUSED:
                    return CardStatus.ActivationRefused;
                case LOCKED:
                    return CardStatus.Locked;
                default:
                    return null;
            }
        }

        return null;
    }

    public final int getApplicationCount() {
        return applications != null ? applications.size() : 0;
    }

    /**
     * Returns null while the wallet is not ready. A cached selected AID is used only if it is
     * still a key in the map. Otherwise the loop returns the owner id of the first set that has a
     * ready application, or failing that the first set's owner id. An empty or null map gives
     * null.
     */
    public final String getDefaultAid() {
        WalletCore walletManager = WalletCore.getInstance();
        if (!walletManager.isReady()) {
            return null;
        }

        String aid = walletManager.getSessionManager().getPrimaryCache().getSelectedAid(id);
        // Checked against the map so that an AID cached for an application no longer on the card
        // is not returned.
        if (aid != null && applications != null && applications.containsKey(aid)) {
            return aid;
        }

        if (applications == null) {
            return null;
        }

        // use first enabled application as default, else the first one
        ApplicationSet defaultSet = null;

        for (ApplicationSet appSet : applications.values()) {
            if (defaultSet == null) {
                defaultSet = appSet;
            }

            if (appSet.hasReadyApplication()) {
                return appSet.getOwnerId();
            }
        }

        return defaultSet != null ? defaultSet.getOwnerId() : null;
    }

    /**
     * Matches by ApplicationSet.containsName, unlike hasApplicationWithAid and getGroups(String),
     * which compare getOwnerId.
     */
    public final boolean containsApplication(String aid) {
        if (applications != null) {
            for (ApplicationSet app : applications.values()) {
                if (app.containsName(aid)) {
                    return true;
                }
            }
        }

        return false;
    }

    public final ApplicationSet getApplication(String aid) {
        return applications != null ? applications.get(aid) : null;
    }

    /**
     * Wraps each set in a new EmvApplicationGroup keyed by its map key. The result is a HashMap,
     * so the map's insertion order is not kept. A null map gives null rather than an empty map.
     */
    public final Map<String, EmvApplicationGroup> getGroups() {
        if (applications != null) {
            Map<String, EmvApplicationGroup> map = new HashMap<>();
            for (String aid : applications.keySet()) {
                EmvApplicationGroup group = new EmvApplicationGroup(applications.get(aid));
                map.put(aid, group);
            }
            return map;
        } else {
            return null;
        }
    }

    public final boolean hasEnabledApplication() {
        for (ApplicationSet appSet : this) {
            if (appSet.hasReadyApplication()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Despite the name, keeps the smallest per-set getMaxPriority value, with -1 meaning nothing
     * seen yet. Sets reporting 3, 1 and 5 give 1. No sets gives 0, and Math.max clamps any
     * negative result to 0.
     */
    public final int getMaxPriority() {
        int maxPriority = -1;

        if (applications != null) {
            for (ApplicationSet applicationSet : applications.values()) {
                int priority = applicationSet.getMaxPriority();
                if (maxPriority == -1 || priority < maxPriority) {
                    maxPriority = priority;
                }
            }
        }

        return Math.max(0, maxPriority);
    }

    public final boolean hasApplicationWithAid(String aid) {
        if (applications != null) {
            for (ApplicationSet appSet : applications.values()) {
                if (appSet.getOwnerId().equals(aid)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * The registered AID wins only if it is still a key in the map; otherwise this falls through
     * to getDefaultAid and its selected-then-first-ready order.
     */
    public final String getSelectedName() {
        WalletCore walletManager = WalletCore.getInstance();
        if (!walletManager.isReady()) {
            return null;
        }

        String aid = walletManager.getSessionManager().getPrimaryCache().getRegisteredAid(id);
        if (aid != null) {
            if (applications != null && applications.containsKey(aid)) {
                return aid;
            }
        }

        return getDefaultAid();
    }

    /**
     * The checks run in this order: a null AID gives Mandatory, then a missing map Unknown, an
     * inactive card WrongState, an AID not in the map Unknown, a set with no ready application
     * WrongState, and a wallet that is not ready WrongState. Only after all of them pass is the
     * selection written to the cache under the card id.
     */
    public final void selectApplication(String aid) throws WalletValidationException {
        if (aid == null) {
            throw new WalletValidationException(WalletValidationErrorCode.Mandatory,
                    decodeMessage("").intern());
        }

        if (applications == null) {
            throw new WalletValidationException(WalletValidationErrorCode.Unknown,
                    decodeMessage("").intern());
        }

        if (!isActive()) {
            throw new WalletValidationException(WalletValidationErrorCode.WrongState,
                    decodeMessage("").intern());
        }

        ApplicationSet app = applications.get(aid);

        if (app == null) {
            throw new WalletValidationException(WalletValidationErrorCode.Unknown,
                    decodeMessage("").intern());
        } else if (!app.hasReadyApplication()) {
            throw new WalletValidationException(WalletValidationErrorCode.WrongState,
                    decodeMessage("").intern());
        }

        WalletCore walletManager = WalletCore.getInstance();
        if (!walletManager.isReady()) {
            throw new WalletValidationException(WalletValidationErrorCode.WrongState,
                    decodeMessage("").intern(), decodeMessage("").intern());
        }
        walletManager.getSessionManager().getPrimaryCache().setSelectedAid(id, aid);
    }

    /**
     * Runs the same checks in the same order as selectApplication. It then stores the registered
     * AID rather than the selected one, which getSelectedName prefers, and reports an event to
     * EventReporter with the app context. SneakyThrows hides the checked exception from the
     * signature.
     */
    @SneakyThrows
    public final void registerApplication(String aid) {
        if (aid == null) {
            throw new WalletValidationException(WalletValidationErrorCode.Mandatory, decodeMessage("").intern());
        }

        if (applications == null) {
            throw new WalletValidationException(WalletValidationErrorCode.Unknown, decodeMessage("").intern());
        } else  if (!isActive()) {
            throw new WalletValidationException(WalletValidationErrorCode.WrongState,
                    decodeMessage("").intern());
        }

        ApplicationSet app = applications.get(aid);

        if (app == null) {
            throw new WalletValidationException(WalletValidationErrorCode.Unknown,
                    decodeMessage("").intern());
        } else if (!app.hasReadyApplication()) {
            throw new WalletValidationException(WalletValidationErrorCode.WrongState,
                    decodeMessage("").intern());
        }

        WalletCore mgr = WalletCore.getInstance();
        if (!mgr.isReady()) {
            throw new WalletValidationException(WalletValidationErrorCode.WrongState,
                    decodeMessage("").intern(), decodeMessage("").intern());
        }

        mgr.getSessionManager().getPrimaryCache().setRegisteredAid(id, aid);
        EventReporter.report(mgr.getAppContext(), mgr);
    }

    /**
     * Removes the card's entry from the primary cache by id; the card object and its application
     * map are left as they are.
     */
    @SneakyThrows
    public final void delete() {
        if (!isActive()) {
            throw new WalletValidationException(WalletValidationErrorCode.WrongState,
                    decodeMessage("").intern());
        }
        WalletCore walletManager = WalletCore.getInstance();
        if (!walletManager.isReady()) {
            throw new WalletValidationException(WalletValidationErrorCode.WrongState,
                    decodeMessage("").intern(), decodeMessage("").intern());
        }

        walletManager.getSessionManager().getPrimaryCache().remove(id);
    }

    public final boolean isActive() {
        return active;
    }

    public final String getId() {
        return id;
    }

    /**
     * The other card must be non-null. Every field except ownerId, launcher and the application
     * map is compared. Byte arrays are compared by content through Arrays.equals, and the this ==
     * other test only short-cuts the id comparison.
     */
    public final boolean sameAs(CardRecord other) {
        if (active == other.active &&
                (this == other || Objects.equals(getId(), other.getId())) &&
                Objects.equals(label, other.label) &&
                Objects.equals(expiryDate, other.expiryDate) &&
                Objects.equals(serialNumber, other.serialNumber) &&
                Objects.equals(legacyId, other.legacyId) &&
                Objects.equals(ownerName, other.ownerName) &&
                Objects.equals(design, other.design) &&
                Objects.equals(legacyCode, other.legacyCode) &&
                Objects.equals(token, other.token) &&
                Objects.equals(pan, other.pan) &&
                Arrays.equals(nameBytes, other.nameBytes) &&
                Arrays.equals(codeBytes, other.codeBytes) &&
                Objects.equals(issuer, other.issuer)) {
            return true;
        }

        return false;
    }

    /**
     * Replaces the map reference without copying, so later changes made through the caller's map
     * show up in this card.
     */
    public final void setApplications(LinkedHashMap<String, ApplicationSet> applications) {
        this.applications = applications;
    }

    public final LinkedHashMap<String, ApplicationSet> getApplicationMap() {
        return applications;
    }

    /**
     * Returns a new group for the first set, in map order, whose owner id equals the given AID,
     * compared by owner id rather than by map key; null when nothing matches or the map is null.
     */
    public final EmvApplicationGroup getGroups(String aid) {
        if (applications != null) {
            for (ApplicationSet app : applications.values()) {
                if (app.getOwnerId().equals(aid)) {
                    EmvApplicationGroup group = new EmvApplicationGroup(app);
                    return group;
                }
            }
        }
        return null;
    }
}
