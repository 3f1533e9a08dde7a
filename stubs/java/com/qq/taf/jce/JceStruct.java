// Stand-in for the outside JCE/WUP library, written from the app's callers.
package com.qq.taf.jce;

import java.io.Serializable;

/**
 * Base of every protocol struct. A struct writes its fields under numeric tags and reads them back
 * by tag; the stream records the struct's class name so it can be rebuilt without a prototype.
 */
public abstract class JceStruct implements Cloneable, Serializable {

	public abstract void writeTo(JceOutputStream os);

	public abstract void readFrom(JceInputStream is);

	/**
	 * Appends the fields for debug output, one line each. Subclasses list their own fields.
	 */
	public void display(StringBuilder sb, int level) {
	}

	public String className() {
		return getClass().getName();
	}

	public String toString() {
		StringBuilder sb = new StringBuilder();
		display(sb, 0);
		return sb.toString();
	}
}
