/*
 * Throws an AssertionError with no message whenever the condition is false.
 */
package com.tencent.qqphoto.camera;

/**
 * 保证条件为真，否则抛出AssertionError。
 */
public final class Preconditions {
    public static void check(boolean flag) {
        if (!flag)
            throw new AssertionError();
        else
            return;
    }
}
