/*
 * Declares an empty final class with no fields or methods.
 */
package com.tencent.qqphoto.helper;

public final class HelperUtils {
}
