/*
 * Builds the card's answer to a GENERATE AC command for host card emulation. prepare must run
 * first, after generateAcCommand, cdolData and transactionData are assigned, because it sets
 * cvmDecision, withinLimits and cdcvmPerformed, which later steps read. process reads the
 * command's reference control byte and then does one of three things: it declines, hands over to
 * performVerification, or calls proceed. performVerification and proceed set bits in the issuer
 * application data held by the context, call generateCryptogram, and send the result over the
 * ApduChannel with a success or failure status word. complete then tells the listener the outcome
 * and dispatches the transaction event. flowState and flowSeed are static, so every session shares
 * them.
 */
package app.codec;

import fr.welvivik.sdk.authentication.CustomerAuthenticationMethod;
import fr.welvivik.sdk.transaction.hce.HceTransactionStep;
import fr.welvivik.sdk.transaction.hce.HceTransactionStepName;

import app.apdu.ApduSettings;
import app.apdu.EventDispatcher;
import app.apdu.GenerateAcCommand;
import app.apdu.StatusWords;
import app.auth.CvmMethod;
import app.auth.CvmMethodRegistry;
import app.auth.CvmType;
import app.bytes.ByteArrays;
import app.bytes.CurrencyCode;
import app.card.CardProfile;
import app.cryptogram.CryptogramGenerator;
import app.cryptogram.CryptogramKind;
import app.payload2.CryptogramResult;
import app.cvm.CvmDecision;
import app.cvm.CvmRuleSet;
import app.cvm.CvmSelector;
import app.errors.IllegalFlowException;
import app.events.EventSink;
import app.events.StepDescriptor;
import app.hash.Digests;
import app.hce.ApduChannel;
import app.hce.HceTransactionListener;
import app.iad.CryptogramInfo;
import app.iad.TaggedData;
import app.iad.TransactionCounter;
import app.keys.KeyContext;
import app.limits.LimitsManager;
import app.metrics.EventCategory;
import app.metrics.EventFlag;
import app.metrics.TransactionEvent;
import app.outcome.AuthenticationRequest;
import app.outcome.DeclineReason;
import app.outcome.TransactionListener;
import app.payment.RegistryException;
import app.status.WalletState;
import app.tracking.VerificationTracker;
import app.transaction.ProcessingMode;
import app.transaction.ProcessingPath;
import app.transaction.TransactionData;
import app.util.ByteConversions;
import app.verification.CardholderVerifier;
import app.verification.VerificationResult;
import app.wallet.WalletConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Runs the card side of an HCE GENERATE AC exchange: cardholder verification,
 * issuer application data flags and application cryptogram generation.
 */
public final class HceTransactionSession {

    /** Key used by {@link #decodeString(String)}. */
    public static long stringKey = 2945274909809914841L;
    // Flow counters updated along every branch; some branches depend on their parity.
    public static int flowSeed;
    /**
     * Starts at 1 while flowSeed starts at 0. Each update adds a non-negative value and takes the
     * remainder modulo 128, so both counters stay within 0 to 127.
     */
    public static int flowState = 1;

    /**
     * Must be set before process. Only its reference control byte is read: bits 0xc0 give
     * cryptogramType and bit 0x10 marks a CDA request.
     */
    public GenerateAcCommand generateAcCommand;
    /**
     * Must be set before prepare or process. It supplies the amounts, country and currency codes,
     * date, type, unpredictable number, terminal type and reference values. Its raw bytes also go
     * into the combined-mode digest.
     */
    public CdolData cdolData;
    /**
     * Built in prepare from the session currency and transaction data, and used only to produce
     * cvmDecision.
     */
    public CvmSelector cvmSelector;
    public TransactionData transactionData;
    /**
     * Set by prepare. performVerification may later replace its method list with the methods a
     * METHOD_REQUIRED result asks for, which is the list complete offers the listener.
     */
    public CvmDecision cvmDecision;
    /**
     * True only when prepare found verification required and the selected method is neither NO_CVM
     * nor ONLINE_PIN. A VERIFIED result then records a tracker success.
     */
    public boolean cdcvmPerformed;
    /**
     * Result of the limit check in prepare. proceed switches to combined mode only when this is
     * true.
     */
    public boolean withinLimits;
    /**
     * Rebuilt by proceed with default values or by performVerification with verified values. Its
     * first value byte goes into the combined-mode session data, and its encoding goes into the
     * digest and the response.
     */
    public CryptogramInfo cryptogramInfo;
    /**
     * Created from the wallet counter at the start of generateCryptogram. complete reads its raw
     * bytes, so complete needs a prior successful generation.
     */
    public TransactionCounter transactionCounter;
    /**
     * Set from a VERIFIED result. generateCryptogram copies it into the issuer application data
     * only when cvmDecision is also non-null.
     */
    public byte[] verificationData;
    /**
     * Data of the PRELIMINARY result. complete hashes it together with the account number and the
     * counter.
     */
    public byte[] cryptogramResponse;
    /**
     * The reference control byte masked with 0xc0, so it is one of 0, 0x40, 0x80 or 0xc0. Zero,
     * when CDA is also not requested, leads process to the decline path.
     */
    public int cryptogramType;
    public boolean cdaRequested;
    /**
     * Chooses the extended path in generateCryptogram, which builds session data and a digest and
     * asks for a MAC-bearing result. performVerification sets it when CDA is requested; proceed
     * sets it for a verified call within limits.
     */
    public boolean combinedMode;
    /**
     * When complete reports a non-approved outcome, a non-null reason here wins over
     * verificationRequired and verificationFailed.
     */
    public DeclineReason declineReason = null;
    /**
     * Makes complete ask the listener for customer authentication rather than decline, as long as
     * cvmDecision still lists at least one method.
     */
    public boolean verificationRequired = false;
    /**
     * complete throws IllegalFlowException on a non-approved outcome if none of declineReason,
     * verificationRequired or this flag is set.
     */
    public boolean verificationFailed = false;
    /**
     * Supplies keys, wallet, listener, channel and the issuer application data. Several methods
     * change that data's value bytes in place, so the order of calls decides the final bits.
     */
    public HceSessionContext context;
    /**
     * Dispatched once in every complete call, with the ABORTED flag added whenever the outcome is
     * not approved.
     */
    public TransactionEvent event;
    public ApduChannel channel;
    public CardProfile cardProfile;
    public ApduSettings apduSettings;
    /**
     * Its encoding is appended to the digest input and to the response whenever the cryptogram is
     * generated with cardholderVerified false.
     */
    public VerificationTracker verificationTracker;

    /**
     * Builds the application cryptogram response, or returns null when the
     * cryptogram could not be computed.
     */
    public final byte[] generateCryptogram(boolean cardholderVerified) {
        // Every throwable, checked or not, passes through rethrow and reaches the caller
        // unchanged. The method returns null only for a non-success result from the generator.
        try {
            KeyContext keyContext = new KeyContext(context.keys());
            // The application transaction counter comes from the wallet on each call, so a
            // repeated call reads the wallet's current value again.
            transactionCounter = new TransactionCounter(context.wallet().atc());
            // The combined derivation data replaces the stored value in the issuer application
            // data. A few steps later the input reads it back from there, not from this local.
            byte[] derivation = ByteConversions.combine(context.issuerApplicationData().derivationData(),
                    cardProfile.keyDerivationData());
            context.issuerApplicationData().setDerivationData(derivation);
            CryptogramInput input = new CryptogramInput();
            // The same input object, filled with CDOL fields, device data and the counter, is
            // reused by both computations below.
            input.setAmountAuthorised(cdolData.amountAuthorised());
            input.setAmountOther(cdolData.amountOther());
            input.setTerminalCountryCode(terminalCountryCode());
            input.setTerminalVerificationResults(cdolData.terminalVerificationResults());
            input.setTransactionCurrencyCode(cdolData.transactionCurrencyCode());
            input.setTransactionDate(cdolData.transactionDate());
            // The one transaction type byte is wrapped in a one-byte array because the setter
            // takes an array.
            byte[] transactionType = new byte[1];
            byte type = cdolData.transactionType();
            transactionType[0] = type;
            input.setTransactionType(transactionType);
            input.setUnpredictableNumber(cdolData.unpredictableNumber());
            input.setDeviceData(context.deviceData());
            input.setApplicationTransactionCounter(transactionCounter.raw());
            byte[] derivationData = context.issuerApplicationData().derivationData();
            // CryptogramInput has its own static flow counters, which are updated here the same
            // way this class updates its own.
            int inputSeed = CryptogramInput.flowSeed;
            int inputStep = inputSeed + 0x77;
            CryptogramInput.flowState = inputStep % 128;
            if (inputStep % 2 != 0) {
                input.derivationData = derivationData;
                int unused = ((Object[]) null).length;
            } else {
                input.derivationData = derivationData;
            }
            int inputNext = CryptogramInput.flowState + 35;
            CryptogramInput.flowSeed = inputNext % 128;
            // The first pass uses the PRELIMINARY kind. Its data becomes cryptogramResponse, and
            // its first bytes go into the issuer application data before the final cryptogram is
            // computed, so the second pass sees them.
            CryptogramResult first = CryptogramGenerator.compute(keyContext, new CryptogramCallback(), cardholderVerified,
                    cvmDecision, input, CryptogramKind.PRELIMINARY, context.wallet().parameters());
            // Any non-success status returns null, and callers then send the failure status word.
            // Only KEYS_UNAVAILABLE also asks the context to replenish keys.
            if (first.status() != CryptogramResult.Status.SUCCESS) {
                if (first.status() == CryptogramResult.Status.KEYS_UNAVAILABLE) {
                    context.requestKeyReplenishment();
                }
                return null;
            }
            int seed = flowSeed;
            int step = seed + 0x11;
            flowState = step % 128;
            if (step % 2 != 0) {
                cryptogramResponse = first.data();
                flowSeed = (flowState + 0x25) % 128;
                // When the reference value equals UNSET_REFERENCE, the fallback reference is
                // stored instead. Otherwise only its first two bytes are kept, so a shorter array
                // throws here.
                byte[] reference = cdolData.referenceValue();
                if (Arrays.equals(reference, CodecConstants.UNSET_REFERENCE)) {
                    context.issuerApplicationData().setReferenceBytes(cdolData.fallbackReference());
                    flowSeed = (flowState + 0x75) % 128;
                } else {
                    context.issuerApplicationData().setReferenceBytes(new byte[]{reference[0], reference[1]});
                }
                // Copies bytes 0 to 4 of the preliminary data. If the data is shorter than five
                // bytes, copyOfRange pads the copy with zero bytes.
                context.issuerApplicationData().setCryptogramPrefix(Arrays.copyOfRange(cryptogramResponse, 0, 5));
                // Verification data is added to the issuer application data only after a VERIFIED
                // result has set it and a decision exists.
                if (cvmDecision != null && verificationData != null) {
                    flowState = (flowSeed + 43) % 128;
                    context.issuerApplicationData().setVerificationData(verificationData);
                }
                byte[] applicationCryptogram;
                // Combined path: build session data from the device identifier and cryptogram
                // info, digest the session fields, and ask for a MAC-bearing EXTENDED cryptogram.
                if (this.combinedMode) {
                    int modeStep = flowSeed + 15;
                    flowState = modeStep % 128;
                    byte[] sessionData;
                    int index;
                    if (modeStep % 2 == 0) {
                        sessionData = new byte[112];
                        sessionData[1] = 5;
                        sessionData[0] = 1;
                        sessionData[5] = 3;
                        sessionData[5] = 84;
                        index = 1;
                    } else {
                        // With the 13-byte buffer, bytes 0 to 3 are this fixed header, bytes 4 to
                        // 11 take device identifier bytes 0 to 7, and byte 12 takes the first
                        // cryptogram info byte, filling all 13 bytes.
                        sessionData = new byte[13];
                        sessionData[0] = 5;
                        sessionData[1] = 1;
                        sessionData[2] = 38;
                        sessionData[3] = 8;
                        index = 0;
                    }
                    while (true) {
                        // After eight identifier bytes, the loop writes the last session byte from
                        // the first value byte of cryptogramInfo.
                        if (index >= 8) {
                            sessionData[12] = cryptogramInfo.value()[0];
                            int loopState = flowState;
                            int loopStep = loopState + 0x3b;
                            flowSeed = loopStep % 128;
                            if (loopStep % 2 == 0) {
                                // The digest covers, in order: the optional session prefix, the
                                // raw CDOL bytes, the encoded cryptogram info, the encoded
                                // counter, the encoded issuer application data, and the tracker
                                // encoding when the cardholder was not verified. Changing the
                                // order or the set changes the digest.
                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                if (context.sessionPrefix() != null) {
                                    flowState = (flowSeed + 47) % 128;
                                    stream.write(context.sessionPrefix(), 0, context.sessionPrefix().length);
                                }
                                // The three-argument write on ByteArrayOutputStream declares no
                                // IOException, so these calls need no handler.
                                stream.write(cdolData.rawData(), 0, cdolData.rawData().length);
                                stream.write(cryptogramInfo.encoded(), 0, cryptogramInfo.encoded().length);
                                stream.write(transactionCounter.encoded(), 0, transactionCounter.encoded().length);
                                stream.write(context.issuerApplicationData().encoded(), 0,
                                        context.issuerApplicationData().encoded().length);
                                if (!cardholderVerified) {
                                    flowSeed = (flowState + 39) % 128;
                                    stream.write(verificationTracker.encoded(), 0, verificationTracker.encoded().length);
                                    flowState = (flowSeed + 29) % 128;
                                }
                                // The short digest of the assembled stream is passed to the second
                                // computation as its MAC input.
                                byte[] macInput = Digests.shortDigest(stream.toByteArray());
                                int digestStep = flowState + 21;
                                flowSeed = digestStep % 128;
                                if (digestStep % 2 != 0) {
                                    int unused = 79 / 0;
                                }
                                int seedNow = flowSeed;
                                flowState = (seedNow + 9) % 128;
                                // Gets a copy of the first four bytes of the CDOL unpredictable
                                // number, filled by the inner loop before the call. This needs a
                                // number at least four bytes long.
                                byte[] unpredictable = new byte[4];
                                flowState = (seedNow + 55) % 128;
                                int position = 0;
                                while (true) {
                                    if (position >= 4) {
                                        int callStep = flowState + 113;
                                        flowSeed = callStep % 128;
                                        if (callStep % 2 != 0) {
                                            int unused = ((Object[]) null).length;
                                        }
                                        // The second pass gets the session data, the shared input,
                                        // the digest, the four unpredictable bytes and the card
                                        // profile's cryptogram key.
                                        CryptogramResult second = CryptogramGenerator.computeWithMac(keyContext,
                                                new CryptogramCallback(), cardholderVerified, cvmDecision,
                                                CryptogramKind.EXTENDED, sessionData, input, macInput, unpredictable,
                                                cardProfile.cryptogramKey(), context.wallet().parameters());
                                        // Failure is handled as for the first pass: null is
                                        // returned, with a key replenishment request only for
                                        // KEYS_UNAVAILABLE.
                                        if (second.status() != CryptogramResult.Status.SUCCESS) {
                                            if (second.status() == CryptogramResult.Status.KEYS_UNAVAILABLE) {
                                                flowSeed = (flowState + 0x15) % 128;
                                                context.requestKeyReplenishment();
                                            }
                                            return null;
                                        }
                                        int resultStep = flowSeed + 35;
                                        flowState = resultStep % 128;
                                        byte[] response;
                                        if (resultStep % 2 == 0) {
                                            response = second.data();
                                            int unused = 72 / 0;
                                        } else {
                                            response = second.data();
                                        }
                                        // The last 8 bytes are kept apart from the cryptogram itself.
                                        byte[] trailer = Arrays.copyOfRange(response, response.length - 8, response.length);
                                        // The 8-byte trailer is stored in the context. A response
                                        // shorter than 8 bytes makes copyOfRange throw, because
                                        // the start index would be negative.
                                        context.setCryptogramData(trailer);
                                        int length = response.length;
                                        // Example: a 16-byte response gives a cryptogram from
                                        // bytes 0 to 7 and a trailer from bytes 8 to 15.
                                        byte[] cryptogram = Arrays.copyOfRange(response, 0, length - 8);
                                        // The cryptogram is wrapped under a tag taken from
                                        // decodeString, and this tagged encoding becomes one
                                        // element of the outer tagged response.
                                        TaggedData tagged = new TaggedData(decodeString("").intern(), cryptogram);
                                        // A verified response holds cryptogram info, counter, the
                                        // tagged cryptogram and the issuer application data. An
                                        // unverified one also appends the tracker encoding.
                                        if (cardholderVerified) {
                                            flowState = (flowSeed + 31) % 128;
                                            applicationCryptogram = ByteArrays.tagged(decodeString("").intern(),
                                                    cryptogramInfo.encoded(), transactionCounter.encoded(), tagged.encoded(),
                                                    context.issuerApplicationData().encoded());
                                            flowSeed = (flowState + 37) % 128;
                                            break;
                                        }
                                        applicationCryptogram = ByteArrays.tagged(decodeString("").intern(),
                                                cryptogramInfo.encoded(), transactionCounter.encoded(), tagged.encoded(),
                                                context.issuerApplicationData().encoded(), verificationTracker.encoded());
                                        break;
                                    }
                                    flowState = (flowSeed + 87) % 128;
                                    unpredictable[position] = cdolData.unpredictableNumber()[position];
                                    position++;
                                }
                                break;
                            }
                            throw null;
                        }
                        // Adding 2 and then subtracting 1 advances index by one, so each pass
                        // copies identifier byte index to session position index + 4. This needs a
                        // device identifier of at least eight bytes.
                        int copyStep = flowState + 107;
                        flowSeed = copyStep % 128;
                        if (copyStep % 2 == 0) {
                            sessionData[index + 4] = ((WalletConfig) context.wallet()).deviceIdentifier()[index];
                            index += 2;
                            index--;
                            continue;
                        }
                        sessionData[index - 5] = ((WalletConfig) context.wallet()).deviceIdentifier()[index];
                        index += 34;
                    }
                } else {
                    // Standard path: the STANDARD kind with no session data or MAC input. The
                    // whole result is stored in the context, not split into cryptogram and
                    // trailer.
                    CryptogramResult second = CryptogramGenerator.computeFallback(keyContext, new CryptogramCallback(),
                            cardholderVerified, cvmDecision, input, CryptogramKind.STANDARD, context.wallet().parameters());
                    // Only KEYS_UNAVAILABLE requests key replenishment. Every failure status
                    // returns null.
                    if (second.status() != CryptogramResult.Status.SUCCESS) {
                        if (second.status() != CryptogramResult.Status.KEYS_UNAVAILABLE) {
                            int failStep = flowState + 61;
                            flowSeed = failStep % 128;
                            if (failStep % 2 != 0) {
                                int unused = 43 / 0;
                                return null;
                            }
                            return null;
                        }
                        flowState = (flowSeed + 0x41) % 128;
                        context.requestKeyReplenishment();
                        flowState = (flowSeed + 0x57) % 128;
                        return null;
                    }
                    // Here the full result is both the stored cryptogram data and the tagged
                    // cryptogram, unlike the combined path, which strips the last 8 bytes.
                    byte[] response = second.data();
                    context.setCryptogramData(response);
                    TaggedData tagged = new TaggedData(decodeString("").intern(), response);
                    if (cardholderVerified) {
                        flowSeed = (flowState + 83) % 128;
                        applicationCryptogram = ByteArrays.tagged(decodeString("").intern(), cryptogramInfo.encoded(),
                                transactionCounter.encoded(), tagged.encoded(), context.issuerApplicationData().encoded());
                    } else {
                        applicationCryptogram = ByteArrays.tagged(decodeString("").intern(), cryptogramInfo.encoded(),
                                transactionCounter.encoded(), tagged.encoded(), context.issuerApplicationData().encoded(),
                                verificationTracker.encoded());
                    }
                }
                // The same tagged layout reaches this return from both the combined and the
                // standard path.
                flowState = (flowSeed + 0x1f) % 128;
                return applicationCryptogram;
            }
            cryptogramResponse = first.data();
            throw null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Runs cardholder verification and continues with cryptogram generation
     * or reports the verification methods still required.
     */
    public final void performVerification() {
        int step = flowState + 115;
        flowSeed = step % 128;
        if (step % 2 == 0) {
            // Verifies the cardholder against the decision chosen in prepare. VERIFIED,
            // METHOD_REQUIRED and every other status each lead to a different ending.
            VerificationResult result = CardholderVerifier.verify(context.keys(), channel, cvmDecision,
                    context.transactionData());
            if (result.status() == VerificationResult.Status.VERIFIED) {
                verificationData = result.data();
                // A tracker success is recorded only when prepare counted a device-side method as
                // performed.
                if (cdcvmPerformed) {
                    int trackStep = flowState + 91;
                    flowSeed = trackStep % 128;
                    if (trackStep % 2 != 0) {
                        verificationTracker.recordSuccess();
                        int unused = ((Object[]) null).length;
                    } else {
                        verificationTracker.recordSuccess();
                    }
                }
                // With a nonzero cryptogram type, this method generates and sends the cryptogram
                // itself instead of going through proceed. proceed would set bit 0x80 and default
                // cryptogram info rather than verified values.
                if (cryptogramType != 0) {
                    context.setSelectedMethod(cvmDecision.selectedMethod());
                    TaggedData issuerData = context.issuerApplicationData();
                    byte[] value = issuerData.value();
                    byte current = issuerData.value()[2];
                    // Sets bits 0xa0 of issuer byte 2; for example, 0x05 becomes 0xa5.
                    value[2] = (byte) (current | 0xa0);
                    cryptogramInfo = new CryptogramInfo();
                    cryptogramInfo.applyVerified();
                    // A CDA request sets bit 0x40 of issuer byte 3 and combined mode, so
                    // generateCryptogram takes the extended path.
                    if (cdaRequested) {
                        flowSeed = (flowState + 17) % 128;
                        TaggedData cdaData = context.issuerApplicationData();
                        byte[] cdaValue = cdaData.value();
                        byte cdaCurrent = cdaData.value()[3];
                        cdaValue[3] = (byte) (cdaCurrent | 0x40);
                        combinedMode = true;
                    }
                    // Passing true leaves the tracker encoding out of both the digest and the
                    // response.
                    byte[] cryptogram = generateCryptogram(true);
                    if (cryptogram != null) {
                        context.markCryptogramGenerated();
                        // complete runs only when the channel reports a successful send. If the
                        // send fails, no outcome is reported from here.
                        if (channel.send(ByteArrays.concat(cryptogram, StatusWords.success()), true)) {
                            flowSeed = (flowState + 0x7b) % 128;
                            complete(true);
                        }
                    } else {
                        flowSeed = (flowState + 0x37) % 128;
                        // A null cryptogram sends the failure status word and, once sent, reports
                        // CRYPTOGRAM_FAILED.
                        if (channel.send(StatusWords.failure(), true)) {
                            flowSeed = (flowState + 7) % 128;
                            declineReason = DeclineReason.CRYPTOGRAM_FAILED;
                            complete(false);
                        }
                    }
                    return;
                }
                // Reached when verification succeeded but cryptogramType is zero, which process
                // allows only when CDA was requested. The cryptogram is then made as verified
                // through proceed.
                flowState = (flowSeed + 99) % 128;
                proceed(true);
                return;
            }
            // METHOD_REQUIRED maps each requested type to a registered method; any type without a
            // registered method is skipped.
            if (result.status() == VerificationResult.Status.METHOD_REQUIRED) {
                verificationRequired = true;
                verificationTracker.recordPending();
                List<CvmMethod> methods = new ArrayList<>();
                // The new registry instance is not kept; the lookup uses the static methodsByType
                // map.
                new CvmMethodRegistry();
                for (CvmType type : result.methods()) {
                    CvmMethod method = (CvmMethod) CvmMethodRegistry.methodsByType().get(type);
                    if (method != null) {
                        flowState = (flowSeed + 9) % 128;
                        methods.add(method);
                    }
                    flowSeed = (flowState + 1) % 128;
                }
                // With at least one known method, the decision's list is replaced and
                // proceed(false) runs with verificationRequired set, so complete asks the listener
                // for customer authentication.
                if (!methods.isEmpty()) {
                    flowSeed = (flowState + 0x63) % 128;
                    cvmDecision.setMethods(methods);
                    proceed(false);
                    flowState = (flowSeed + 1) % 128;
                    return;
                }
            }
            // Other statuses, and METHOD_REQUIRED with no known method, end here. In the latter
            // case verificationRequired is already true, so complete checks the decision's
            // existing method list before using this flag.
            verificationFailed = true;
            proceed(false);
            flowSeed = (flowState + 0x17) % 128;
            return;
        }
        CardholderVerifier.verify(context.keys(), channel, cvmDecision, context.transactionData()).status();
        VerificationResult.Status verified = VerificationResult.Status.VERIFIED;
        throw null;
    }

    /**
     * Channel, card profile and APDU settings are read from the context once. Each session gets
     * its own tracker and a PAYMENT event.
     */
    public HceTransactionSession(HceSessionContext context) {
        this.context = context;
        event = new TransactionEvent(EventCategory.PAYMENT);
        channel = context.channel();
        cardProfile = (CardProfile) context.cardProfile();
        apduSettings = context.apduSettings();
        verificationTracker = new VerificationTracker();
    }

    /** Decodes an encoded string: the first char is the key for the rest. */
    public static String decodeString(String encoded) {
        Object source = encoded;
        if (encoded != null) {
            flowState = (flowSeed + 125) % 128;
            source = encoded.toCharArray();
        }
        char[] chars = (char[]) source;
        char key = chars[0];
        // The result is one char shorter than the input, because the first char serves only as the
        // key.
        char[] decoded = new char[chars.length - 1];
        flowState = (flowSeed + 85) % 128;
        for (int index = 1; index < chars.length; index++) {
            flowSeed = (flowState + 91) % 128;
            // Each char is XORed with its position times the key char and with stringKey. The cast
            // to char keeps only the low 16 bits of the result.
            decoded[index - 1] = (char) (int) (chars[index] ^ index * key ^ stringKey);
        }
        return new String(decoded);
    }

    /**
     * Returns true only when options is zero, flowSeed + 0x33 is odd, and referenceControl is
     * below 192 with its top two bits 00 or 10. Example: 0x80 gives a type byte of -128 and stays
     * allowed, while 0x40 gives 64 and is refused.
     */
    public static boolean isCryptogramAllowed(int referenceControl, int options) {
        int step = flowSeed + 0x33;
        flowState = step % 128;
        int parity = step % 2;
        boolean allowed = false;
        boolean candidate = parity != 0 && referenceControl < 192;
        byte type = (byte) ((byte) referenceControl & 0xc0);
        if (type != 0) {
            flowState = (flowSeed + 69) % 128;
            if (type != -128) {
                flowState = (flowSeed + 15) % 128;
                flowState = (flowSeed + 53) % 128;
                candidate = false;
            }
        }
        if (options == 0) {
            allowed = candidate;
        } else {
            flowState = (flowSeed + 0x55) % 128;
        }
        flowSeed = (flowState + 93) % 128;
        return allowed;
    }

    /** Handles the GENERATE AC command according to the requested cryptogram type. */
    public final void process() {
        flowState = (flowSeed + 11) % 128;
        // Example: a reference control of 0x90 gives cryptogramType 0x80, and its 0x10 bit marks a
        // CDA request.
        cryptogramType = generateAcCommand.referenceControl() & 0xc0;
        int cdaBit = generateAcCommand.referenceControl() & 0x10;
        boolean requested;
        if (cdaBit != 16) {
            requested = false;
        } else {
            flowState = (flowSeed + 1) % 128;
            requested = true;
        }
        cdaRequested = requested;
        if (cryptogramType != 0 || cdaRequested) {
            // Uses the low nibble of the terminal type. Values 3 or 6 go straight to the
            // OFFLINE_TERMINAL decline; for example, 0x23 gives 3.
            int terminalType = cdolData.terminalType() & 0xf;
            if (terminalType != 3) {
                flowState = (flowSeed + 37) % 128;
                if (terminalType != 6) {
                    // Restricted processing mode is declined only when the card profile does not
                    // allow the mode.
                    if (!cardProfile.isModeAllowed()) {
                        flowSeed = (flowState + 3) % 128;
                        if (context.processingMode() == ProcessingMode.RESTRICTED) {
                            flowState = (flowSeed + 0xd) % 128;
                            declineReason = DeclineReason.MODE_NOT_ALLOWED;
                            proceed(false);
                            int declineStep = flowSeed + 0x5d;
                            flowState = declineStep % 128;
                            if (declineStep % 2 != 0) {
                                return;
                            }
                            int unused = 25 / 0;
                            return;
                        }
                    }
                    // When the decision needs verification, performVerification takes over.
                    // Otherwise the session records a pending verification, and proceed(false)
                    // sends a cryptogram before complete requests authentication.
                    if (cvmDecision.isVerificationRequired()) {
                        int verifyStep = flowState + 0x55;
                        flowSeed = verifyStep % 128;
                        if (verifyStep % 2 == 0) {
                            performVerification();
                            return;
                        }
                        performVerification();
                        throw null;
                    }
                    verificationRequired = true;
                    verificationTracker.recordPending();
                    proceed(false);
                    int pendingStep = flowSeed + 81;
                    flowState = pendingStep % 128;
                    if (pendingStep % 2 != 0) {
                        return;
                    }
                    int unused = ((Object[]) null).length;
                    return;
                }
            }
            // proceed still generates and sends a cryptogram; the decline reason only changes what
            // complete reports.
            declineReason = DeclineReason.OFFLINE_TERMINAL;
            proceed(false);
            return;
        }
        // No cryptogram type and no CDA request: the reason depends on the processing path, and
        // proceed(false) still sends a cryptogram before the decline is reported.
        if (context.processingPath() == ProcessingPath.PRIMARY) {
            int pathStep = flowSeed + 113;
            flowState = pathStep % 128;
            if (pathStep % 2 != 0) {
                declineReason = DeclineReason.DECLINED_BY_TERMINAL;
            } else {
                declineReason = DeclineReason.DECLINED_BY_TERMINAL;
                int unused = 82 / 0;
            }
            flowSeed = (flowState + 0x67) % 128;
        } else {
            declineReason = DeclineReason.DECLINED;
        }
        proceed(false);
    }

    /** Reports the outcome to the listener and publishes the transaction event. */
    public final void complete(boolean approved) {
        int step = flowSeed + 0xb;
        flowState = step % 128;
        completion:
        {
            declined:
            {
                if (step % 2 == 0) {
                    int unused = ((Object[]) null).length;
                    if (!approved) {
                        break declined;
                    }
                } else if (!approved) {
                    break declined;
                }
                // Approved path: notify the step, store a hash of account number, counter and
                // preliminary data in the context, then report completion to the listener.
                TransactionListener listener = context.listener();
                HceTransactionStep transactionStep = new HceTransactionStep(
                        new StepDescriptor(HceTransactionStepName.ApplicationCryptogramReturned, 4));
                ((HceTransactionListener) listener).onStep(transactionStep);
                try {
                    // Needs transactionCounter and cryptogramResponse from a successful
                    // generateCryptogram; the order account number, counter, preliminary data
                    // fixes the hash.
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    stream.write(ByteConversions.toBytes(context.cardProfile().accountNumber()));
                    stream.write(transactionCounter.raw());
                    stream.write(cryptogramResponse);
                    context.setTransactionHash(ByteConversions.fromBytes(Digests.digest(stream.toByteArray())));
                } catch (IOException e) {
                    // An in-memory stream does not fail on write.
                }
                TransactionListener completedListener = context.listener();
                ((HceTransactionListener) completedListener).onCompleted(context.record(), context.paymentContext(),
                        context);
                break completion;
            }
            // Non-approved path, in order of priority: an explicit decline reason, then a pending
            // verification, then a failed verification.
            TransactionListener listener;
            DeclineReason reason;
            if (this.declineReason != null) {
                flowState = (flowSeed + 115) % 128;
                listener = context.listener();
                reason = this.declineReason;
            } else if (verificationRequired) {
                int methodStep = flowState + 0x5f;
                flowSeed = methodStep % 128;
                noMethods:
                {
                    if (methodStep % 2 != 0) {
                        List<CvmMethod> methods = cvmDecision.methods();
                        int unused = 67 / 0;
                        if (methods == null) {
                            break noMethods;
                        }
                    } else if (cvmDecision.methods() == null) {
                        break noMethods;
                    }
                    int emptyStep = flowSeed + 13;
                    flowState = emptyStep % 128;
                    if (emptyStep % 2 == 0) {
                        boolean empty = cvmDecision.methods().isEmpty();
                        int unused = ((Object[]) null).length;
                        if (empty) {
                            break noMethods;
                        }
                    } else if (cvmDecision.methods().isEmpty()) {
                        break noMethods;
                    }
                    recording:
                    {
                        try {
                            // Lets the catch clause compile for the unchecked call below.
                            if (false) {
                                throw (RegistryException) null;
                            }
                            // Records the amount against the issuer's limits. A RegistryException
                            // skips only the counter update, and the authentication request still
                            // goes out.
                            LimitsManager.getInstance().record(new LimitCheck(this.transactionData.getAmount(),
                                            this.transactionData.currency(), this.transactionData.getAmount()),
                                    context.paymentContext().card().issuer().identifier());
                        } catch (RegistryException e) {
                            break recording;
                        }
                        flowState = (flowSeed + 91) % 128;
                    }
                    // Wraps each CVM method for the listener, keeping the decision's order.
                    List<CustomerAuthenticationMethod> methods = new ArrayList<>();
                    for (CvmMethod method : cvmDecision.methods()) {
                        methods.add(new CustomerAuthenticationMethod(method));
                    }
                    TransactionListener authListener = context.listener();
                    ((HceTransactionListener) authListener).onAuthenticationRequired(
                            AuthenticationRequest.CUSTOMER_VERIFICATION, methods, this.transactionData, context);
                    flowSeed = (flowState + 105) % 128;
                    break completion;
                }
                // A null or empty method list turns the pending verification into a
                // NO_VERIFICATION_METHOD decline.
                listener = context.listener();
                reason = DeclineReason.NO_VERIFICATION_METHOD;
            } else {
                // A non-approved outcome with none of the three markers set is treated as a flow
                // error and no listener call is made.
                if (!verificationFailed) {
                    throw new IllegalFlowException(decodeString("").intern());
                }
                this.declineReason = DeclineReason.VERIFICATION_FAILED;
                listener = context.listener();
                reason = this.declineReason;
            }
            ((HceTransactionListener) listener).onDeclined(reason, this.transactionData, context);
        }
        // The authentication request also arrives here with approved false, so it too gets the
        // ABORTED flag before the event is dispatched.
        if (!approved) {
            this.event.addFlag(EventFlag.ABORTED);
            flowState = (flowSeed + 51) % 128;
        }
        EventSink sink = context.eventSink();
        ((EventDispatcher) sink).dispatch(this.event);
        // The sensitive buffer is zero-filled in place after dispatch, so any later read of it
        // sees zeros.
        if (context.sensitiveBuffer() != null) {
            flowSeed = (flowState + 87) % 128;
            Arrays.fill(context.sensitiveBuffer(), (byte) 0);
            flowState = (flowSeed + 0x7d) % 128;
        }
    }

    /**
     * A false result leaves WALLET_INACTIVE in declineReason, which complete reports ahead of any
     * other reason.
     */
    public final boolean isWalletActive() {
        int step = flowSeed + 0x77;
        flowState = step % 128;
        if (step % 2 == 0) {
            WalletState state = context.wallet().state();
            WalletState active = WalletState.ACTIVE;
            int unused = ((Object[]) null).length;
            if (state == active) {
                flowSeed = (flowState + 97) % 128;
                return true;
            }
        } else if (context.wallet().state() == WalletState.ACTIVE) {
            flowSeed = (flowState + 97) % 128;
            return true;
        }
        flowSeed = (flowState + 57) % 128;
        declineReason = DeclineReason.WALLET_INACTIVE;
        return false;
    }

    /** Selects the CVM, checks limits and sets the verification flags. */
    public final void prepare() {
        // Issuer byte 5 gets 0x02 when the terminal and issuer country codes match, and 0x04
        // otherwise.
        if (Arrays.equals(terminalCountryCode(), cardProfile.issuerCountryCode())) {
            flowSeed = (flowState + 7) % 128;
            TaggedData issuerData = context.issuerApplicationData();
            issuerData.value()[5] = (byte) (issuerData.value()[5] | 2);
        } else {
            TaggedData issuerData = context.issuerApplicationData();
            issuerData.value()[5] = (byte) (issuerData.value()[5] | 4);
        }
        CurrencyCode currency = context.currency();
        CurrencyContext currencyContext = new CurrencyContext(currency);
        context.keys();
        CurrencyCode selectorCurrency = context.currency();
        TransactionData data = context.transactionData();
        cvmSelector = new CvmSelector(selectorCurrency, currencyContext, data);
        // The selector picks a decision from a fresh rule set built from the session currency and
        // transaction data.
        cvmDecision = cvmSelector.select(new CvmRuleSet().rules());
        LimitsManager limits = LimitsManager.getInstance();
        // The transaction amount is passed as both amounts of the limit check.
        BigDecimal amount = transactionData.getAmount();
        CurrencyCode transactionCurrency = transactionData.currency();
        BigDecimal otherAmount = transactionData.getAmount();
        withinLimits = limits.isWithinLimit(new LimitCheck(amount, transactionCurrency, otherAmount));
        // commit runs after every check, whatever its result.
        limits.commit();
        boolean required = cvmDecision.isVerificationRequired();
        boolean performed;
        evaluated:
        {
            notPerformed:
            {
                if (required) {
                    int step = flowState + 0x6d;
                    flowSeed = step % 128;
                    if (step % 2 != 0) {
                        CvmType type = cvmDecision.selectedMethod().type();
                        CvmType none = CvmType.NO_CVM;
                        int unused = ((Object[]) null).length;
                        if (type == none) {
                            break notPerformed;
                        }
                    } else if (cvmDecision.selectedMethod().type() == CvmType.NO_CVM) {
                        break notPerformed;
                    }
                    // Only a required method other than NO_CVM and ONLINE_PIN counts as performed
                    // on the device.
                    if (cvmDecision.selectedMethod().type() != CvmType.ONLINE_PIN) {
                        flowState = (flowSeed + 0x27) % 128;
                        flowState = (flowSeed + 109) % 128;
                        performed = true;
                        break evaluated;
                    }
                }
            }
            flowState = (flowSeed + 0x7d) % 128;
            performed = false;
        }
        cdcvmPerformed = performed;
        // Not performed: byte 5 gains 0x20, plus 0x01 when the context has the offline flag; for
        // example, 0x02 becomes 0x22 or 0x23. Performed: byte 2 gains 0x05.
        if (!cdcvmPerformed) {
            TaggedData issuerData = context.issuerApplicationData();
            byte[] value = issuerData.value();
            byte current = issuerData.value()[5];
            value[5] = (byte) (current | 0x20);
            if (context.hasOfflineFlag()) {
                flowSeed = (flowState + 47) % 128;
                TaggedData flagData = context.issuerApplicationData();
                byte[] flagValue = flagData.value();
                byte flagCurrent = flagData.value()[5];
                flagValue[5] = (byte) (flagCurrent | 1);
            }
        } else {
            int step = flowState + 0xb;
            flowSeed = step % 128;
            if (step % 2 != 0) {
                TaggedData issuerData = context.issuerApplicationData();
                issuerData.value()[2] = (byte) (issuerData.value()[2] | 5);
            } else {
                TaggedData issuerData = context.issuerApplicationData();
                issuerData.value()[2] = (byte) (issuerData.value()[2] | 5);
            }
        }
        // If any listed method is ONLINE_PIN, byte 7 gains 0x08. When none is, the loop returns
        // without setting it, which also ends the method.
        if (cvmDecision.methods() != null) {
            Iterator<CvmMethod> iterator = cvmDecision.methods().iterator();
            flowSeed = (flowState + 115) % 128;
            do {
                if (!iterator.hasNext()) {
                    return;
                }
            } while (!iterator.next().type().equals(CvmType.ONLINE_PIN));
            TaggedData issuerData = context.issuerApplicationData();
            byte[] value = issuerData.value();
            byte current = issuerData.value()[7];
            value[7] = (byte) (current | 8);
        }
    }

    /** Generates the cryptogram without further verification and sends the response. */
    public final void proceed(boolean verified) {
        // The verified flag is stored in the context before any bits are set or the cryptogram is
        // generated.
        context.setVerified(verified);
        TaggedData issuerData = context.issuerApplicationData();
        byte[] value = issuerData.value();
        byte current = issuerData.value()[2];
        // Bit 0x80 of byte 2 is set on every proceed call, and cryptogram info is reset to default
        // values.
        value[2] = (byte) (current | 0x80);
        cryptogramInfo = new CryptogramInfo();
        cryptogramInfo.applyDefault();
        flagging:
        {
            // Combined mode, with bit 0x40 of byte 3, is switched on only for a verified call
            // within limits whose decision requires verification.
            if (verified) {
                flowState = (flowSeed + 19) % 128;
                if (withinLimits) {
                    int step = flowState + 0x61;
                    flowSeed = step % 128;
                    if (step % 2 != 0) {
                        boolean required = cvmDecision.isVerificationRequired();
                        int unused = ((Object[]) null).length;
                        if (!required) {
                            break flagging;
                        }
                    } else if (!cvmDecision.isVerificationRequired()) {
                        break flagging;
                    }
                    int flagStep = flowState + 0x2f;
                    flowSeed = flagStep % 128;
                    if (flagStep % 2 == 0) {
                        TaggedData flagData = context.issuerApplicationData();
                        byte[] flagValue = flagData.value();
                        byte flagCurrent = flagData.value()[3];
                        flagValue[3] = (byte) (flagCurrent | 0x40);
                    } else {
                        TaggedData flagData = context.issuerApplicationData();
                        byte[] flagValue = flagData.value();
                        byte flagCurrent = flagData.value()[3];
                        flagValue[3] = (byte) (flagCurrent | 0x40);
                    }
                    this.combinedMode = true;
                }
            }
        }
        // Passes false even when verified is true, so the tracker encoding is always appended to
        // the response here.
        byte[] cryptogram = generateCryptogram(false);
        if (cryptogram == null) {
            flowSeed = (flowState + 0x63) % 128;
            // On failure the status word is sent and, once sent, CRYPTOGRAM_FAILED is reported as
            // a non-approved outcome.
            if (channel.send(StatusWords.failure(), true)) {
                flowSeed = (flowState + 0x5b) % 128;
                declineReason = DeclineReason.CRYPTOGRAM_FAILED;
                complete(false);
                int step = flowSeed + 0x27;
                flowState = step % 128;
                if (step % 2 == 0) {
                    int unused = ((Object[]) null).length;
                    return;
                }
                return;
            }
        } else if (channel.send(ByteArrays.concat(cryptogram, StatusWords.success()), true)) {
            complete(verified);
        }
        flowSeed = (flowState + 99) % 128;
    }

    /** Terminal country code from the CDOL data, or the session default. */
    public final byte[] terminalCountryCode() {
        // A null CDOL country code falls back to the context default. The result feeds both the
        // cryptogram input and the domestic check in prepare.
        flowSeed = (flowState + 0x21) % 128;
        byte[] code = cdolData.terminalCountryCode();
        if (code == null) {
            return context.defaultCountryCode();
        }
        flowState = (flowSeed + 89) % 128;
        int step = flowState + 27;
        flowSeed = step % 128;
        if (step % 2 == 0) {
            return code;
        }
        int unused = 41 / 0;
        return code;
    }

    /**
     * The cast to T is erased, so the original throwable, checked or not, is thrown as it is. The
     * RuntimeException return type lets callers write throw rethrow(...) so the compiler treats
     * the branch as ended.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Checked exception that carries a byte payload. It keeps a static flow counter separate from
     * the outer class's.
     */
    public static final class CryptogramException extends Exception {
        public static int flowState = 1;
        public final byte[] payload;

        public CryptogramException(byte[] payload) {
            this.payload = payload;
        }

        /**
         * Returns the stored array itself rather than a copy, so callers share it with the
         * exception.
         */
        public final byte[] payload() {
            int step = flowState + 103;
            byte[] result;
            if (step % 2 != 0) {
                result = payload;
                int unused = ((Object[]) null).length;
            } else {
                result = payload;
            }
            return result;
        }
    }
}
