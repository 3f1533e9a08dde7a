package com.tencent.qphone.base.util.friendListHelper;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Ten bytes: 2 head, short cmdCode, 2 tail, int uin.
 */
final class TailHeader
{
  short cmdCode = 293;
  byte[] head = new byte[2];
  byte[] tail = new byte[2];
  int uin;

  public TailHeader()
  {
  }

  public TailHeader(String paramString)
  {
    // Parsed as long and narrowed to int, so values above Integer.MAX_VALUE wrap.
    this.uin = (int)Long.valueOf(paramString).longValue();
  }

  public final int getSize()
  {
    // 2 + 2 + 2 + 4 = 10. This must change together with read and write.
    return 10;
  }

  public final void read(DataInputStream paramDataInputStream)
    throws IOException
  {
    paramDataInputStream.read(this.head);
    this.cmdCode = paramDataInputStream.readShort();
    paramDataInputStream.read(this.tail);
    this.uin = paramDataInputStream.readInt();
  }

  public final void write(DataOutputStream paramDataOutputStream)
    throws IOException
  {
    paramDataOutputStream.write(this.head);
    paramDataOutputStream.writeShort(this.cmdCode);
    paramDataOutputStream.write(this.tail);
    paramDataOutputStream.writeInt(this.uin);
  }
}
