/*
 * Holds the body ResponseDecoder picks when the lead byte is nonzero and the flag byte is not 10;
 * the constructor stores the result code and message already read, and read then parses an id, a
 * reserved short and a length-prefixed text returned by getText.
 */
package com.tencent.qphone.base.util.friendListHelper;

import java.io.DataInputStream;
import java.io.IOException;

final class ExtendedResponseBody extends TypedResponseBody
{
  int id;
  short textLength;
  short reserved;
  String text;

  public ExtendedResponseBody(short code, int resultCode, byte[] message, byte flag)
  {
    this.code = code;
    this.resultCode = resultCode;
    this.length = (short)message.length;
    this.message = new String(message);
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
    this.id = in.readInt();
    // The reserved short comes before the text length on the wire, so these two reads must keep
    // this order.
    this.reserved = in.readShort();
    this.textLength = in.readShort();
    // Raised as an IOException so a negative length ends decode with false instead of an unchecked
    // array-size exception.
    if (this.textLength < 0)
      throw new IOException("invalid text length " + this.textLength);
    byte[] textBytes = new byte[this.textLength];
    in.read(textBytes);
    this.text = new String(textBytes);
  }
}
