/*
 * Holds the authority string from which all five table content URIs are built.
 */
package com.tencent.qqphoto.provider.db;

public final class  Authority
{
	public static String authority = "com.tencent.qqphoto.provider.SuiPai";
}
