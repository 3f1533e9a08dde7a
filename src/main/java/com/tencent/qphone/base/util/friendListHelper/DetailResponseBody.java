package com.tencent.qphone.base.util.friendListHelper;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Chosen when the leading byte is 0 and the type byte is not 10. Only getText is overridden, so
 * getCode returns 0.
 */
final class DetailResponseBody extends ResponseBody
{
  byte flag;
  byte kind;
  short length;
  String text;
  int startTime;
  int endTime;
  short count;

  public DetailResponseBody(short paramShort, byte paramByte)
  {
    this.code = paramShort;
    this.flag = paramByte;
  }

  @Override
  public final String getText()
  {
    return this.text;
  }

  @Override
  public final void read(DataInputStream paramDataInputStream)
    throws IOException
  {
    // Order: kind, two ints, count, then short-prefixed text in the default charset.
    this.kind = paramDataInputStream.readByte();
    this.startTime = paramDataInputStream.readInt();
    this.endTime = paramDataInputStream.readInt();
    this.count = paramDataInputStream.readShort();
    this.length = paramDataInputStream.readShort();
    // A negative length fails with IOException before allocation.
    if (this.length < 0)
      throw new IOException("invalid text length " + this.length);
    byte[] arrayOfByte = new byte[this.length];
    paramDataInputStream.read(arrayOfByte);
    this.text = new String(arrayOfByte);
  }
}
