/*
 * Integer resource ids for two dimension values, large and small.
 */
package com.tencent.qphone;

public final class DimenIds {
    public static final int dimenLarge=0x7f040001;
    public static final int dimenSmall=0x7f040000;
}
