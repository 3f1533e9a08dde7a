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
    short i = (short)paramArrayOfByte.length;
    this.length = i;
    // Decoded with the platform default charset.
    String str = new String(paramArrayOfByte);
    this.message = str;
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
    int i = paramDataInputStream.readInt();
    this.id = i;
    short s1 = paramDataInputStream.readShort();
    this.reserved = s1;
    short s2 = paramDataInputStream.readShort();
    this.length2 = s2;
    // A negative length fails with IOException before allocation.
    if (this.length2 < 0)
      throw new IOException("invalid text length " + this.length2);
    byte[] arrayOfByte = new byte[this.length2];
    paramDataInputStream.read(arrayOfByte);
    String str = new String(arrayOfByte);
    this.text = str;
  }
}
