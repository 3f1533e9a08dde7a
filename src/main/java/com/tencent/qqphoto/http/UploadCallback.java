/*
 * Declares an empty callback interface with nothing to implement.
 */
package com.tencent.qqphoto.http;

public interface UploadCallback
{
}
