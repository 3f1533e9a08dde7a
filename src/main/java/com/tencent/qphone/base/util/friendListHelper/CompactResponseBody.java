package com.tencent.qphone.base.util.friendListHelper;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Chosen for a non-zero leading byte with flag 10.
 */
final class CompactResponseBody extends TypedResponseBody
{
  short value;

  public CompactResponseBody(short paramShort, int paramInt, byte[] paramArrayOfByte, byte paramByte)
  {
    this.code = paramShort;
    this.resultCode = paramInt;
    this.length = (short)paramArrayOfByte.length;
    this.message = new String(paramArrayOfByte);
    this.flag = paramByte;
  }

  @Override
  public final short getCode()
  {
    // Returns the short read from the stream, not the constructor's code.
    return this.value;
  }

  @Override
  public final void read(DataInputStream paramDataInputStream)
    throws IOException
  {
    this.value = paramDataInputStream.readShort();
  }
}
