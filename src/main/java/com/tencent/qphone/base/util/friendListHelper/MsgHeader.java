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
    byte[] arrayOfByte = new byte[0];
    this.extra = arrayOfByte;
    int i = this.extra.length;
    int j = i + 8;
    this.length = (short)j;
  }

  public final int getLength()
  {
    return this.length;
  }

  public final void read(DataInputStream paramDataInputStream)
    throws IOException
  {
    short s1 = paramDataInputStream.readShort();
    this.magic = s1;
    short s2 = paramDataInputStream.readShort();
    this.length = s2;
    short s3 = paramDataInputStream.readShort();
    this.cmd = s3;
    short s4 = paramDataInputStream.readShort();
    this.reserved = s4;
    // A length of 8 or less reads no extra bytes and keeps the previous extra array.
    int i = this.length;
    int j = i - 8;
    if (j > 0)
    {
      byte[] arrayOfByte = new byte[j];
      this.extra = arrayOfByte;
      paramDataInputStream.read(this.extra);
    }
  }

  public final void write(DataOutputStream paramDataOutputStream)
    throws IOException
  {
    short s1 = this.magic;
    paramDataOutputStream.writeShort(s1);
    short s2 = this.length;
    paramDataOutputStream.writeShort(s2);
    short s3 = this.cmd;
    paramDataOutputStream.writeShort(s3);
    short s4 = this.reserved;
    paramDataOutputStream.writeShort(s4);
    byte[] arrayOfByte = this.extra;
    paramDataOutputStream.write(arrayOfByte);
  }
}
