package app.nfc.apdu;

/**
 * A command APDU as parsed by the transaction handler: its header bytes and data, or (for a
 * command that could not be taken) the status word to answer it with.
 */
public final class ApduCommand {
    public static int rotorA;
    public static int rotorB = 1;

    public final int cla;
    public final int ins;
    public final int p1;
    public final int p2;
    public final int lc;
    public final ApduSource source;
    public final boolean secured;
    public final byte[] rawBytes;
    public final byte[] payload;
    public final boolean extended;

    public ApduCommand(int cla, int ins, int p1, int p2, int lc, ApduSource source, boolean secured, byte[] rawBytes, byte[] payload, boolean extended) {
        this.cla = cla;
        this.ins = ins;
        this.p1 = p1;
        this.p2 = p2;
        this.lc = lc;
        this.source = source;
        this.secured = secured;
        this.rawBytes = rawBytes;
        this.payload = payload;
        this.extended = extended;
    }

    /** A command that is answered at once with the given status word. */
    public static ApduCommand create(ApduSource source, byte[] statusWord) {
        return new ApduCommand(0, 0, 0, 0, 0, source, false, statusWord, null, false);
    }

    /** False when the command is answered at once with {@link #getRawBytes()}. */
    public final boolean isSecured() {
        return secured;
    }

    public final ApduSource getSource() {
        return source;
    }

    public final byte[] getRawBytes() {
        return rawBytes;
    }

    public final byte[] getPayload() {
        return payload;
    }

    /** True for a command other than SELECT, which the selected application answers. */
    public final boolean isExtended() {
        return extended;
    }

    public final int getP2() {
        return p2;
    }
}
