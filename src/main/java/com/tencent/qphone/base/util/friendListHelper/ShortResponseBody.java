package com.tencent.qphone.base.util.friendListHelper;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Chosen when the leading byte is 0 and the type byte is 10. getCode returns the short read from
 * the stream.
 */
final class ShortResponseBody extends ResponseBody
{
  byte flag = 10;
  short value;

  public ShortResponseBody(short paramShort, byte paramByte)
  {
    this.code = paramShort;
    this.flag = paramByte;
  }

  @Override
  public final short getCode()
  {
    return this.value;
  }

  @Override
  public final void read(DataInputStream paramDataInputStream)
    throws IOException
  {
    this.value = paramDataInputStream.readShort();
  }
}
