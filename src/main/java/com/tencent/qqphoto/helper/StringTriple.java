/*
 * Plain holder of three package-visible strings, with no behavior.
 */
package com.tencent.qqphoto.helper;

public final class StringTriple {
	String name;
	String type;
	String value;
}
