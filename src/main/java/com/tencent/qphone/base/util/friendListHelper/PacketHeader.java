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
    byte[] arrayOfByte1 = new byte[2];
    this.sourceId = arrayOfByte1;
    byte[] arrayOfByte2 = new byte[4];
    this.sessionId = arrayOfByte2;
    byte[] arrayOfByte3 = new byte[2];
    this.clientVersion = arrayOfByte3;
    byte[] arrayOfByte4 = new byte[4];
    this.uin = arrayOfByte4;
    byte[] arrayOfByte5 = new byte[2];
    this.appId = arrayOfByte5;
    byte[] arrayOfByte6 = new byte[4];
    this.sendTime = arrayOfByte6;
    byte[] arrayOfByte7 = new byte[2];
    this.flags = arrayOfByte7;
    byte[] arrayOfByte8 = new byte[2];
    this.checksum = arrayOfByte8;
  }

  public final int getHeaderSize()
  {
    // 2 length + 1 type + 20 in the seven arrays + 1 tailType + 1 subType + 2 checksum = 27.
    return 27;
  }

  public final void read(DataInputStream paramDataInputStream)
    throws IOException
  {
    short s = paramDataInputStream.readShort();
    this.length = s;
    byte b = paramDataInputStream.readByte();
    this.type = b;
    byte[] arrayOfByte1 = this.sourceId;
    paramDataInputStream.read(arrayOfByte1);
    byte[] arrayOfByte2 = this.sessionId;
    paramDataInputStream.read(arrayOfByte2);
    byte[] arrayOfByte3 = this.clientVersion;
    paramDataInputStream.read(arrayOfByte3);
    byte[] arrayOfByte4 = this.uin;
    paramDataInputStream.read(arrayOfByte4);
    byte[] arrayOfByte5 = this.appId;
    paramDataInputStream.read(arrayOfByte5);
    byte[] arrayOfByte6 = this.sendTime;
    paramDataInputStream.read(arrayOfByte6);
    byte[] arrayOfByte7 = this.flags;
    paramDataInputStream.read(arrayOfByte7);
    byte b1 = paramDataInputStream.readByte();
    this.tailType = b1;
    byte b2 = paramDataInputStream.readByte();
    this.subType = b2;
    byte[] arrayOfByte8 = this.checksum;
    paramDataInputStream.read(arrayOfByte8);
  }

  public final void write(DataOutputStream paramDataOutputStream)
    throws IOException
  {
    short s = this.length;
    paramDataOutputStream.writeShort(s);
    byte b = this.type;
    paramDataOutputStream.writeByte(b);
    byte[] arrayOfByte1 = this.sourceId;
    paramDataOutputStream.write(arrayOfByte1);
    byte[] arrayOfByte2 = this.sessionId;
    paramDataOutputStream.write(arrayOfByte2);
    byte[] arrayOfByte3 = this.clientVersion;
    paramDataOutputStream.write(arrayOfByte3);
    byte[] arrayOfByte4 = this.uin;
    paramDataOutputStream.write(arrayOfByte4);
    byte[] arrayOfByte5 = this.appId;
    paramDataOutputStream.write(arrayOfByte5);
    byte[] arrayOfByte6 = this.sendTime;
    paramDataOutputStream.write(arrayOfByte6);
    byte[] arrayOfByte7 = this.flags;
    paramDataOutputStream.write(arrayOfByte7);
    byte b1 = this.tailType;
    paramDataOutputStream.writeByte(b1);
    byte b2 = this.subType;
    paramDataOutputStream.writeByte(b2);
    byte[] arrayOfByte8 = this.checksum;
    paramDataOutputStream.write(arrayOfByte8);
  }
}
