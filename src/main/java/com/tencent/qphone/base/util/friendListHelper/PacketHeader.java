/*
 * Mirrors a 27-byte header: a short length, a type byte, seven fixed-size byte arrays, two single
 * bytes and a two-byte checksum array. read and write walk the fields in the same order.
 * AvatarRequest sets only length before writing, so every other byte it sends is zero, while
 * ResponseDecoder fills all fields from a reply.
 */
package com.tencent.qphone.base.util.friendListHelper;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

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

  public PacketHeader()
  {
    // These array sizes fix how many bytes read consumes and write emits, so changing one also
    // changes the 27 returned by getHeaderSize.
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
    // 27 = 2 length + 1 type + 2 + 4 + 2 + 4 + 2 + 4 + 2 for the arrays + 1 + 1 for the two bytes
    // + 2 checksum.
    return 27;
  }

  public final void read(DataInputStream in)
    throws IOException
  {
    this.length = in.readShort();
    this.type = in.readByte();
    in.read(this.sourceId);
    in.read(this.sessionId);
    in.read(this.clientVersion);
    in.read(this.uin);
    in.read(this.appId);
    in.read(this.sendTime);
    in.read(this.flags);
    this.tailType = in.readByte();
    this.subType = in.readByte();
    in.read(this.checksum);
  }

  public final void write(DataOutputStream out)
    throws IOException
  {
    out.writeShort(this.length);
    out.writeByte(this.type);
    out.write(this.sourceId);
    out.write(this.sessionId);
    out.write(this.clientVersion);
    out.write(this.uin);
    out.write(this.appId);
    out.write(this.sendTime);
    out.write(this.flags);
    out.writeByte(this.tailType);
    out.writeByte(this.subType);
    out.write(this.checksum);
  }
}
