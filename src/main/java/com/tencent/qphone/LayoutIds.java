/*
 * Integer resource id for one layout, referenced as layoutMain.
 */
package com.tencent.qphone;

public final class LayoutIds {
    public static final int layoutMain=0x7f030000;
}
