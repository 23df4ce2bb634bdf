/*
 * Parses raw command APDUs and turns a fetched result plus transaction details into a
 * TransactionResult. parseResponse checks the four-byte header. It answers a SELECT by name
 * carrying 5 to 16 data bytes with a new ApduCommand built from those bytes. Other SELECT forms
 * get a primary block from the ConstantBlocks given to the constructor or a fixed block.
 * Non-SELECT headers get a default command. processTransaction builds the authentication method
 * from the offer, asks the TransactionDecider for a decision and wraps it.
 */
package app.transaction;

import android.content.Context;

import app.fetch.BaseResult;
import app.mapping.TransactionBase;
import app.nfc.apdu.ApduCommand;
import app.nfc.apdu.ApduSource;
import app.nfc.apdu.ConstantBlocks;
import app.transaction.engine.TransactionDecider;

import fr.welvivik.sdk.authentication.CustomerAuthenticationMethod;
import fr.welvivik.sdk.transaction.TransactionDecision;

import java.util.Arrays;
import java.util.Date;

public final class TransactionHandler {
    public static int tokenIndex;
    public static int outcomeIndex = 1;
    /**
     * Supplies the primary block returned for SELECT commands that are not answered from their own
     * data; set once by the constructor.
     */
    public ConstantBlocks apduClient;

    // Parses an incoming command APDU and builds the matching response.
    public final ApduCommand parseResponse(byte[] data) {
        int outcome = outcomeIndex;
        int hash = (outcome ^ 9) + ((outcome & 9) << 1);
        tokenIndex = hash % 128;
        if ((hash % 2 != 0 ? 34 : 25) == 25) {
            ApduCommand response;
            // A null buffer gets block D with no source; a buffer shorter than four bytes gets
            // block C in the else branch below, since the header needs all four bytes.
            if (data == null) {
                response = ApduCommand.create(null, ConstantBlocks.getBlockD());
            } else if ((data.length < 4 ? 62 : 56) != 62) {
                int zero = 0;
                // Masking with 0xff reads each byte as 0..255, so 0xA4 compares as 164 instead of
                // -92.
                int firstByte = data[0] & 0xff;
                int secondByte = data[1] & 0xff;
                // Only class byte 0 with instruction 164 is treated as SELECT; any other header
                // falls through to the default ApduCommand built after this block.
                if ((firstByte == 0 ? 20 : 48) == 20) {
                    int token = tokenIndex;
                    int hash2 = (token ^ 0x33) + ((token & 0x33) << 1);
                    outcomeIndex = hash2 % 128;
                    int parity2 = hash2 % 2;
                    // 164 (0xA4) is the SELECT instruction
                    if ((secondByte == 164 ? 91 : 59) != 59) {
                        // cla and sw1 hold the third and fourth bytes (the P1 and P2 positions of
                        // an ISO 7816 command), and sw2 holds the fifth byte, the data length, or
                        // 0 when there is none.
                        int cla = data[2] & 0xff;
                        int sw1 = data[3] & 0xff;
                        int sw2;
                        if ((data.length >= 5 ? 96 : 88) != 88) {
                            sw2 = data[4] & 0xff;
                            int token2 = tokenIndex;
                            int hash3 = ((token2 | 0x39) << 1) - (token2 ^ 0x39);
                            outcomeIndex = hash3 % 128;
                            if (hash3 % 2 == 0) {}
                        } else {
                            sw2 = 0;
                        }
                        // P1 value 4 selects by name; any other P1 is answered with the primary
                        // block further down.
                        if (cla == 4) {
                            int outcome2 = outcomeIndex;
                            int hash4 = (outcome2 ^ 0x23) + ((outcome2 & 0x23) << 1);
                            tokenIndex = hash4 % 128;
                            int parity4 = hash4 % 2;
                            if (sw1 != 0) {
                                int token3 = tokenIndex;
                                int hash5 = (token3 & 0x73) + (token3 | 0x73);
                                outcomeIndex = hash5 % 128;
                                // Both arms of this condition test sw1 != 2, so a P2 other than 0
                                // or 2 gets the primary block whichever parity was computed.
                                if ((hash5 % 2 == 0 ? 0 : 1) != 1 ? (sw1 == 2 ? 80 : 16) == 16 : (sw1 == 2 ? 0 : 1) != 0) {
                                    byte[] block = apduClient.getPrimaryBlock();
                                    return ApduCommand.create(ApduSource.SELECT, block);
                                }
                            }
                            // The command must be exactly 5 header bytes, sw2 data bytes and one
                            // trailing byte; for example sw2 7 requires 13 bytes, and a four-byte
                            // command (sw2 0) always gets block E.
                            if ((data.length != sw2 + 5 + 1 ? 1 : zero) != 0) {
                                byte[] block = ConstantBlocks.getBlockE();
                                return ApduCommand.create(ApduSource.SELECT, block);
                            }
                            // Only 5 to 16 data bytes are accepted; a length outside that range
                            // gets block G.
                            if ((sw2 >= 5 ? 60 : 8) == 60) {
                                int token4 = tokenIndex;
                                int hash6 = (token4 & 0x39) + (token4 | 0x39);
                                outcomeIndex = hash6 % 128;
                                int parity6 = hash6 % 2;
                                if (sw2 <= 16) {
                                    // (sw2 & 5) + (sw2 | 5) equals sw2 + 5, so body is data[5] up
                                    // to data[4 + sw2]; with sw2 7 that is data[5..11], leaving
                                    // out the trailing byte.
                                    byte[] body = Arrays.copyOfRange(data, 5, (sw2 & 5) + (sw2 | 5));
                                    return new ApduCommand(0, 164, cla, sw1, sw2, ApduSource.SELECT, true, null, body, false);
                                }
                            }
                            byte[] block = ConstantBlocks.getBlockG();
                            return ApduCommand.create(ApduSource.SELECT, block);
                        }
                        byte[] block = apduClient.getPrimaryBlock();
                        return ApduCommand.create(ApduSource.SELECT, block);
                    }
                }
                // A command of four or more bytes without the class 0 and instruction 164 header
                // ends here with a zero-filled ApduCommand and no source.
                response = new ApduCommand(0, 0, 0, 0, 0, null, true, null, null, true);
                int rotor = ApduCommand.rotorA + 26 - 1;
                ApduCommand.rotorB = rotor % 128;
                int rotorParity = rotor % 2;
                int outcome3 = outcomeIndex + 71;
                tokenIndex = outcome3 % 128;
                if (outcome3 % 2 != 0) {}
            } else {
                int token = tokenIndex;
                int hash2 = (token ^ 0x4d) + ((token & 0x4d) << 1);
                outcomeIndex = hash2 % 128;
                if (hash2 % 2 == 0) {
                    response = ApduCommand.create(null, ConstantBlocks.getBlockC());
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    response = ApduCommand.create(null, ConstantBlocks.getBlockC());
                }
            }
            return response;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static TransactionResult processTransaction(Context ctx, TransactionDecider decider, BaseResult base, TransactionBase details) {
        // base.getOffer() is called before any check, so base must be non-null.
        CustomerAuthenticationMethod auth = new CustomerAuthenticationMethod(base.getOffer());
        int cursor = BaseResult.cursor;
        int hash = (cursor ^ 0x11) + ((cursor & 0x11) << 1);
        BaseResult.latch = hash % 128;
        int parity = hash % 2;
        int zero = 0;
        if ((parity == 0 ? 1 : 0) != 1) {
            Date date = base.date;
            int cursor2 = BaseResult.cursor;
            int hash2 = ((cursor2 | 0x21) << 1) - (cursor2 ^ 0x21);
            BaseResult.latch = hash2 % 128;
            int parity2 = hash2 % 2;
            // decide receives the context, the authentication method, the base date and the
            // details; a null result becomes NO_DECISION below instead of an error.
            TransactionDecision decision = decider.decide(ctx, auth, date, details);
            if (decision == null) {
                TransactionResult result = new TransactionResult(TransactionResult.CardResponseStatus.NO_DECISION);
                int token = tokenIndex + 78 - 1;
                outcomeIndex = token % 128;
                int tokenParity = token % 2;
                return result;
            }
            TransactionResult result = new TransactionResult(decision);
            int token = tokenIndex + 99;
            outcomeIndex = token % 128;
            if ((token % 2 == 0 ? 1 : zero) != 1) {
                return result;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        Date date = base.date;
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public TransactionHandler(ConstantBlocks instance) {
        this.apduClient = instance;
    }
}
