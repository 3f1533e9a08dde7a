/*
 * Parses the body ResponseDecoder selects when the lead byte is 0 and the type byte is anything
 * but 10: a kind byte, two ints, a count, then a short-prefixed text that getText returns.
 */
package com.tencent.qphone.base.util.friendListHelper;

import java.io.DataInputStream;
import java.io.IOException;

final class DetailResponseBody extends ResponseBody
{
  byte flag;
  byte kind;
  short length;
  String text;
  int startTime;
  int endTime;
  short count;

  public DetailResponseBody(short code, byte flag)
  {
    this.code = code;
    this.flag = flag;
  }

  @Override
  public final String getText()
  {
    return this.text;
  }

  @Override
  public final void read(DataInputStream in)
    throws IOException
  {
    this.kind = in.readByte();
    this.startTime = in.readInt();
    this.endTime = in.readInt();
    this.count = in.readShort();
    this.length = in.readShort();
    // A negative length would fail the array allocation with an unchecked exception, so it is
    // raised as an IOException, which ResponseDecoder.decode turns into a false result.
    if (this.length < 0)
      throw new IOException("invalid text length " + this.length);
    byte[] textBytes = new byte[this.length];
    in.read(textBytes);
    // Decoded with the platform default charset; a length of 0 yields an empty string, not null.
    this.text = new String(textBytes);
  }
}
