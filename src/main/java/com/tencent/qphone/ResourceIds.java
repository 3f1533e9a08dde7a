/*
 * Empty final class that declares no fields or methods.
 */
package com.tencent.qphone;

public final class ResourceIds {
}
