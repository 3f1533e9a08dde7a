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
    int i = (int)Long.valueOf(paramString).longValue();
    this.uin = i;
  }

  public final int getSize()
  {
    // 2 + 2 + 2 + 4 = 10. This must change together with read and write.
    return 10;
  }

  public final void read(DataInputStream paramDataInputStream)
    throws IOException
  {
    byte[] arrayOfByte1 = this.head;
    paramDataInputStream.read(arrayOfByte1);
    short s = paramDataInputStream.readShort();
    this.cmdCode = s;
    byte[] arrayOfByte2 = this.tail;
    paramDataInputStream.read(arrayOfByte2);
    int i = paramDataInputStream.readInt();
    this.uin = i;
  }

  public final void write(DataOutputStream paramDataOutputStream)
    throws IOException
  {
    byte[] arrayOfByte1 = this.head;
    paramDataOutputStream.write(arrayOfByte1);
    short s = this.cmdCode;
    paramDataOutputStream.writeShort(s);
    byte[] arrayOfByte2 = this.tail;
    paramDataOutputStream.write(arrayOfByte2);
    int i = this.uin;
    paramDataOutputStream.writeInt(i);
  }
}
