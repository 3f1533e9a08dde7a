/*
 * Shared fields for the two body types built when ResponseDecoder sees a nonzero lead byte, filled
 * by their constructors from the result code, message and flag read ahead of the body.
 */
package com.tencent.qphone.base.util.friendListHelper;

class TypedResponseBody extends ResponseBody
{
  short length;
  String message;
  int resultCode;
  byte flag;
}
