/*
 * Maps numeric face codes found in text to drawable resource ids. A static table, filled once when
 * the class loads, keys each face index 0 through 104 to an EmojiEntry whose resOffset is added to
 * a fixed base id. parseFaceResourceId takes the first run of digits in a string, subtracts 100 to
 * get the index, and looks it up. Input with no digits, or an index outside the table, returns -1.
 */
package com.tencent.qqphoto.image;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class EmojiTable
{
    /**
     * Public and mutable raw map from Integer face index to EmojiEntry; code outside this class
     * that adds or removes keys changes what parseFaceResourceId finds.
     */
    public static HashMap emojis;
    /**
     * One or more ASCII digits; find() locates the first such run anywhere in the input, so
     * "abc107xyz" yields "107".
     */
    private static String numberPattern = "[0-9]{1,}";

    /**
     * Runs once at class initialization, before any lookup. Each key equals the entry's first
     * constructor argument, and every entry passes false as its third. The resOffset values, the
     * last argument, are not in key order: they form a permutation of 0 through 104, so each face
     * index maps to a distinct offset.
     */
    static
    {
        HashMap hashmap = new HashMap();
        emojis = hashmap;
        // The map is assigned to the static field before the first entry, so all later puts go
        // straight through emojis.
        hashmap.put(Integer.valueOf(0), new EmojiEntry(0, "\u5FAE\u7B11", false, 12));
        emojis.put(Integer.valueOf(1), new EmojiEntry(1, "\u6487\u5634", false, 13));
        emojis.put(Integer.valueOf(2), new EmojiEntry(2, "\u8272", false, 14));
        emojis.put(Integer.valueOf(3), new EmojiEntry(3, "\u53D1\u5446", false, 15));
        emojis.put(Integer.valueOf(4), new EmojiEntry(4, "\u5F97\u610F", false, 16));
        emojis.put(Integer.valueOf(5), new EmojiEntry(5, "\u6D41\u6CEA", false, 17));
        emojis.put(Integer.valueOf(6), new EmojiEntry(6, "\u5BB3\u7F9E", false, 18));
        emojis.put(Integer.valueOf(7), new EmojiEntry(7, "\u95ED\u5634", false, 52));
        emojis.put(Integer.valueOf(8), new EmojiEntry(8, "\u7761", false, 30));
        emojis.put(Integer.valueOf(9), new EmojiEntry(9, "\u5927\u54ED", false, 23));
        emojis.put(Integer.valueOf(10), new EmojiEntry(10, "\u5C34\u5C2C", false, 21));
        emojis.put(Integer.valueOf(11), new EmojiEntry(11, "\u53D1\u6012", false, 22));
        // Index 12 starts the run of offsets 0 through 11 that continues to index 23, so offset 0
        // belongs to face 12, not face 0.
        emojis.put(Integer.valueOf(12), new EmojiEntry(12, "\u8c03\u76ae", false, 0));
        emojis.put(Integer.valueOf(13), new EmojiEntry(13, "\u5472\u7259", false, 1));
        emojis.put(Integer.valueOf(14), new EmojiEntry(14, "\u60ca\u8bb6", false, 2));
        emojis.put(Integer.valueOf(15), new EmojiEntry(15, "\u96be\u8fc7", false, 3));
        emojis.put(Integer.valueOf(16), new EmojiEntry(16, "\u9177", false, 4));
        emojis.put(Integer.valueOf(17), new EmojiEntry(17, "\u51b7\u6c57", false, 5));
        emojis.put(Integer.valueOf(18), new EmojiEntry(18, "\u6293\u72c2", false, 6));
        emojis.put(Integer.valueOf(19), new EmojiEntry(19, "\u5410", false, 7));
        emojis.put(Integer.valueOf(20), new EmojiEntry(20, "\u5077\u7b11", false, 8));
        emojis.put(Integer.valueOf(21), new EmojiEntry(21, "\u53ef\u7231", false, 9));
        emojis.put(Integer.valueOf(22), new EmojiEntry(22, "\u767d\u773c", false, 10));
        emojis.put(Integer.valueOf(23), new EmojiEntry(23, "\u50B2\u6162", false, 11));
        emojis.put(Integer.valueOf(24), new EmojiEntry(24, "\u9965\u997F", false, 43));
        emojis.put(Integer.valueOf(25), new EmojiEntry(25, "\u56F0", false, 20));
        emojis.put(Integer.valueOf(26), new EmojiEntry(26, "\u60ca\u6050", false, 53));
        emojis.put(Integer.valueOf(27), new EmojiEntry(27, "\u6D41\u6C57", false, 24));
        emojis.put(Integer.valueOf(28), new EmojiEntry(28, "\u61A8\u7B11", false, 32));
        emojis.put(Integer.valueOf(29), new EmojiEntry(29, "\u5927\u5175", false, 41));
        emojis.put(Integer.valueOf(30), new EmojiEntry(30, "\u594b\u6597", false, 35));
        emojis.put(Integer.valueOf(31), new EmojiEntry(31, "\u5492\u9A82", false, 44));
        emojis.put(Integer.valueOf(32), new EmojiEntry(32, "\u7591\u95EE", false, 29));
        emojis.put(Integer.valueOf(33), new EmojiEntry(33, "\u5618", false, 19));
        emojis.put(Integer.valueOf(34), new EmojiEntry(34, "\u6655", false, 40));
        emojis.put(Integer.valueOf(35), new EmojiEntry(35, "\u6298\u78E8", false, 104));
        emojis.put(Integer.valueOf(36), new EmojiEntry(36, "\u8870", false, 33));
        emojis.put(Integer.valueOf(37), new EmojiEntry(37, "\u9ab7\u9ac5", false, 101));
        emojis.put(Integer.valueOf(38), new EmojiEntry(38, "\u6572\u6253", false, 26));
        emojis.put(Integer.valueOf(39), new EmojiEntry(39, "\u518D\u89C1", false, 25));
        emojis.put(Integer.valueOf(40), new EmojiEntry(40, "\u64E6\u6C57", false, 27));
        emojis.put(Integer.valueOf(41), new EmojiEntry(41, "\u62A0\u9F3B", false, 45));
        emojis.put(Integer.valueOf(42), new EmojiEntry(42, "\u9F13\u638C", false, 46));
        emojis.put(Integer.valueOf(43), new EmojiEntry(43, "\u7CD7\u5927\u4E86", false, 47));
        emojis.put(Integer.valueOf(44), new EmojiEntry(44, "\u574F\u7B11", false, 38));
        emojis.put(Integer.valueOf(45), new EmojiEntry(45, "\u5DE6\u54FC\u54FC", false, 48));
        emojis.put(Integer.valueOf(46), new EmojiEntry(46, "\u53F3\u54FC\u54FC", false, 36));
        emojis.put(Integer.valueOf(47), new EmojiEntry(47, "\u54C8\u6B20", false, 49));
        emojis.put(Integer.valueOf(48), new EmojiEntry(48, "\u9119\u89C6", false, 39));
        emojis.put(Integer.valueOf(49), new EmojiEntry(49, "\u59D4\u5C48", false, 28));
        emojis.put(Integer.valueOf(50), new EmojiEntry(50, "\u5FEB\u54ED\u4E86", false, 50));
        emojis.put(Integer.valueOf(51), new EmojiEntry(51, "\u9634\u9669", false, 34));
        emojis.put(Integer.valueOf(52), new EmojiEntry(52, "\u4EB2\u4EB2", false, 31));
        emojis.put(Integer.valueOf(53), new EmojiEntry(53, "\u5413", false, 51));
        emojis.put(Integer.valueOf(54), new EmojiEntry(54, "\u53EF\u601C", false, 42));
        // Indices 55 through 59 take the high offsets 98, 99, 100, 102 and 103, while 101 goes to
        // index 37 and 104 to index 35.
        emojis.put(Integer.valueOf(55), new EmojiEntry(55, "\u83DC\u5200", false, 98));
        emojis.put(Integer.valueOf(56), new EmojiEntry(56, "\u897F\u74DC", false, 99));
        emojis.put(Integer.valueOf(57), new EmojiEntry(57, "\u5564\u9152", false, 100));
        emojis.put(Integer.valueOf(58), new EmojiEntry(58, "\u7BEE\u7403", false, 102));
        emojis.put(Integer.valueOf(59), new EmojiEntry(59, "\u4E52\u4E53", false, 103));
        emojis.put(Integer.valueOf(60), new EmojiEntry(60, "\u5496\u5561", false, 64));
        emojis.put(Integer.valueOf(61), new EmojiEntry(61, "\u996D", false, 65));
        emojis.put(Integer.valueOf(62), new EmojiEntry(62, "\u732A\u5934", false, 66));
        emojis.put(Integer.valueOf(63), new EmojiEntry(63, "\u73ab\u7470", false, 67));
        emojis.put(Integer.valueOf(64), new EmojiEntry(64, "\u51CB\u8C22", false, 68));
        emojis.put(Integer.valueOf(65), new EmojiEntry(65, "\u793A\u7231", false, 54));
        emojis.put(Integer.valueOf(66), new EmojiEntry(66, "\u7231\u5FC3", false, 55));
        emojis.put(Integer.valueOf(67), new EmojiEntry(67, "\u5FC3\u788E", false, 56));
        emojis.put(Integer.valueOf(68), new EmojiEntry(68, "\u86CB\u7CD5", false, 57));
        emojis.put(Integer.valueOf(69), new EmojiEntry(69, "\u95EA\u7535", false, 58));
        emojis.put(Integer.valueOf(70), new EmojiEntry(70, "\u70B8\u5F39", false, 59));
        emojis.put(Integer.valueOf(71), new EmojiEntry(71, "\u5200", false, 60));
        emojis.put(Integer.valueOf(72), new EmojiEntry(72, "\u8DB3\u7403", false, 61));
        emojis.put(Integer.valueOf(73), new EmojiEntry(73, "\u74E2\u866B", false, 62));
        emojis.put(Integer.valueOf(74), new EmojiEntry(74, "\u4FBF\u4FBF", false, 63));
        emojis.put(Integer.valueOf(75), new EmojiEntry(75, "\u6708\u4EAE", false, 69));
        emojis.put(Integer.valueOf(76), new EmojiEntry(76, "\u592A\u9633", false, 70));
        emojis.put(Integer.valueOf(77), new EmojiEntry(77, "\u793C\u7269", false, 71));
        emojis.put(Integer.valueOf(78), new EmojiEntry(78, "\u62E5\u62B1", false, 37));
        // From here to the end of the table offsets run consecutively, 72 for index 79 up to 97
        // for index 104.
        emojis.put(Integer.valueOf(79), new EmojiEntry(79, "\u5F3A", false, 72));
        emojis.put(Integer.valueOf(80), new EmojiEntry(80, "\u5F31", false, 73));
        emojis.put(Integer.valueOf(81), new EmojiEntry(81, "\u63E1\u624B", false, 74));
        emojis.put(Integer.valueOf(82), new EmojiEntry(82, "\u80DC\u5229", false, 75));
        emojis.put(Integer.valueOf(83), new EmojiEntry(83, "\u62B1\u62F3", false, 76));
        emojis.put(Integer.valueOf(84), new EmojiEntry(84, "\u52FE\u5F15", false, 77));
        emojis.put(Integer.valueOf(85), new EmojiEntry(85, "\u62F3\u5934", false, 78));
        emojis.put(Integer.valueOf(86), new EmojiEntry(86, "\u5DEE\u52B2", false, 79));
        emojis.put(Integer.valueOf(87), new EmojiEntry(87, "\u7231\u4F60", false, 80));
        emojis.put(Integer.valueOf(88), new EmojiEntry(88, "NO", false, 81));
        emojis.put(Integer.valueOf(89), new EmojiEntry(89, "OK", false, 82));
        emojis.put(Integer.valueOf(90), new EmojiEntry(90, "\u7231\u60C5", false, 83));
        emojis.put(Integer.valueOf(91), new EmojiEntry(91, "\u98DE\u543B", false, 84));
        emojis.put(Integer.valueOf(92), new EmojiEntry(92, "\u8DF3\u8DF3", false, 85));
        emojis.put(Integer.valueOf(93), new EmojiEntry(93, "\u53D1\u6296", false, 86));
        emojis.put(Integer.valueOf(94), new EmojiEntry(94, "\u6004\u706B", false, 87));
        emojis.put(Integer.valueOf(95), new EmojiEntry(95, "\u8F6C\u5708", false, 88));
        emojis.put(Integer.valueOf(96), new EmojiEntry(96, "\u78D5\u5934", false, 89));
        emojis.put(Integer.valueOf(97), new EmojiEntry(97, "\u56DE\u5934", false, 90));
        emojis.put(Integer.valueOf(98), new EmojiEntry(98, "\u8DF3\u7EF3", false, 91));
        emojis.put(Integer.valueOf(99), new EmojiEntry(99, "\u6325\u624B", false, 92));
        emojis.put(Integer.valueOf(100), new EmojiEntry(100, "\u6FC0\u52A8", false, 93));
        emojis.put(Integer.valueOf(101), new EmojiEntry(101, "\u8857\u821E", false, 94));
        emojis.put(Integer.valueOf(102), new EmojiEntry(102, "\u732E\u543B", false, 95));
        emojis.put(Integer.valueOf(103), new EmojiEntry(103, "\u5DE6\u592A\u6781", false, 96));
        emojis.put(Integer.valueOf(104), new EmojiEntry(104, "\u53F3\u592A\u6781", false, 97));
    }


    /**
     * Callers pass text containing a face code; the first digit run is read as a number and 100 is
     * subtracted, so only codes 100 through 204 can match a table key.
     */
    public static int parseFaceResourceId(String exp)
    {
        String s2 = "";
        Matcher matcher = Pattern.compile(numberPattern).matcher(exp);
        if(matcher.find())
            s2 = matcher.group(0);
        // With no digits in exp, s2 stays empty and the method falls through to -1.
        if(!s2.equals(""))
        {
            // Example: "107" gives j=7, whose entry has resOffset 52, so the result is 52 +
            // 2130837616 = 2130837668; "210" gives 110, which is absent, so -1. Codes below 100
            // give negative keys, which are also absent, and a digit run too large for int makes
            // Integer.valueOf throw NumberFormatException, which is not caught.
            int j = Integer.valueOf(s2).intValue() - 100;
            // The raw map forces this cast; a value of another type put into emojis from outside
            // would fail here with ClassCastException.
            EmojiEntry emojientry = (EmojiEntry)emojis.get(Integer.valueOf(j));
            // offset from the first face drawable id
            if(emojientry != null && emojientry.resOffset >= 0)
                return emojientry.resOffset + 2130837616;
        }
        // -1 signals no matching face; every entry in this table has a nonnegative offset, so with
        // the table as built only a missing key or absent digits reach here.
        return -1;
    }

}
