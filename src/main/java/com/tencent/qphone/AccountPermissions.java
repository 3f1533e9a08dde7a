/*
 * Holds the permission name string for account sync as a constant.
 */
package com.tencent.qphone;

public final class AccountPermissions {
    public static final String accountSyncPermission="com.tencent.msf.permission.account.sync";
}
