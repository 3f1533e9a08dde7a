/*
 * Declares an empty abstract base type with no members, so it adds no behavior to any subclass.
 */
package com.tencent.qqphoto.media;

public abstract class AbstractMediaItem {

}
