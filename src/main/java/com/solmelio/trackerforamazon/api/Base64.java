/*
 * Encodes bytes as standard Base64. A static block fills encodeTable with the 64-character
 * alphabet and decodeTable with each character's 6-bit value, -1 marking other bytes. encode turns
 * each three input bytes into four lookups, pads a final one or two bytes with '=', and in chunked
 * mode adds CRLF after each 76-character line and at the end.
 */
package com.solmelio.trackerforamazon.api;

public class Base64 {

    static final byte[] lineSeparator = "\r\n".getBytes();
    private static byte[] decodeTable = new byte[255];
    private static byte[] encodeTable = new byte[64];

    static {
        int i;
        for (i = 0; i < 255; i++) {
            decodeTable[i] = (byte) -1;
        }
        for (i = 90; i >= 65; i--) {
            decodeTable[i] = (byte) (i - 65);
        }
        for (i = 122; i >= 97; i--) {
            decodeTable[i] = (byte) (i - 97 + 26);
        }
        for (i = 57; i >= 48; i--) {
            decodeTable[i] = (byte) (i - 48 + 52);
        }
        decodeTable[43] = (byte) 62;
        decodeTable[47] = (byte) 63;
        for (i = 0; i <= 25; i++) {
            encodeTable[i] = (byte) ((byte) 65 + i);
        }
        i = 0;
        for (int j = 26; j <= 51; j++) {
            encodeTable[j] = (byte) ((byte) 97 + i);
            i++;
        }
        i = 0;
        for (int j = 52; j <= 61; j++) {
            encodeTable[j] = (byte) ((byte) 48 + i);
            i++;
        }
        encodeTable[62] = (byte) 43;
        encodeTable[63] = (byte) 47;
    }

    public static byte[] encode(byte[] raw) {
        return encode(raw, false);
    }

    public static byte[] encode(byte[] raw, boolean chunked) {
        // Output size comes from the bit count: 5 bytes are 40 bits, one 24-bit group plus 16
        // leftover bits, so (1 + 1) * 4 = 8 output bytes.
        int rawLength = raw.length * 8;
        int leftovers = rawLength % 24;
        int triplets = rawLength / 24;
        int encodedLength;
        if (leftovers != 0) {
            encodedLength = (triplets + 1) * 4;
        } else {
            encodedLength = triplets * 4;
        }
        int nbrLines = 0;
        if (chunked) {
            if (lineSeparator.length == 0) {
                nbrLines = 0;
            } else {
                // One separator per started line: 100 input bytes encode to 136, ceil(136 / 76) =
                // 2 lines, 140 bytes in all.
                nbrLines = (int) (Math.ceil(((float) encodedLength) / 76.0f));
            }
            encodedLength += lineSeparator.length * nbrLines;
        }
        byte[] encoded = new byte[encodedLength];
        // linecount = 0, end = 76, input = 0, output = 0
        int linecount = 0;
        int end = 76;
        int input = 0;
        int output = 0;
        for (int i = 0; i < triplets; i++) {
            byte k = raw[input];
            byte l = raw[input + 1];
            byte i1 = raw[input + 2];
            byte j2 = (byte) (l & 15);
            byte k2 = (byte) (k & 3);
            // Shifting a negative byte sign-extends it, so the XOR clears the copied high bits:
            // for k = -128, -32 ^ 192 gives 32, keeping every index within 0..63.
            byte b0 = (k & -128) == 0 ? (byte) (k >> 2) : (byte) ((k >> 2) ^ 192);
            byte b1 = (l & -128) == 0 ? (byte) (l >> 4) : (byte) ((l >> 4) ^ 240);
            byte b2 = (i1 & -128) == 0 ? (byte) (i1 >> 6) : (byte) ((i1 >> 6) ^ 252);
            encoded[output] = encodeTable[b0];
            // The low two bits of the first byte and low four of the second complete the second
            // and third 6-bit groups.
            encoded[output + 1] = encodeTable[b1 | (k2 << 4)];
            encoded[output + 2] = encodeTable[b2 | (j2 << 2)];
            encoded[output + 3] = encodeTable[i1 & 63];
            input += 3;
            output += 4;
            // The next limit counts earlier separators: with CRLF it becomes 2 * 76 + 2 = 154.
            if (chunked && output == end) {
                System.arraycopy(lineSeparator, 0, encoded, output, lineSeparator.length);
                linecount++;
                end = ((linecount + 1) * 76) + (lineSeparator.length * linecount);
                output += lineSeparator.length;
            }
        }
        if (leftovers == 8) {
            byte k = raw[input];
            byte k2 = (byte) (k & 3);
            byte b0 = (k & -128) == 0 ? (byte) (k >> 2) : (byte) ((k >> 2) ^ 192);
            encoded[output] = encodeTable[b0];
            encoded[output + 1] = encodeTable[k2 << 4];
            encoded[output + 2] = (byte) 61;
            encoded[output + 3] = (byte) 61;
        } else if (leftovers == 16) {
            byte k = raw[input];
            byte l = raw[input + 1];
            byte j2 = (byte) (l & 15);
            byte k2 = (byte) (k & 3);
            byte b0 = (k & -128) == 0 ? (byte) (k >> 2) : (byte) ((k >> 2) ^ 192);
            byte b1 = (l & -128) == 0 ? (byte) (l >> 4) : (byte) ((l >> 4) ^ 240);
            encoded[output] = encodeTable[b0];
            encoded[output + 1] = encodeTable[b1 | (k2 << 4)];
            encoded[output + 2] = encodeTable[j2 << 2];
            encoded[output + 3] = (byte) 61;
        }
        // Skipped when the loop already ended on a separator: 57 input bytes fill exactly 76
        // bytes, get their separator in the loop, and need none here.
        if (chunked && linecount < nbrLines) {
            System.arraycopy(lineSeparator, 0, encoded, encodedLength - lineSeparator.length, lineSeparator.length);
        }
        return encoded;
    }
}
