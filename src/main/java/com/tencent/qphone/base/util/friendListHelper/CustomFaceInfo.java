/*
 * Serializes the trailing record of an AvatarRequest: a length-prefixed name, a flag byte, the two
 * ids each followed by a type byte, four flag bytes, then the a2 bytes prefixed by their short
 * length. The constructor fixes every value, so getSize and write only read state. getSize must
 * stay equal to the byte count write emits, because AvatarRequest adds it into its length fields.
 */
package com.tencent.qphone.base.util.friendListHelper;

import java.io.DataOutputStream;
import java.io.IOException;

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

  public CustomFaceInfo(String uin, String targetUin, byte[] a2)
  {
    // The caller's array is stored by reference, so later changes to it show up in write.
    this.imageData = a2;
    this.dataLength = (short)this.imageData.length;
    this.nameBytes = "msf_custom_face".getBytes();
    // The name has 15 characters, so nameLength is 15.
    this.nameLength = (byte)this.nameBytes.length;
    long uinValue = Long.valueOf(uin).longValue();
    long targetUinValue = Long.valueOf(targetUin).longValue();
    this.uin = (int)uinValue;
    this.uinType = 1;
    this.targetUin = (int)targetUinValue;
    this.targetType = 1;
  }

  public final int getSize()
  {
    // 18 covers the fixed fields besides name and image: 1 name-length byte, 1 flag, 4 + 1 for uin
    // and its type, 4 + 1 for targetUin and its type, four flag bytes and 2 for the data length.
    return this.nameBytes.length + 18 + this.imageData.length;
  }

  public final void write(DataOutputStream out)
    throws IOException
  {
    out.writeByte(this.nameLength);
    out.write(this.nameBytes);
    out.writeByte(this.unknownFlag);
    out.writeInt(this.uin);
    out.writeByte(this.uinType);
    out.writeInt(this.targetUin);
    out.writeByte(this.targetType);
    out.writeByte(this.versionFlag);
    out.writeByte(this.sizeFlag);
    out.writeByte(this.kindFlag);
    out.writeByte(this.typeCode);
    out.writeShort(this.dataLength);
    out.write(this.imageData);
  }
}
