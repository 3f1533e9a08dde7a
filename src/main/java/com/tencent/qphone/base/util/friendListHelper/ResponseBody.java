/*
 * Base for the four reply body layouts built by ResponseDecoder; the defaults give code 0, no text
 * and no values, and read consumes nothing.
 */
package com.tencent.qphone.base.util.friendListHelper;

import java.io.DataInputStream;
import java.io.IOException;

class ResponseBody
{
  short code = 0;

  public short getCode()
  {
    // Returns 0 regardless of the code field.
    return 0;
  }

  public String getText()
  {
    return null;
  }

  public String getValue(String key)
  {
    // No subclass here overrides this, so ResponseDecoder.getBodyValue returns null for every body
    // it builds.
    return null;
  }

  public void read(DataInputStream in)
    throws IOException
  {
  }
}
