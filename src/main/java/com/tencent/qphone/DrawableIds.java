/*
 * Integer resource id for one drawable, referenced as drawableIcon.
 */
package com.tencent.qphone;

public final class DrawableIds {
    public static final int drawableIcon=0x7f020000;
}
