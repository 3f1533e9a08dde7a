/*
 * Holds one parsed mention: its nickname, uin and the start-inclusive, end-exclusive range of its
 * markup in the text.
 */
package com.tencent.qqphoto.span;

final class MentionData
{
  String nick;
  long uin;
  int start;
  int end;

  public MentionData(String nick, long uin, int start, int end)
  {
    this.nick = nick;
    this.uin = uin;
    this.start = start;
    this.end = end;
  }
}
