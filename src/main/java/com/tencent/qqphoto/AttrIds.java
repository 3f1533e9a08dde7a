/*
 * Holds three public constant int arrays: one with three values and two with one value each.
 */
package com.tencent.qqphoto;

public final class AttrIds {
    public static final int[] ATTRS_GROUP = {2130771969, 2130771970, 2130771971};
    public static final int[] ATTRS_PRIMARY = {2130771972};
    public static final int[] ATTRS_SECONDARY = {2130771968};
}
