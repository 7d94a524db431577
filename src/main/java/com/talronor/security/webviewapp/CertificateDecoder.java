/*
 * Gives the byte form of the pinned certificates that the pinning tests hand to the chain check.
 */
package com.talronor.security.webviewapp;

/**
 * Turns certificate data kept as int values into its bytes, one value to one byte.
 */
final class CertificateDecoder {
    static byte[] decode(int[] data) {
        byte[] bytes = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            // The cast keeps only the low eight bits, so 48 stays 48, 200 becomes -56 and 256
            // becomes 0.
            bytes[i] = (byte) data[i];
        }
        return bytes;
    }
}
