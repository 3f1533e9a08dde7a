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
    this.requestId = sequenceCounter++;
    this.faceInfo = new CustomFaceInfo(paramString1, paramString2, paramArrayOfByte);
    this.tailHeader = new TailHeader(paramString1);
    // header.length counts every byte after the five-int prefix. With a 100-byte A2: 1 + 27 + 8 +
    // 10 + (18 + 15 + 100) + 1 = 180, which is written as 27 + 2 + 8 + 10 + 133.
    this.header.length = (short)(this.header.getHeaderSize() + 2 + this.msgHeader.getLength() + this.tailHeader.getSize() + this.faceInfo.getSize());
    // totalLength is the full toBytes size. For the same example: 20 + 180 = 200, which is written
    // as 27 + 22 + 8 + 10 + 133.
    this.totalLength = this.header.getHeaderSize() + 22 + this.msgHeader.getLength() + this.tailHeader.getSize() + this.faceInfo.getSize();
  }

  public final byte[] toBytes()
  {
    ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
    DataOutputStream localDataOutputStream = new DataOutputStream(localByteArrayOutputStream);
    byte[] arrayOfByte;
    try
    {
      localDataOutputStream.writeInt(this.totalLength);
      localDataOutputStream.writeInt(this.requestId);
      localDataOutputStream.writeInt(this.protocolVersion);
      localDataOutputStream.writeInt(this.uin);
      localDataOutputStream.writeInt(this.peerUin);
      localDataOutputStream.writeByte(this.commandId);
      this.header.write(localDataOutputStream);
      this.msgHeader.write(localDataOutputStream);
      this.tailHeader.write(localDataOutputStream);
      this.faceInfo.write(localDataOutputStream);
      localDataOutputStream.writeByte(this.endFlag);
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
