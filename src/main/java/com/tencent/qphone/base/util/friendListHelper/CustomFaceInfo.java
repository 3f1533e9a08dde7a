package com.tencent.qphone.base.util.friendListHelper;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Avatar lookup body: name, both uins with types, four flag bytes, then the A2 ticket with a short
 * length prefix.
 */
final class CustomFaceInfo
{
  short dataLength;
  byte[] imageData;
  byte[] nameBytes;
  byte nameLength;
  byte kindFlag = 0;
  byte sizeFlag = 1;
  byte targetType;
  byte unknownFlag = 0;
  byte uinType;
  byte typeCode = 8;
  byte versionFlag = 1;
  int targetUin;
  int uin;

  public CustomFaceInfo(String paramString1, String paramString2, byte[] paramArrayOfByte)
  {
    this.imageData = paramArrayOfByte;
    // Narrowed to short, so a ticket longer than 32767 bytes gets a wrong length field.
    this.dataLength = (short)this.imageData.length;
    // Uses the default charset. This ASCII name is 15 bytes.
    this.nameBytes = "msf_custom_face".getBytes();
    this.nameLength = (byte)this.nameBytes.length;
    long l1 = Long.valueOf(paramString1).longValue();
    long l2 = Long.valueOf(paramString2).longValue();
    this.uin = (int)l1;
    this.uinType = 1;
    this.targetUin = (int)l2;
    this.targetType = 1;
  }

  public final int getSize()
  {
    // 18 fixed bytes = 1 nameLength + 1 unknownFlag + 4 uin + 1 uinType + 4 targetUin + 1
    // targetType + 4 flag bytes + 2 dataLength.
    return this.nameBytes.length + 18 + this.imageData.length;
  }

  /**
   * The field order must stay consistent with getSize.
   */
  public final void write(DataOutputStream paramDataOutputStream)
    throws IOException
  {
    paramDataOutputStream.writeByte(this.nameLength);
    paramDataOutputStream.write(this.nameBytes);
    paramDataOutputStream.writeByte(this.unknownFlag);
    paramDataOutputStream.writeInt(this.uin);
    paramDataOutputStream.writeByte(this.uinType);
    paramDataOutputStream.writeInt(this.targetUin);
    paramDataOutputStream.writeByte(this.targetType);
    paramDataOutputStream.writeByte(this.versionFlag);
    paramDataOutputStream.writeByte(this.sizeFlag);
    paramDataOutputStream.writeByte(this.kindFlag);
    paramDataOutputStream.writeByte(this.typeCode);
    paramDataOutputStream.writeShort(this.dataLength);
    paramDataOutputStream.write(this.imageData);
  }
}
