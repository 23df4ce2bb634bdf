/*
 * Holds the values of a create-card request, copied from a CreateCardRequestBuilder into public
 * final fields, and checks them in validate() before they are used. validate() runs its checks in
 * a fixed order: the bin fields, the pan source and pan, cvx2, expiry, the issuer and cardholder
 * texts, then the VTS, MDES and Idemia payload groups. It throws WalletValidationException with
 * code InvalidFormat when a check fails, and builds each message and detail text with decodeString
 * from the static charTable. The static helpers checkLength and checkRange do the per-field bounds
 * checks through AppHelper.ExpiryValidator. Nearly every method also rewrites the static
 * stateIndex and stateCounter pair, which all instances share and which selects between branches
 * in several methods.
 */
package app.card;

import fr.welvivik.sdk.card.CreateCardRequestBuilder;
import fr.welvivik.sdk.card.CreateCardRequestPanSource;
import fr.welvivik.sdk.exception.WalletValidationErrorCode;
import fr.welvivik.sdk.exception.WalletValidationException;

import app.json.AppHelper;
import app.json.CharsetLocale;

import java.nio.ByteBuffer;

public final class CardRequest {

    /**
     * bin and binLength are alternatives: validate rejects a request that carries a non-null bin
     * together with a non-zero binLength.
     */
    public final String bin;
    public final int binLength;
    public final String lastDigits;
    public final String pan;
    public final CreateCardRequestPanSource panSource;
    public final String expiryDate;
    public final String cvx2;
    public final String issuerCardId;
    public final String issuerData;
    public final String cardholderName;
    /**
     * The four scheme payload arrays are kept as the builder returned them, without copying here;
     * validate accepts only one of the VTS, MDES and Idemia groups per request.
     */
    public final byte[] vtsEncPaymentInstrument;
    public final byte[] mdesTav;
    public final byte[] mdesFundingAccountInfo;
    public final byte[] idemiaCipheredCardInformation;
    public final String idemiaAuthCode;

    /**
     * Reads every value from the builder and assigns it to the matching field; no check runs here,
     * so a constructed request can hold invalid values until validate() is called.
     */
    public CardRequest(final CreateCardRequestBuilder builder) {
        String bin = builder.getBin();
        int binLength = builder.getBinLength();
        String lastDigits = builder.getLastDigits();
        String pan = builder.getPan();
        // getSecurePan and getSecureCvx2 are called, but their results are not kept in any field.
        builder.getSecurePan();
        CreateCardRequestPanSource panSource = builder.getPanSource();
        String expiryDate = builder.getExpiryDate();
        String cvx2 = builder.getCvx2();
        builder.getSecureCvx2();
        String issuerCardId = builder.getIssuerCardId();
        String issuerData = builder.getIssuerData();
        String cardholderName = builder.getCardholderName();
        byte[] vtsEncPaymentInstrument = builder.getVtsEncPaymentInstrument();
        byte[] mdesTav = builder.getMdesTav();
        byte[] mdesFundingAccountInfo = builder.getMdesFundingAccountInfo();
        byte[] idemiaCipheredCardInformation = builder.getIdemiaCipheredCardInformation();
        String idemiaAuthCode = builder.getIdemiaAuthCode();

        // Constructor Assignment
        this.bin = bin;
        this.binLength = binLength;
        this.lastDigits = lastDigits;
        this.pan = pan;
        this.panSource = panSource;
        this.expiryDate = expiryDate;
        this.cvx2 = cvx2;
        this.issuerCardId = issuerCardId;
        this.issuerData = issuerData;
        this.cardholderName = cardholderName;
        this.vtsEncPaymentInstrument = vtsEncPaymentInstrument;
        this.mdesTav = mdesTav;
        this.mdesFundingAccountInfo = mdesFundingAccountInfo;
        this.idemiaCipheredCardInformation = idemiaCipheredCardInformation;
        this.idemiaAuthCode = idemiaAuthCode;
    }

    /**
     * Returns normally only when every check passes. Any failure surfaces as a
     * WalletValidationException, and any other throwable raised inside is rethrown unchanged by
     * sneakyThrow.
     */
    public final void validate() {
        try {
            int index = stateIndex;
            // ((a | b) << 1) - (a ^ b) equals a + b. With stateIndex 1 this gives 198 - 98 = 100,
            // so stateCounter becomes 100 % 128 = 100. The forms (a & b) + (a | b) and (a ^ b) +
            // ((a & b) << 1) used throughout the class are the same sum.
            int next = ((index | 0x63) << 1) - (index ^ 0x63);
            stateCounter = next % 128;
            int parity = next % 2;
            String message = decodeString(0, '\ueed9', 24).intern();
            // For example, a request with bin set and binLength 6 throws here.
            if (bin != null && binLength != 0) {
                throw new WalletValidationException(WalletValidationErrorCode.InvalidFormat, message,
                        decodeString(24, '\0', 27).intern());
            }
            // A null bin passes, because checkLength measures only non-null values; a non-null bin
            // needs a length that isInRange accepts for bounds 0 and 8.
            checkLength(bin, 8, decodeString(51, '\u4e28', 39).intern());
            // binLength must fall within what isInRange accepts for bounds 0 and 8.
            checkRange(binLength, 0, 8, decodeString(90, '\0', 35).intern());
            // lastDigits is optional here with a bound of 4; it becomes required at the end of
            // validate when no pan is given.
            checkLength(this.lastDigits, 4, decodeString(125, '\u2d86', 46).intern());
            // Any non-null pan stops validation here, with the detail at offset 171.
            if (pan != null) {
                throw new WalletValidationException(WalletValidationErrorCode.InvalidFormat, message,
                        decodeString(171, '\ud562', 46).intern());
            }
            CreateCardRequestPanSource source = this.panSource;
            String panSourceDetail = decodeString(255, '\u643c', 27).intern();
            // panSource is mandatory: a null value throws before anything further about the pan is
            // checked.
            if (source == null) {
                throw new WalletValidationException(WalletValidationErrorCode.InvalidFormat,
                        decodeString(0, '\ueed9', 24).intern(), panSourceDetail);
            }
            // panPresent is 1 when pan is non-null and 0 otherwise. At the end of validate, 0
            // turns on the requirement for a payload plus lastDigits and bin.
            int panPresent;
            if (pan == null) {
                // This branch only advances the shared counters and sets panPresent to 0.
                int counter = stateCounter;
                int step = (counter & 0x39) + (counter | 0x39);
                stateIndex = step % 128;
                int stepParity = step % 2;
                int step2 = stateCounter + 60 - 1;
                stateIndex = step2 % 128;
                int step2Parity = step2 % 2;
                panPresent = 0;
            } else {
                int step = stateIndex + 44 - 1;
                stateCounter = step % 128;
                if (step % 2 != 0) {}
                panPresent = 1;
            }
            // When a pan is present, its length goes through checkRange with bounds 10 and 32, and
            // the detail text is joined from five decoded pieces.
            if (panPresent != 0) {
                int step = stateCounter + 110 - 1;
                stateIndex = step % 128;
                int stepParity = step % 2;
                checkRange(pan.length(), 10, 32,
                        decodeString(282, '\0', 1).intern() + decodeString(292, '\udc39', 3).intern()
                                + decodeString(295, '\u0fa5', 23).intern() + ""
                                + decodeString(318, '\0', 5).intern() + "" + decodeString(323, '\0', 5).intern());
            }
            // Any non-null cvx2 is rejected here, with the detail at offset 328.
            if (cvx2 != null) {
                throw new WalletValidationException(WalletValidationErrorCode.InvalidFormat, message,
                        decodeString(328, '\u6fe9', 47).intern());
            }
            // The labelled block lets the digit scan leave early with break; the scan runs only
            // when cvx2 is non-null.
            numericCheck: {
                if ((cvx2 == null ? 0 : 1) != 1) {
                    int guard = stateIndex;
                    int step = (guard ^ 0x27) + ((guard & 0x27) << 1);
                    stateCounter = step % 128;
                    if ((step % 2 != 0 ? 1 : 0) != 0) {
                        try {
                            throw null;
                        } catch (Throwable e1) {
                            throw e1;
                        }
                    }
                } else if ((cvx2 != null ? 0 : 1) == 0) {
                    int step = stateCounter + 78 - 1;
                    stateIndex = step % 128;
                    byte[] bytes;
                    if (step % 2 == 0) {
                        // The bytes come from the charset that CharsetLocale supplies, so the
                        // digit test works on encoded bytes rather than chars.
                        bytes = cvx2.getBytes(CharsetLocale.getCharset());
                        try {
                            int unused = ((Object[]) null).length;
                        } catch (Throwable e1) {
                            throw e1;
                        }
                        if (bytes == null) {
                            break numericCheck;
                        }
                    } else {
                        bytes = cvx2.getBytes(CharsetLocale.getCharset());
                        if (bytes == null) {
                            break numericCheck;
                        }
                    }
                    int byteCount = bytes.length;
                    int seed = stateIndex;
                    int loopSeed = (seed & 0x3b) + (seed | 0x3b);
                    stateCounter = loopSeed % 128;
                    int loopParity = loopSeed % 2;
                    // The scan walks the bytes from position 0. allDigits becomes 1 when position
                    // reaches byteCount, and 0 at the first rejected byte.
                    int position = 0;
                    int allDigits;
                    while (true) {
                        if ((position < byteCount ? 0 : 1) != 0) {
                            allDigits = 1;
                            break;
                        }
                        byte current = bytes[position];
                        // Bytes below 48, the ASCII code of '0', are rejected at once. The parity
                        // of digitStep then selects the upper test; on the even path, bytes above
                        // 57 (the code of '9') are rejected.
                        if ((current >= 48 ? 1 : 0) == 1) {
                            int digitIndex = stateIndex;
                            int digitStep = (digitIndex & 0x3b) + (digitIndex | 0x3b);
                            stateCounter = digitStep % 128;
                            if (digitStep % 2 != 0 ? current <= 44 : (current > 57 ? 1 : 0) == 0) {
                                // ((p & 1) << 1) + (p ^ 1) equals p + 1: position 0 gives 0 + 1 =
                                // 1, and position 1 gives 2 + 0 = 2.
                                position = ((position & 1) << 1) + (position ^ 1);
                                continue;
                            }
                        }
                        allDigits = 0;
                        break;
                    }
                    // An empty byte array leaves the loop at once with allDigits 1, so an empty
                    // cvx2 passes the scan.
                    if (allDigits == 0) {
                        throw new WalletValidationException(WalletValidationErrorCode.InvalidFormat, message,
                                decodeString(420, '\ubd70', 39).intern());
                    }
                }
            }
            String expiry = this.expiryDate;
            String expiryDetail = decodeString(459, '\ud960', 28).intern();
            // expiryDate is mandatory, and a present value must then pass
            // AppHelper.ExpiryValidator.isValidExpiry.
            if (expiry == null) {
                throw new WalletValidationException(WalletValidationErrorCode.InvalidFormat,
                        decodeString(0, '\ueed9', 24).intern(), expiryDetail);
            }
            if (!AppHelper.ExpiryValidator.isValidExpiry(this.expiryDate)) {
                throw new WalletValidationException(WalletValidationErrorCode.InvalidFormat, message,
                        decodeString(487, '\0', 27).intern());
            }
            // The three free-text fields are optional; when set, their lengths are bounded by 32,
            // 1024 and 100 respectively.
            checkLength(issuerCardId, 32, decodeString(514, '\u4975', 49).intern());
            checkLength(issuerData, 1024, decodeString(563, '\0', 49).intern());
            checkLength(cardholderName, 100, decodeString(612, '\0', 52).intern());
            // Tracks whether a scheme payload was given and whether none was given at all
            int payloadProvided;
            int noPayload;
            // The VTS group is checked first. A present array must pass isLengthInRange with the
            // limit that the parity of stateCounter + 109 selects, 8192 on the odd path. It then
            // records a payload, so a later MDES or Idemia group conflicts with it.
            vtsCheck: {
                if (this.vtsEncPaymentInstrument != null) {
                    int seed = stateCounter;
                    int step = (seed & 0x6d) + (seed | 0x6d);
                    stateIndex = step % 128;
                    String vtsDetail;
                    if (step % 2 == 0) {
                        decodeString(25324, '\0', 105).intern();
                        byte[] vts = this.vtsEncPaymentInstrument;
                        vtsDetail = decodeString(24417, '\0', 26).intern();
                        if (AppHelper.ExpiryValidator.isLengthInRange(vts, 18029)) {
                            payloadProvided = 1;
                            noPayload = 0;
                            break vtsCheck;
                        }
                    } else {
                        decodeString(664, '\0', 26).intern();
                        byte[] vts = this.vtsEncPaymentInstrument;
                        vtsDetail = decodeString(690, '\0', 57).intern();
                        if (AppHelper.ExpiryValidator.isLengthInRange(vts, 8192)) {
                            payloadProvided = 1;
                            noPayload = 0;
                            break vtsCheck;
                        }
                    }
                    throw new WalletValidationException(WalletValidationErrorCode.InvalidFormat,
                            decodeString(0, '\ueed9', 24).intern(), vtsDetail);
                }
                // Without a VTS array no payload is recorded yet, and noPayload stays 1 until a
                // later group clears it.
                payloadProvided = 0;
                noPayload = 1;
            }
            // The MDES group is left early when mdesTav is null and mdesFundingAccountInfo is also
            // null.
            mdesCheck: {
                if ((this.mdesTav == null ? 1 : 0) != 0) {
                    int seed = stateIndex;
                    int step = (seed ^ 0x5d) + ((seed & 0x5d) << 1);
                    stateCounter = step % 128;
                    if ((step % 2 != 0 ? 0 : 1) != 1) {
                        byte[] funding = this.mdesFundingAccountInfo;
                        int marker;
                        try {
                            int unused = 91 / 0;
                            marker = funding != null ? 87 : 2;
                        } catch (Throwable e1) {
                            throw e1;
                        }
                        if (marker == 2) {
                            break mdesCheck;
                        }
                    } else if ((this.mdesFundingAccountInfo != null ? 1 : 0) != 1) {
                        break mdesCheck;
                    }
                }
                String mdesConflictDetail = decodeString(664, '\0', 26).intern();
                // Either MDES array arriving after a VTS payload throws the conflict detail at
                // offset 664, the same offset the Idemia conflict uses.
                if (payloadProvided != 0) {
                    throw new WalletValidationException(WalletValidationErrorCode.InvalidFormat,
                            decodeString(0, '\ueed9', 24).intern(), mdesConflictDetail);
                }
                // Only mdesFundingAccountInfo clears noPayload. A request whose only MDES data is
                // mdesTav still counts as having no payload at the final check.
                if ((this.mdesFundingAccountInfo != null ? 1 : 0) == 1) {
                    int step = stateCounter + 54 - 1;
                    stateIndex = step % 128;
                    int stepParity = step % 2;
                    byte[] funding = this.mdesFundingAccountInfo;
                    String fundingDetail = decodeString(747, '\0', 58).intern();
                    // The funding array is bounded by 524288 through isLengthInRange; a failure
                    // throws the detail at offset 747.
                    if (!AppHelper.ExpiryValidator.isLengthInRange(funding, 524288)) {
                        throw new WalletValidationException(WalletValidationErrorCode.InvalidFormat,
                                decodeString(0, '\ueed9', 24).intern(), fundingDetail);
                    }
                    noPayload = 0;
                }
                byte[] tav = this.mdesTav;
                tavCheck: {
                    // A present tav is bounded by isLengthInRange, with 2048 on the odd path of
                    // the counter parity; a null tav passes.
                    if (tav != null) {
                        int seed = stateCounter;
                        int step = ((seed | 0x5d) << 1) - (seed ^ 0x5d);
                        stateIndex = step % 128;
                        String tavDetail;
                        if (step % 2 == 0) {
                            tavDetail = decodeString(31702, '\u5642', 71).intern();
                            if (AppHelper.ExpiryValidator.isLengthInRange(tav, 30597)) {
                                break tavCheck;
                            }
                        } else {
                            tavDetail = decodeString(805, '\u5642', 41).intern();
                            if (AppHelper.ExpiryValidator.isLengthInRange(tav, 2048)) {
                                break tavCheck;
                            }
                        }
                        throw new WalletValidationException(WalletValidationErrorCode.InvalidFormat,
                                decodeString(0, '\ueed9', 24).intern(), tavDetail);
                    }
                }
                // After any MDES data, payloadProvided is 1, so Idemia data arriving after it is
                // treated as a conflict.
                payloadProvided = 1;
            }
            idemiaCheck: {
                // Idemia ciphered data is accepted only when no VTS or MDES payload came before
                // it. Its length limit is 8192, and the optional auth code may be up to 4096
                // characters.
                if ((this.idemiaCipheredCardInformation != null ? 0 : 1) == 0) {
                    int seed = stateIndex;
                    int step = ((seed | 0x23) << 1) - (seed ^ 0x23);
                    stateCounter = step % 128;
                    String conflictDetail;
                    conflictCheck: {
                        if ((step % 2 != 0 ? 1 : 0) != 0) {
                            conflictDetail = decodeString(12582, '\0', 7).intern();
                            // A set payloadProvided means another scheme's data is already
                            // present, so the break leads to the conflict throw below this block.
                            if (payloadProvided != 0) {
                                break conflictCheck;
                            }
                        } else {
                            conflictDetail = decodeString(664, '\0', 26).intern();
                            if (payloadProvided != 0) {
                                break conflictCheck;
                            }
                        }
                        byte[] ciphered = this.idemiaCipheredCardInformation;
                        String cipheredDetail = decodeString(846, '\ueb8f', 63).intern();
                        if (!AppHelper.ExpiryValidator.isLengthInRange(ciphered, 8192)) {
                            throw new WalletValidationException(WalletValidationErrorCode.InvalidFormat,
                                    decodeString(0, '\ueed9', 24).intern(), cipheredDetail);
                        }
                        String authCode = this.idemiaAuthCode;
                        if (authCode != null) {
                            checkLength(authCode, 4096, decodeString(909, '\0', 53).intern());
                        }
                        // Idemia data counts as a payload, which clears noPayload for the final
                        // check.
                        noPayload = 0;
                        break idemiaCheck;
                    }
                    throw new WalletValidationException(WalletValidationErrorCode.InvalidFormat,
                            decodeString(0, '\ueed9', 24).intern(), conflictDetail);
                }
                // An auth code is rejected whenever idemiaCipheredCardInformation is null.
                if (this.idemiaAuthCode != null) {
                    throw new WalletValidationException(WalletValidationErrorCode.InvalidFormat, message,
                            decodeString(962, '\0', 67).intern());
                }
            }
            // This last block runs only for requests without a pan. They must carry a payload that
            // cleared noPayload, and both lastDigits and bin must be non-null.
            if (panPresent == 0) {
                int seed = stateCounter;
                int step = (seed ^ 0x7b) + ((seed & 0x7b) << 1);
                stateIndex = step % 128;
                requiredCheck: {
                    if ((step % 2 == 0 ? 50 : 68) != 68) {
                        try {
                            int unused = 13 / 0;
                        } catch (Throwable e1) {
                            throw e1;
                        }
                        // A noPayload still equal to 1 breaks to the throw after the block, with
                        // the detail at offset 1029.
                        if (noPayload != 0) {
                            break requiredCheck;
                        }
                    } else if (noPayload != 0) {
                        break requiredCheck;
                    }
                    String digits = this.lastDigits;
                    String lastDigitsDetail = decodeString(1064, '\u529f', 28).intern();
                    if (digits == null) {
                        throw new WalletValidationException(WalletValidationErrorCode.InvalidFormat,
                                decodeString(0, '\ueed9', 24).intern(), lastDigitsDetail);
                    }
                    String binValue = bin;
                    String binDetail = decodeString(1092, '\ud51a', 21).intern();
                    if (binValue == null) {
                        throw new WalletValidationException(WalletValidationErrorCode.InvalidFormat,
                                decodeString(0, '\ueed9', 24).intern(), binDetail);
                    }
                    return;
                }
                throw new WalletValidationException(WalletValidationErrorCode.InvalidFormat, message,
                        decodeString(1029, '\0', 35).intern());
            }
        } catch (Throwable t) {
            // sneakyThrow rethrows the caught throwable as it is, so callers see the original
            // WalletValidationException rather than a wrapper.
            throw sneakyThrow(t);
        }
    }

    /**
     * Like every getter below, this one reads its field and also writes the shared static
     * counters, so no getter is free of side effects. Here the parity of stateIndex + 67 selects
     * the path that returns bin.
     */
    public final String getBin() {
        int index = stateIndex;
        int next = (index & 0x43) + (index | 0x43);
        stateCounter = next % 128;
        if ((next % 2 != 0 ? 31 : 60) != 31) {
            return bin;
        }
        String value = bin;
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * On the even path of stateIndex + 65 it reads binLength, then advances stateCounter to
     * (stateIndex + 35) % 128 before returning it.
     */
    public final int getBinLength() {
        int index = stateIndex;
        int next = (index ^ 0x41) + ((index & 0x41) << 1);
        stateCounter = next % 128;
        int parity = next % 2;
        int zero = 0;
        int value;
        if ((parity != 0 ? 0 : 1) != 0) {
            value = this.binLength;
        } else {
            value = this.binLength;
            try {
                int unused = ((Object[]) null).length;
            } catch (Throwable e1) {
                throw e1;
            }
        }
        int step = stateIndex + 35;
        stateCounter = step % 128;
        if ((step % 2 == 0 ? 1 : zero) != 0) {
            return value;
        }
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * Returns lastDigits. It writes stateIndex twice, and the second write, (stateCounter + 49) %
     * 128, replaces the first.
     */
    public final String getLastDigits() {
        int counter = stateCounter;
        int next = ((counter | 0x6d) << 1) - (counter ^ 0x6d);
        stateIndex = next % 128;
        int parity = next % 2;
        String value = this.lastDigits;
        int step = stateCounter + 49;
        stateIndex = step % 128;
        if ((step % 2 == 0 ? 0 : 1) != 1) {
            try {
                int unused = ((Object[]) null).length;
                return value;
            } catch (Throwable e1) {
                throw e1;
            }
        }
        return value;
    }

    /**
     * Returns pan after two writes to stateCounter, based on stateIndex + 71 and then stateIndex +
     * 47.
     */
    public final String getPan() {
        int step = stateIndex + 71;
        stateCounter = step % 128;
        String value;
        if ((step % 2 != 0 ? 1 : 0) != 1) {
            value = this.pan;
        } else {
            value = this.pan;
            try {
                int unused = ((Object[]) null).length;
            } catch (Throwable e1) {
                throw e1;
            }
        }
        int exitStep = stateIndex + 47;
        stateCounter = exitStep % 128;
        if ((exitStep % 2 != 0 ? 76 : 98) != 76) {
            return value;
        }
        try {
            int unused = ((Object[]) null).length;
            return value;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * Returns panSource when stateIndex + 13 is even, which is the sum that (index & 0xd) + (index
     * | 0xd) computes.
     */
    public final CreateCardRequestPanSource getPanSource() {
        int index = stateIndex;
        int next = (index & 0xd) + (index | 0xd);
        stateCounter = next % 128;
        if ((next % 2 != 0 ? 53 : 95) == 95) {
            return this.panSource;
        }
        CreateCardRequestPanSource value = this.panSource;
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * Returns expiryDate. Both writes go to stateIndex, and the last one is (stateCounter + 89) %
     * 128.
     */
    public final String getExpiryDate() {
        int counter = stateCounter;
        int next = (counter & 0x41) + (counter | 0x41);
        stateIndex = next % 128;
        int parity = next % 2;
        String value = this.expiryDate;
        int step = stateCounter + 89;
        stateIndex = step % 128;
        if ((step % 2 == 0 ? 9 : 84) != 84) {
            try {
                int unused = 97 / 0;
                return value;
            } catch (Throwable e1) {
                throw e1;
            }
        }
        return value;
    }

    /**
     * Returns cvx2 after a nested pair of parity checks, on stateIndex + 87 and then on stateIndex
     * + 43.
     */
    public final String getCvx2() {
        int index = stateIndex;
        int marker = 87;
        int next = (index ^ 0x57) + ((index & 0x57) << 1);
        stateCounter = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 0) {
            String value = this.cvx2;
            int innerIndex = stateIndex;
            int step = (innerIndex & 0x2b) + (innerIndex | 0x2b);
            stateCounter = step % 128;
            if ((step % 2 != 0 ? 61 : marker) != 61) {
                return value;
            }
            try {
                int unused = 75 / 0;
                return value;
            } catch (Throwable e1) {
                throw e1;
            }
        }
        String value = this.cvx2;
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * Returns issuerCardId without branching. With stateCounter 0, stateIndex becomes 79, then
     * stateCounter becomes (79 + 125) % 128 = 76.
     */
    public final String getIssuerCardId() {
        int counter = stateCounter;
        int next = (counter ^ 0x4f) + ((counter & 0x4f) << 1);
        stateIndex = next % 128;
        int parity = next % 2;
        String value = this.issuerCardId;
        int step = stateIndex + 125;
        stateCounter = step % 128;
        int stepParity = step % 2;
        return value;
    }

    /**
     * Returns issuerData without branching. Both writes land on stateCounter, so only (stateIndex
     * + 77) % 128 remains.
     */
    public final String getIssuerData() {
        int index = stateIndex;
        int next = (index & 0x23) + (index | 0x23);
        stateCounter = next % 128;
        int parity = next % 2;
        String value = this.issuerData;
        int step = stateIndex + 77;
        stateCounter = step % 128;
        int stepParity = step % 2;
        return value;
    }

    /**
     * Returns cardholderName after the counters select a path, using stateIndex + 105 and then
     * stateIndex + 69.
     */
    public final String getCardholderName() {
        int index = stateIndex;
        int next = ((index | 0x69) << 1) - (index ^ 0x69);
        stateCounter = next % 128;
        int parity = next % 2;
        String value = this.cardholderName;
        int step = stateIndex + 69;
        stateCounter = step % 128;
        if ((step % 2 != 0 ? 1 : 0) != 1) {
            return value;
        }
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * Returns the stored array reference itself when stateCounter + 79 is odd, so changes the
     * caller makes to it reach this request.
     */
    public final byte[] getVtsEncPaymentInstrument() {
        int step = stateCounter + 80 - 1;
        stateIndex = step % 128;
        if ((step % 2 == 0 ? 28 : 34) != 28) {
            byte[] value = this.vtsEncPaymentInstrument;
            int index = stateIndex;
            int next = (index ^ 0x59) + ((index & 0x59) << 1);
            stateCounter = next % 128;
            int parity = next % 2;
            return value;
        }
        byte[] value = this.vtsEncPaymentInstrument;
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * Returns the stored mdesTav array itself when stateCounter + 113 is odd.
     */
    public final byte[] getMdesTav() {
        int step = stateCounter + 113;
        stateIndex = step % 128;
        if ((step % 2 == 0 ? 0 : 1) == 1) {
            byte[] value = this.mdesTav;
            int index = stateIndex;
            int next = (index ^ 0x15) + ((index & 0x15) << 1);
            stateCounter = next % 128;
            int parity = next % 2;
            return value;
        }
        byte[] value = this.mdesTav;
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * Returns the stored mdesFundingAccountInfo array itself after two counter writes.
     */
    public final byte[] getMdesFundingAccountInfo() {
        int index = stateIndex;
        int next = (index ^ 0x35) + ((index & 0x35) << 1);
        stateCounter = next % 128;
        int parity = next % 2;
        byte[] value = this.mdesFundingAccountInfo;
        int step = stateCounter + 57;
        stateIndex = step % 128;
        if ((step % 2 == 0 ? 86 : 17) != 86) {
            return value;
        }
        try {
            int unused = 12 / 0;
            return value;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * Returns idemiaCipheredCardInformation without branching. It sets stateIndex to stateCounter
     * + 33, then stateCounter to stateIndex + 117, both modulo 128.
     */
    public final byte[] getIdemiaCipheredCardInformation() {
        int counter = stateCounter;
        int next = (counter ^ 0x21) + ((counter & 0x21) << 1);
        stateIndex = next % 128;
        int parity = next % 2;
        byte[] value = this.idemiaCipheredCardInformation;
        int step = stateIndex + 117;
        stateCounter = step % 128;
        int stepParity = step % 2;
        return value;
    }

    /**
     * Returns idemiaAuthCode after writing stateIndex from stateCounter + 61, then stateCounter
     * from stateIndex + 117.
     */
    public final String getIdemiaAuthCode() {
        int step = stateCounter + 62 - 1;
        stateIndex = step % 128;
        String value;
        if ((step % 2 == 0 ? 59 : 38) != 59) {
            value = this.idemiaAuthCode;
        } else {
            value = this.idemiaAuthCode;
            try {
                int unused = 47 / 0;
            } catch (Throwable e1) {
                throw e1;
            }
        }
        int exitStep = stateIndex + 118 - 1;
        stateCounter = exitStep % 128;
        int exitParity = exitStep % 2;
        return value;
    }

    /**
     * Reads no field. It only rewrites stateCounter, first to stateIndex + 65 and then to
     * stateIndex + 45, modulo 128.
     */
    public final void resetState() {
        int index = stateIndex;
        int next = ((index | 0x41) << 1) - (index ^ 0x41);
        stateCounter = next % 128;
        int parity = next % 2;
        int step = stateIndex + 46 - 1;
        stateCounter = step % 128;
        if ((step % 2 != 0 ? 23 : 76) != 76) {
            try {
                int unused = 77 / 0;
                return;
            } catch (Throwable e1) {
                throw e1;
            }
        }
    }

    /**
     * Touches only the counters: stateIndex becomes stateCounter + 115, then stateCounter becomes
     * stateIndex + 23, both modulo 128.
     */
    public final void checkInternal() {
        int counter = stateCounter;
        int next = ((counter | 0x73) << 1) - (counter ^ 0x73);
        stateIndex = next % 128;
        int parity = next % 2;
        int step = stateIndex + 23;
        stateCounter = step % 128;
        int stepParity = step % 2;
    }

    /**
     * The source characters that decodeString reads, filled once by the static initializer with
     * 1113 entries; a read needs offset + length to stay within that size.
     */
    public static char[] charTable;

    /**
     * Mixed into each decoded character as its index times this value; set once in the static
     * initializer.
     */
    public static long xorKey;

    /**
     * stateIndex and stateCounter are static, so every CardRequest and every static helper here
     * share one pair. Each write stores a sum modulo 128.
     */
    public static int stateIndex = 1;

    public static int stateCounter;

    static {
        try {
            String encoded = "";
            char[] table = new char[1113];
            // asCharBuffer views the ISO-8859-1 bytes as two-byte chars in the buffer's default
            // big-endian order, and get copies 1113 of them into the table.
            ByteBuffer.wrap(encoded.getBytes("ISO-8859-1")).asCharBuffer().get(table, 0, 1113);
            charTable = table;
            xorKey = 2940068022409316744L;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Decodes a string from the static character table
    public static String decodeString(int offset, char key, int length) {
        // The parity of stateIndex + 7 decides whether the loop starts at index 0 or at index 1.
        int step = stateIndex + 7;
        stateCounter = step % 128;
        char[] result;
        int i;
        if ((step % 2 != 0 ? 11 : 41) != 11) {
            result = new char[length];
            i = 0;
        } else {
            result = new char[length];
            i = 1;
        }
        while ((i < length ? 1 : 0) == 1) {
            // Each output char is charTable[offset + i] XOR (i * xorKey) XOR key, cut to 16 bits.
            // For i = 0 the product is 0, so that char is just charTable[offset] ^ key.
            result[i] = (char) (int) (charTable[offset + i] ^ i * xorKey ^ key);
            i++;
            int loopStep = stateIndex + 17;
            stateCounter = loopStep % 128;
            int loopParity = loopStep % 2;
        }
        return new String(result);
    }

    /**
     * Null values pass without a check. A non-null value throws WalletValidationException, with
     * fieldName as detail, when isInRange rejects its length for bounds 0 and maxLength.
     */
    public static void checkLength(String value, int maxLength, String fieldName) {
        try {
            int counter = stateCounter;
            int next = ((counter | 0x13) << 1) - (counter ^ 0x13);
            stateIndex = next % 128;
            int parity = next % 2;
            int marker = 62;
            if ((value != null ? 1 : 0) == 1) {
                int step = stateCounter + 75;
                stateIndex = step % 128;
                int stepParity = step % 2;
                // These lines write AppHelper.ExpiryValidator.guardIndex from its guardState, so
                // this helper also changes state held in that class.
                int guardStep = AppHelper.ExpiryValidator.guardState + 62 - 1;
                AppHelper.ExpiryValidator.guardIndex = guardStep % 128;
                int guardParity = guardStep % 2;
                boolean inRange = AppHelper.ExpiryValidator.isInRange(value.length(), 0, maxLength);
                int guard = AppHelper.ExpiryValidator.guardState;
                int guardNext = ((guard | 0x47) << 1) - (guard ^ 0x47);
                AppHelper.ExpiryValidator.guardIndex = guardNext % 128;
                if ((guardNext % 2 == 0 ? 0 : 1) != 1) {
                    try {
                        int unused = ((Object[]) null).length;
                    } catch (Throwable e1) {
                        throw e1;
                    }
                }
                if (!inRange) {
                    throw new WalletValidationException(WalletValidationErrorCode.InvalidFormat,
                            decodeString(0, '\ueed9', 24).intern(), fieldName);
                }
            }
            int exitStep = stateCounter + 25;
            stateIndex = exitStep % 128;
            if ((exitStep % 2 == 0 ? 91 : marker) != 91) {
                return;
            }
            try {
                int unused = 26 / 0;
                return;
            } catch (Throwable e1) {
                throw e1;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Throws with fieldName as detail when AppHelper.ExpiryValidator.isInRange rejects value for
     * min and max; otherwise it only advances stateCounter.
     */
    public static void checkRange(int value, int min, int max, String fieldName) throws WalletValidationException {
        int index = stateIndex;
        int next = ((index | 0x67) << 1) - (index ^ 0x67);
        stateCounter = next % 128;
        int parity = next % 2;
        if (!AppHelper.ExpiryValidator.isInRange(value, min, max)) {
            throw new WalletValidationException(WalletValidationErrorCode.InvalidFormat,
                    decodeString(0, '\ueed9', 24).intern(), fieldName);
        }
        int exitIndex = stateIndex;
        int exitNext = (exitIndex ^ 0x4b) + ((exitIndex & 0x4b) << 1);
        stateCounter = exitNext % 128;
        int exitParity = exitNext % 2;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Under erasure the cast to T does nothing at run time, so the throwable leaves unchanged
        // while the compiler treats it as unchecked. The RuntimeException return type only lets
        // callers write throw sneakyThrow(t); no value is ever returned.
        throw (T) thrown;
    }

}
