/*
 * Empty final class that declares no constants, fields or methods.
 */
package com.tencent.qphone;

public final class PermissionConstants {
}
