/*
 * Builds the binary avatar request that FriendListHelper.GetHeadUrl sends. The constructor parses
 * both numeric ids, creates the sub-records and works out the two length fields from their sizes.
 * toBytes then writes a fixed prefix, then PacketHeader, MsgHeader, TailHeader and CustomFaceInfo
 * in that order, closed by an end byte. The length sums rely on each sub-record's size method
 * matching what its write method emits, so a layout change in any write must be mirrored in its
 * size method.
 */
package com.tencent.qphone.base.util.friendListHelper;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class AvatarRequest
{
  /**
   * Shared by all instances and starts at 0; each constructor call takes the current value as its
   * requestId and then increments it.
   */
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

  public AvatarRequest(String uin, String peerUin, byte[] a2)
  {
    // Both ids must parse as longs or Long.valueOf throws NumberFormatException; the values are
    // then narrowed to int, keeping only the low 32 bits.
    long uinValue = Long.valueOf(uin).longValue();
    long peerUinValue = Long.valueOf(peerUin).longValue();
    this.uin = (int)uinValue;
    this.peerUin = (int)peerUinValue;
    this.requestId = sequenceCounter++;
    this.faceInfo = new CustomFaceInfo(uin, peerUin, a2);
    this.tailHeader = new TailHeader(uin);
    // Worked example for a 16-byte a2: the face record is 15 name bytes + 18 + 16 = 49, so
    // header.length is 27 + 2 + 8 + 10 + 49 = 96.
    this.header.length = (short)(this.header.getHeaderSize() + 2 + this.msgHeader.getLength() + this.tailHeader.getSize() + this.faceInfo.getSize());
    // The same sum with 22 in place of 2 gives 116 for a 16-byte a2, which equals what toBytes
    // writes: 20 for five ints, 1 command byte, 27 + 8 + 10 + 49 for the records and 1 end byte.
    this.totalLength = this.header.getHeaderSize() + 22 + this.msgHeader.getLength() + this.tailHeader.getSize() + this.faceInfo.getSize();
  }

  public final byte[] toBytes()
  {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    DataOutputStream out = new DataOutputStream(bytes);
    byte[] result;
    try
    {
      // The first field written is the whole packet length, so totalLength must already be set, as
      // the constructor does.
      out.writeInt(this.totalLength);
      out.writeInt(this.requestId);
      out.writeInt(this.protocolVersion);
      out.writeInt(this.uin);
      out.writeInt(this.peerUin);
      out.writeByte(this.commandId);
      this.header.write(out);
      this.msgHeader.write(out);
      this.tailHeader.write(out);
      this.faceInfo.write(out);
      out.writeByte(this.endFlag);
      result = bytes.toByteArray();
      out.close();
    }
    catch (IOException e)
    {
      // On an I/O failure the caller receives null rather than a partial array.
      result = null;
    }
    return result;
  }
}
