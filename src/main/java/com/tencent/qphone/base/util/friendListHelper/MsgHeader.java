package com.tencent.qphone.base.util.friendListHelper;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * 8-byte header plus optional extra bytes. length counts the header itself, so it is never meant
 * to be below 8.
 */
final class MsgHeader
{
  short cmd = 2052;
  byte[] extra;
  short length;
  short magic;
  short reserved;

  public MsgHeader()
  {
    // Requests carry no extra bytes, so length is 8.
    this.extra = new byte[0];
    this.length = (short)(this.extra.length + 8);
  }

  public final int getLength()
  {
    return this.length;
  }

  public final void read(DataInputStream paramDataInputStream)
    throws IOException
  {
    this.magic = paramDataInputStream.readShort();
    this.length = paramDataInputStream.readShort();
    this.cmd = paramDataInputStream.readShort();
    this.reserved = paramDataInputStream.readShort();
    // A length of 8 or less reads no extra bytes and keeps the previous extra array.
    int extraLength = this.length - 8;
    if (extraLength > 0)
    {
      this.extra = new byte[extraLength];
      paramDataInputStream.read(this.extra);
    }
  }

  public final void write(DataOutputStream paramDataOutputStream)
    throws IOException
  {
    paramDataOutputStream.writeShort(this.magic);
    paramDataOutputStream.writeShort(this.length);
    paramDataOutputStream.writeShort(this.cmd);
    paramDataOutputStream.writeShort(this.reserved);
    paramDataOutputStream.write(this.extra);
  }
}
