// Stand-in for the outside JCE/WUP library, written from the app's callers.
package com.qq.jce.wup;

/**
 * Thrown when a {@link UniPacket} or one of its values cannot be decoded. Unchecked, since some
 * callers decode without a try.
 */
public class ObjectCreateException extends RuntimeException {

	public ObjectCreateException(String message, Throwable cause) {
		super(message, cause);
	}
}
