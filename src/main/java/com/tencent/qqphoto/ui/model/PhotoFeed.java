/*
 * Groups the photos of one album into a browsable list with a current position and paging state.
 * Each constructor turns one server record type into this form: the lead photo first, then any
 * extra photos the record carries, with only the lead keeping comment and praise data in feed and
 * detail records. The static helpers map whole server lists, and appendPhotos merges a later page
 * in. Paging runs beginNextPage, then appendPhotos or finishLoading, with hasMore deciding when
 * the next request may start.
 */
package com.tencent.qqphoto.ui.model;

import FenneTia.SuiPaiAlbumListPhotoRsp;
import FenneTia.TPassiveFeed;
import FenneTia.TSuiPaiFeed;
import FenneTia.TSuiPaiPhoto;
import FenneTia.TSuiPaiPhotoDetail;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PhotoFeed implements Serializable {
  /**
   * Set while a page request is in flight; hasMore reports false until appendPhotos or
   * finishLoading clears it.
   */
  private boolean loading;
  
  public String albumId;
  
  public long ownerUin = 0L;
  
  public int index;
  
  public String location;
  
  public ArrayList photos;
  
  public String ownerNick;
  
  /**
   * Photo count reported for the album, which can exceed photos.size() until more pages arrive;
   * the feed and detail constructors turn a reported 0 into 1.
   */
  public int total;
  
  /**
   * photos stays null here, so it must be assigned before any method that reads it.
   */
  public PhotoFeed() {
  }
  
  /**
   * The item takes only the record's owner, nick, photo id, title, description, URLs, refer, album
   * id and location; every other argument is 0, null, an empty string or a new empty list, and the
   * final flag is false.
   */
  public PhotoFeed(TPassiveFeed feed) {
    this.photos = new ArrayList();
    this.index = 0;
    this.ownerUin = (feed.iOwner);
    this.ownerNick = (feed.sOwnerNick);
    this.albumId = (feed.sAlbumID);
    this.location = (feed.ssloc);
    this.total = 1;
    PhotoItem photo = new PhotoItem(0, null, 0, 0, 0, null, 0, feed.iOwner, 
    		feed.sOwnerNick,
    				feed.sPhotoID, feed.sTitle, feed.sDesc,
    				feed.sPhotoUrl, 0l, 0, 0, 0l, 0, "", "", "", "", 0, "", "",
    				new ArrayList(), feed.sRefer, 
    				0, feed.sAlbumID, feed.ssloc, 0,
    				           feed.sBURL, feed.sSURL, false);
    this.photos.add(photo);
  }
  
  /**
   * The lead photo comes from stPhoto together with the feed's comment and praise data and a final
   * flag of true; each vMorePhoto entry follows in order with zeroed comment and praise arguments
   * and flag false.
   */
  private PhotoFeed(TSuiPaiFeed feed) {
    this.photos = new ArrayList();
    this.index = 0;
    this.ownerUin = (feed.iUin);
    this.ownerNick = (feed.stPhoto.sNick);
    this.albumId = (feed.stPhoto.sAlbumid);
    this.location = (feed.stPhoto.sSloc);
    // A count of 0 becomes 1 so total still covers the lead photo added below.
    this.total = (feed.iAlbumPicNum == 0 ? 1 : feed.iAlbumPicNum);
    PhotoItem photo = new PhotoItem(feed.iCmtCount, feed.vComment, 
    		                         feed.iOmitNum, feed.iPraiseCount,
    		 feed.iPraiseOmitNum, feed.vPraise, feed.isPraised,
    		 feed.stPhoto.iUin, feed.stPhoto.sNick,
    		 feed.stPhoto.sPhotoId, feed.stPhoto.sTitle,
    		 feed.stPhoto.sDesc, feed.stPhoto.sPhotoUrl,
    		 feed.stPhoto.iUploadTime,feed.stPhoto.iWidth, 
    		 feed.stPhoto.iHeight, feed.stPhoto.iShootTime, feed.stPhoto.iLike, 
    		 feed.stPhoto.sX, feed.stPhoto.sY, feed.stPhoto.sPoiID,
    		 feed.stPhoto.sPoiName, feed.stPhoto.iCityID, feed.stPhoto.sCityName,
    		 feed.stPhoto.sMobile, feed.stPhoto.vFriendUin, feed.stPhoto.sRefer, 
    		 feed.stPhoto.iEffect, feed.stPhoto.sAlbumid, feed.stPhoto.sSloc,
    		 feed.stPhoto.iPrivacy, feed.stPhoto.sHiBigURL, feed.stPhoto.sSmallURL, true);
    this.photos.add(photo);
    
    // Each vMorePhoto element is cast to TSuiPaiPhoto; any other element type throws
    // ClassCastException here.
    for (TSuiPaiPhoto tsuipaiPhoto : (ArrayList<TSuiPaiPhoto>) feed.vMorePhoto) {
      PhotoItem morePhoto = new PhotoItem(0, null, 0, 0, 0, null, 0, 
    		  tsuipaiPhoto.iUin, tsuipaiPhoto.sNick, tsuipaiPhoto.sPhotoId, 
    		  tsuipaiPhoto.sTitle, tsuipaiPhoto.sDesc,
	     tsuipaiPhoto.sPhotoUrl,  tsuipaiPhoto.iUploadTime, tsuipaiPhoto.iWidth, 
	     tsuipaiPhoto.iHeight, tsuipaiPhoto.iShootTime, tsuipaiPhoto.iLike, 
	     tsuipaiPhoto.sX, tsuipaiPhoto.sY, tsuipaiPhoto.sPoiID, tsuipaiPhoto.sPoiName, tsuipaiPhoto.iCityID, 
	     tsuipaiPhoto.sCityName, tsuipaiPhoto.sMobile, tsuipaiPhoto.vFriendUin, tsuipaiPhoto.sRefer, tsuipaiPhoto.iEffect,
	     tsuipaiPhoto.sAlbumid, tsuipaiPhoto.sSloc, tsuipaiPhoto.iPrivacy, tsuipaiPhoto.sHiBigURL,  
	     tsuipaiPhoto.sSmallURL, false);
      
      this.photos.add(morePhoto);
    } 
  }
  
  /**
   * Wraps one bare photo as a one-item feed with total 1; with no comment or praise data, those
   * arguments are zero or null.
   */
  private PhotoFeed(TSuiPaiPhoto photo) {
    this.photos = new ArrayList();
    this.index = 0;
    this.ownerUin = (photo.iUin);
    this.ownerNick = (photo.sNick);
    this.albumId = (photo.sAlbumid);
    this.location = (photo.sSloc);
    this.total = 1;
    PhotoItem item = new PhotoItem(0, null, 0, 0, 0, null, 0, photo.iUin, photo.sNick,
 		   photo.sPhotoId, photo.sTitle, photo.sDesc,  photo.sPhotoUrl, 
 		   photo.iUploadTime, photo.iWidth, photo.iHeight, 
 		   photo.iShootTime, photo.iLike, photo.sX, photo.sY, photo.sPoiID,
 		   photo.sPoiName, photo.iCityID, photo.sCityName, photo.sMobile,
 		   photo.vFriendUin, photo.sRefer, photo.iEffect, photo.sAlbumid,
 		   photo.sSloc, photo.iPrivacy, photo.sHiBigURL, photo.sSmallURL, false);
    this.photos.add(item);
  }
  
  /**
   * Same layout as the TSuiPaiFeed constructor, with owner, counts and social data taken from the
   * detail record.
   */
  private PhotoFeed(TSuiPaiPhotoDetail detail) {
    this.photos = new ArrayList();
    this.index = 0;
    this.ownerUin = (detail.iUin);
    this.ownerNick = (detail.stPhoto.sNick);
    this.albumId = (detail.stPhoto.sAlbumid);
    this.location = (detail.stPhoto.sSloc);
    this.total = (detail.iAlbumPicNum == 0 ? 1 : detail.iAlbumPicNum);
    
    PhotoItem photoItem = new PhotoItem(detail.iCmtCount,
    		                                 detail.vComment,
    		                                 detail.iOmitNum, detail.iPraiseCount, 
    		                                 detail.iPraiseOmitNum,detail.vPraise,
    		                                 detail.isPraised, 
    		 detail.stPhoto.iUin, detail.stPhoto.sNick,
    		 detail.stPhoto.sPhotoId, detail.stPhoto.sTitle,
    		 detail.stPhoto.sDesc, detail.stPhoto.sPhotoUrl,
    		 detail.stPhoto.iUploadTime, detail.stPhoto.iWidth,
    		 detail.stPhoto.iHeight, detail.stPhoto.iShootTime, 
    		 detail.stPhoto.iLike, detail.stPhoto.sX, detail.stPhoto.sY, 
    		 detail.stPhoto.sPoiID, detail.stPhoto.sPoiName, detail.stPhoto.iCityID,
    		 detail.stPhoto.sCityName, detail.stPhoto.sMobile, detail.stPhoto.vFriendUin, 
    		 detail.stPhoto.sRefer, detail.stPhoto.iEffect, detail.stPhoto.sAlbumid,
    		 detail.stPhoto.sSloc, detail.stPhoto.iPrivacy, detail.stPhoto.sHiBigURL, 
    		 detail.stPhoto.sSmallURL, true);
    
    this.photos.add(photoItem);
    for (TSuiPaiPhoto photo : (ArrayList<TSuiPaiPhoto>) detail.vMorePhoto) {
      PhotoItem morePhoto = 
    	new PhotoItem(0, null, 0, 0, 0, null, 0, photo.iUin, photo.sNick, photo.sPhotoId,
    	photo.sTitle, photo.sDesc, photo.sPhotoUrl, photo.iUploadTime, photo.iWidth, 
    	photo.iHeight, photo.iShootTime, photo.iLike, photo.sX, photo.sY, photo.sPoiID, 
    	photo.sPoiName, photo.iCityID, photo.sCityName, photo.sMobile, photo.vFriendUin, photo.sRefer,
    	photo.iEffect, photo.sAlbumid, photo.sSloc, photo.iPrivacy, photo.sHiBigURL, photo.sSmallURL, false);
      this.photos.add(morePhoto);
    } 
  }
  
  /**
   * Null input gives an empty list; each element must be a TSuiPaiFeed and yields one feed,
   * keeping input order.
   */
  public static ArrayList fromFeedList(List list) {
    ArrayList arrayList = new ArrayList();
    if (list != null) {
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
          arrayList.add(new PhotoFeed((TSuiPaiFeed)iterator.next()));
        }
      } 
    return arrayList;
  }
  
  /**
   * Same contract as fromFeedList, for TSuiPaiPhotoDetail elements.
   */
  public static ArrayList fromDetailList(List list) {
    ArrayList arrayList = new ArrayList();
    if (list != null) {
        Iterator iterator = list.iterator();
        while (iterator.hasNext())
          arrayList.add(new PhotoFeed((TSuiPaiPhotoDetail)iterator.next())); 
      } 
    return arrayList;
  }
  
  /**
   * Same contract for bare TSuiPaiPhoto elements, so each resulting feed holds one photo and total
   * 1.
   */
  public static ArrayList fromPhotoList(List list) {
    ArrayList arrayList = new ArrayList();
    if (list != null) {
      Iterator iterator = list.iterator();
      while (iterator.hasNext()){
    	  Object object = iterator.next();
        arrayList.add(new PhotoFeed((TSuiPaiPhoto)object));
      } 
    } 
    return arrayList;
  }
  
  /**
   * Returns null when index is at or past the end, e.g. index 3 with 3 photos; only the upper
   * bound is checked, so index must not be negative.
   */
  public final PhotoItem currentPhoto() {
    return (this.photos.size() > this.index) ? (PhotoItem)this.photos.get(this.index) : null;
  }

  
  /**
   * Stores the index unchecked; an index at or past the end makes currentPhoto return null.
   */
  public final void setIndex(int index) {
    this.index = index;
  }

  
  /**
   * Merges one page of album photos: clears loading, takes the server total as is, and appends
   * each photo not yet present, keeping page order.
   */
  public final void appendPhotos(SuiPaiAlbumListPhotoRsp rsp) {
    this.loading = false;
    
    // Overwritten even when the page is empty, so a reported total of 0 makes hasMore false.
    this.total = rsp.iTotal;
    for (TSuiPaiPhotoDetail tsuipaiPhotoDetail : (ArrayList<TSuiPaiPhotoDetail>) rsp.getVPhotoList()) {
      // skip photos that are already in the list
      boolean found = false;
      Iterator iterator = this.photos.iterator();
      while (iterator.hasNext()) {
        PhotoItem item = (PhotoItem)iterator.next();
        // A photo matches when album id, location and photo id are all equal; since new items join
        // photos as the loop runs, a repeat within the same page is skipped too.
        if (item.albumId.equals(tsuipaiPhotoDetail.stPhoto.sAlbumid) && item.location.equals(tsuipaiPhotoDetail.stPhoto.sSloc) && item.photoId.equals(tsuipaiPhotoDetail.stPhoto.sPhotoId)) {
          found = true; break;
        } 
      }
      
      if (found)
        continue; 
      // Appended items keep the page's comment and praise data but get flag false, unlike the lead
      // photo of a feed or detail record.
      this.photos.add(new PhotoItem(tsuipaiPhotoDetail.iCmtCount, tsuipaiPhotoDetail.vComment, tsuipaiPhotoDetail.iOmitNum, tsuipaiPhotoDetail.iPraiseCount, tsuipaiPhotoDetail.iPraiseOmitNum,tsuipaiPhotoDetail.vPraise,  tsuipaiPhotoDetail.isPraised,  tsuipaiPhotoDetail.stPhoto.iUin, tsuipaiPhotoDetail.stPhoto.sNick, tsuipaiPhotoDetail.stPhoto.sPhotoId, tsuipaiPhotoDetail.stPhoto.sTitle, tsuipaiPhotoDetail.stPhoto.sDesc, tsuipaiPhotoDetail.stPhoto.sPhotoUrl, tsuipaiPhotoDetail.stPhoto.iUploadTime, tsuipaiPhotoDetail.stPhoto.iWidth, tsuipaiPhotoDetail.stPhoto.iHeight, tsuipaiPhotoDetail.stPhoto.iShootTime, tsuipaiPhotoDetail.stPhoto.iLike, tsuipaiPhotoDetail.stPhoto.sX, tsuipaiPhotoDetail.stPhoto.sY, tsuipaiPhotoDetail.stPhoto.sPoiID, tsuipaiPhotoDetail.stPhoto.sPoiName, tsuipaiPhotoDetail.stPhoto.iCityID, tsuipaiPhotoDetail.stPhoto.sCityName, tsuipaiPhotoDetail.stPhoto.sMobile, tsuipaiPhotoDetail.stPhoto.vFriendUin, tsuipaiPhotoDetail.stPhoto.sRefer, tsuipaiPhotoDetail.stPhoto.iEffect, tsuipaiPhotoDetail.stPhoto.sAlbumid, tsuipaiPhotoDetail.stPhoto.sSloc, tsuipaiPhotoDetail.stPhoto.iPrivacy, tsuipaiPhotoDetail.stPhoto.sHiBigURL, tsuipaiPhotoDetail.stPhoto.sSmallURL, false));
    } 
  }
  
  /**
   * True only when more photos are reported than loaded, no request is in flight, and the viewer
   * is on the last loaded photo: with 20 loaded and total 45, index 19 gives true, index 18 gives
   * false.
   */
  public final boolean hasMore() {
    int i = this.photos.size();
    return (this.total > i && !this.loading && this.index + 1 >= i);
  }
  
  /**
   * Marks a request in flight and returns a page number from the index in steps of 20: index 19
   * gives 19/20 + 1 = 1, index 20 gives 2.
   */
  public final int beginNextPage() {
    this.loading = true;
    return this.index / 20 + 1;
  }
  
  /**
   * Clears the in-flight flag without touching photos, so hasMore can allow another request.
   */
  public final void finishLoading() {
    this.loading = false;
  }
}
