package com.tencent.qphone.base.util.friendListHelper;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Fixed 27-byte header. read and write handle the fields in the same order, and changing either
 * order breaks round-tripping.
 */
final class PacketHeader
{
  short length;
  byte type;
  byte[] sourceId;
  byte[] sessionId;
  byte[] clientVersion;
  byte[] uin;
  byte[] appId;
  byte[] sendTime;
  byte[] flags;
  byte tailType;
  byte subType;
  byte[] checksum;

  /**
   * These array lengths fix the wire size. write emits each array whole, so resizing one changes
   * the bytes without changing getHeaderSize.
   */
  public PacketHeader()
  {
    this.sourceId = new byte[2];
    this.sessionId = new byte[4];
    this.clientVersion = new byte[2];
    this.uin = new byte[4];
    this.appId = new byte[2];
    this.sendTime = new byte[4];
    this.flags = new byte[2];
    this.checksum = new byte[2];
  }

  public final int getHeaderSize()
  {
    // 2 length + 1 type + 20 in the seven arrays + 1 tailType + 1 subType + 2 checksum = 27.
    return 27;
  }

  public final void read(DataInputStream paramDataInputStream)
    throws IOException
  {
    this.length = paramDataInputStream.readShort();
    this.type = paramDataInputStream.readByte();
    paramDataInputStream.read(this.sourceId);
    paramDataInputStream.read(this.sessionId);
    paramDataInputStream.read(this.clientVersion);
    paramDataInputStream.read(this.uin);
    paramDataInputStream.read(this.appId);
    paramDataInputStream.read(this.sendTime);
    paramDataInputStream.read(this.flags);
    this.tailType = paramDataInputStream.readByte();
    this.subType = paramDataInputStream.readByte();
    paramDataInputStream.read(this.checksum);
  }

  public final void write(DataOutputStream paramDataOutputStream)
    throws IOException
  {
    paramDataOutputStream.writeShort(this.length);
    paramDataOutputStream.writeByte(this.type);
    paramDataOutputStream.write(this.sourceId);
    paramDataOutputStream.write(this.sessionId);
    paramDataOutputStream.write(this.clientVersion);
    paramDataOutputStream.write(this.uin);
    paramDataOutputStream.write(this.appId);
    paramDataOutputStream.write(this.sendTime);
    paramDataOutputStream.write(this.flags);
    paramDataOutputStream.writeByte(this.tailType);
    paramDataOutputStream.writeByte(this.subType);
    paramDataOutputStream.write(this.checksum);
  }
}
