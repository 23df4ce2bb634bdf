/*
 * Parses BER-style tag-length-value bytes into TlvRecord objects and builds such bytes back from a
 * tag and its content. parse walks the input once per level, reading a tag of one or more bytes, a
 * short or long-form length and the value, then recurses into constructed records while the depth
 * budget lasts; size is its entry point. encode, encodeByte and concatBytes go the other way, and
 * motif gives a flat map from each tag to its first length byte. The methods read and rewrite the
 * shared static stateCounter and stepCounter, each reduced modulo 128, and several branches choose
 * their path by the parity of the freshly computed counter.
 */
package app.codec3;

import app.json.CharsetLocale;
import app.bytes2.HexCodec;
import lib.text.cipher.CharCipher;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class TlvRecord {
    /**
     * Starts at -1; parse stores the first tag byte and shifts in each further tag byte, so a
     * two-byte tag 9F 02 becomes 0x9F02.
     */
    public int tag = -1;

    /**
     * -1 means no length could be read, either because the input ended after the tag or because a
     * long-form length lacked its bytes; otherwise it is the decoded content length.
     */
    public int length = -1;

    /**
     * Set from bit 0x20 of the first tag byte; parse only recurses into records that have this
     * flag and a non-null value.
     */
    public boolean constructed = false;

    /**
     * Content bytes copied out of the input; stays null when the length is -1, zero, or runs past
     * the end of the input.
     */
    public byte[] value = null;

    /**
     * Raw bytes of the record starting at its first tag byte: tag, length and value for a complete
     * record, otherwise everything from the tag to the end of the input.
     */
    public byte[] encoded = null;

    /**
     * stateCounter and stepCounter are static, so every instance and caller shares them; methods
     * add a constant to one and store the result modulo 128 in the other.
     */
    public static int stateCounter;

    /**
     * maskLong, maskInt and maskChar are XORed into each character decodeString produces; the char
     * cast keeps only the low 16 bits of the combined value.
     */
    public static long maskLong;

    public static int maskInt;

    public static int stepCounter = 1;

    public static char maskChar = '㠔';

    /**
     * Splits BER-TLV encoded data into records. Constructed records are followed by their
     * nested records while the remaining depth stays positive.
     */
    public static ArrayList<TlvRecord> parse(byte[] data, int depth, int maxDepth) {
        // Collects the top-level records and, right after each constructed one, its nested
        // records.
        ArrayList<TlvRecord> result = new ArrayList<>();
        int step = stateCounter + 74 - 1;
        stepCounter = step % 128;
        int parity = step % 2;
        ArrayList<TlvRecord> records;
        // Null or empty input leaves records null, which leads straight to returning the empty
        // result list.
        if (data != null && data.length != 0) {
            records = new ArrayList<>();
            int offset = 0;
            // offset marks the first tag byte of the record being read; the content block below
            // moves it to where the next record starts.
            while (offset < data.length) {
                TlvRecord record = new TlvRecord();
                // Works out to offset + 1, the byte after the first tag byte: (offset & ~0x43) +
                // (offset | ~0x43) equals offset - 68, and 70 - 1 adds back 69.
                int pos = (offset & ~0x43) + (offset | 0xffffffbc) + 70 - 1;
                record.tag = data[offset] & 0xff;
                boolean constructed;
                // Bit 0x20 of the first tag byte marks a constructed record; for example 0x70 has
                // it set and 0x5A does not.
                if (((record.tag & 0x20) == 32 ? 76 : 2) != 76) {
                    constructed = false;
                } else {
                    int next = stepCounter + 31;
                    stateCounter = next % 128;
                    int bit = next % 2;
                    constructed = true;
                }
                record.constructed = constructed;
                // multi-byte tag
                for (; (record.tag & 0x1f) == 31 && (pos < data.length ? 85 : 99) == 85; pos = pos + 2 - 1) {
                    int next = stateCounter + 10 - 1;
                    stepCounter = next % 128;
                    int bit = next % 2;
                    int shifted = record.tag << 8;
                    int octet = data[pos] & 0xff;
                    // (a & b) | (a ^ b) is just a | b, and the low eight bits of shifted are zero,
                    // so this appends the octet.
                    record.tag = octet & shifted | shifted ^ octet;
                }
                // If the tag used up the input, length stays -1 and the record is later stored
                // with a null value.
                if (pos < data.length) {
                    int state = stateCounter;
                    int next = (state ^ 0x1d) + ((state & 0x1d) << 1);
                    stepCounter = next % 128;
                    if (next % 2 == 0) {
                        record.length = data[pos] & 0x4b61;
                        pos += 76;
                    } else {
                        // back is pos - 34 and the next line adds 35, so this path reads one
                        // unsigned length byte and moves pos just past it.
                        int back = ((pos | 0xffffffde) << 1) - (pos ^ 0xffffffde);
                        record.length = data[pos] & 0xff;
                        pos = (back & 0x23) + (back | 0x23);
                    }
                    int state1 = stateCounter;
                    int after = (state1 & 0x6d) + (state1 | 0x6d);
                    stepCounter = after % 128;
                    int bit = after % 2;
                }
                // long form length
                longForm: {
                    // A length byte with bit 0x80 set announces a long form; its low bits, tested
                    // through the 0x83 mask, say how many length bytes follow.
                    if ((record.length != -1 ? 0 : 1) == 0 && ((record.length & 0x80) == 128 ? 31 : 40) == 31) {
                        int seed = stepCounter;
                        int next = (seed ^ 0x53) + ((seed & 0x53) << 1);
                        stateCounter = next % 128;
                        singleByte: {
                            if ((next % 2 != 0 ? 48 : 91) != 91) {
                                int len = record.length;
                                if (((~len & 0x1c4 | len & ~0x1c4) == 30044 ? 25 : 18) == 18) {
                                    break singleByte;
                                }
                            } else if (((record.length & 0x83) == 129 ? 0 : 1) != 0) {
                                break singleByte;
                            }
                            if (pos < data.length) {
                                int state = stateCounter;
                                int after = (state & 0x1f) + (state | 0x1f);
                                stepCounter = after % 128;
                                int newPos;
                                int value;
                                // On this path the single length byte is read unsigned and pos
                                // moves past it, so 81 C8 gives length 200.
                                if ((after % 2 == 0 ? 48 : 86) != 48) {
                                    newPos = pos + 1;
                                    value = data[pos] & 0xff;
                                } else {
                                    int shifted = ((pos | 0x32) << 1) - (pos ^ 0x32);
                                    value = data[pos] & 0x16a3;
                                    newPos = ((shifted | 0x4c) << 1) - (shifted ^ 0x4c);
                                }
                                record.length = value;
                                pos = newPos;
                                break longForm;
                            }
                        }
                        int high;
                        byte last;
                        int low;
                        // The two-byte form 0x82 goes to the else branch only when two bytes
                        // remain at pos; otherwise 0x83 is tried, and any other case marks the
                        // length as -1.
                        if ((record.length & 0x83) != 130 || (pos < data.length - 0 - 1 ? 0 : 1) != 0) {
                            if (((record.length & 0x83) == 131 ? 1 : 0) == 1) {
                                int size = data.length;
                                // The bound equals size - 2, so three length bytes must remain; 83
                                // 01 00 00 yields 0x010000 = 65536, and pos lands after the third
                                // byte.
                                if (pos < ((size | 0xfffffffe) << 1) - (size ^ 0xfffffffe)) {
                                    int second = pos + 1;
                                    int first = (data[pos] & 0xff) << 16;
                                    int third = second + 1;
                                    int middle = (data[second] & 0xff) << 8;
                                    high = middle & first | first ^ middle;
                                    // third - 36 - 1 + 39 - 1 is third + 1.
                                    pos = third - 36 - 1 + 39 - 1;
                                    last = data[third];
                                    low = last & 0xff;
                                    record.length = high & low | high ^ low;
                                } else {
                                    record.length = -1;
                                }
                            } else {
                                record.length = -1;
                            }
                        } else {
                            int state = stateCounter;
                            int after = (state ^ 0x2d) + ((state & 0x2d) << 1);
                            stepCounter = after % 128;
                            int bit = after % 2;
                            // shifted is pos + 0x69 and second is shifted - 104, so second is pos
                            // + 1 and pos becomes second + 1; 82 01 2C thus gives length 300 with
                            // pos past both bytes.
                            int shifted = (pos & 0x69) + (pos | 0x69);
                            int second = ((shifted | 0xffffff98) << 1) - (shifted ^ 0xffffff98);
                            high = (data[pos] & 0xff) << 8;
                            pos = (second ^ 1) + ((second & 1) << 1);
                            last = data[second];
                            low = last & 0xff;
                            record.length = high & low | high ^ low;
                        }
                    }
                }
                content: {
                    // Zero and -1 lengths skip the copy and land in the no-value cases below.
                    if ((record.length != -1 ? 76 : 41) == 76 && record.length != 0) {
                        int seed = stepCounter;
                        int next = ((seed | 0x69) << 1) - (seed ^ 0x69);
                        stateCounter = next % 128;
                        // On the even path the test reduces to length <= data.length - pos,
                        // meaning the whole value fits in the remaining input.
                        if ((next % 2 != 0 ? 63 : 91) != 63 ? record.length <= data.length - ~-pos - 1
                                : (record.length <= data.length / pos ? 0 : 1) == 0) {
                            int len = record.length;
                            record.value = new byte[len];
                            int start = -(-pos);
                            // The size expands to len + pos - offset, the tag, length and value
                            // bytes of this record; offset 0, pos 2 and len 3 give 5.
                            record.encoded = new byte[(len ^ start) + ((len & start) << 1) - ~-offset - 1];
                            System.arraycopy(data, pos, record.value, 0, len);
                            byte[] encoded = record.encoded;
                            int len1 = record.length;
                            System.arraycopy(data, offset, encoded, 0, (len1 ^ start) + ((start & len1) << 1) - offset);
                            // pos - ~length - 1 equals pos + length, the first byte after the
                            // value, where the next record begins.
                            pos = pos - ~record.length - 1;
                            offset = pos;
                            break content;
                        }
                    }
                    // A length reaching past the input still yields a record: value stays null and
                    // encoded holds the bytes from offset onward.
                    if (record.length > data.length - pos) {
                        int state = stateCounter;
                        int next = ((state | 0x5b) << 1) - (state ^ 0x5b);
                        stepCounter = next % 128;
                        if (next % 2 == 0) {
                            record.value = null;
                            int size = data.length;
                            int start = -(-offset);
                            record.encoded = new byte[(size ^ start) + ((size & start) << 1)];
                            System.arraycopy(data, offset, record.encoded, 0, data.length / offset);
                            offset = pos >>> record.length;
                        } else {
                            record.value = null;
                            // data.length - ~-offset - 1 is data.length - offset; offset then
                            // becomes pos + length, which exceeds data.length because the length
                            // did not fit, so the outer loop ends.
                            record.encoded = new byte[data.length - ~-offset - 1];
                            System.arraycopy(data, offset, record.encoded, 0, data.length - offset);
                            int len = record.length;
                            offset = ((pos | len) << 1) - (len ^ pos);
                        }
                    } else {
                        // Reached for lengths -1 or 0 and for lengths the copy above did not take;
                        // encoded gets the rest of the input from offset, while scanning resumes
                        // at pos, right after the length bytes.
                        record.value = null;
                        record.encoded = new byte[data.length - offset];
                        byte[] encoded = record.encoded;
                        int size = data.length;
                        int start = -offset;
                        // (size & -offset) + (size | -offset) is size - offset, matching the array
                        // just allocated.
                        System.arraycopy(data, offset, encoded, 0, (size & start) + (size | start));
                        offset = pos;
                    }
                }
                records.add(record);
            }
        } else {
            records = null;
        }
        // With no records, the empty result is returned before any nesting is examined.
        if ((records == null ? 0 : 1) != 1) {
            int next = stateCounter + 100 - 1;
            stepCounter = next % 128;
            int bit = next % 2;
            return result;
        }
        int state = stateCounter;
        int mixed = ((state | 0x3d) << 1) - (state ^ 0x3d);
        stepCounter = mixed % 128;
        int mixedParity = mixed % 2;
        int index = 0;
        while (true) {
            // Once index passes the last record this branch is taken; where next is odd, the
            // collected result is returned.
            if ((index < records.size() ? 48 : 2) != 48) {
                int current = stateCounter;
                int next = (current ^ 0x77) + ((current & 0x77) << 1);
                stepCounter = next % 128;
                if (next % 2 != 0) {
                    return result;
                }
                try {
                    throw null;
                } catch (Throwable t) {
                    throw t;
                }
            }
            // Records without a value and primitive records are added as they are; only
            // constructed records that have a value are parsed further.
            if ((records.get(index).value != null ? 0 : 1) != 0) {
                result.add(records.get(index));
            } else if ((records.get(index).constructed ? 1 : 0) != 1) {
                result.add(records.get(index));
                int seed = stepCounter;
                int next = ((seed | 9) << 1) - (seed ^ 9);
                stateCounter = next % 128;
                int bit = next % 2;
            } else {
                int current = stateCounter;
                int next = (current & 0x63) + (current | 0x63);
                stepCounter = next % 128;
                int bit = next % 2;
                result.add(records.get(index));
                // The two steps reduce to maxDepth - 1 (maxDepth + 27, then minus 28). With
                // maxDepth 2, children of top-level constructed records are parsed with budget 1,
                // and their own constructed children are added but not opened.
                int childDepth = maxDepth + 28;
                int reduced = childDepth - 1;
                childDepth = (reduced & ~0x1b) + (reduced | 0xffffffe4);
                if ((childDepth > 0 ? 1 : 0) != 0) {
                    int nested = stepCounter + 107;
                    stateCounter = nested % 128;
                    int nestedParity = nested % 2;
                    // The nested list is appended right after its parent, giving a pre-order
                    // flattening; depth grows by one per level.
                    result.addAll(parse(records.get(index).getValue(), depth + 1, childDepth));
                }
            }
            // Net step of one record.
            index += 2;
            index--;
            int tail = stateCounter + 89;
            stepCounter = tail % 128;
            if (tail % 2 == 0) {}
        }
    }

    /**
     * Converts the hex tag with HexCodec.hexToBytes and, on the even counter path, returns the
     * encodeByte result for it.
     */
    public static byte[] encodeWithByte(String tagHex, byte value) {
        int next = stepCounter + 16 - 1;
        stateCounter = next % 128;
        if ((next % 2 != 0 ? 5 : 39) != 5) {
            byte[] encoded = encodeByte(HexCodec.hexToBytes(tagHex), value);
            int step = stateCounter + 30 - 1;
            stepCounter = step % 128;
            int parity = step % 2;
            return encoded;
        }
        encodeByte(HexCodec.hexToBytes(tagHex), value);
        try {
            throw null;
        } catch (Throwable t) {
            throw t;
        }
    }

    /** Writes the tag followed by a one-byte length and the given byte. */
    public static byte[] encodeByte(byte[] tag, byte value) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        try {
            stream.write(tag);
            // The length byte is fixed at 1 since exactly one value byte follows; tag 9F 02 with
            // value 0x05 yields 9F 02 01 05.
            stream.write(1);
            stream.write(value);
        } catch (IOException e) {
            return new byte[0];
        }
        int state = stateCounter;
        int next = (state ^ 0x3b) + ((state & 0x3b) << 1);
        stepCounter = next % 128;
        int parity = next % 2;
        int step = stateCounter + 12 - 1;
        stepCounter = step % 128;
        int bit = step % 2;
        byte[] encoded = stream.toByteArray();
        int current = stateCounter;
        int last = ((current | 1) << 1) - (1 ^ current);
        stepCounter = last % 128;
        if ((last % 2 != 0 ? 74 : 59) != 74) {
            try {
                int crash = 78 / 0;
                return encoded;
            } catch (Throwable t) {
                throw t;
            }
        }
        return encoded;
    }

    /**
     * Returns first followed by second as one new array, so {1, 2} and {3} give {1, 2, 3}; an
     * IOException yields an empty array.
     */
    public static byte[] concatBytes(byte[] first, byte[] second) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        byte[] joined;
        try {
            stream.write(first);
            stream.write(second);
            joined = stream.toByteArray();
        } catch (IOException e) {
            return new byte[0];
        }
        int state = stateCounter;
        int next = (state ^ 0x57) + ((state & 0x57) << 1);
        stepCounter = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 1) {
            try {
                int crash = 26 / 0;
                return joined;
            } catch (Throwable t) {
                throw t;
            }
        }
        return joined;
    }

    /**
     * The hex tag is converted with HexCodec.hexToBytes and passed with the parts to encode; on
     * the even counter path its result is returned.
     */
    public static byte[] encodeWithBytes(String tagHex, byte[]... parts) {
        int seed = stepCounter;
        int next = (seed ^ 0x55) + ((seed & 0x55) << 1);
        stateCounter = next % 128;
        if ((next % 2 != 0 ? 52 : 39) == 39) {
            byte[] encoded = encode(HexCodec.hexToBytes(tagHex), parts);
            int step = stateCounter + 12 - 1;
            stepCounter = step % 128;
            int parity = step % 2;
            return encoded;
        }
        encode(HexCodec.hexToBytes(tagHex), parts);
        try {
            throw null;
        } catch (Throwable t) {
            throw t;
        }
    }

    /**
     * Writes the tag, the length of the joined non-null parts and the parts themselves.
     * Returns an empty array when there is no content.
     */
    public static byte[] encode(byte[] tag, byte[]... parts) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        // A null parts array, like one holding only null or empty parts, leaves content empty and
        // so produces an empty result.
        if (parts != null) {
            int state = stateCounter;
            int next = (state & 0x2f) + (state | 0x2f);
            stepCounter = next % 128;
            int parity = next % 2;
            int count = parts.length;
            int index = 0;
            while ((index < count ? 32 : 13) != 13) {
                int seed = stepCounter;
                int step = ((seed | 0x55) << 1) - (seed ^ 0x55);
                stateCounter = step % 128;
                int bit = step % 2;
                try {
                    // Null entries are skipped, so encode(tag, a, null, b) writes the same bytes
                    // as encode(tag, a, b).
                    byte[] part = parts[index];
                    if ((part != null ? 17 : 44) == 17) {
                        content.write(part);
                    }
                    // back is index - 56 and the next line adds 57, a step of one.
                    int back = (index & ~0x37) + (index | 0xffffffc8);
                    index = (back ^ 0x39) + ((back & 0x39) << 1);
                } catch (IOException e) {
                    return new byte[0];
                }
            }
        }
        lengthWritten: {
            try {
                // Empty content writes nothing at all, not even the tag, so the returned array is
                // empty.
                if ((content.size() > 0 ? 24 : 66) == 66) {
                    break lengthWritten;
                }
                stream.write(tag);
                // The length takes the shortest fitting form: up to 127 in one byte, otherwise
                // 0x81, 0x82 or 0x83 followed by one, two or three length bytes; 200 gives 81 C8
                // and 300 gives 82 01 2C.
                if (content.size() > 0xffff) {
                    stream.write(0x83);
                    stream.write(content.size() >> 16);
                    stream.write(content.size() >> 8);
                } else if (content.size() > 0xff) {
                    stream.write(0x82);
                    stream.write(content.size() >> 8);
                } else if ((content.size() > 127 ? 0 : 1) != 1) {
                    // -127 is written as its low eight bits, 0x81, the one-byte long-form marker.
                    stream.write(-127);
                }
                // write(int) keeps only the low eight bits, so this supplies the last length byte
                // after any higher bytes written above.
                stream.write((byte) content.size());
                stream.write(content.toByteArray());
            } catch (IOException e) {
                return new byte[0];
            }
            int step = stepCounter + 68 - 1;
            stateCounter = step % 128;
            int bit = step % 2;
        }
        int seed = stepCounter;
        int mixed = (seed & 0x6d) + (seed | 0x6d);
        stateCounter = mixed % 128;
        if (mixed % 2 != 0) {}
        // Holds tag, length and content, or nothing when content was empty.
        byte[] encoded = stream.toByteArray();
        int tail = stateCounter + 119;
        stepCounter = tail % 128;
        int tailParity = tail % 2;
        return encoded;
    }

    /** Decodes a masked string using the given key and counter characters. */
    public static String decodeString(char seed, int shift, String data, String counter, String key) {
        // keySource, counterSource and dataSource start as the Strings, are replaced by their char
        // arrays when non-null, and are then cast to char[].
        Object keySource = key;
        Object counterSource = counter;
        Object dataSource = data;
        int next = stepCounter + 45;
        stateCounter = next % 128;
        int parity = next % 2;
        if (key != null) {
            int step = stateCounter + 35;
            stepCounter = step % 128;
            int bit = step % 2;
            keySource = key.toCharArray();
        }
        char[] keyChars = (char[]) keySource;
        if (counter != null) {
            int step = stateCounter + 109;
            stepCounter = step % 128;
            int bit = step % 2;
            counterSource = counter.toCharArray();
        }
        char[] counterChars = (char[]) counterSource;
        if ((data != null ? 0 : 1) == 0) {
            int step = stepCounter + 111;
            stateCounter = step % 128;
            if ((step % 2 != 0 ? 1 : 0) != 1) {
                dataSource = data.toCharArray();
            } else {
                dataSource = data.toCharArray();
                try {
                    int crash = 34 / 0;
                } catch (Throwable t) {
                    throw t;
                }
            }
        }
        char[] dataChars = (char[]) dataSource;
        // keyState is read at indices 0 to 3 and counterState is written at index 2, so key needs
        // at least four characters and counter at least three; seed is XORed into the first key
        // character and shift added to the third counter character.
        char[] keyState = keyChars.clone();
        char[] counterState = counterChars.clone();
        keyState[0] = (char) (seed ^ keyState[0]);
        counterState[2] += (char) shift;
        int length = dataChars.length;
        char[] out = new char[length];
        // The output has the same length as data; each character is the input character XORed with
        // keyState[(i + 3) % 4], read after CharCipher.advance updates the state for index i, and
        // with the three static masks, so index 0 uses keyState[3] and index 1 uses keyState[0].
        for (int i = 0; (i < length ? 0 : 1) != 1; i++) {
            CharCipher.advance(keyState, counterState, i);
            out[i] = (char) (dataChars[i] ^ keyState[(i + 3) % 4] ^ maskLong ^ maskInt ^ maskChar);
        }
        return new String(out);
    }

    /** Maps the hex form of each tag to the first length byte that follows it. */
    public static LinkedHashMap<String, Integer> motif(byte[] data) {
        check: {
            // Null or empty data gives a new empty map.
            if ((data != null ? 89 : 8) == 89) {
                int next = stateCounter + 103;
                stepCounter = next % 128;
                if ((next % 2 == 0 ? 1 : 0) != 0) {
                    int length = data.length;
                    try {
                        int crash = 96 / 0;
                    } catch (Throwable t) {
                        throw t;
                    }
                    if (length == 0) {
                        break check;
                    }
                } else if (data.length == 0) {
                    break check;
                }
                // Each tag keeps the position of its first occurrence; a repeated tag overwrites
                // its length but keeps its place.
                LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
                int step = stepCounter + 46 - 1;
                stateCounter = step % 128;
                int parity = step % 2;
                int offset = 0;
                while (offset < data.length) {
                    ByteArrayOutputStream tagBytes = new ByteArrayOutputStream();
                    tagBytes.write(data[offset]);
                    int pos = offset + 1;
                    int tag = data[offset] & 0xff;
                    // More tag bytes are read only after a first byte whose low five bits are all
                    // ones; bytes are then appended while each has bit 0x80 set and input remains,
                    // so in 5F 81 01 04 the tag bytes are 5F 81 01 and 04 is the length.
                    if (((tag & 0x1f) == 31 ? 54 : 6) == 54 && (pos < data.length ? 92 : 42) == 92) {
                        while (true) {
                            tagBytes.write(data[pos]);
                            int shifted = tag << 8;
                            // (pos ^ 0x3d) + ((pos & 0x3d) << 1) is pos + 61, so following is pos
                            // + 1.
                            int following = (pos ^ 0x3d) + ((pos & 0x3d) << 1) - 59 - 1;
                            int octet = data[pos] & 0xff;
                            tag = shifted & octet | shifted ^ octet;
                            if (((tag & 0x80) == 128 ? 2 : 23) != 23) {
                                int seed = stepCounter;
                                int after = (seed & 0xb) + (seed | 0xb);
                                stateCounter = after % 128;
                                int bit = after % 2;
                                if ((following >= data.length ? 15 : 9) == 9) {
                                    pos = following;
                                    continue;
                                }
                            }
                            pos = following;
                            break;
                        }
                    }
                    int length;
                    // With no byte left after the tag, the length is recorded as 0.
                    if (pos < data.length) {
                        int seed = stepCounter;
                        int after = (seed & 0x63) + (seed | 0x63);
                        stateCounter = after % 128;
                        if (after % 2 != 0) {
                            offset = (pos ^ 0x43) + ((pos & 0x43) << 1);
                            byte lengthByte = data[pos];
                            length = (lengthByte | 0x2a73) & ~(lengthByte & 0x2a73);
                        } else {
                            // Only the length byte is skipped, not the value, so the next pass
                            // reads the byte after the length as a new tag.
                            offset = (pos ^ 1) + ((pos & 1) << 1);
                            length = data[pos] & 0xff;
                        }
                    } else {
                        offset = pos;
                        length = 0;
                    }
                    // The key is HexCodec.toHex of the raw tag bytes.
                    map.put(HexCodec.toHex(tagBytes.toByteArray()), length);
                    int tail = stepCounter + 93;
                    stateCounter = tail % 128;
                    int tailParity = tail % 2;
                }
                int last = stepCounter + 102 - 1;
                stateCounter = last % 128;
                if ((last % 2 != 0 ? 0 : 1) != 1) {
                    try {
                        int crash = 7 / 0;
                        return map;
                    } catch (Throwable t) {
                        throw t;
                    }
                }
                return map;
            }
        }
        return new LinkedHashMap<>();
    }

    /**
     * Parses data as a top-level TLV list through parse, with maxDepth as the nesting budget,
     * where 1 keeps just the top level; the depth argument is 0 or 1 depending on counter parity.
     */
    public static ArrayList<TlvRecord> size(byte[] data, int maxDepth) {
        int seed = stepCounter;
        int next = (seed ^ 0x45) + ((seed & 0x45) << 1);
        stateCounter = next % 128;
        ArrayList<TlvRecord> records = (next % 2 != 0 ? 53 : 16) != 53 ? parse(data, 0, maxDepth) : parse(data, 1, maxDepth);
        int step = stateCounter + 68 - 1;
        stepCounter = step % 128;
        int parity = step % 2;
        return records;
    }

    /**
     * Uppercased Integer.toHexString of tag, without padding: 0x9F02 gives "9F02", 0x05 gives "5"
     * and the unset -1 gives "FFFFFFFF"; CharsetLocale supplies the locale for toUpperCase.
     */
    public final String tagHex() {
        int seed = stepCounter;
        int next = ((seed | 0x47) << 1) - (seed ^ 0x47);
        stateCounter = next % 128;
        int parity = next % 2;
        String upperCase = Integer.toHexString(this.tag).toUpperCase(CharsetLocale.getLocale());
        int step = stateCounter + 27;
        stepCounter = step % 128;
        int bit = step % 2;
        return upperCase;
    }

    /**
     * Returns the encoded field itself rather than a copy, so changes to the returned array show
     * in the record.
     */
    public final byte[] getPrefix() {
        int next = stepCounter + 27;
        stateCounter = next % 128;
        int parity = next % 2;
        byte[] encoded = this.encoded;
        int step = stepCounter + 48 - 1;
        stateCounter = step % 128;
        if ((step % 2 != 0 ? 13 : 98) != 98) {
            try {
                int crash = 0 / 0;
                return encoded;
            } catch (Throwable t) {
                throw t;
            }
        }
        return encoded;
    }

    /**
     * Returns the value array as stored, null for records without content; parse feeds it back in
     * to read nested records.
     */
    public final byte[] getValue() {
        int next = stateCounter + 21;
        stepCounter = next % 128;
        byte[] result;
        if ((next % 2 == 0 ? 71 : 45) != 71) {
            result = this.value;
        } else {
            result = this.value;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable t) {
                throw t;
            }
        }
        int step = stateCounter + 75;
        stepCounter = step % 128;
        if ((step % 2 == 0 ? 91 : 78) != 91) {
            return result;
        }
        try {
            int length = ((Object[]) null).length;
            return result;
        } catch (Throwable t) {
            throw t;
        }
    }
}
