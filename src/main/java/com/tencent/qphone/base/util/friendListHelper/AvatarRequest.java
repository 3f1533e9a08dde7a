package com.tencent.qphone.base.util.friendListHelper;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Request layout: five ints, command byte, PacketHeader, MsgHeader, TailHeader, CustomFaceInfo,
 * end byte.
 */
public final class AvatarRequest
{
  private static int sequenceCounter = 0;
  byte commandId = 10;
  byte endFlag = 3;
  PacketHeader header = new PacketHeader();
  int peerUin;
  int protocolVersion = 100;
  int requestId;
  int totalLength;
  int uin;
  MsgHeader msgHeader = new MsgHeader();
  TailHeader tailHeader;
  CustomFaceInfo faceInfo;

  public AvatarRequest(String paramString1, String paramString2, byte[] paramArrayOfByte)
  {
    // The uins are parsed as long and stored as int, so values above Integer.MAX_VALUE wrap to
    // negative.
    long l1 = Long.valueOf(paramString1).longValue();
    long l2 = Long.valueOf(paramString2).longValue();
    this.uin = (int)l1;
    this.peerUin = (int)l2;
    // Static counter shared by all requests. It starts at 0 and is post-incremented.
    int i = sequenceCounter;
    int j = i + 1;
    sequenceCounter = j;
    this.requestId = i;
    CustomFaceInfo localCustomFaceInfo = new CustomFaceInfo(paramString1, paramString2, paramArrayOfByte);
    this.faceInfo = localCustomFaceInfo;
    TailHeader localTailHeader = new TailHeader(paramString1);
    this.tailHeader = localTailHeader;
    // header.length counts every byte after the five-int prefix. With a 100-byte A2: 1 + 27 + 8 +
    // 10 + (18 + 15 + 100) + 1 = 180, which is written as 27 + 2 + 8 + 10 + 133.
    int k = this.header.getHeaderSize() + 2;
    int m = this.msgHeader.getLength();
    int n = k + m + this.tailHeader.getSize() + this.faceInfo.getSize();
    this.header.length = (short)n;
    // totalLength is the full toBytes size. For the same example: 20 + 180 = 200, which is written
    // as 27 + 22 + 8 + 10 + 133.
    int i1 = this.header.getHeaderSize() + 22;
    int i2 = this.msgHeader.getLength();
    int i3 = i1 + i2 + this.tailHeader.getSize() + this.faceInfo.getSize();
    this.totalLength = i3;
  }

  public final byte[] toBytes()
  {
    ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
    DataOutputStream localDataOutputStream = new DataOutputStream(localByteArrayOutputStream);
    byte[] arrayOfByte;
    try
    {
      int i = this.totalLength;
      localDataOutputStream.writeInt(i);
      int j = this.requestId;
      localDataOutputStream.writeInt(j);
      int k = this.protocolVersion;
      localDataOutputStream.writeInt(k);
      int m = this.uin;
      localDataOutputStream.writeInt(m);
      int n = this.peerUin;
      localDataOutputStream.writeInt(n);
      byte b1 = this.commandId;
      localDataOutputStream.writeByte(b1);
      this.header.write(localDataOutputStream);
      this.msgHeader.write(localDataOutputStream);
      this.tailHeader.write(localDataOutputStream);
      this.faceInfo.write(localDataOutputStream);
      byte b2 = this.endFlag;
      localDataOutputStream.writeByte(b2);
      arrayOfByte = localByteArrayOutputStream.toByteArray();
      localDataOutputStream.close();
    }
    catch (IOException localIOException)
    {
      // The caller receives null instead of a partial buffer.
      arrayOfByte = null;
    }
    return arrayOfByte;
  }
}
