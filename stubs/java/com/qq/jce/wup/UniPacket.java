// Stand-in for the outside JCE/WUP library, written from the app's callers.
package com.qq.jce.wup;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * A request or reply: servant, function, request id, encode name and named values. The encoded
 * form is a 4-byte big-endian total length (itself included) followed by JCE fields: 0 version,
 * 1 servant, 2 function, 3 request id, 4 encode name, 5 a map from value name to the value's own
 * JCE bytes (the value under tag 0). Bytes after the stated length are ignored.
 */
public class UniPacket {
	private static final short VERSION = 1;

	private short version = VERSION;
	private String servantName = "";
	private String funcName = "";
	private String encodeName = "UTF-8";
	private int requestId;
	private final Map<String, byte[]> values = new LinkedHashMap<>();

	public UniPacket() {
	}

	/**
	 * The flag is accepted for the callers' sake; every packet uses the one format.
	 */
	public UniPacket(boolean flag) {
	}

	public void setEncodeName(String encodeName) {
		this.encodeName = encodeName;
	}

	public void setServantName(String servantName) {
		this.servantName = servantName;
	}

	public void setFuncName(String funcName) {
		this.funcName = funcName;
	}

	public String getFuncName() {
		return funcName;
	}

	public void setRequestId(int requestId) {
		this.requestId = requestId;
	}

	public int getRequestId() {
		return requestId;
	}

	public short getPackageVersion() {
		return version;
	}

	/**
	 * Stores a struct, boxed value, String, byte[], list or map; it is encoded at once.
	 */
	public void put(String name, Object value) {
		JceOutputStream os = new JceOutputStream();
		os.write(value, 0);
		values.put(name, os.toByteArray());
	}

	/**
	 * Rebuilds the value from the class names and types in the packet; null for a missing name.
	 */
	public Object get(String name) {
		return getByClass(name, null);
	}

	/**
	 * Like {@link #get}, but a struct prototype decides the class built.
	 */
	@SuppressWarnings("unchecked")
	public <T> T getByClass(String name, T proto) {
		byte[] b = values.get(name);
		if (b == null) {
			return null;
		}
		try {
			return (T) new JceInputStream(b).read((Object) proto, 0, true);
		} catch (RuntimeException e) {
			throw new ObjectCreateException("cannot read " + name, e);
		}
	}

	public Set<String> getKeySet() {
		return values.keySet();
	}

	public byte[] encode() {
		JceOutputStream os = new JceOutputStream();
		os.write(version, 0);
		os.write(servantName, 1);
		os.write(funcName, 2);
		os.write(requestId, 3);
		os.write(encodeName, 4);
		os.write(values, 5);
		byte[] body = os.toByteArray();
		return ByteBuffer.allocate(4 + body.length).putInt(4 + body.length).put(body).array();
	}

	@SuppressWarnings("unchecked")
	public void decode(byte[] data) {
		try {
			int len = ByteBuffer.wrap(data).getInt();
			if (len < 4 || len > data.length) {
				throw new IllegalArgumentException("bad packet length " + len);
			}
			JceInputStream is = new JceInputStream(Arrays.copyOfRange(data, 4, len));
			version = is.read(version, 0, true);
			if (version != VERSION) {
				throw new IllegalArgumentException("bad packet version " + version);
			}
			servantName = is.readString(1, true);
			funcName = is.readString(2, true);
			requestId = is.read(requestId, 3, true);
			encodeName = is.readString(4, true);
			values.clear();
			values.putAll((Map<String, byte[]>) is.read((Object) null, 5, true));
		} catch (RuntimeException e) {
			throw new ObjectCreateException("cannot decode packet", e);
		}
	}
}
