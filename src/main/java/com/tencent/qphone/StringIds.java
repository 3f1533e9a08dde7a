/*
 * Integer resource ids for user interface text labels, one public static final int per label,
 * listed in alphabetical order of name rather than by id.
 */
package com.tencent.qphone;

public final class StringIds {
    /**
     * The 28 ids are distinct and fill 0x7f050000 through 0x7f05001b with no gaps, so reusing any
     * value in that range would clash with an existing label. For example, buttonText takes
     * 0x7f050000 and summaryText takes 0x7f05001b.
     */
    public static final int backText=0x7f050007;
    public static final int buttonText=0x7f050000;
    public static final int cancelText=0x7f05000e;
    public static final int closeText=0x7f050010;
    public static final int confirmText=0x7f050013;
    public static final int deleteText=0x7f05000f;
    public static final int doneText=0x7f050012;
    public static final int editText=0x7f050011;
    public static final int emptyText=0x7f050014;
    public static final int errorText=0x7f050006;
    public static final int hintText=0x7f050017;
    public static final int loadingText=0x7f050018;
    public static final int messageText=0x7f050008;
    public static final int nextText=0x7f050009;
    public static final int noticeText=0x7f050019;
    public static final int openText=0x7f050016;
    public static final int promptText=0x7f050015;
    public static final int retryText=0x7f050001;
    public static final int saveText=0x7f050003;
    public static final int searchText=0x7f05000d;
    public static final int selectText=0x7f05000c;
    public static final int sendText=0x7f05000a;
    public static final int shareText=0x7f050005;
    public static final int skipText=0x7f05001a;
    public static final int subtitleText=0x7f050004;
    public static final int summaryText=0x7f05001b;
    public static final int titleText=0x7f050002;
    public static final int warningText=0x7f05000b;
}
