/*
 * Body selected by ResponseDecoder when the lead byte is 0 and the type byte is 10; read takes one
 * short, which getCode returns in place of the constructor's code.
 */
package com.tencent.qphone.base.util.friendListHelper;

import java.io.DataInputStream;
import java.io.IOException;

final class ShortResponseBody extends ResponseBody
{
  /**
   * The default 10 is always replaced by the constructor argument.
   */
  byte flag = 10;
  short value;

  public ShortResponseBody(short code, byte flag)
  {
    this.code = code;
    this.flag = flag;
  }

  @Override
  public final short getCode()
  {
    return this.value;
  }

  @Override
  public final void read(DataInputStream in)
    throws IOException
  {
    this.value = in.readShort();
  }
}
