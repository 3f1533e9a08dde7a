/*
 * Declares an empty final class with no members.
 */
package com.tencent.qqphoto;

public final class PhotoHolder {
}
