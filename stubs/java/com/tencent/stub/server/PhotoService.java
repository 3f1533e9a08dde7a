// Part of the server stand-in: not the real server, only what the app needs.
package com.tencent.stub.server;

import com.qq.jce.wup.UniPacket;
import com.tencent.qphone.base.remote.ToServiceMsg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import FenneTia.AlviRenCheckFileExsitReq;
import FenneTia.AlviRenCheckFileExsitRsp;
import FenneTia.DelSuiPaiPhotoReq;
import FenneTia.DelSuiPaiPhotoRsp;
import FenneTia.FriendSuiPaiFeedListReq;
import FenneTia.FriendSuiPaiFeedListRsp;
import FenneTia.GetPhotoHallListReq;
import FenneTia.GetPhotoHallListRsp;
import FenneTia.QPaiGetSyncAlbumListReq;
import FenneTia.QPaiGetSyncAlbumListRsp;
import FenneTia.QPaiGetSyncPhotoListReq;
import FenneTia.QPaiGetSyncPhotoListRsp;
import FenneTia.QpaiGetUploadAlbumIdByNameReq;
import FenneTia.QpaiGetUploadAlbumIdByNameRsp;
import FenneTia.SuiPaiAlbumListPhotoReq;
import FenneTia.SuiPaiAlbumListPhotoRsp;
import FenneTia.SuiPaiGetPhotoAbstractReq;
import FenneTia.SuiPaiGetPhotoAbstractRsp;
import FenneTia.SuipaiFocusOnOpReq;
import FenneTia.SuipaiFocusOnOpRsp;
import FenneTia.SvcRequestUserConfig;
import FenneTia.SvcResponseUserConfig;
import FenneTia.TDelPhotoResult;
import FenneTia.TSuiPaiFeed;
import FenneTia.TSuiPaiPhoto;
import FenneTia.TSuiPaiPhotoCmt;
import FenneTia.TSuiPaiPhotoDetail;
import FenneTia.TSuiPaiPhotoPraise;
import FenneTia.TSyncAlbumInfo;
import FenneTia.TSyncPhotoInfo;
import FenneTia.UinSuiPaiPhotoDetailListReq;
import FenneTia.UinSuiPaiPhotoDetailListRsp;

/**
 * QQPhotoSvc.suipai: routes on the packet's function name and answers from the {@link PhotoStore}.
 * Requests and replies go under their struct's simple class name, as the app's helpers put and
 * read them. This class answers the user config, feeds, photo lists,
 * photo deletion, focus, cloud albums and the upload checks; {@link CommentService} answers
 * comments, praise and passive feeds. Unknown functions get no reply.
 */
class PhotoService implements SsoHandler {
	/** How many comments and praises a feed item carries; the rest are counted as omitted. */
	private static final int SHOWN_COMMENTS = 3, SHOWN_PRAISES = 10;
	/** How many more photos of its album a post carries; the app asks for the rest by album. */
	private static final int SHOWN_MORE = 2;

	private final PhotoStore store;
	private final CommentService comments;

	PhotoService(PhotoStore store) {
		this.store = store;
		this.comments = new CommentService(store);
	}

	@Override
	public byte[] handle(ToServiceMsg request) throws InterruptedException {
		return answer(Long.parseLong(request.getUin()), request.getWupBuffer());
	}

	/** The reply packet to the request packet of the account, or null for no reply. */
	byte[] answer(long uin, byte[] wup) throws InterruptedException {
		UniPacket in = new UniPacket();
		in.setEncodeName("UTF-8");
		in.decode(wup);
		if (in.getFuncName().equals("upload_check_file_exist"))
			store.passUploadCheck();
		UniPacket out = new UniPacket();
		out.setEncodeName("UTF-8");
		out.setServantName("QQPhotoSvc");
		out.setFuncName(in.getFuncName());
		out.setRequestId(in.getRequestId());
		synchronized (store) {
			Object rsp;
			switch (in.getFuncName()) {
			case "get_user_config":
				rsp = userConfig(uin, read(in, new SvcRequestUserConfig()));
				break;
			case "get_friend_feedlist_v2":
				rsp = friendFeed(uin, read(in, new FriendSuiPaiFeedListReq()));
				break;
			case "get_photo_hall_list":
				rsp = photoHall(read(in, new GetPhotoHallListReq()));
				break;
			case "get_suipai_photo_detail_list_v2":
				rsp = userPhotos(uin, read(in, new UinSuiPaiPhotoDetailListReq()));
				break;
			case "get_photo_abstract":
				rsp = photoAbstract(uin, read(in, new SuiPaiGetPhotoAbstractReq()));
				break;
			case "get_album_list_photo":
				rsp = albumPhotos(uin, read(in, new SuiPaiAlbumListPhotoReq()));
				break;
			case "del_suipai_photo":
				rsp = deletePhotos(uin, read(in, new DelSuiPaiPhotoReq()));
				break;
			case "op_focus_on":
				rsp = focus(uin, read(in, new SuipaiFocusOnOpReq()));
				break;
			case "get_sync_album_list":
				rsp = cloudAlbums(uin, read(in, new QPaiGetSyncAlbumListReq()));
				break;
			case "get_sync_photo_list":
				rsp = cloudPhotos(uin, read(in, new QPaiGetSyncPhotoListReq()));
				break;
			case "get_upload_albumid_by_name":
				rsp = albumIds(uin, read(in, new QpaiGetUploadAlbumIdByNameReq()));
				break;
			case "upload_check_file_exist":
				rsp = checkFiles(uin, read(in, new AlviRenCheckFileExsitReq()));
				break;
			default:
				rsp = comments.answer(uin, in);
			}
			if (rsp == null)
				return null;
			out.put(rsp.getClass().getSimpleName(), Structs.fill(rsp));
			return out.encode();
		}
	}

	/** The request struct, read from under its class's simple name, as the app's helpers put it. */
	static <T> T read(UniPacket in, T proto) {
		return in.getByClass(proto.getClass().getSimpleName(), proto);
	}

	private SvcResponseUserConfig userConfig(long uin, SvcRequestUserConfig req) {
		SvcResponseUserConfig rsp = new SvcResponseUserConfig();
		rsp.responseHead = store.head(0, "");
		rsp.configId = 1;
		rsp.iUin = uin;
		rsp.sNick = store.nick(uin, "");
		String avatars = "http://avatar.example:" + store.httpPort + "/logo/";
		rsp.vUinIconAddrSeq = list(avatars);
		rsp.vUinBigIconAddrSeq = list(avatars);
		rsp.vUpgradeUrlSeq = list(store.updateUrl());
		String uploadAddress = "server.example:" + store.uploadPort;
		rsp.vPicUpLoadCMCCSeq = list(uploadAddress);
		rsp.vPicUpLoadUNICOMSeq = list(uploadAddress);
		rsp.vPicUpLoadTELECOMSeq = list(uploadAddress);
		rsp.vFeedBackAddrSeq = list(store.httpBase() + "/feedback");
		rsp.vListFriendSeq = new ArrayList<>();
		rsp.picCompressionRatio = 80;
		rsp.iNewsTimer = 60;
		rsp.iConfigTimer = 600;
		rsp.iPartUploadPort = store.uploadPort;
		rsp.vIndexUrl = "";
		return rsp;
	}

	private static ArrayList<String> list(String item) {
		ArrayList<String> result = new ArrayList<>();
		result.add(item);
		return result;
	}

	private FriendSuiPaiFeedListRsp friendFeed(long uin, FriendSuiPaiFeedListReq req) {
		List<Photo> all = store.posts(uin);
		int start = PhotoStore.pageStart(all, p -> p.seq, req.sICParam, req.iPageNo, req.iNum);
		List<Photo> page = PhotoStore.page(all, start, req.iNum);
		FriendSuiPaiFeedListRsp rsp = new FriendSuiPaiFeedListRsp();
		rsp.responseHead = store.head(0, "");
		rsp.iTotal = all.size();
		rsp.vSuiPaiFeed = new ArrayList<>();
		for (Photo p : page)
			rsp.vSuiPaiFeed.add(feed(p, uin));
		rsp.newtime = all.isEmpty() ? req.lasttime : all.get(0).info.iUploadTime;
		rsp.sICParam = page.isEmpty() ? req.sICParam : String.valueOf(page.get(page.size() - 1).seq);
		rsp.iHasMoreFeed = start + page.size() < all.size() ? 1 : 0;
		return rsp;
	}

	private GetPhotoHallListRsp photoHall(GetPhotoHallListReq req) {
		GetPhotoHallListRsp rsp = new GetPhotoHallListRsp();
		rsp.responseHead = store.head(0, "");
		rsp.vPhotoList = new ArrayList<>();
		for (Photo p : PhotoStore.page(store.sharedPhotos(null), 0, req.iNum))
			rsp.vPhotoList.add(p.info);
		return rsp;
	}

	private UinSuiPaiPhotoDetailListRsp userPhotos(long uin, UinSuiPaiPhotoDetailListReq req) {
		Set<Long> owner = new HashSet<>();
		owner.add(req.iOwnerUin);
		List<Photo> all = store.sharedPhotos(owner);
		int start = PhotoStore.pageStart(all, p -> p.seq, req.sICParam, req.iPageNo, req.iNum);
		List<Photo> page = PhotoStore.page(all, start, req.iNum);
		UinSuiPaiPhotoDetailListRsp rsp = new UinSuiPaiPhotoDetailListRsp();
		rsp.responseHead = store.head(0, "");
		rsp.iOwnerUin = req.iOwnerUin;
		rsp.stPengyou = req.stPengyou;
		rsp.iTotal = all.size();
		rsp.vPhotoList = new ArrayList<>();
		for (Photo p : page)
			rsp.vPhotoList.add(detail(p, uin));
		rsp.sICParam = page.isEmpty() ? req.sICParam : String.valueOf(page.get(page.size() - 1).seq);
		rsp.iHasMoreFeed = start + page.size() < all.size() ? 1 : 0;
		return rsp;
	}

	private SuiPaiGetPhotoAbstractRsp photoAbstract(long uin, SuiPaiGetPhotoAbstractReq req) {
		SuiPaiGetPhotoAbstractRsp rsp = new SuiPaiGetPhotoAbstractRsp();
		Photo p = store.photo(req.sPhotoID);
		rsp.sPhotoID = req.sPhotoID;
		if (p == null) {
			rsp.responseHead = store.head(-1, "照片不存在");
			return rsp;
		}
		rsp.responseHead = store.head(0, "");
		rsp.iCmtCount = p.comments.size();
		rsp.vComment = shownComments(p);
		rsp.iOmitNum = rsp.iCmtCount - rsp.vComment.size();
		rsp.iPraiseCount = p.praises.size();
		rsp.vPraise = shownPraises(p);
		rsp.iPraiseOmitNum = rsp.iPraiseCount - rsp.vPraise.size();
		rsp.isPraised = CommentService.praiseOf(p, uin) != null ? 1 : 0;
		return rsp;
	}

	private SuiPaiAlbumListPhotoRsp albumPhotos(long uin, SuiPaiAlbumListPhotoReq req) {
		List<Photo> all = new ArrayList<>();
		for (Album a : store.albums)
			if (a.owner == req.iOwnerUin && a.id.equals(req.sAlbumID) && (a.shared || a.owner == uin))
				all = store.albumPhotos(a);
		SuiPaiAlbumListPhotoRsp rsp = new SuiPaiAlbumListPhotoRsp();
		rsp.responseHead = store.head(0, "");
		rsp.iOwnerUin = req.iOwnerUin;
		rsp.iTotal = all.size();
		rsp.vPhotoList = new ArrayList<>();
		int start = PhotoStore.pageStart(all, p -> p.seq, "", req.iPageNo, req.iNum);
		for (Photo p : PhotoStore.page(all, start, req.iNum))
			rsp.vPhotoList.add(detail(p, uin));
		return rsp;
	}

	/** Deletes those of the photos the account owns, with their comments, praises and feeds. */
	private DelSuiPaiPhotoRsp deletePhotos(long uin, DelSuiPaiPhotoReq req) {
		DelSuiPaiPhotoRsp rsp = new DelSuiPaiPhotoRsp();
		rsp.vDelResult = new ArrayList<>();
		int failed = 0;
		for (Object id : req.vPhotoID) {
			Photo p = store.photo((String) id);
			TDelPhotoResult result = new TDelPhotoResult();
			result.sPhotoID = (String) id;
			if (p != null && p.owner() == uin) {
				store.photos.remove(p);
				store.passives.removeIf(item -> item.feed.sPhotoID.equals(p.id()));
				store.deletedMd5.computeIfAbsent(uin, k -> new HashSet<>()).add(p.md5);
			} else {
				result.ret = -1;
				failed++;
			}
			rsp.vDelResult.add(result);
		}
		rsp.responseHead = failed == 0 ? store.head(0, "") : store.head(-1, "照片不存在或不是你的照片");
		return rsp;
	}

	private SuipaiFocusOnOpRsp focus(long uin, SuipaiFocusOnOpReq req) {
		store.focus.put(uin, req.op);
		SuipaiFocusOnOpRsp rsp = new SuipaiFocusOnOpRsp();
		rsp.responseHead = store.head(0, "");
		rsp.iUin = uin;
		rsp.op = req.op;
		rsp.focusRes = 0;
		return rsp;
	}

	/** The owner's albums, newest first; another account sees only the shared one. */
	private QPaiGetSyncAlbumListRsp cloudAlbums(long uin, QPaiGetSyncAlbumListReq req) {
		List<Album> all = new ArrayList<>();
		for (int i = store.albums.size() - 1; i >= 0; i--) {
			Album a = store.albums.get(i);
			if (a.owner == req.iOwnerUin && (a.shared || a.owner == uin))
				all.add(a);
		}
		QPaiGetSyncAlbumListRsp rsp = new QPaiGetSyncAlbumListRsp();
		rsp.responseHead = store.head(0, "");
		rsp.iTotalNumber = all.size();
		rsp.vAlbumInfo = new ArrayList<>();
		int start = PhotoStore.pageStart(all, a -> 0, "", req.iPageNo, req.iPageNumber);
		for (Album a : PhotoStore.page(all, start, req.iPageNumber)) {
			List<Photo> photos = store.albumPhotos(a);
			TSyncAlbumInfo info = new TSyncAlbumInfo();
			info.sAlbumID = a.id;
			info.sAlbumName = a.name;
			info.iPrivacy = a.shared ? 0 : 1;
			info.sCoverUrl = photos.isEmpty() ? "" : photos.get(0).info.sSmallURL;
			info.iPicNumber = photos.size();
			rsp.vAlbumInfo.add(info);
		}
		return rsp;
	}

	private QPaiGetSyncPhotoListRsp cloudPhotos(long uin, QPaiGetSyncPhotoListReq req) {
		List<Photo> all = new ArrayList<>();
		for (Album a : store.albums)
			if (a.owner == req.iOwnerUin && req.stAlbumInfo != null && a.id.equals(req.stAlbumInfo.sAlbumID) && (a.shared || a.owner == uin))
				all = store.albumPhotos(a);
		QPaiGetSyncPhotoListRsp rsp = new QPaiGetSyncPhotoListRsp();
		rsp.responseHead = store.head(0, "");
		rsp.iTotalNumber = all.size();
		rsp.vPhotoInfo = new ArrayList<>();
		int start = PhotoStore.pageStart(all, p -> p.seq, "", req.iPageNo, req.iPageNumber);
		for (Photo p : PhotoStore.page(all, start, req.iPageNumber)) {
			TSyncPhotoInfo info = new TSyncPhotoInfo();
			info.iUin = p.owner();
			info.sNick = p.info.sNick;
			info.sPhotoId = p.id();
			info.sTitle = p.info.sTitle;
			info.sDesc = p.info.sDesc;
			info.sPhotoUrl = p.info.sPhotoUrl;
			info.iUploadTime = p.info.iUploadTime;
			info.iWidth = p.info.iWidth;
			info.iHeight = p.info.iHeight;
			info.iShootTime = p.info.iShootTime;
			info.sAlbumid = p.album.id;
			info.sAlbumName = p.album.name;
			info.sSloc = p.info.sSloc;
			info.sHiBigURL = p.info.sHiBigURL;
			info.sSmallURL = p.info.sSmallURL;
			info.sPicMD5 = p.md5;
			info.sAppName = "Qpai";
			rsp.vPhotoInfo.add(info);
		}
		return rsp;
	}

	/** For each name, the id of the account's album of that name, created when missing. */
	private QpaiGetUploadAlbumIdByNameRsp albumIds(long uin, QpaiGetUploadAlbumIdByNameReq req) {
		Map<String, String> ids = new HashMap<>();
		for (Object name : req.vAlbumName)
			ids.put((String) name, store.album(uin, "", (String) name).id);
		QpaiGetUploadAlbumIdByNameRsp rsp = new QpaiGetUploadAlbumIdByNameRsp();
		rsp.responseHead = store.head(0, "");
		rsp.mapAlbumNameId = ids;
		return rsp;
	}

	/** Per md5: 1 when the account has a photo with it, 2 when it had one and deleted it, else 0. */
	private AlviRenCheckFileExsitRsp checkFiles(long uin, AlviRenCheckFileExsitReq req) {
		Set<String> stored = new HashSet<>();
		for (Photo p : store.photos)
			if (p.owner() == uin)
				stored.add(p.md5);
		Set<String> deleted = store.deletedMd5.getOrDefault(uin, new HashSet<>());
		Map<String, Integer> result = new HashMap<>();
		for (Object md5 : req.vMD5)
			result.put((String) md5, stored.contains(md5) ? 1 : deleted.contains(md5) ? 2 : 0);
		AlviRenCheckFileExsitRsp rsp = new AlviRenCheckFileExsitRsp();
		rsp.responseHead = store.head(0, "");
		rsp.mapResult = result;
		return rsp;
	}

	private TSuiPaiFeed feed(Photo p, long viewer) {
		TSuiPaiFeed f = new TSuiPaiFeed();
		f.iUin = p.owner();
		f.stPhoto = p.info;
		f.iCmtCount = p.comments.size();
		f.vComment = shownComments(p);
		f.iOmitNum = f.iCmtCount - f.vComment.size();
		f.iPraiseCount = p.praises.size();
		f.vPraise = shownPraises(p);
		f.iPraiseOmitNum = f.iPraiseCount - f.vPraise.size();
		f.isPraised = CommentService.praiseOf(p, viewer) != null ? 1 : 0;
		f.vMorePhoto = new ArrayList<TSuiPaiPhoto>();
		f.iAlbumPicNum = 1;
		if (!p.album.shared) {
			// A post of a whole album: its newest photo, the next ones and the album's size.
			List<Photo> album = store.albumPhotos(p.album);
			for (Photo more : album.subList(1, Math.min(album.size(), 1 + SHOWN_MORE)))
				f.vMorePhoto.add(more.info);
			f.iAlbumPicNum = album.size();
		}
		return f;
	}

	private TSuiPaiPhotoDetail detail(Photo p, long viewer) {
		TSuiPaiPhotoDetail d = new TSuiPaiPhotoDetail();
		d.iUin = p.owner();
		d.stPhoto = p.info;
		d.iCmtCount = p.comments.size();
		d.vComment = shownComments(p);
		d.iOmitNum = d.iCmtCount - d.vComment.size();
		d.iPraiseCount = p.praises.size();
		d.vPraise = shownPraises(p);
		d.iPraiseOmitNum = d.iPraiseCount - d.vPraise.size();
		d.isPraised = CommentService.praiseOf(p, viewer) != null ? 1 : 0;
		d.vMorePhoto = new ArrayList<TSuiPaiPhoto>();
		d.iAlbumPicNum = 1;
		return d;
	}

	/** The newest comments of the photo, oldest of them first, as the app keeps them. */
	private static ArrayList<TSuiPaiPhotoCmt> shownComments(Photo p) {
		return new ArrayList<>(p.comments.subList(Math.max(0, p.comments.size() - SHOWN_COMMENTS), p.comments.size()));
	}

	/** The newest praises of the photo. */
	private static ArrayList<TSuiPaiPhotoPraise> shownPraises(Photo p) {
		ArrayList<TSuiPaiPhotoPraise> result = new ArrayList<>();
		for (int i = p.praises.size() - 1; i >= 0 && result.size() < SHOWN_PRAISES; i--)
			result.add(p.praises.get(i));
		return result;
	}
}
