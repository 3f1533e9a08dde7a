/*
 * Parses the binary reply to an AvatarRequest: four ints and a version byte, then PacketHeader,
 * MsgHeader and TailHeader, a body whose class is chosen from the next bytes, and a final end
 * byte. decode must run and return true before the getBody methods are used, since they read the
 * body it creates. Any IOException, including running out of bytes, makes decode log the error and
 * return false.
 */
package com.tencent.qphone.base.util.friendListHelper;

import com.tencent.qphone.base.util.QLog;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

public final class ResponseDecoder
{
  private static final String TAG = "PkgRespone";
  int requestId;
  int sequence;
  int status;
  int timestamp;
  byte endFlag = 3;
  ResponseBody body;
  MsgHeader msgHeader = new MsgHeader();
  PacketHeader header = new PacketHeader();
  TailHeader tailHeader = new TailHeader();
  byte version = 10;

  /**
   * body is null until decode reaches the body branch, so calling this on a fresh decoder throws
   * NullPointerException.
   */
  public final short getBodyCode()
  {
    return this.body.getCode();
  }

  public final String getBodyText()
  {
    return this.body.getText();
  }

  public final String getBodyValue(String key)
  {
    return this.body.getValue(key);
  }

  /**
   * Returns true only if every field up to the end byte was read; on failure the fields read so
   * far, and possibly body, stay set.
   */
  public final boolean decode(byte[] data)
  {
    boolean decoded = false;
    DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
    try
    {
      // The prefix has the same shape as the one AvatarRequest writes: four ints, then one byte.
      this.sequence = in.readInt();
      this.requestId = in.readInt();
      this.timestamp = in.readInt();
      this.status = in.readInt();
      this.version = in.readByte();
      this.header.read(in);
      this.msgHeader.read(in);
      this.tailHeader.read(in);
      // the leading byte and the following type byte select the body layout
      byte lead = in.readByte();
      // Example: bytes 00 0A select ShortResponseBody, and 00 followed by any other type selects
      // DetailResponseBody. A nonzero lead is followed by an int result code, a short-prefixed
      // message and a flag byte; flag 10 selects CompactResponseBody and any other flag selects
      // ExtendedResponseBody.
      if (lead == 0)
      {
        byte type = in.readByte();
        if (type == 10)
          this.body = new ShortResponseBody((short)lead, type);
        else
          this.body = new DetailResponseBody((short)lead, type);
      }
      else
      {
        int resultCode = in.readInt();
        short length = in.readShort();
        // A negative length becomes an IOException so the failure stays inside this method's catch
        // rather than escaping as NegativeArraySizeException.
        if (length < 0)
          throw new IOException("invalid body length " + length);
        byte[] message = new byte[length];
        in.read(message);
        byte flag = in.readByte();
        if (flag == 10)
          this.body = new CompactResponseBody((short)lead, resultCode, message, flag);
        else
          this.body = new ExtendedResponseBody((short)lead, resultCode, message, flag);
      }
      // Each body then reads its own remaining fields before the end byte.
      this.body.read(in);
      this.endFlag = in.readByte();
      in.close();
      decoded = true;
    }
    catch (IOException e)
    {
      // The exception is logged and swallowed; the caller sees only false.
      QLog.d(TAG, "PkgRespone decode error " + e, e);
    }
    return decoded;
  }
}
