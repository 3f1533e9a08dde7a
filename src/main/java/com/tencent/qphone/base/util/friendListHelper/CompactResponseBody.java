/*
 * Holds the body that ResponseDecoder chooses when the lead byte is nonzero and the flag byte
 * equals 10; the constructor stores the shared fields and read consumes one more short.
 */
package com.tencent.qphone.base.util.friendListHelper;

import java.io.DataInputStream;
import java.io.IOException;

final class CompactResponseBody extends TypedResponseBody
{
  short value;

  public CompactResponseBody(short code, int resultCode, byte[] message, byte flag)
  {
    this.code = code;
    this.resultCode = resultCode;
    this.length = (short)message.length;
    this.message = new String(message);
    this.flag = flag;
  }

  @Override
  public final short getCode()
  {
    // Returns the short taken by read, not the code given to the constructor, and 0 before read
    // runs; getText is not overridden, so FriendListHelper reports this number instead of text.
    return this.value;
  }

  @Override
  public final void read(DataInputStream in)
    throws IOException
  {
    this.value = in.readShort();
  }
}
