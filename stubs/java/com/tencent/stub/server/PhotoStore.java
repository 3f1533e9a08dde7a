// Part of the server stand-in: not the real server, only what the app needs.
package com.tencent.stub.server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.ToLongFunction;

import javax.imageio.ImageIO;

import FenneTia.SuiPaiAddCommentReq;
import FenneTia.SuiPaiAddReplyReq;
import FenneTia.SuiPaiPraiseOpReq;
import FenneTia.SvcResponseRetHead;
import FenneTia.TSuiPaiPhoto;

/**
 * The photo side's state, all in memory: albums, photos with their comments and praises, passive
 * feed items, photos deleted per account (by md5), part uploads in progress, focus flags, the
 * feedback received over HTTP, the update on offer and whether the next upload
 * is refused. Accounts and friends come from the data file. The handlers lock the store while they
 * read or change it.
 */
public class PhotoStore {
	/** Name of the album that photos shared from the app (no album name) go to. */
	static final String SHARED_ALBUM = "随拍";

	final Map<String, Account> accounts;
	/** Oldest first. */
	final List<Album> albums = new ArrayList<>();
	/** Oldest first. */
	final List<Photo> photos = new ArrayList<>();
	/** Oldest first. */
	final List<Passive> passives = new ArrayList<>();
	/** uin to the md5 keys of its deleted photos. */
	final Map<Long, Set<String>> deletedMd5 = new HashMap<>();
	/** "uin/md5" to the file being uploaded in parts, as long as the upload announced. */
	final Map<String, byte[]> partUploads = new HashMap<>();
	/** uin to the op of its last focus request. */
	final Map<Long, Integer> focus = new HashMap<>();
	final List<Map<String, String>> feedback = new ArrayList<>();
	private final Object checkGate = new Object();
	/** Upload checks still let through before the rest wait; -1 for all. */
	private int checksLeft = -1;
	private int checksWaiting;
	/** Set by refuseNextUpload; the upload socket clears it when it refuses an upload. */
	boolean refuseNext;
	private String updateMessage;
	private byte[] updateApk;
	private long lastSeq;
	int uploadPort;
	int httpPort;

	PhotoStore(Map<String, Account> accounts) {
		this.accounts = accounts;
	}

	/**
	 * Stores a photo for the account as an upload would, in the named album of the account
	 * (created if needed), or in its shared album for a null or empty name; returns the photo id.
	 */
	public synchronized String addPhoto(long uin, String albumName, byte[] bytes) {
		return addPhoto(album(uin, "", albumName), "", bytes, "", 0).id();
	}

	/**
	 * The account comments on the photo as its app would (each "@{uin:N,nick:...}" in the text
	 * mentions N); returns the comment id. Tests act as a second account with it.
	 */
	public synchronized String addComment(long uin, String photoId, String text) {
		SuiPaiAddCommentReq req = new SuiPaiAddCommentReq();
		req.sPhotoID = photoId;
		req.sContent = text;
		return new CommentService(this).addComment(uin, req).sCommentId;
	}

	/** The account replies to the comment on the photo as its app would. */
	public synchronized void addReply(long uin, String photoId, String commentId, String text) {
		SuiPaiAddReplyReq req = new SuiPaiAddReplyReq();
		req.sPhotoID = photoId;
		req.sCommentId = commentId;
		req.sContent = text;
		new CommentService(this).addReply(uin, req);
	}

	/** The account praises the photo as its app would. */
	public synchronized void praise(long uin, String photoId) {
		SuiPaiPraiseOpReq req = new SuiPaiPraiseOpReq();
		req.sPhotoID = photoId;
		new CommentService(this).praise(uin, req);
	}

	/**
	 * From now on every reply head offers this APK as an update (versionCode 1, extend = its URL,
	 * resultDes = the message on success) and HTTP serves it.
	 */
	public synchronized void advertiseUpdate(String message, byte[] apk) {
		updateMessage = message;
		updateApk = apk;
	}

	/** The upload socket refuses the next photo upload (upload_pic_info or upload_pic_all). */
	public synchronized void refuseNextUpload() {
		refuseNext = true;
	}

	/** The feedback posts received so far, each as its form fields. */
	public synchronized List<Map<String, String>> getFeedback() {
		return new ArrayList<>(feedback);
	}

	/** The effect (filter) id stored with the account's photo of this caption, or -1 when there is none. */
	public synchronized int getEffect(long uin, String desc) {
		for (Photo p : photos)
			if (p.owner() == uin && p.info.sDesc.equals(desc))
				return p.info.iEffect;
		return -1;
	}

	/** The bytes of the photos in the account's album of this name, oldest first. */
	public synchronized List<byte[]> getAlbumPhotos(long uin, String albumName) {
		List<byte[]> result = new ArrayList<>();
		for (Photo p : photos)
			if (p.owner() == uin && p.album.name.equals(albumName))
				result.add(p.bytes);
		return result;
	}

	/**
	 * Lets this many more upload checks through; the later ones wait, unanswered, until
	 * {@link #releaseUploadChecks}. Tests stop a sync part-way with it.
	 */
	public void holdUploadChecks(int passing) {
		synchronized (checkGate) {
			checksLeft = passing;
		}
	}

	/** How many upload checks wait to be answered. */
	public int getHeldUploadChecks() {
		synchronized (checkGate) {
			return checksWaiting;
		}
	}

	/** Answers the waiting upload checks and lets every later one through. */
	public void releaseUploadChecks() {
		synchronized (checkGate) {
			checksLeft = -1;
			checkGate.notifyAll();
		}
	}

	/** Waits while upload checks are held; called before answering one, without the store's lock. */
	void passUploadCheck() throws InterruptedException {
		synchronized (checkGate) {
			if (checksLeft > 0) {
				checksLeft--;
				return;
			}
			checksWaiting++;
			while (checksLeft == 0)
				checkGate.wait();
			checksWaiting--;
		}
	}

	/** The op of the account's last focus request, or null when it sent none. */
	public synchronized Integer getFocus(long uin) {
		return focus.get(uin);
	}

	synchronized byte[] getUpdateApk() {
		return updateApk;
	}

	long nextSeq() {
		return ++lastSeq;
	}

	static long now() {
		return System.currentTimeMillis() / 1000L;
	}

	/** The account's nick in the data file, else the given nick, else the uin. */
	String nick(long uin, String given) {
		Account a = accounts.get(String.valueOf(uin));
		if (a != null)
			return a.nick;
		return given != null && !given.isEmpty() ? given : String.valueOf(uin);
	}

	/** The account and the friends of its data file entry. */
	Set<Long> circle(long uin) {
		Set<Long> result = new HashSet<>();
		result.add(uin);
		Account a = accounts.get(String.valueOf(uin));
		if (a != null)
			result.addAll(a.friends.keySet());
		return result;
	}

	String httpBase() {
		return "http://server.example:" + httpPort;
	}

	String updateUrl() {
		return httpBase() + "/update/qpai.apk";
	}

	/** A reply head: retCode and resultDes as given, plus the update on offer, if any. */
	SvcResponseRetHead head(int retCode, String resultDes) {
		SvcResponseRetHead head = new SvcResponseRetHead();
		head.retCode = retCode;
		head.resultDes = resultDes;
		head.serverTime = now();
		head.versionCode = 0;
		head.extend = "";
		if (updateApk != null) {
			head.versionCode = 1;
			head.extend = updateUrl();
			if (retCode == 0)
				head.resultDes = updateMessage;
		}
		return head;
	}

	Photo photo(String id) {
		for (Photo p : photos)
			if (p.id().equals(id))
				return p;
		return null;
	}

	/**
	 * The album of the account with this id; else the one with this name, created when missing;
	 * with no name, the shared album.
	 */
	Album album(long owner, String id, String name) {
		for (Album a : albums)
			if (a.owner == owner && a.id.equals(id))
				return a;
		boolean shared = name == null || name.isEmpty();
		String wanted = shared ? SHARED_ALBUM : name;
		for (Album a : albums)
			if (a.owner == owner && a.name.equals(wanted) && a.shared == shared)
				return a;
		Album a = new Album("A" + nextSeq(), owner, wanted, shared);
		albums.add(a);
		return a;
	}

	/** Stores the bytes as a new photo of the album's owner, with its size read from the image. */
	Photo addPhoto(Album album, String md5, byte[] bytes, String desc, int effect) {
		long seq = nextSeq();
		String id = "P" + seq;
		TSuiPaiPhoto info = new TSuiPaiPhoto();
		info.iUin = album.owner;
		info.sNick = nick(album.owner, "");
		info.sPhotoId = id;
		info.sDesc = desc;
		info.sPhotoUrl = httpBase() + "/photo/" + id;
		info.sHiBigURL = info.sPhotoUrl;
		info.sSmallURL = info.sPhotoUrl + "/s";
		info.iUploadTime = now();
		info.iShootTime = info.iUploadTime;
		info.vFriendUin = new ArrayList<Long>();
		info.iEffect = effect;
		info.sAlbumid = album.id;
		info.sSloc = id;
		info.iPrivacy = album.shared ? 0 : 1;
		try {
			BufferedImage image = ImageIO.read(new ByteArrayInputStream(bytes));
			if (image != null) {
				info.iWidth = image.getWidth();
				info.iHeight = image.getHeight();
			}
		} catch (IOException e) {
			// not an image the JDK reads: the size stays 0
		}
		Photo photo = new Photo(seq, album, md5 == null ? "" : md5, bytes, info);
		photos.add(photo);
		return photo;
	}

	/** The photos in shared albums of these owners (of everyone for null), newest first. */
	List<Photo> sharedPhotos(Set<Long> owners) {
		List<Photo> result = new ArrayList<>();
		for (int i = photos.size() - 1; i >= 0; i--) {
			Photo p = photos.get(i);
			if (p.album.shared && (owners == null || owners.contains(p.owner())))
				result.add(p);
		}
		return result;
	}

	/**
	 * The posts of the account's friends' feed, newest first: each photo of the shared albums of
	 * the account and its friends, and for each other album of the account its newest photo, which
	 * stands for the whole album.
	 */
	List<Photo> posts(long uin) {
		Set<Long> circle = circle(uin);
		Set<Album> posted = new HashSet<>();
		List<Photo> result = new ArrayList<>();
		for (int i = photos.size() - 1; i >= 0; i--) {
			Photo p = photos.get(i);
			if (p.album.shared ? circle.contains(p.owner()) : p.owner() == uin && posted.add(p.album))
				result.add(p);
		}
		return result;
	}

	/** The album's photos, newest first. */
	List<Photo> albumPhotos(Album album) {
		List<Photo> result = new ArrayList<>();
		for (int i = photos.size() - 1; i >= 0; i--)
			if (photos.get(i).album == album)
				result.add(photos.get(i));
		return result;
	}

	/**
	 * Where a page of a newest-first list starts: after the item whose seq is the cursor when one
	 * is given (so items added meanwhile do not shift later pages), else at (pageNo - 1) * num.
	 */
	static <T> int pageStart(List<T> items, ToLongFunction<T> seq, String cursor, int pageNo, int num) {
		if (cursor != null && !cursor.isEmpty()) {
			long after = Long.parseLong(cursor);
			int i = 0;
			while (i < items.size() && seq.applyAsLong(items.get(i)) >= after)
				i++;
			return i;
		}
		return Math.min(items.size(), Math.max(0, pageNo - 1) * Math.max(0, num));
	}

	/** The items of a page: from start, at most num. */
	static <T> List<T> page(List<T> items, int start, int num) {
		return new ArrayList<>(items.subList(start, Math.min(items.size(), start + Math.max(0, num))));
	}
}
