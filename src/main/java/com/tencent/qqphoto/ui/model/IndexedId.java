/*
 * Mutable holder pairing a list position with a long id.
 */
package com.tencent.qqphoto.ui.model;

public final class IndexedId {
  public int index;
  
  public long id;
  
  public IndexedId(int index, long id) {
    this.index = index;
    this.id = id;
  }
}
