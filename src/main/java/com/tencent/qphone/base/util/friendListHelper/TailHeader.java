/*
 * Fixed 10-byte record of two raw bytes, a short command code, two more raw bytes and an int uin;
 * AvatarRequest writes one built from the sender's id, and ResponseDecoder reads one made with the
 * no-argument constructor.
 */
package com.tencent.qphone.base.util.friendListHelper;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

final class TailHeader
{
  short cmdCode = 293;
  byte[] head = new byte[2];
  byte[] tail = new byte[2];
  int uin;

  public TailHeader()
  {
  }

  public TailHeader(String uin)
  {
    // The id must parse as a long and is then narrowed to its low 32 bits.
    this.uin = (int)Long.valueOf(uin).longValue();
  }

  public final int getSize()
  {
    // 10 = 2 head + 2 cmdCode + 2 tail + 4 uin, matching what write emits.
    return 10;
  }

  public final void read(DataInputStream in)
    throws IOException
  {
    in.read(this.head);
    this.cmdCode = in.readShort();
    in.read(this.tail);
    this.uin = in.readInt();
  }

  public final void write(DataOutputStream out)
    throws IOException
  {
    out.write(this.head);
    out.writeShort(this.cmdCode);
    out.write(this.tail);
    out.writeInt(this.uin);
  }
}
