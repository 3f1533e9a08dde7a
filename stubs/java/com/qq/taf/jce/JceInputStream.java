// Stand-in for the outside JCE/WUP library, written from the app's callers.
package com.qq.taf.jce;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the tagged fields written by {@link JceOutputStream}, in any order. A missing required
 * tag throws an {@link IllegalStateException}; a missing optional tag returns the given default.
 * Fields whose tag nobody asks for are ignored.
 */
public class JceInputStream {
	private final ByteBuffer buf;
	/** Tag to offset of the field's value (its type byte). */
	private final Map<Integer, Integer> fields = new HashMap<>();

	public JceInputStream(byte[] data) {
		this(data, 0, data.length);
	}

	private JceInputStream(byte[] data, int start, int end) {
		buf = ByteBuffer.wrap(data);
		int pos = start;
		while (pos < end) {
			int len = end - pos < 9 ? -1 : buf.getInt(pos + 5);
			if (len < 0 || len > end - pos - 9) {
				throw new IllegalArgumentException("bad field at " + pos);
			}
			fields.put(buf.getInt(pos), pos + 4);
			pos += 9 + len;
		}
	}

	public boolean read(boolean v, int tag, boolean required) {
		Object o = find(tag, required, null);
		return o == null ? v : (Boolean) o;
	}

	public byte read(byte v, int tag, boolean required) {
		Object o = find(tag, required, null);
		return o == null ? v : ((Number) o).byteValue();
	}

	public short read(short v, int tag, boolean required) {
		Object o = find(tag, required, null);
		return o == null ? v : ((Number) o).shortValue();
	}

	public int read(int v, int tag, boolean required) {
		Object o = find(tag, required, null);
		return o == null ? v : ((Number) o).intValue();
	}

	public long read(long v, int tag, boolean required) {
		Object o = find(tag, required, null);
		return o == null ? v : ((Number) o).longValue();
	}

	public byte[] read(byte[] v, int tag, boolean required) {
		Object o = find(tag, required, null);
		return o == null ? v : (byte[]) o;
	}

	/**
	 * Returns the value stored under tag, or null when an optional tag is absent.
	 */
	public String readString(int tag, boolean required) {
		return (String) find(tag, required, null);
	}

	/**
	 * Reads a struct, list (as ArrayList), map or boxed value. A struct prototype decides the class
	 * built; with no prototype the class named in the stream is built. The first element of a list
	 * or map prototype guides its elements the same way. An absent optional tag returns null: a prototype is a template, not a value.
	 */
	public Object read(Object proto, int tag, boolean required) {
		return find(tag, required, proto);
	}

	private Object find(int tag, boolean required, Object proto) {
		Integer at = fields.get(tag);
		if (at == null) {
			if (required) {
				throw new IllegalStateException("required tag " + tag + " missing");
			}
			return null;
		}
		return decode(at, proto);
	}

	private Object decode(int at, Object proto) {
		int len = buf.getInt(at + 1);
		int p = at + 5;
		if (len < 0 || len > buf.limit() - p) {
			throw new IllegalArgumentException("bad value at " + at);
		}
		byte[] a = buf.array();
		switch (buf.get(at)) {
		case JceOutputStream.BYTE:
			return buf.get(p);
		case JceOutputStream.BOOL:
			return buf.get(p) != 0;
		case JceOutputStream.SHORT:
			return buf.getShort(p);
		case JceOutputStream.INT:
			return buf.getInt(p);
		case JceOutputStream.LONG:
			return buf.getLong(p);
		case JceOutputStream.STRING:
			return new String(a, p, len, StandardCharsets.UTF_8);
		case JceOutputStream.BYTES:
			return Arrays.copyOfRange(a, p, p + len);
		case JceOutputStream.STRUCT: {
			String name = (String) decode(p, null);
			JceStruct s;
			try {
				Class<?> c = proto instanceof JceStruct ? proto.getClass() : Class.forName(name);
				s = (JceStruct) c.getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("cannot create " + name, e);
			}
			s.readFrom(new JceInputStream(a, p + 5 + buf.getInt(p + 1), p + len));
			return s;
		}
		case JceOutputStream.LIST: {
			Object ep = proto instanceof List && !((List<?>) proto).isEmpty() ? ((List<?>) proto).get(0) : null;
			ArrayList<Object> list = new ArrayList<>();
			for (int n = buf.getInt(p), q = p + 4; n > 0; n--, q += 5 + buf.getInt(q + 1)) {
				list.add(decode(q, ep));
			}
			return list;
		}
		case JceOutputStream.MAP: {
			Object kp = null, vp = null;
			if (proto instanceof Map && !((Map<?, ?>) proto).isEmpty()) {
				Map.Entry<?, ?> e = ((Map<?, ?>) proto).entrySet().iterator().next();
				kp = e.getKey();
				vp = e.getValue();
			}
			Map<Object, Object> map = new LinkedHashMap<>();
			for (int n = buf.getInt(p), q = p + 4; n > 0; n--) {
				Object k = decode(q, kp);
				q += 5 + buf.getInt(q + 1);
				map.put(k, decode(q, vp));
				q += 5 + buf.getInt(q + 1);
			}
			return map;
		}
		default:
			throw new IllegalArgumentException("bad type at " + at);
		}
	}
}
