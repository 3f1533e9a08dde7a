/*
 * Builds the zero and big-endian integer byte fields that PacketBuilder copies into its packet
 * header.
 */
package com.tencent.qqphoto.http;

/**
 * 字节数组 工具类
 * 
 */
public final class ByteArrays {

    public static byte[] newZeroBytes() {
        byte[] result = new byte[2];
        for (int i = 0; i < result.length; i++) {
            result[i] = 0;
        }
        return result;
    }

    //integer to byte[4]
    public static byte[] intToBytes(int sourceInt) {
        byte[] result = new byte[4];
        // The low byte goes to index 3 first, so 0x64 yields {0,0,0,0x64}.
        for (int i = result.length - 1; i >= 0; i--) {
            result[i] = new Integer(0xFF & sourceInt).byteValue();
            sourceInt = sourceInt >> 8;
        }
        return result;
    }

}
