package app.codec2;

import app.nfc.apdu.ApduCommand;
import app.nfc.apdu.ApduParser;
import app.nfc.apdu.ConstantBlocks;
import app.nfc.apdu.ConstantBlocksHolder;

/**
 * This class is used to build the command answered to a given command payload.
 */
public final class CodecFactory extends ApduParser {

    /**
     * Counter read by parseGenerateAc. The sums computed there go into locals, so the method never
     * changes this value.
     */
    public static int cursorD = 1;

    /**
     * Constructor: creates a new instance of CodecFactory with a given holder.
     *
     * @param holder the holder containing the constants.
     */
    public CodecFactory(ConstantBlocksHolder holder) {
        super(holder);
    }

    /**
     * The payload bytes are not read. Every returned command is built from a null first argument
     * and constant block B.
     */
    @Override
    public final ApduCommand parseGenerateAc(byte[] data) {
        int cursor = cursorD;
        int sum = (cursor ^ 0x17) + ((cursor & 0x17) << 1);
        int nextCursor = sum % 128;
        int parity = sum % 2;
        ApduCommand command = ApduCommand.create(null, ConstantBlocks.getDefaultBlock());
        int current = cursorD;
        int nextSum = (current ^ 0x7b) + ((current & 0x7b) << 1);
        int lastCursor = nextSum % 128;
        if ((nextSum % 2 != 0 ? 70 : 90) != 90) {
            try {
                int length = ((Object[]) null).length;
                return command;
            } catch (Throwable th) {
                throw th;
            }
        }
        return command;
    }
}
