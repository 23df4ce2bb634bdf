/*
 * Holds the PIN-specific part of an authentication method: an attempt counter (currentPin), an
 * attempt limit and a locked flag, added to the state kept by AbstractAuthenticationMethod.
 * checkHandler defers to the base class first, then refuses requests while locked unless they are
 * Base64Seed, and reports LOCKED for the PRIMARY capability once the counter has reached the
 * limit. createAuthenticationRequest turns a PinCustomerAuthenticationPrompt into a
 * DraleBexSession that receives this object. equals, copyStateFrom and toString extend the
 * base-class behaviour with the counter and limit.
 */
package app.auth;

import android.content.Context;

import lib.text.cipher.CharCipher;
import app.dralebex.DraleBexSession;
import app.route.Route;
import app.session5.ActionRequest;
import app.session5.ActionResult;
import app.session5.Base64Seed;

import fr.welvivik.sdk.authentication.prompt.CustomerAuthenticationPrompt;
import fr.welvivik.sdk.authentication.prompt.PinCustomerAuthenticationPrompt;
import fr.welvivik.sdk.exception.WalletValidationErrorCode;
import fr.welvivik.sdk.exception.WalletValidationException;

import java.util.Objects;

/**
 * Authentication method with a PIN attempt counter and an attempt limit.
 */
public class PinAttemptState extends AbstractAuthenticationMethod 
{
    /**
     * Both counters are static, so all instances share them, and each update ends in "% 128".
     * Every update of the form (a ^ k) + ((a & k) << 1), (a & k) + (a | k) or ((a | k) << 1) - (a
     * ^ k) equals a + k. For example, a = 5 and k = 0x17 give 18 + 10 = 28.
     */
    public static int seqState;
    public static int seqBase = 1;
    /**
     * decodeString passes this table to CharCipher.decode as a fresh clone on each call.
     */
    public static int[] decodeTable2 = {};
    /**
     * Attempt counter that hasAttemptsLeft compares against limit. In this class only
     * setCurrentPin writes it, and copyStateFrom does not carry it over.
     */
    public short currentPin;
    /**
     * Once the counter reaches this value, checkHandler answers LOCKED for the PRIMARY capability.
     */
    public short limit;
    /**
     * While true, checkHandler rejects every request except a Base64Seed, and
     * createAuthenticationRequest throws.
     */
    public boolean locked;

    public PinAttemptState(CipherMode storageCrypter)
    {
        super(storageCrypter);
    }

    /**
     * Each int carries two chars: the high 16 bits give the first and the low 16 bits the second.
     * The ints are taken two at a time to fill a four-char block, which CharCipher.decode
     * transforms in place. Block k is written to out[4k..4k+3], and the result keeps the first
     * length chars. encoded must have an even length, because encoded[i + 1] is read for every
     * even i.
     */
    public static String decodeString(int[] encoded, int length)
    {
        int next = seqBase + 95;
        seqState = next % 128;
        char[] b = new char[4];
        char[] out = new char[encoded.length * 2];
        // Because of the clone, any change decode makes to the table stays out of the shared
        // decodeTable2.
        int[] table = decodeTable2.clone();

        for (int i = 0; i < encoded.length; i += 2) {
            next = seqState + 79;
            seqBase = next % 128;
            b[0] = (char)(encoded[i] >> 16);
            b[1] = (char)encoded[i];
            b[2] = (char)(encoded[i + 1] >> 16);
            b[3] = (char)encoded[i + 1];
		
            CharCipher.decode(b, table, false);
		
            out[i * 2] = b[0];
            out[i * 2 + 1] = b[1];
            out[i * 2 + 2] = b[2];
            out[i * 2 + 3] = b[3];
            next = seqBase + 117;
            seqState = next % 128;
        }
        return new String(out, 0, length);
    }
			
    /**
     * The checks run in a fixed order. A non-CONTINUE result from the base class is returned
     * unchanged, then comes the lock check, then the limit check for PRIMARY. A locked method
     * therefore reports INVALID before it could report LOCKED. Capabilities other than PRIMARY
     * skip the limit check.
     */
    @Override
    public final ActionResult checkHandler(ActionRequest req, AuthCapability handler)
    {
        int next = seqBase + 9;
        seqState = next % 128;
        if (next % 2 != 0)
        {
            super.checkHandler(req, handler);
            throw null;
        }
        ActionResult _result6 = super.checkHandler(req, handler);

        if (_result6 != ActionResult.CONTINUE)
        {
            int current = seqBase;
            next = (current & 0x6b) + (current | 0x6b);
            seqState = next % 128;
            return _result6;
        }

        // A Base64Seed request made while locked is not returned early; it goes on to the PRIMARY
        // limit check below.
        if (this.isLocked())
        {
            int current = seqState;
            next = ((current | 0x69) << 1) - (current ^ 0x69);
            seqBase = next % 128;
            if (next % 2 == 0)
            {
                throw null;
            }
            // a locked method only accepts the issuer's passcode
            if (!(req instanceof Base64Seed))
            {
                return ActionResult.INVALID;
            }
        }

        // hasAttemptsLeft is true once currentPin has reached limit. A counter of 3 with a limit
        // of 3 yields LOCKED, while a counter of 2 with a limit of 3 reaches CONTINUE.
        if (handler == AuthCapability.PRIMARY) {
            int current = seqBase;
            next = (current & 0x73) + (current | 0x73);
            seqState = next % 128;

            if (this.hasAttemptsLeft()) {
                next = seqBase + 16 - 1;
                seqState = next % 128;
                if (next % 2 == 0) {
                    return ActionResult.LOCKED;
                }
                throw null;
            }
        }

        next = seqState + 14 - 1;
        seqBase = next % 128;
        if (next % 2 == 0)
        {
            int length = ((Object[]) null).length;
        }
        return ActionResult.CONTINUE;
    }

    /**
     * Create PIN authentication request handler
     * @param ctx context
     * @param authenticationPrompt prompt
     * @return authentication request handler
     * @throws WalletValidationException authentication prompt is not an instance of PinCustomerAuthenticationPrompt class, or the method is locked
     */
    @Override
    public final Route createAuthenticationRequest(Context ctx, CustomerAuthenticationPrompt authenticationPrompt) throws WalletValidationException
    {
        // The type check runs before the lock check, so a locked method given the wrong prompt
        // type reports InvalidFormat rather than Unexpected.
        if (!(authenticationPrompt instanceof PinCustomerAuthenticationPrompt))
            throw new WalletValidationException(WalletValidationErrorCode.InvalidFormat, decodeString(new int[] {}, 28).intern());
        if (this.isLocked())
            throw new WalletValidationException(WalletValidationErrorCode.Unexpected, decodeString(new int[] {}, 28).intern());

        PinCustomerAuthenticationPrompt prompt = (PinCustomerAuthenticationPrompt)authenticationPrompt;
        DraleBexSession.MessageFormatter formatter;

        // InvalidPinMessageAdapter calls the provider without checking it, so the adapter is only
        // built when a provider exists.
        if (prompt.getInvalidPinMessageProvider() != null)
        {
        formatter = new InvalidPinMessageAdapter(prompt);
        }
        else
        {
            formatter = null;
        }

        // The session receives this object itself rather than a snapshot of its counter, limit and
        // lock state.
        return new DraleBexSession(ctx, prompt.getTitle(), prompt.getSubtitle(), formatter, this);
    }

    /**
     * @return true if this authentication method is locked
     */
    public final boolean isLocked()
    {
        int current = seqBase;
        int next = (current ^ 0x17) + ((current & 0x17) << 1);
        seqState = next % 128;
        boolean result = this.locked;
        current = seqState;
        next = (current ^ 0x21) + ((current & 0x21) << 1);
        seqBase = next % 128;
        if (next % 2 != 0)
        {
            return result;
        }
        throw null;
    }

    /**
     * @return true if the current attempt counter has reached the limit
     */
    public final boolean hasAttemptsLeft()
    {
        // The result is true when getCurrentPin() is at or above getLimit() and false otherwise.
        // With a limit of 0, any non-negative counter gives true.
        int next = seqBase + 25;
        seqState = next % 128;
        // Leaving this labelled block through break means the limit was reached; running off its
        // end leads to return false.
        reached:
        {
            if (next % 2 != 0)
            {
                short pin = getCurrentPin();
                short max = getLimit();
                int length = ((Object[]) null).length;
                if (pin >= max)
                {
                    break reached;
                }
            }
            else if (getCurrentPin() >= getLimit())
            {
                break reached;
            }

            int current = seqBase;
            next = (current & 0x75) + (current | 0x75);
            seqState = next % 128;
            if (next % 2 != 0)
            {
                int fail = 19 / 0;
            }
            return false;
        }
		
        next = seqState + 50 - 1;
        seqBase = next % 128;
        if (next % 2 != 0)
        {
            return true;
        }
        throw null;
    }

    /**
     * The value returned is the limit field as read; the other statements only step the static
     * counters.
     */
    public final short getLimit() {
        int current = seqBase;
        int next = (current & 0x65) + (current | 0x65);
        seqState = next % 128;
        short result = limit;
        current = seqState;
        next = ((current | 0x1d) << 1) - (current ^ 0x1d);
        seqBase = next % 128;
        if (next % 2 != 0) {
            return result;
        }
        throw null;
    }

    public short getCurrentPin() {
        int current = seqState;
        int next = (current & 0x25) + (current | 0x25);
        seqBase = next % 128;
        short result = currentPin;
        current = seqBase;
        next = (current ^ 0x69) + ((current & 0x69) << 1);
        seqState = next % 128;
        return result;
    }

    /**
     * Copies the base-class state first, then only limit from the source, leaving this object's
     * currentPin and locked unchanged. The source must be a PinAttemptState, or the cast throws
     * ClassCastException.
     */
    @Override
    public final void copyStateFrom(Context ctx, AbstractAuthenticationMethod state) {
        int current = seqBase;
        int next = (current ^ 0x11) + ((current & 0x11) << 1);
        seqState = next % 128;

        if (next % 2 == 0) {
            super.copyStateFrom(ctx, state);
            limit = ((PinAttemptState) state).limit;
            current = seqState;
            next = ((current | 0x59) << 1) - (current ^ 0x59);
            seqBase = next % 128;
            if (next % 2 != 0) {
                return;
            }
            throw null;
        }
        super.copyStateFrom(ctx, state);
        limit = ((PinAttemptState) state).limit;
        throw null;
    }
		
    /**
     * Identity, null and exact class are checked first. Then the base-class fields are compared
     * inline: customer and state with ==, and the PRIMARY, SECONDARY and TERTIARY entries of
     * handlers with Objects.equals, which treats two null entries as equal. Only after that are
     * currentPin and limit compared; locked takes no part.
     */
    @Override
    public final boolean equals(Object object)
    {
        int next = seqBase + 8 - 1;
        seqState = next % 128;

        if (next % 2 != 0)
        {
            int length = ((Object[]) null).length;
        }
        if (this == object)
        {
            int current = seqBase;
            next = ((current | 0x25) << 1) - (current ^ 0x25);
            seqState = next % 128;
            return true;
        }

        if (object == null)
        {
            return false;
        }

        int current = seqState;
        next = ((current | 0x5d) << 1) - (current ^ 0x5d);
        seqBase = next % 128;
        if (next % 2 == 0)
        {
            int length = ((Object[]) null).length;
        }
        if (this.getClass() != object.getClass())
        {
            return false;
        }

        // comparison of the state held by the base class
        int count = AbstractAuthenticationMethod.opCount;
        // These steps update AbstractAuthenticationMethod's own static counters, not seqState and
        // seqBase.
        next = (count & 0x57) + (count | 0x57);
        AbstractAuthenticationMethod.opState = next % 128;
        boolean baseEquals;
        compare:
        {
            if (next % 2 != 0)
            {
                int length = ((Object[]) null).length;
            }
            if (this == object)
            {
                baseEquals = true;
                break compare;
            }
            if (object != null)
            {
                next = AbstractAuthenticationMethod.opState + 104 - 1;
                AbstractAuthenticationMethod.opCount = next % 128;
                if (this.getClass() == object.getClass())
                {
                    AbstractAuthenticationMethod other = (AbstractAuthenticationMethod) object;
                    // For object types, == requires the same instance, so distinct objects with
                    // equal values make the two methods unequal.
                    if (this.customer == other.customer)
                    {
                        int state = AbstractAuthenticationMethod.opState;
                        next = ((state | 0x79) << 1) - (state ^ 0x79);
                        AbstractAuthenticationMethod.opCount = next % 128;
                        if (this.state == other.state)
                        {
                            next = AbstractAuthenticationMethod.opCount + 111;
                            AbstractAuthenticationMethod.opState = next % 128;
                            if (Objects.equals(this.handlers.get(AuthCapability.PRIMARY), other.handlers.get(AuthCapability.PRIMARY)))
                            {
                                count = AbstractAuthenticationMethod.opCount;
                                next = (count & 0x6f) + (count | 0x6f);
                                AbstractAuthenticationMethod.opState = next % 128;
                                boolean secondaryEquals = Objects.equals(this.handlers.get(AuthCapability.SECONDARY), other.handlers.get(AuthCapability.SECONDARY));
                                if (next % 2 != 0)
                                {
                                    int fail = 86 / 0;
                                }
                                if (!secondaryEquals)
                                {
                                    baseEquals = false;
                                    break compare;
                                }
                                if (Objects.equals(this.handlers.get(AuthCapability.TERTIARY), other.handlers.get(AuthCapability.TERTIARY)))
                                {
                                    state = AbstractAuthenticationMethod.opState;
                                    next = (state ^ 0x17) + ((state & 0x17) << 1);
                                    AbstractAuthenticationMethod.opCount = next % 128;
                                    next = AbstractAuthenticationMethod.opState + 90 - 1;
                                    AbstractAuthenticationMethod.opCount = next % 128;
                                    baseEquals = true;
                                    break compare;
                                }
                            }
                        }
                    }
                    // A mismatch in customer, state, or the PRIMARY or TERTIARY handlers ends here
                    // with false; a SECONDARY mismatch exits earlier with the same result.
                    baseEquals = false;
                    break compare;
                }
            }
            next = AbstractAuthenticationMethod.opState + 41;
            AbstractAuthenticationMethod.opCount = next % 128;
            if (next % 2 == 0)
            {
                int fail = 40 / 0;
            }
            baseEquals = false;
        }

        if (baseEquals)
        {
            PinAttemptState _var3 = (PinAttemptState) object;
            // Boxing both shorts lets Objects.equals compare their values: counters 3 and 3 pass,
            // while 3 and 4 return false.
            if (Objects.equals(Short.valueOf(this.currentPin), Short.valueOf(_var3.currentPin)))
            {
                next = seqBase + 62 - 1;
                seqState = next % 128;
                if (next % 2 != 0)
                {
                    Objects.equals(Short.valueOf(this.limit), Short.valueOf(_var3.limit));
                    throw null;
                }
                if (Objects.equals(Short.valueOf(this.limit), Short.valueOf(_var3.limit)))
                {
                    next = seqState + 17;
                    seqBase = next % 128;
                    if (next % 2 != 0)
                    {
                        return true;
                    }
                    int fail = 45 / 0;
                    return true;
                }
            }
            return false;
        }

        current = seqState;
        next = (current & 0x3b) + (current | 0x3b);
        seqBase = next % 128;
        return false;
    }

    /**
     * Appends two decoded, interned labels to the base-class text, each followed by a field
     * printed as an int, and then a closing brace.
     */
    @Override
    public String toString()
    {
        String _result2 = super.toString() + decodeString(new int[] {}, 55).intern() + (int)this.currentPin
                + decodeString(new int[] {}, 19).intern() + (int)this.limit + "}";
        int next = seqBase + 63;
        seqState = next % 128;
        return _result2;
    }

    /**
     * @param code updated PIN value
     * @return true if PIN specified is different than the saved one; always true when the counter parity is odd
     */
    public final boolean setCurrentPin(Short code)
    {
        // The new value is always stored whatever the comparison gives, and a null code throws
        // NullPointerException when it is unboxed. For example, with currentPin 2, code 5 returns
        // true. With code 2, the result is false when seqBase + 119 is even.
        int next = seqBase + 120 - 1;
        seqState = next % 128;
        boolean _var6 = false;

        // Breaking out of changed skips setting the flag, so the result is false. Breaking out of
        // counters skips only the counter steps, so the flag still becomes true.
        changed:
        {
            counters:
            {
                if (next % 2 == 0)
                {
                    if (this.currentPin == code.shortValue())
                    {
                        break changed;
                    }
                }
                else if (this.currentPin == code.shortValue())
                {
                    break counters;
                }
                next = seqState + 113;
                seqBase = next % 128;
                next = seqState + 13;
                seqBase = next % 128;
            }
            _var6 = true;
        }
        this.currentPin = code;
        next = seqBase + 120 - 1;
        seqState = next % 128;
        return _var6;
    }
}
