/*
 * Finds emoji markup like "[em]e100[/em]" and mention markup like "@{uin:123,nick:Bob}" in text,
 * measures how long such text looks on screen, and attaches spans that draw emoji images and
 * clickable "@nick" labels. Nicknames inside mention markup are percent-style escaped by escape
 * and decoded by unescape, so a "}" in a nickname cannot end the markup early.
 */
package com.tencent.qqphoto.span;

import android.content.Context;
import android.text.Spannable;
import android.text.Spanned;

import com.tencent.qqphoto.image.EmojiTable;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MentionUtil
{

  /**
   * Also matches "[em]e[/em]" with no digits.
   */
  public static final Pattern emojiPattern = Pattern.compile("\\[em\\]e[0-9]*\\[/em\\]");
  /**
   * Group 1 is the uin text and group 2 the escaped nickname, which cannot contain "}".
   */
  public static final Pattern mentionPattern = Pattern.compile("@\\{uin:([-0-9]+),nick:([^\\}]*)\\}");
  private static String[] escapeChars = { "%", "}", ",", ":" };
  private static String[] escapedChars = { "%25", "%7D", "%2C", "%3A" };

  /**
   * Example: "[em]e100[/em]" has 13 characters and counts as 1, so the length drops by 12.
   */
  public static int displayLength(String text)
  {
    int length = text.length();
    Matcher emojiMatcher = emojiPattern.matcher(text);
    while (true)
    {
      if (emojiMatcher.find())
      {
        // each emoji counts as a single character
        int matchLength = emojiMatcher.end() - emojiMatcher.start();
        length = length - matchLength + 1;
        continue;
      }
      Matcher mentionMatcher = mentionPattern.matcher(text);
      while (mentionMatcher.find())
      {
        // a mention counts as the length of its unescaped nickname
        String mention = text.substring(mentionMatcher.start(), mentionMatcher.end());
        int nickIndex = mention.indexOf("nick:");
        mention = mention.substring(nickIndex + 5, mention.length() - 1);
        String nick = unescape(mention);
        // Example: "@{uin:123,nick:Bob}" has 19 characters and counts as 3, so the length drops by
        // 16.
        length = length - (mentionMatcher.end() - mentionMatcher.start()) + nick.length();
      }
      return length;
    }
  }

  public static void applySpans(Spannable spannable, int start, int length, Context context)
  {
    int end = start + length;
    Matcher emojiMatcher = emojiPattern.matcher(spannable);
    int emojiPos = start;
    // Each find restarts at the previous match's end; the loop stops when nothing more is found or
    // the resume position has reached end.
    while ((emojiMatcher.find(emojiPos)) && (emojiPos < end))
    {
      // Advancing before the resource check lets an unknown emoji code be skipped without being
      // found again endlessly.
      emojiPos = emojiMatcher.end();
      int resId = EmojiTable.parseFaceResourceId(emojiMatcher.group());
      if (resId <= 0) {
        continue;
      }
      EmojiSpan emojiSpan = new EmojiSpan(context, resId);
      int spanStart = emojiMatcher.start();
      int spanEnd = emojiMatcher.end();
      setSpan(spannable, emojiSpan, spanStart, spanEnd);
    }
    Matcher mentionMatcher = mentionPattern.matcher(spannable);
    ArrayList<MentionData> mentions = new ArrayList<MentionData>();
    int mentionPos = start;
    while ((mentionMatcher.find(mentionPos)) && (mentionPos < end))
    {
      String uinText = mentionMatcher.group(1);
      String nick = unescape(mentionMatcher.group(2));
      // Group 1 may be only minus signs or exceed a long; such a mention is skipped and gets no
      // span.
      long uin;
      try
      {
        uin = Long.parseLong(uinText);
      }
      catch (NumberFormatException e)
      {
        // Moving past the bad match keeps find from returning it again.
        mentionPos = mentionMatcher.end();
        continue;
      }
      int spanStart = mentionMatcher.start();
      int spanEnd = mentionMatcher.end();
      MentionData mention = new MentionData(nick, uin, spanStart, spanEnd);
      mentions.add(mention);
      mentionPos = mention.end;
    }
    for (MentionData mention : mentions)
    {
      // Two spans cover the same markup range: UserNickSpan handles taps and AtTextSpan draws "@"
      // plus the unescaped nick over the raw markup.
      UserNickSpan userNickSpan = new UserNickSpan(mention, context);
      spannable.setSpan(userNickSpan, mention.start, mention.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      spannable.setSpan(new AtTextSpan("@" + mention.nick), mention.start, mention.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
  }

  private static void setSpan(Spannable spannable, Object span, int spanStart, int spanEnd)
  {
    spannable.setSpan(span, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
  }

  public static void applySpans(Spannable spannable, Context context)
  {
    applySpans(spannable, 0, spannable.length(), context);
  }

  // escapes the characters that would break the mention markup
  public static String escape(String text)
  {
    // Replaces "%" first so the "%" inside later codes like "%7D" is not escaped again; "a}%"
    // becomes "a%7D%25".
    int count = escapeChars.length;
    for (int j = 0; ; j++)
    {
      if (j >= count)
        return text;
      text = text.replace(escapeChars[j], escapedChars[j]);
    }
  }

  private static String unescape(String text)
  {
    // Decodes in reverse order with "%25" last, so an escaped literal "%7D", stored as "%257D",
    // comes back as "%7D" rather than "}".
    int count = escapedChars.length;
    for (int j = count - 1; ; j--)
    {
      if (j < 0)
        return text;
      text = text.replace(escapedChars[j], escapeChars[j]);
    }
  }
}
