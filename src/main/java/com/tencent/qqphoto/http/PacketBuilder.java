/*
 * Builds a 27-byte packet header, headerSize 23 plus a 4-byte length field, in a new array, stores
 * it in PacketBuffer.buffer and returns it. Every field is reset to its fixed value on each call,
 * so the result depends only on packetSize.
 */
package com.tencent.qqphoto.http;

/**
 * 包头构建器
 * 
 */
public final class PacketBuilder {

    private static int reserved1 = 0x000000;

    private static int reserved2 = 0x00000000;

    private static int commandId = 0x00000000;

    private static int lengthFieldSize = 0x00000004;

    private static int headerSize = 0x00000017;

    private static int totalLen;

    private static int quality = 0x00000064;

    private static short shortSeq = 0x0000;

    private static char flagChar = 0x00;

    private static short reserved3 = 0x0000;

    private static char reserved4 = 0x00;

    public static byte[] buildPacket(int packetSize) {
        PacketBuffer.buffer = new byte[headerSize + lengthFieldSize];

        flagChar = 0x00;
        // Layout: byte 0 flag, 1-4 command id, 5-6 zero sequence, 7-14 two reserved ints, 15
        // quality, 16-18 zeros, 19-22 total length, 23-26 packetSize; integers are big-endian.
        PacketBuffer.buffer[0] = (byte) flagChar;
        commandId = 0x00000000;
        System.arraycopy(ByteArrays.intToBytes(commandId), 0, PacketBuffer.buffer, 1, 4);
        shortSeq = 0x0000;
        System.arraycopy(ByteArrays.newZeroBytes(), 0, PacketBuffer.buffer, 5, 2);
        reserved1 = 0x000000;
        System.arraycopy(ByteArrays.intToBytes(reserved1), 0, PacketBuffer.buffer, 7, 4);
        reserved2 = 0x00000000;
        System.arraycopy(ByteArrays.intToBytes(reserved2), 0, PacketBuffer.buffer, 11, 4);
        quality = 0x00000064;
        reserved3 = 0x0000;
        PacketBuffer.buffer[15] = (byte) quality;
        System.arraycopy(ByteArrays.newZeroBytes(), 0, PacketBuffer.buffer, 16, 2);
        reserved4 = 0x00;
        PacketBuffer.buffer[18] = (byte) reserved4;

        // Adds packetSize to 29 fixed bytes, so a packetSize of 1000 gives 1029.
        totalLen = headerSize + 1
                + lengthFieldSize + packetSize + 1;
        byte[] totalBytes = ByteArrays.intToBytes(totalLen);
        byte[] packetBytes = ByteArrays.intToBytes(packetSize);
        System.arraycopy(totalBytes, 0, PacketBuffer.buffer, 19, 4);
        System.arraycopy(packetBytes, 0, PacketBuffer.buffer, 23, 4);
        return PacketBuffer.buffer;
    }
}
