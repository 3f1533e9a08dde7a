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
    byte b = paramDataInputStream.readByte();
    this.kind = b;
    int i = paramDataInputStream.readInt();
    this.startTime = i;
    int j = paramDataInputStream.readInt();
    this.endTime = j;
    short s1 = paramDataInputStream.readShort();
    this.count = s1;
    short s2 = paramDataInputStream.readShort();
    this.length = s2;
    // A negative length fails with IOException before allocation.
    if (this.length < 0)
      throw new IOException("invalid text length " + this.length);
    byte[] arrayOfByte = new byte[this.length];
    paramDataInputStream.read(arrayOfByte);
    String str = new String(arrayOfByte);
    this.text = str;
  }
}
