/*
 * XORs byte i with key byte i mod key length on a copy, leaving the input unchanged; XOR undoes
 * itself, so encode just calls decode. E.g. key "ab" turns 00 00 00 into 61 62 61.
 */
package com.gallanor.avocado.lib.codec;

import java.nio.charset.StandardCharsets;

/**
 * Symmetric payload codec: XOR with the UTF-8 bytes of the key (the printer's TXT "mac"),
 * cycling. An empty key leaves the data as it is.
 */
public class PayloadCodec {

    private byte[] key = new byte[0];

    public void init(String key) {
        this.key = key.getBytes(StandardCharsets.UTF_8);
    }

    public byte[] decode(byte[] data) {
        byte[] out = data.clone();
        for (int i = 0; key.length > 0 && i < out.length; i++) {
            out[i] ^= key[i % key.length];
        }
        return out;
    }

    public byte[] encode(byte[] data) {
        return decode(data);
    }
}
