/*
 * Encodes and decodes one protocol frame. The public constructor parses the fixed header in order,
 * then exactly the declared payload length. Builder's build() returns encoded bytes rather than a
 * Frame. Both directions use the same field order, so bytes from build() parse back to the same
 * header values and payload.
 */
package com.gallanor.laser.protocol;

import java.nio.ByteBuffer;
import java.util.zip.CRC32;

/**
 * One frame, big-endian, 32-byte header: version u8, command u8, encrypted u8, flags u8,
 * deviceType u16, vendorCode u16, sourceId u32, targetId u32, sequence u32, offset u32,
 * checksum u32 (CRC32 of the payload, 0 = unchecked), payload length u32, then the payload.
 */
public class Frame {

    /**
     * Total frame length is 32 plus the payload length, e.g. 42 bytes for a 10-byte payload.
     */
    public static final int HEADER_LENGTH = 32;

    private final byte version;
    private final byte command;
    private final boolean encrypted;
    private final int flags;
    private final int deviceType;
    private final int vendorCode;
    private final int sourceId;
    private final int targetId;
    private final int sequence;
    private final int offset;
    private final int checksum;
    private final byte[] payload;

    /**
     * Parses a whole frame. With verifyChecksum a non-zero checksum must match the payload. The
     * payload is kept as sent (decrypt is unused: callers decode it with PayloadCodec and its key).
     */
    public Frame(byte[] raw, boolean verifyChecksum, boolean decrypt) {
        // ByteBuffer is big-endian by default, matching the header layout. Input shorter than the
        // header or the declared payload throws BufferUnderflowException, and a negative declared
        // length throws NegativeArraySizeException.
        ByteBuffer b = ByteBuffer.wrap(raw);
        version = b.get();
        command = b.get();
        encrypted = b.get() != 0;
        // Masking keeps values unsigned: a flags byte of 0xFF reads as 255 rather than -1, and a
        // device type of 0xFFFF reads as 65535.
        flags = b.get() & 0xFF;
        deviceType = b.getShort() & 0xFFFF;
        vendorCode = b.getShort() & 0xFFFF;
        sourceId = b.getInt();
        targetId = b.getInt();
        sequence = b.getInt();
        offset = b.getInt();
        checksum = b.getInt();
        // Any bytes after the declared payload are ignored.
        payload = new byte[b.getInt()];
        b.get(payload);
        if (verifyChecksum && checksum != 0 && checksum != crc(payload)) {
            throw new IllegalArgumentException("checksum mismatch");
        }
    }

    private Frame(Builder f) {
        version = f.version;
        command = f.command;
        encrypted = f.encrypted;
        flags = f.flags;
        deviceType = f.deviceType;
        vendorCode = f.vendorCode;
        sourceId = f.sourceId;
        targetId = f.targetId;
        sequence = f.sequence;
        offset = f.offset;
        checksum = f.checksum;
        payload = f.payload;
    }

    /**
     * CRC32 gives an unsigned 32-bit value in a long; the cast keeps the low 32 bits so it
     * compares directly with the signed int from the header.
     */
    public static int crc(byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(data);
        return (int) crc.getValue();
    }

    /**
     * The checksum is written as set, not computed, so callers must pass crc(payload) or leave 0.
     * flags, deviceType and vendorCode are cut to their field widths, e.g. flags 0x1FF writes as
     * 0xFF.
     */
    private byte[] toBytes() {
        return ByteBuffer.allocate(HEADER_LENGTH + payload.length).put(version).put(command)
                .put((byte) (encrypted ? 1 : 0)).put((byte) flags).putShort((short) deviceType)
                .putShort((short) vendorCode).putInt(sourceId).putInt(targetId).putInt(sequence)
                .putInt(offset).putInt(checksum).putInt(payload.length).put(payload).array();
    }

    public byte[] getPayload() {
        return payload;
    }

    public byte getVersion() {
        return version;
    }

    public byte getCommand() {
        return command;
    }

    public int getFlags() {
        return flags;
    }

    public int getSourceId() {
        return sourceId;
    }

    public int getTargetId() {
        return targetId;
    }

    public int getSequence() {
        return sequence;
    }

    public int getOffset() {
        return offset;
    }

    public static class Builder {
        private byte version;
        private byte command;
        private boolean encrypted;
        private int flags;
        private int deviceType;
        private int vendorCode;
        private int sourceId;
        private int targetId;
        private int sequence;
        private int offset;
        private int checksum;
        /**
         * Starts empty, so a frame built without a payload encodes with payload length 0.
         */
        private byte[] payload = new byte[0];

        public Builder version(byte v) { version = v; return this; }

        public Builder command(byte v) { command = v; return this; }

        public Builder encrypted(boolean v) { encrypted = v; return this; }

        public Builder flags(int v) { flags = v; return this; }

        public Builder deviceType(int v) { deviceType = v; return this; }

        public Builder vendorCode(int v) { vendorCode = v; return this; }

        public Builder sourceId(int v) { sourceId = v; return this; }

        public Builder targetId(int v) { targetId = v; return this; }

        public Builder sequence(int v) { sequence = v; return this; }

        public Builder offset(int v) { offset = v; return this; }

        public Builder checksum(int v) { checksum = v; return this; }

        public Builder payload(byte[] v) { payload = v; return this; }

        public byte[] build() {
            return new Frame(this).toBytes();
        }
    }
}
