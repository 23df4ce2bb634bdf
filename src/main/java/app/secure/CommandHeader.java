package app.secure;

import app.bytes.ByteHolder;
import app.bytes2.HexCodec;
import app.codec2.HandshakeState;
import app.emv2.HceApplication;
import app.mail.Parcel2;
import lib.text.cipher.CharCipher;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

public final class CommandHeader extends ByteHolder {
    public static char keyOne = '\u910e';
    public static char keyTwo = '\u3d57';
    public static char keyThree = '\ude9c';
    public static char keyFour = '\u6ad2';
    public static int counter;

    public CommandHeader(HandshakeState session, byte[] cardData) {
        super(decode("").intern(), null);
        try
        {
            final ByteArrayOutputStream headerBuilder = new ByteArrayOutputStream();
            headerBuilder.write(0x1F);
            headerBuilder.write(0x43);
            headerBuilder.write(((Parcel2) session.getParcel()).getKind());
            final ByteArrayOutputStream params = new ByteArrayOutputStream();
            params.write(session.getCipherSuite().getBytes()[0]);
            params.write(0xA0);
            final Parcel2 parcel = (Parcel2) session.getParcel();
            final int flag;
            if (!parcel.isFlagged()) {
                final int guard = Parcel2.guardHighC + 0x55;
                Parcel2.guardLowC = guard % 128;
                if (guard % 2 == 0) {
                    throw new NullPointerException();
                }
                flag = parcel.overLimit ? 32 : 0;
            } else {
                flag = 32;
            }
            params.write(flag);
            params.write(0x00);
            params.write(session.computeFlags());
            params.write(0x00);
            headerBuilder.write(params.toByteArray());
            headerBuilder.write(((HceApplication) session.getSession()).getResponse());
            final String label = ((Parcel2) session.getParcel()).getLabel();
            headerBuilder.write(HexCodec.hexToBytes(label.length() % 2 != 0 ? decode("").intern() + label : label));
            final byte[] tail = new byte[14];
            if (cardData == null || (cardData.length == 0)) {
                headerBuilder.write(0x00);
            } else {
                headerBuilder.write(0x99);
                System.arraycopy(cardData, 0, tail, 0, Math.min(14, cardData.length));
            }
            headerBuilder.write(tail);
            final byte[] header = headerBuilder.toByteArray();
            ByteHolder.counterOut = (ByteHolder.counterIn + 0x37) % 128;
            payload = header;
            ByteHolder.counterIn = (ByteHolder.counterOut + 0x2f) % 128;
        } catch (IOException ignored) {
        }
    }

    public static String decode(String input) {
        if (input != null && (counter + 61) % 2 == 0) {
            throw new ArithmeticException("/ by zero");
        }
        final char[] data = input != null ? input.toCharArray() : null;
        final char[] out = new char[data.length];
        final char[] pair = new char[2];
        for (int i = 0; i < data.length; i += 2) {
            pair[0] = data[i];
            pair[1] = data[i + 1];

            CharCipher.decodePair(pair, keyOne, keyTwo, keyThree, keyFour);

            out[i] = pair[0];
            out[i + 1] = pair[1];
        }
        // the first decoded char holds the string length
        final int len = (out[0]);
        return new String(out, 1, (char) len);
    }

    @Override
    public final byte[] getPayloadCopy() {
        final byte[] copy = (counter + 0x61) % 2 != 0
                ? Arrays.copyOfRange(super.getPayload(), 0, 32)
                : Arrays.copyOfRange(super.getPayload(), 0, 1);
        if ((counter + 0x41) % 2 != 0) {
            return copy;
        }
        throw new NullPointerException();
    }
}
