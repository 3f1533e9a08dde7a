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
    short s = (short)this.imageData.length;
    this.dataLength = s;
    // Uses the default charset. This ASCII name is 15 bytes.
    byte[] arrayOfByte = "msf_custom_face".getBytes();
    this.nameBytes = arrayOfByte;
    byte b = (byte)this.nameBytes.length;
    this.nameLength = b;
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
    int i = this.nameBytes.length + 18;
    int j = this.imageData.length;
    return i + j;
  }

  /**
   * The field order must stay consistent with getSize.
   */
  public final void write(DataOutputStream paramDataOutputStream)
    throws IOException
  {
    byte b1 = this.nameLength;
    paramDataOutputStream.writeByte(b1);
    byte[] arrayOfByte = this.nameBytes;
    paramDataOutputStream.write(arrayOfByte);
    byte b2 = this.unknownFlag;
    paramDataOutputStream.writeByte(b2);
    int i = this.uin;
    paramDataOutputStream.writeInt(i);
    byte b3 = this.uinType;
    paramDataOutputStream.writeByte(b3);
    int j = this.targetUin;
    paramDataOutputStream.writeInt(j);
    byte b4 = this.targetType;
    paramDataOutputStream.writeByte(b4);
    byte b5 = this.versionFlag;
    paramDataOutputStream.writeByte(b5);
    byte b6 = this.sizeFlag;
    paramDataOutputStream.writeByte(b6);
    byte b7 = this.kindFlag;
    paramDataOutputStream.writeByte(b7);
    byte b8 = this.typeCode;
    paramDataOutputStream.writeByte(b8);
    short s = this.dataLength;
    paramDataOutputStream.writeShort(s);
    byte[] arrayOfByte2 = this.imageData;
    paramDataOutputStream.write(arrayOfByte2);
  }
}
