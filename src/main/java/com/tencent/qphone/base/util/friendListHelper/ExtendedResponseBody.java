package com.tencent.qphone.base.util.friendListHelper;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Chosen for a non-zero leading byte with a flag other than 10. getCode is not overridden, so it
 * returns 0.
 */
final class ExtendedResponseBody extends TypedResponseBody
{
  int id;
  short length2;
  short reserved;
  String text;

  public ExtendedResponseBody(short paramShort, int paramInt, byte[] paramArrayOfByte, byte paramByte)
  {
    this.code = paramShort;
    this.resultCode = paramInt;
    this.length = (short)paramArrayOfByte.length;
    // Decoded with the platform default charset.
    this.message = new String(paramArrayOfByte);
    this.flag = paramByte;
  }

  @Override
  public final String getText()
  {
    // Returns the text read from the stream, not the constructor's message.
    return this.text;
  }

  @Override
  public final void read(DataInputStream paramDataInputStream)
    throws IOException
  {
    this.id = paramDataInputStream.readInt();
    this.reserved = paramDataInputStream.readShort();
    this.length2 = paramDataInputStream.readShort();
    // A negative length fails with IOException before allocation.
    if (this.length2 < 0)
      throw new IOException("invalid text length " + this.length2);
    byte[] arrayOfByte = new byte[this.length2];
    paramDataInputStream.read(arrayOfByte);
    this.text = new String(arrayOfByte);
  }
}
