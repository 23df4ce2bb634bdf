package app.request3;

import fr.welvivik.sdk.WalletLockReason;

import java.util.List;

/**
 * What the wallet server's answer to an operation said besides its result: its time, the
 * session to send next, and why it locked the wallet. It also tells whether the operation holds
 * the wallet's lock while its answer is applied.
 */
public final class ResponseHeaders {
    public long timestamp = -1;
    public String session;
    public WalletLockReason reason;
    public boolean lockHeld;
    public List<?> cards;

    /**
     * The server's time in seconds, or -1 when it gave none.
     */
    public final long getTimestamp() {
        return this.timestamp;
    }

    public final String getSessionKey() {
        return this.session;
    }

    public final WalletLockReason getReason() {
        return this.reason;
    }

    /**
     * The operation took the wallet's lock to apply the answer.
     */
    public final void refresh() {
        this.lockHeld = true;
    }

    /**
     * Keeps the cards the answer brought.
     */
    public final void setCards(List<?> cards) {
        this.cards = cards;
    }

    /**
     * The cards the answer brought, or null when it brought none.
     */
    public final List<?> values() {
        return this.cards;
    }
}
