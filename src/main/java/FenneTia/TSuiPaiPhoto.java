/*
 * Holds one photo record (owner id, nickname, identifiers, title, description, URLs, times,
 * dimensions, location and city strings, a friend-id list and several flags) and converts it to
 * and from the JCE tagged binary format. readFrom and writeTo use tags 0 to 25 in field order;
 * tags 0 to 19 are read as required and 20 to 25 as optional. The static cache_vFriendUin list is
 * built on the first readFrom and shared by every instance to type the decoded list. TSuiPaiFeed
 * nests this struct as its tag 1 and as the elements of its tag 9 list.
 */
package FenneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TSuiPaiPhoto extends JceStruct
{
  /**
   * Template list holding one Long, created on the first readFrom and reused afterwards, so the
   * decoder builds each vFriendUin element as a long.
   */
  static ArrayList cache_vFriendUin;
  public long iUin;
  public String sNick;
  public String sPhotoId;
  public String sTitle;
  public String sDesc;
  public String sPhotoUrl;
  public long iUploadTime;
  public int iWidth;
  public int iHeight;
  public long iShootTime;
  public int iLike;
  public String sX;
  public String sY;
  public String sPoiID;
  public String sPoiName;
  public int iCityID;
  public String sCityName;
  public String sMobile;
  /**
   * Decoded as a list of Long values because of the cache_vFriendUin template; read as required
   * tag 18.
   */
  public ArrayList vFriendUin;
  public String sRefer;
  public int iEffect;
  public String sAlbumid;
  public String sSloc;
  public int iPrivacy;
  public String sHiBigURL;
  public String sSmallURL;

  /**
   * Every string starts empty and every number at zero, so writeTo's null checks for tags 21, 22,
   * 24 and 25 pass on a default-built photo; vFriendUin alone starts null.
   */
  public TSuiPaiPhoto()
  {
    this.iUin = 0L;
    this.sNick = "";
    this.sPhotoId = "";
    this.sTitle = "";
    this.sDesc = "";
    this.sPhotoUrl = "";
    this.iUploadTime = 0L;
    this.iWidth = 0;
    this.iHeight = 0;
    this.iShootTime = 0L;
    this.iLike = 0;
    this.sX = "";
    this.sY = "";
    this.sPoiID = "";
    this.sPoiName = "";
    this.iCityID = 0;
    this.sCityName = "";
    this.sMobile = "";
    this.vFriendUin = null;
    this.sRefer = "";
    this.iEffect = 0;
    this.sAlbumid = "";
    this.sSloc = "";
    this.iPrivacy = 0;
    this.sHiBigURL = "";
    this.sSmallURL = "";
  }

  /**
   * Stores each argument as given, without copying the list or checking for null, so the caller
   * and this object share the same vFriendUin list.
   */
  public TSuiPaiPhoto(long iUin, String sNick, String sPhotoId, String sTitle, String sDesc, String sPhotoUrl, long iUploadTime, int iWidth, int iHeight, long iShootTime, int iLike, String sX, String sY, String sPoiID, String sPoiName, int iCityID, String sCityName, String sMobile, ArrayList vFriendUin, String sRefer, int iEffect, String sAlbumid, String sSloc, int iPrivacy, String sHiBigURL, String sSmallURL)
  {
    this.iUin = iUin;
    this.sNick = sNick;
    this.sPhotoId = sPhotoId;
    this.sTitle = sTitle;
    this.sDesc = sDesc;
    this.sPhotoUrl = sPhotoUrl;
    this.iUploadTime = iUploadTime;
    this.iWidth = iWidth;
    this.iHeight = iHeight;
    this.iShootTime = iShootTime;
    this.iLike = iLike;
    this.sX = sX;
    this.sY = sY;
    this.sPoiID = sPoiID;
    this.sPoiName = sPoiName;
    this.iCityID = iCityID;
    this.sCityName = sCityName;
    this.sMobile = sMobile;
    this.vFriendUin = vFriendUin;
    this.sRefer = sRefer;
    this.iEffect = iEffect;
    this.sAlbumid = sAlbumid;
    this.sSloc = sSloc;
    this.iPrivacy = iPrivacy;
    this.sHiBigURL = sHiBigURL;
    this.sSmallURL = sSmallURL;
  }

  public final String className()
  {
    return "FenneTia.TSuiPaiPhoto";
  }

  /**
   * Returns super.clone(); if the superclass throws CloneNotSupportedException, execution falls to
   * the assert and, with assertions disabled, null is returned.
   */
  public final Object clone()
  {
    try
    {
      Object copy = super.clone();
      return copy;
    }
    catch (CloneNotSupportedException e)
    {
    }
    assert (false);
    return null;
  }

  /**
   * Prints all 26 fields in tag order through one JceDisplayer at the given indentation level, so
   * the output order matches the wire layout.
   */
  public final void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.iUin, "iUin");
    displayer.display(this.sNick, "sNick");
    displayer.display(this.sPhotoId, "sPhotoId");
    displayer.display(this.sTitle, "sTitle");
    displayer.display(this.sDesc, "sDesc");
    displayer.display(this.sPhotoUrl, "sPhotoUrl");
    displayer.display(this.iUploadTime, "iUploadTime");
    displayer.display(this.iWidth, "iWidth");
    displayer.display(this.iHeight, "iHeight");
    displayer.display(this.iShootTime, "iShootTime");
    displayer.display(this.iLike, "iLike");
    displayer.display(this.sX, "sX");
    displayer.display(this.sY, "sY");
    displayer.display(this.sPoiID, "sPoiID");
    displayer.display(this.sPoiName, "sPoiName");
    displayer.display(this.iCityID, "iCityID");
    displayer.display(this.sCityName, "sCityName");
    displayer.display(this.sMobile, "sMobile");
    displayer.display(this.vFriendUin, "vFriendUin");
    displayer.display(this.sRefer, "sRefer");
    displayer.display(this.iEffect, "iEffect");
    displayer.display(this.sAlbumid, "sAlbumid");
    displayer.display(this.sSloc, "sSloc");
    displayer.display(this.iPrivacy, "iPrivacy");
    displayer.display(this.sHiBigURL, "sHiBigURL");
    displayer.display(this.sSmallURL, "sSmallURL");
  }

  /**
   * Returns false for null or a different type; otherwise compares all 26 fields through
   * JceUtil.equals in declaration order, stopping at the first field that differs.
   */
  public final boolean equals(Object o)
  {
    if (!(o instanceof TSuiPaiPhoto))
      return false;
    TSuiPaiPhoto photo = (TSuiPaiPhoto)o;
    return (JceUtil.equals(this.iUin, photo.iUin)) && (JceUtil.equals(this.sNick, photo.sNick)) && (JceUtil.equals(this.sPhotoId, photo.sPhotoId)) && (JceUtil.equals(this.sTitle, photo.sTitle)) && (JceUtil.equals(this.sDesc, photo.sDesc)) && (JceUtil.equals(this.sPhotoUrl, photo.sPhotoUrl)) && (JceUtil.equals(this.iUploadTime, photo.iUploadTime)) && (JceUtil.equals(this.iWidth, photo.iWidth)) && (JceUtil.equals(this.iHeight, photo.iHeight)) && (JceUtil.equals(this.iShootTime, photo.iShootTime)) && (JceUtil.equals(this.iLike, photo.iLike)) && (JceUtil.equals(this.sX, photo.sX)) && (JceUtil.equals(this.sY, photo.sY)) && (JceUtil.equals(this.sPoiID, photo.sPoiID)) && (JceUtil.equals(this.sPoiName, photo.sPoiName)) && (JceUtil.equals(this.iCityID, photo.iCityID)) && (JceUtil.equals(this.sCityName, photo.sCityName)) && (JceUtil.equals(this.sMobile, photo.sMobile)) && (JceUtil.equals(this.vFriendUin, photo.vFriendUin)) && (JceUtil.equals(this.sRefer, photo.sRefer)) && (JceUtil.equals(this.iEffect, photo.iEffect)) && (JceUtil.equals(this.sAlbumid, photo.sAlbumid)) && (JceUtil.equals(this.sSloc, photo.sSloc)) && (JceUtil.equals(this.iPrivacy, photo.iPrivacy)) && (JceUtil.equals(this.sHiBigURL, photo.sHiBigURL)) && (JceUtil.equals(this.sSmallURL, photo.sSmallURL));
  }

  public final int getICityID()
  {
    return this.iCityID;
  }

  public final int getIEffect()
  {
    return this.iEffect;
  }

  public final int getIHeight()
  {
    return this.iHeight;
  }

  public final int getILike()
  {
    return this.iLike;
  }

  public final int getIPrivacy()
  {
    return this.iPrivacy;
  }

  public final long getIShootTime()
  {
    return this.iShootTime;
  }

  public final long getIUin()
  {
    return this.iUin;
  }

  public final long getIUploadTime()
  {
    return this.iUploadTime;
  }

  public final int getIWidth()
  {
    return this.iWidth;
  }

  public final String getSAlbumid()
  {
    return this.sAlbumid;
  }

  public final String getSCityName()
  {
    return this.sCityName;
  }

  public final String getSDesc()
  {
    return this.sDesc;
  }

  public final String getSHiBigURL()
  {
    return this.sHiBigURL;
  }

  public final String getSMobile()
  {
    return this.sMobile;
  }

  public final String getSNick()
  {
    return this.sNick;
  }

  public final String getSPhotoId()
  {
    return this.sPhotoId;
  }

  public final String getSPhotoUrl()
  {
    return this.sPhotoUrl;
  }

  public final String getSPoiID()
  {
    return this.sPoiID;
  }

  public final String getSPoiName()
  {
    return this.sPoiName;
  }

  public final String getSRefer()
  {
    return this.sRefer;
  }

  public final String getSSloc()
  {
    return this.sSloc;
  }

  public final String getSSmallURL()
  {
    return this.sSmallURL;
  }

  public final String getSTitle()
  {
    return this.sTitle;
  }

  public final String getSX()
  {
    return this.sX;
  }

  public final String getSY()
  {
    return this.sY;
  }

  public final ArrayList getVFriendUin()
  {
    return this.vFriendUin;
  }

  /**
   * Reads tags 0 to 25 in ascending order; required tags 0 to 19 come first, each string through
   * readString and each number through read with its current value passed as the default.
   */
  public final void readFrom(JceInputStream stream)
  {
    // Passing the current long value selects the long overload of read; because tag 0 is required,
    // the stored value comes from the stream.
    this.iUin = stream.read(this.iUin, 0, true);
    this.sNick = stream.readString(1, true);
    this.sPhotoId = stream.readString(2, true);
    this.sTitle = stream.readString(3, true);
    this.sDesc = stream.readString(4, true);
    this.sPhotoUrl = stream.readString(5, true);
    this.iUploadTime = stream.read(this.iUploadTime, 6, true);
    this.iWidth = stream.read(this.iWidth, 7, true);
    this.iHeight = stream.read(this.iHeight, 8, true);
    this.iShootTime = stream.read(this.iShootTime, 9, true);
    this.iLike = stream.read(this.iLike, 10, true);
    this.sX = stream.readString(11, true);
    this.sY = stream.readString(12, true);
    this.sPoiID = stream.readString(13, true);
    this.sPoiName = stream.readString(14, true);
    this.iCityID = stream.read(this.iCityID, 15, true);
    this.sCityName = stream.readString(16, true);
    this.sMobile = stream.readString(17, true);
    // The one Long element added here is what gives the decoder the element type for tag 18; it is
    // built only once and shared.
    if (cache_vFriendUin == null)
    {
      cache_vFriendUin = new ArrayList();
      Long friendUin = Long.valueOf(0L);
      cache_vFriendUin.add(friendUin);
    }
    // The decoded list replaces vFriendUin outright through its setter; the previous list is not
    // reused.
    setVFriendUin((ArrayList)stream.read(cache_vFriendUin, 18, true));
    setSRefer(stream.readString(19, true));
    // Tags 20 to 25 are optional: iEffect and iPrivacy keep their current values when absent, for
    // example 0 on a freshly built photo, and the strings take whatever readString returns for a
    // missing tag.
    setIEffect(stream.read(this.iEffect, 20, false));
    setSAlbumid(stream.readString(21, false));
    setSSloc(stream.readString(22, false));
    setIPrivacy(stream.read(this.iPrivacy, 23, false));
    setSHiBigURL(stream.readString(24, false));
    setSSmallURL(stream.readString(25, false));
  }

  public final void setICityID(int iCityID)
  {
    this.iCityID = iCityID;
  }

  public final void setIEffect(int iEffect)
  {
    this.iEffect = iEffect;
  }

  public final void setIHeight(int iHeight)
  {
    this.iHeight = iHeight;
  }

  public final void setILike(int iLike)
  {
    this.iLike = iLike;
  }

  public final void setIPrivacy(int iPrivacy)
  {
    this.iPrivacy = iPrivacy;
  }

  public final void setIShootTime(long iShootTime)
  {
    this.iShootTime = iShootTime;
  }

  public final void setIUin(long iUin)
  {
    this.iUin = iUin;
  }

  public final void setIUploadTime(long iUploadTime)
  {
    this.iUploadTime = iUploadTime;
  }

  public final void setIWidth(int iWidth)
  {
    this.iWidth = iWidth;
  }

  public final void setSAlbumid(String sAlbumid)
  {
    this.sAlbumid = sAlbumid;
  }

  public final void setSCityName(String sCityName)
  {
    this.sCityName = sCityName;
  }

  public final void setSDesc(String sDesc)
  {
    this.sDesc = sDesc;
  }

  public final void setSHiBigURL(String sHiBigURL)
  {
    this.sHiBigURL = sHiBigURL;
  }

  public final void setSMobile(String sMobile)
  {
    this.sMobile = sMobile;
  }

  public final void setSNick(String sNick)
  {
    this.sNick = sNick;
  }

  public final void setSPhotoId(String sPhotoId)
  {
    this.sPhotoId = sPhotoId;
  }

  public final void setSPhotoUrl(String sPhotoUrl)
  {
    this.sPhotoUrl = sPhotoUrl;
  }

  public final void setSPoiID(String sPoiID)
  {
    this.sPoiID = sPoiID;
  }

  public final void setSPoiName(String sPoiName)
  {
    this.sPoiName = sPoiName;
  }

  public final void setSRefer(String sRefer)
  {
    this.sRefer = sRefer;
  }

  public final void setSSloc(String sSloc)
  {
    this.sSloc = sSloc;
  }

  public final void setSSmallURL(String sSmallURL)
  {
    this.sSmallURL = sSmallURL;
  }

  public final void setSTitle(String sTitle)
  {
    this.sTitle = sTitle;
  }

  public final void setSX(String sX)
  {
    this.sX = sX;
  }

  public final void setSY(String sY)
  {
    this.sY = sY;
  }

  /**
   * Used by readFrom for tag 18; it only assigns, so the given list is stored as is.
   */
  public final void setVFriendUin(ArrayList vFriendUin)
  {
    this.vFriendUin = vFriendUin;
  }

  /**
   * Writes tags 0 to 20 and 23 unconditionally and tags 21, 22, 24 and 25 only when non-null, so a
   * null optional string is left out rather than written.
   */
  public final void writeTo(JceOutputStream stream)
  {
    stream.write(this.iUin, 0);
    stream.write(this.sNick, 1);
    stream.write(this.sPhotoId, 2);
    stream.write(this.sTitle, 3);
    stream.write(this.sDesc, 4);
    stream.write(this.sPhotoUrl, 5);
    stream.write(this.iUploadTime, 6);
    stream.write(this.iWidth, 7);
    stream.write(this.iHeight, 8);
    stream.write(this.iShootTime, 9);
    stream.write(this.iLike, 10);
    stream.write(this.sX, 11);
    stream.write(this.sY, 12);
    stream.write(this.sPoiID, 13);
    stream.write(this.sPoiName, 14);
    stream.write(this.iCityID, 15);
    stream.write(this.sCityName, 16);
    stream.write(this.sMobile, 17);
    // Written without a null check, in line with tag 18 being read as required.
    stream.write(this.vFriendUin, 18);
    stream.write(this.sRefer, 19);
    stream.write(this.iEffect, 20);
    // Skipping a null here fits readFrom treating tag 21 as optional, so a reader sees the tag as
    // absent.
    if (this.sAlbumid != null)
    {
      stream.write(this.sAlbumid, 21);
    }
    if (this.sSloc != null)
    {
      stream.write(this.sSloc, 22);
    }
    stream.write(this.iPrivacy, 23);
    // The same null rule applies to the two URL strings at tags 24 and 25.
    if (this.sHiBigURL != null)
    {
      stream.write(this.sHiBigURL, 24);
    }
    if (this.sSmallURL != null)
    {
      stream.write(this.sSmallURL, 25);
    }
  }
}
