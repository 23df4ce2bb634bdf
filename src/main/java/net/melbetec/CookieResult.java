/*
 * Holds the outcome of one cookie lookup: either a single ActionRequest source, which fromEntry
 * creates resolved, or a list of authentication methods, which fromList creates unresolved, plus
 * three flags that CookieLoader sets afterwards. The getters read from the source and split on
 * isKeyed. For keyed sources, getPath gives the label, getBytes the primary key and getKey the
 * encoded form; for unkeyed sources, getValue gives the label and getData the primary key. None of
 * the getters dereferences a null source, and the factories and accessors step the shared static
 * counters.
 */
package net.melbetec;

import app.auth.AbstractAuthenticationMethod;
import app.auth.CipherMode;
import app.model3.ItemGroup;
import app.session5.ActionRequest;

import java.util.List;

public final class CookieResult extends ItemGroup {
    /**
     * Set by markExpired and read through isExpired.
     */
    public boolean expired;
    /**
     * Set by markReady and read through isReady.
     */
    public boolean ready;
    /**
     * Set by markSecure and read through isSecure.
     */
    public boolean secure;
    /**
     * The request this result was built from; it is null for results made by empty and by
     * fromList, and every request-backed getter checks it first.
     */
    public ActionRequest source;
    // Counters behind the parity checks below; a wrong parity raises an exception.
    public static int counter = 1;
    public static int nextCounter = 0;

    /**
     * resolved and list go to ItemGroup; empty and fromEntry pass true, while fromList passes
     * false.
     */
    public CookieResult(boolean resolved, List<AbstractAuthenticationMethod> list, ActionRequest actionRequest) {
        super(resolved, list);
        this.source = actionRequest;
    }

    /**
     * An empty result is resolved but has neither a list nor a source, so isMissing returns true.
     */
    public static CookieResult empty() {
        CookieResult cookieResult = new CookieResult(true, null, null);
        // counter + 126 - 1 is counter + 125; with counter 1 the sum is 126, which is even, so the
        // result is returned.
        int i = counter + 126 - 1;
        nextCounter = i % 128;
        if (i % 2 == 0) {
            return cookieResult;
        }
        throw null;
    }

    public static CookieResult fromEntry(ActionRequest actionRequest) {
        CookieResult cookieResult = new CookieResult(true, null, actionRequest);
        nextCounter = (counter + 71) % 128;
        return cookieResult;
    }

    public static CookieResult fromList(List<AbstractAuthenticationMethod> list) {
        CookieResult cookieResult = new CookieResult(false, list, null);
        // ((c | 0x39) << 1) - (c ^ 0x39) equals c + 57; with counter 1 the sum is 58, which is
        // even, so the result is returned.
        int i = ((counter | 0x39) << 1) - (counter ^ 0x39);
        nextCounter = i % 128;
        if (i % 2 == 0) {
            return cookieResult;
        }
        throw null;
    }

    public final String getValue() {
        int i = (counter & 0x23) + (counter | 0x23);
        nextCounter = i % 128;
        if (i % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
        // Only an unkeyed source yields its label here; for a keyed source the parity decides
        // between returning null and throwing.
        if (this.source != null) {
            if (this.source.isKeyed()) {
                i = counter + 58 - 1;
                nextCounter = i % 128;
                i = ((nextCounter | 0x4b) << 1) - (nextCounter ^ 0x4b);
                counter = i % 128;
                if (i % 2 != 0) {
                    return null;
                }
                throw null;
            }
            return this.source.getLabel();
        }
        i = nextCounter + 27;
        counter = i % 128;
        i = (counter ^ 0x4b) + ((counter & 0x4b) << 1);
        nextCounter = i % 128;
        if (i % 2 != 0) {
            int trap = 0 / 0;
        }
        return null;
    }

    /**
     * Returns the source's key provider whether or not the source is keyed.
     */
    public final CipherMode getHeader() {
        int i = ((counter | 9) << 1) - (counter ^ 9);
        nextCounter = i % 128;
        if (this.source != null) {
            CipherMode mode = this.source.getKeyProvider();
            i = counter + 65;
            nextCounter = i % 128;
            if (i % 2 != 0) {
                int trap = ((Object[]) null).length;
            }
            return mode;
        }
        i = nextCounter + 81;
        counter = i % 128;
        i = (counter & 0x15) + (counter | 0x15);
        nextCounter = i % 128;
        if (i % 2 == 0) {
            return null;
        }
        throw null;
    }

    public final byte[] getBytes() {
        int i = ((nextCounter | 0x45) << 1) - (nextCounter ^ 0x45);
        counter = i % 128;
        if (i % 2 == 0) {
            int trap = ((Object[]) null).length;
        }
        if (this.source == null) {
            i = (counter & 0x27) + (counter | 0x27);
            nextCounter = i % 128;
            return null;
        }
        // Only keyed sources expose their primary key here; getData is the counterpart for unkeyed
        // sources.
        if (!this.source.isKeyed()) {
            i = ((counter | 0x3b) << 1) - (counter ^ 0x3b);
            nextCounter = i % 128;
            if (i % 2 != 0) {
                int trap = 26 / 0;
            }
            return null;
        }
        i = (counter ^ 0xd) + ((counter & 0xd) << 1);
        nextCounter = i % 128;
        return this.source.getPrimaryKey();
    }

    public final String getPath() {
        int i = (nextCounter ^ 0x69) + ((nextCounter & 0x69) << 1);
        counter = i % 128;
        if (i % 2 == 0) {
            int trap = ((Object[]) null).length;
        }
        if (this.source == null) {
            i = (counter & 0x13) + (counter | 0x13);
            nextCounter = i % 128;
            if (i % 2 != 0) {
                int trap = 66 / 0;
            }
            return null;
        }
        // getPath returns the label only for keyed sources, the reverse of getValue.
        if (!this.source.isKeyed()) {
            i = counter + 67;
            nextCounter = i % 128;
            return null;
        }
        i = counter + 67;
        nextCounter = i % 128;
        String text = this.source.getLabel();
        i = (nextCounter ^ 0x3f) + ((nextCounter & 0x3f) << 1);
        counter = i % 128;
        return text;
    }

    public final byte[] getData() {
        int i = counter + 122 - 1;
        nextCounter = i % 128;
        if (i % 2 != 0) {
            int trap = 62 / 0;
        }
        if (this.source == null) {
            i = nextCounter + 16 - 1;
            counter = i % 128;
            return null;
        }
        // getData returns the primary key only for unkeyed sources, the mirror of getBytes.
        if (!this.source.isKeyed()) {
            byte[] bytes = this.source.getPrimaryKey();
            i = counter + 106 - 1;
            nextCounter = i % 128;
            if (i % 2 != 0) {
                int trap = 16 / 0;
            }
            return bytes;
        }
        i = (counter & 0x27) + (counter | 0x27);
        nextCounter = i % 128;
        return null;
    }

    public final String getKey() {
        int i = (nextCounter & 0x73) + (nextCounter | 0x73);
        counter = i % 128;
        if (i % 2 == 0) {
            int trap = 4 / 0;
        }
        if (this.source == null) {
            i = (counter ^ 0x49) + ((counter & 0x49) << 1);
            nextCounter = i % 128;
            if (i % 2 != 0) {
                int trap = ((Object[]) null).length;
            }
            return null;
        }
        // The encoded form is available only for keyed sources.
        if (this.source.isKeyed()) {
            i = ((nextCounter | 0x13) << 1) - (nextCounter ^ 0x13);
            counter = i % 128;
            return this.source.getEncoded();
        }
        i = (counter & 0x65) + (counter | 0x65);
        nextCounter = i % 128;
        if (i % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
        return null;
    }

    public final boolean isExpired() {
        int i = ((nextCounter | 7) << 1) - (nextCounter ^ 7);
        counter = i % 128;
        boolean value = this.expired;
        i = counter + 33;
        nextCounter = i % 128;
        if (i % 2 == 0) {
            return value;
        }
        throw null;
    }

    public final boolean isSecure() {
        int i = counter + 20 - 1;
        nextCounter = i % 128;
        boolean value = this.secure;
        if (i % 2 != 0) {
            int trap = 94 / 0;
        }
        return value;
    }

    /**
     * The stored value follows the parity of nextCounter + 25: with nextCounter 0 the sum is 25,
     * which is odd, so expired becomes true.
     */
    public final void markExpired() {
        int i = ((nextCounter | 0x19) << 1) - (nextCounter ^ 0x19);
        counter = i % 128;
        if (i % 2 != 0) {
            this.expired = true;
        } else {
            this.expired = false;
        }
    }

    /**
     * secure is always set to true; the counter updates around it do not affect it.
     */
    public final void markSecure() {
        int i = nextCounter + 9;
        counter = i % 128;
        this.secure = true;
        i = nextCounter + 15;
        counter = i % 128;
    }

    /**
     * ready is set before the parity check, so it stays true even when this call then throws.
     */
    public final void markReady() {
        int i = nextCounter + 2 - 1;
        counter = i % 128;
        this.ready = true;
        i = (nextCounter & 9) + (nextCounter | 9);
        counter = i % 128;
        if (i % 2 != 0) {
            return;
        }
        throw null;
    }

    public final boolean isReady() {
        int i = ((nextCounter | 0x5f) << 1) - (nextCounter ^ 0x5f);
        counter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        boolean value = this.ready;
        i = nextCounter + 27;
        counter = i % 128;
        if (i % 2 != 0) {
            return value;
        }
        throw null;
    }

    /**
     * No source request was found, whether methods are left to resolve it or not.
     */
    public final boolean isMissing() {
        return this.source == null;
    }
}
