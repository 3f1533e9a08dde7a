package com.tencent.qphone.base.util.friendListHelper;

import com.tencent.qphone.base.util.QLog;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * Parses an avatar reply: four ints, version byte, three headers, a variant body, end byte. decode
 * returns false on any IOException, including running out of bytes, and leaves the fields read so
 * far.
 */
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
   * body stays null until decode reaches body selection, so call these getters only after decode
   * returned true.
   */
  public final short getBodyCode()
  {
    return this.body.getCode();
  }

  public final String getBodyText()
  {
    return this.body.getText();
  }

  public final String getBodyValue(String paramString)
  {
    return this.body.getValue(paramString);
  }

  public final boolean decode(byte[] paramArrayOfByte)
  {
    boolean bool = false;
    ByteArrayInputStream localByteArrayInputStream = new ByteArrayInputStream(paramArrayOfByte);
    DataInputStream localDataInputStream = new DataInputStream(localByteArrayInputStream);
    try
    {
      // The reply prefix order differs from the request prefix in AvatarRequest.
      this.sequence = localDataInputStream.readInt();
      this.requestId = localDataInputStream.readInt();
      this.timestamp = localDataInputStream.readInt();
      this.status = localDataInputStream.readInt();
      this.version = localDataInputStream.readByte();
      this.header.read(localDataInputStream);
      this.msgHeader.read(localDataInputStream);
      this.tailHeader.read(localDataInputStream);
      // the leading byte and the following type byte select the body layout
      byte b2 = localDataInputStream.readByte();
      // With a leading 0, a type byte of 10 selects ShortResponseBody and anything else
      // DetailResponseBody. A non-zero lead carries an int, a short-prefixed message and a flag,
      // where 10 selects CompactResponseBody.
      if (b2 == 0)
      {
        byte b3 = localDataInputStream.readByte();
        if (b3 == 10)
          this.body = new ShortResponseBody((short)b2, b3);
        else
          this.body = new DetailResponseBody((short)b2, b3);
      }
      else
      {
        int n = localDataInputStream.readInt();
        short s = localDataInputStream.readShort();
        // A negative length is rejected before allocation, so decode returns false instead of
        // throwing NegativeArraySizeException.
        if (s < 0)
          throw new IOException("invalid body length " + s);
        byte[] arrayOfByte = new byte[s];
        localDataInputStream.read(arrayOfByte);
        byte b5 = localDataInputStream.readByte();
        if (b5 == 10)
          this.body = new CompactResponseBody((short)b2, n, arrayOfByte, b5);
        else
          this.body = new ExtendedResponseBody((short)b2, n, arrayOfByte, b5);
      }
      // Reads the fields that only the chosen body type carries.
      this.body.read(localDataInputStream);
      this.endFlag = localDataInputStream.readByte();
      localDataInputStream.close();
      bool = true;
    }
    catch (IOException localIOException)
    {
      QLog.d(TAG, "PkgRespone decode error " + localIOException, localIOException);
    }
    return bool;
  }
}
