/*
 * Holds the fields of one photo entry that PhotoXmlParser reads from a data element, filled
 * through setters, with getRet as its only getter. toString joins every field as "label: value"
 * with no separator, for example "ret: 0message: okalbumid: 3", so its output suits logging rather
 * than parsing.
 */
package com.tencent.qqphoto.photo;

public final class PhotoInfo
{
  /**
   * albumId, height, sloc and width stay 0 by default, and the parser also stores 0 when their
   * text is not an integer.
   */
  private int albumId;
  private int height;
  private int sloc;
  private int width;
  private String frame;
  private String message;
  private String photoId;
  private String picType;
  private String pre;
  private String privacy;
  private String ret;
  private String uin;
  private String url1;

  public final String getRet()
  {
    return this.ret;
  }

  public final void setAlbumId(int albumId)
  {
    this.albumId = albumId;
  }

  public final void setRet(String ret)
  {
    this.ret = ret;
  }

  public final void setHeight(int height)
  {
    this.height = height;
  }

  public final void setMessage(String message)
  {
    this.message = message;
  }

  public final void setSloc(int sloc)
  {
    this.sloc = sloc;
  }

  public final void setFrame(String frame)
  {
    this.frame = frame;
  }

  public final void setWidth(int width)
  {
    this.width = width;
  }

  public final void setPhotoId(String photoId)
  {
    this.photoId = photoId;
  }

  public final void setPicType(String picType)
  {
    this.picType = picType;
  }

  public final void setPre(String pre)
  {
    this.pre = pre;
  }

  public final void setUin(String uin)
  {
    this.uin = uin;
  }

  public final void setUrl1(String url1)
  {
    this.url1 = url1;
  }

  @Override
  public final String toString()
  {
    // Each label follows the previous value directly, so values run together; the int fields are
    // copied into i only to be appended.
    String result = "ret: " + this.ret;
    result = result + "message: " + this.message;
    int i = this.albumId;
    result = result + "albumid: " + i;
    result = result + "frame: " + this.frame;
    i = this.height;
    result = result + "height: " + i;
    result = result + "photoid: " + this.photoId;
    result = result + "pictype: " + this.picType;
    result = result + "pre: " + this.pre;
    result = result + "privacy: " + this.privacy;
    i = this.sloc;
    result = result + "sloc: " + i;
    result = result + "uin: " + this.uin;
    result = result + "url1: " + this.url1;
    i = this.width;
    return result + "width: " + i;
  }
}
