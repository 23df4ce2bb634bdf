/*
 * Splits a byte message into segments: parse keeps a full copy of the input, then asks a
 * SegmentSource to extract each piece. The results are stored in public fields, and the getters
 * return those fields as they are. Until parse runs, every array getter and getStatus return null,
 * and version and footer are zero.
 */
package app.codec;

import java.util.Arrays;

public final class ParsedRecord {
    public byte[] rawData;
    public byte[] body;
    public byte[] salt;
    public byte[] tag;
    public byte[] iv;
    public byte[] header;
    public byte[] nonce;
    public byte version;
    public byte[] ciphertext;
    public byte footer;
    public byte[] trailer;
    public byte[] fingerprint;
    public byte[] publicKey;
    public byte[] payload;
    public Byte status;
    public byte[] extension;
    public byte[] digestFlag;

    public ParsedRecord() {
    }
    public void parse(byte[] bs, SegmentSource source) {
        // A copy from 0 to the full length keeps rawData independent of later changes to bs. A
        // null bs throws here, before any segment is read.
        this.rawData = Arrays.copyOfRange(bs, 0, bs.length);
        // Field names do not match the source calls: body comes from copyPrefix, version from
        // readSelectedByte, footer from copyTimestamp, and so on. Follow the calls, not the names.
        this.header = source.copyHeader(bs);
        this.body = source.copyPrefix(bs);
        this.salt = source.copyLengthField(bs);
        this.tag = source.copyRecordTail(bs);
        this.iv = source.copyCounter(bs);
        this.nonce = source.copyChecksum(bs);
        this.version = source.readSelectedByte(bs);
        this.ciphertext = source.copyBodyBlock(bs);
        this.footer = source.copyTimestamp(bs);
        this.trailer = source.copyKeyBlock(bs);
        this.fingerprint = source.copyStatusBlock(bs);
        this.publicKey = source.copyPadding(bs);
        this.payload = source.copyFromOffset(bs);
        // Whatever readReserved returns is not stored; only its call takes place, in this position
        // in the order.
        source.readReserved(bs);
        // status is a boxed Byte, so unlike version and footer it can hold null.
        this.status = source.readOptionalByte(bs);
        this.extension = source.copyFlagBlock(bs);
        this.digestFlag = source.copyDigestBlock(bs);
    }

    public byte[] getRawData() {
        return rawData;
    }

    public byte[] getHeader() {
        return header;
    }

    public byte[] getBody() {
        return this.body;
    }

    public byte[] getSalt() {

        return salt;
    }

    public byte[] getTag() {

        return tag;
    }

    public byte getVersion() {

        return version;
    }

    public Byte getStatus() {

        return status;
    }

    public byte[] getNonce() {

        return nonce;
    }

    public byte[] getCiphertext() {

        return ciphertext;
    }

    public byte[] getIv() {

        return iv;
    }

    public byte[] getDigestFlag() {
        return digestFlag;
    }

    public byte[] getTrailer() {
        return trailer;
    }

    public byte getFooter() {

        return footer;
    }

    public byte[] getFingerprint() {

        return fingerprint;
    }

    public byte[] getPublicKey() {

        return publicKey;
    }

    public byte[] getPayload() {

        return payload;
    }

    public byte[] getExtension() {

        return extension;
    }
}
