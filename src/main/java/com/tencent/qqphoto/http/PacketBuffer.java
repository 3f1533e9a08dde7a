/*
 * Static slot holding the array most recently returned by PacketBuilder.buildPacket.
 */
package com.tencent.qqphoto.http;

/**
 * 包缓冲区
 * 
 */
public final class PacketBuffer {

    static byte[] buffer;
}
