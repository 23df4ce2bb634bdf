package app.nfc.apdu;

/**
 * Parses the commands a payment application answers; the status words come from the holder.
 */
public abstract class ApduParser {
    public final ConstantBlocksHolder holder;

    public ApduParser(ConstantBlocksHolder holder) {
        this.holder = holder;
    }

    public abstract ApduCommand parseGenerateAc(byte[] data);
}
