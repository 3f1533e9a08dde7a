package com.tencent.qqphoto.ui.model;

import FenneTia.SuiPaiGetPhotoAbstractRsp;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One photo of a feed, with the comment and praise data shown under it. The constructor takes the
 * fields of TSuiPaiPhoto (and of the feed or detail around it) in their wire order; only those the
 * screens show or send back are kept. albumId and location (the server's sAlbumid and sSloc) go
 * back with photoId in every request about the photo.
 */
public final class PhotoItem implements Serializable {
  public int commentCount;
  
  /** The comments shown under the photo (TSuiPaiPhotoCmt), oldest first; may be null. */
  public ArrayList comments;
  
  /** How many of the comments are shown; kept in step with the list when one is added or removed. */
  public int visibleCount;
  
  public int praiseCount;
  
  /** 1 when the logged-in account has praised the photo, else 0; sent as the praise operation. */
  public int praiseState;
  
  public long ownerUin;
  
  public String nick;
  
  public String photoId;
  
  public String description;
  
  /** The photo's address, opened by the full photo view. */
  public String url;
  
  /** Upload time in seconds; 0 when unknown. */
  public long publishTime;
  
  public String refer;
  
  public String albumId;
  
  public String location;
  
  /** The large image shown in the feed's photo strip. */
  public String imageUrl;
  
  /** The small image shown in the photo hall grid. */
  public String thumbUrl;
  
  /** True once the comments and praises of this photo have come from the server. */
  public boolean detailLoaded;
  
  public PhotoItem(int iCmtCount, ArrayList vComment, int iOmitNum, int iPraiseCount,
      int iPraiseOmitNum, ArrayList vPraise, int isPraised, long iUin, String sNick,
      String sPhotoId, String sTitle, String sDesc, String sPhotoUrl, long iUploadTime,
      int iWidth, int iHeight, long iShootTime, int iLike, String sX, String sY, String sPoiID,
      String sPoiName, int iCityID, String sCityName, String sMobile, ArrayList vFriendUin,
      String sRefer, int iEffect, String sAlbumid, String sSloc, int iPrivacy, String sHiBigURL,
      String sSmallURL, boolean loaded) {
    this.commentCount = iCmtCount;
    this.comments = vComment;
    this.visibleCount = (vComment == null) ? 0 : vComment.size();
    this.praiseCount = iPraiseCount;
    this.praiseState = isPraised;
    this.ownerUin = iUin;
    this.nick = sNick;
    this.photoId = sPhotoId;
    this.description = sDesc;
    this.url = sPhotoUrl;
    this.publishTime = iUploadTime;
    this.refer = sRefer;
    this.albumId = sAlbumid;
    this.location = sSloc;
    this.imageUrl = sHiBigURL;
    this.thumbUrl = sSmallURL;
    this.detailLoaded = loaded;
  }
  
  /**
   * Takes the comments and praises of the photo's abstract and marks them loaded.
   */
  public final void setAbstract(SuiPaiGetPhotoAbstractRsp rsp) {
    this.commentCount = rsp.iCmtCount;
    this.comments = rsp.vComment;
    this.visibleCount = (rsp.vComment == null) ? 0 : rsp.vComment.size();
    this.praiseCount = rsp.iPraiseCount;
    this.praiseState = rsp.isPraised;
    this.detailLoaded = true;
  }
}
