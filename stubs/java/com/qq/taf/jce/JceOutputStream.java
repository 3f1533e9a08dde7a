// Stand-in for the outside JCE/WUP library, written from the app's callers.
package com.qq.taf.jce;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Map;

/**
 * Writes tagged fields. A field is a 4-byte tag followed by a value; a value is a 1-byte type
 * code, a 4-byte payload length and the payload (all big-endian):
 * <ul>
 * <li>BYTE, BOOL, SHORT, INT, LONG: the number; STRING: UTF-8 bytes; BYTES: the raw bytes;</li>
 * <li>STRUCT: a STRING value with the class name, then the struct's own fields;</li>
 * <li>LIST: a 4-byte count, then one value per element;</li>
 * <li>MAP: a 4-byte count, then a key value and a value value per entry.</li>
 * </ul>
 * Every value carries its type, so {@link JceInputStream} can rebuild it without a prototype.
 * A null value writes no field at all, so the reader sees the tag as absent.
 */
public class JceOutputStream {
	static final byte BYTE = 0, BOOL = 1, SHORT = 2, INT = 3, LONG = 4, STRING = 5, BYTES = 6,
			STRUCT = 7, LIST = 8, MAP = 9;

	private final ByteArrayOutputStream buf = new ByteArrayOutputStream();
	private final DataOutputStream out = new DataOutputStream(buf);

	public byte[] toByteArray() {
		return buf.toByteArray();
	}

	public void write(boolean v, int tag) {
		write((Object) v, tag);
	}

	public void write(byte v, int tag) {
		write((Object) v, tag);
	}

	public void write(short v, int tag) {
		write((Object) v, tag);
	}

	public void write(int v, int tag) {
		write((Object) v, tag);
	}

	public void write(long v, int tag) {
		write((Object) v, tag);
	}

	/**
	 * Writes a boxed number or boolean, String, byte[], JceStruct, Collection or Map.
	 */
	public void write(Object v, int tag) {
		if (v == null) {
			return;
		}
		try {
			out.writeInt(tag);
			writeValue(out, v);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void writeValue(DataOutputStream dst, Object v) throws IOException {
		ByteArrayOutputStream pb = new ByteArrayOutputStream();
		DataOutputStream p = new DataOutputStream(pb);
		byte type;
		if (v instanceof Byte) {
			type = BYTE;
			p.writeByte((Byte) v);
		} else if (v instanceof Boolean) {
			type = BOOL;
			p.writeBoolean((Boolean) v);
		} else if (v instanceof Short) {
			type = SHORT;
			p.writeShort((Short) v);
		} else if (v instanceof Integer) {
			type = INT;
			p.writeInt((Integer) v);
		} else if (v instanceof Long) {
			type = LONG;
			p.writeLong((Long) v);
		} else if (v instanceof String) {
			type = STRING;
			p.write(((String) v).getBytes(StandardCharsets.UTF_8));
		} else if (v instanceof byte[]) {
			type = BYTES;
			p.write((byte[]) v);
		} else if (v instanceof JceStruct) {
			type = STRUCT;
			writeValue(p, v.getClass().getName());
			JceOutputStream fields = new JceOutputStream();
			((JceStruct) v).writeTo(fields);
			p.write(fields.toByteArray());
		} else if (v instanceof Collection) {
			type = LIST;
			p.writeInt(((Collection<?>) v).size());
			for (Object e : (Collection<?>) v) {
				writeValue(p, e);
			}
		} else if (v instanceof Map) {
			type = MAP;
			p.writeInt(((Map<?, ?>) v).size());
			for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
				writeValue(p, e.getKey());
				writeValue(p, e.getValue());
			}
		} else {
			throw new IllegalArgumentException("cannot write " + v.getClass().getName());
		}
		dst.writeByte(type);
		dst.writeInt(pb.size());
		pb.writeTo(dst);
	}
}
