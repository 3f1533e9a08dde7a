/*
 * Reads and writes a record of four shorts (8 bytes), followed by extra bytes whose count comes
 * from the length field. AvatarRequest writes a freshly built instance and ResponseDecoder reads
 * one, both in the same field order.
 */
package com.tencent.qphone.base.util.friendListHelper;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

final class MsgHeader
{
  short cmd = 2052;
  byte[] extra;
  short length;
  short magic;
  short reserved;

  public MsgHeader()
  {
    this.extra = new byte[0];
    // With no extra bytes the length is 8, which AvatarRequest adds into its length fields through
    // getLength.
    this.length = (short)(this.extra.length + 8);
  }

  public final int getLength()
  {
    return this.length;
  }

  public final void read(DataInputStream in)
    throws IOException
  {
    this.magic = in.readShort();
    this.length = in.readShort();
    this.cmd = in.readShort();
    this.reserved = in.readShort();
    // A length of 8 or less reads no extra bytes and leaves the previous extra array in place; a
    // length of 12, for example, reads 4 more bytes.
    int extraLength = this.length - 8;
    if (extraLength > 0)
    {
      this.extra = new byte[extraLength];
      in.read(this.extra);
    }
  }

  public final void write(DataOutputStream out)
    throws IOException
  {
    out.writeShort(this.magic);
    out.writeShort(this.length);
    out.writeShort(this.cmd);
    out.writeShort(this.reserved);
    // extra is written as stored, so length and extra must agree for the record to read back the
    // same way.
    out.write(this.extra);
  }
}
