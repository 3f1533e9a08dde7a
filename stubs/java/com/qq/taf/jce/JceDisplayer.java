// Stand-in for the outside JCE/WUP library, written from the app's callers.
package com.qq.taf.jce;

import java.util.Collection;
import java.util.Map;

/**
 * Appends readable "name: value" lines for a struct's fields, indented by level.
 */
public class JceDisplayer {
	private final StringBuilder sb;
	private final int level;

	public JceDisplayer(StringBuilder sb, int level) {
		this.sb = sb;
		this.level = level;
	}

	public void display(boolean v, String name) {
		line(name, String.valueOf(v));
	}

	public void display(byte v, String name) {
		line(name, String.valueOf(v));
	}

	public void display(short v, String name) {
		line(name, String.valueOf(v));
	}

	public void display(int v, String name) {
		line(name, String.valueOf(v));
	}

	public void display(long v, String name) {
		line(name, String.valueOf(v));
	}

	/**
	 * Shows a String or boxed value as is, byte[] as hex, and a struct, Collection or Map as a
	 * nested block.
	 */
	public void display(Object v, String name) {
		JceDisplayer inner = new JceDisplayer(sb, level + 1);
		if (v instanceof byte[]) {
			line(name, HexUtil.bytes2HexStr((byte[]) v));
		} else if (v instanceof JceStruct) {
			line(name, "{");
			((JceStruct) v).display(sb, level + 1);
			line(null, "}");
		} else if (v instanceof Collection) {
			line(name, "[" + ((Collection<?>) v).size());
			for (Object e : (Collection<?>) v) {
				inner.display(e, null);
			}
			line(null, "]");
		} else if (v instanceof Map) {
			line(name, "{" + ((Map<?, ?>) v).size());
			for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
				inner.display(e.getValue(), String.valueOf(e.getKey()));
			}
			line(null, "}");
		} else {
			line(name, String.valueOf(v));
		}
	}

	private void line(String name, String text) {
		for (int i = 0; i < level; i++) {
			sb.append("  ");
		}
		if (name != null) {
			sb.append(name).append(": ");
		}
		sb.append(text).append('\n');
	}
}
