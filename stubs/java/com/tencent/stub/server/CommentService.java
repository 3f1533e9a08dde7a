// Part of the server stand-in: not the real server, only what the app needs.
package com.tencent.stub.server;

import com.qq.jce.wup.UniPacket;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import FenneTia.GetNewFeedNumReq;
import FenneTia.GetNewFeedNumRsp;
import FenneTia.GetPassiveFeedListReq;
import FenneTia.GetPassiveFeedListRsp;
import FenneTia.SuiPaiAddCommentReq;
import FenneTia.SuiPaiAddCommentRsp;
import FenneTia.SuiPaiAddReplyReq;
import FenneTia.SuiPaiAddReplyRsp;
import FenneTia.SuiPaiCommentDetailReq;
import FenneTia.SuiPaiCommentDetailRsp;
import FenneTia.SuiPaiCommentListReq;
import FenneTia.SuiPaiCommentListRsp;
import FenneTia.SuiPaiDelCommentReq;
import FenneTia.SuiPaiDelCommentRsp;
import FenneTia.SuiPaiDelReplyReq;
import FenneTia.SuiPaiDelReplyRsp;
import FenneTia.SuiPaiPraiseListReq;
import FenneTia.SuiPaiPraiseListRsp;
import FenneTia.SuiPaiPraiseOpReq;
import FenneTia.SuiPaiPraiseOpRsp;
import FenneTia.TPassiveFeed;
import FenneTia.TSuiPaiCmtReply;
import FenneTia.TSuiPaiPhotoCmt;
import FenneTia.TSuiPaiPhotoPraise;

/**
 * The QQPhotoSvc.suipai functions on comments, replies, praise and passive feeds (for
 * {@link PhotoService}, which holds the store's lock while this runs). A comment or reply is a
 * passive item of type 1 for the photo's owner (and a reply also for the comment's author), a
 * praise one of type 2 for the owner, and each "@{uin:N,nick:...}" in a comment or reply one of
 * type 3 for N; nobody gets items for their own actions, and the items go when what they tell of
 * is deleted or the praise withdrawn. The app may send a mention without its nick
 * ("@{uin:N,nick:}"); the stored text then carries N's nick.
 */
class CommentService {
	private static final Pattern MENTION = Pattern.compile("@\\{uin:([-0-9]+),nick:([^\\}]*)\\}");
	private static final int COMMENT = 1, PRAISE = 2, MENTION_TYPE = 3;

	private final PhotoStore store;

	CommentService(PhotoStore store) {
		this.store = store;
	}

	/** The reply struct for the function, or null when it is not one of these. */
	Object answer(long uin, UniPacket in) {
		switch (in.getFuncName()) {
		case "add_suipai_comment":
			return addComment(uin, PhotoService.read(in, new SuiPaiAddCommentReq()));
		case "get_suipai_comment_list":
			return commentList(PhotoService.read(in, new SuiPaiCommentListReq()));
		case "get_suipai_commentdetail":
			return commentDetail(PhotoService.read(in, new SuiPaiCommentDetailReq()));
		case "add_suipai_cmtreply":
			return addReply(uin, PhotoService.read(in, new SuiPaiAddReplyReq()));
		case "del_suipai_comment":
			return deleteComment(uin, PhotoService.read(in, new SuiPaiDelCommentReq()));
		case "del_suipai_cmtreply":
			return deleteReply(uin, PhotoService.read(in, new SuiPaiDelReplyReq()));
		case "op_suipai_praise":
			return praise(uin, PhotoService.read(in, new SuiPaiPraiseOpReq()));
		case "get_suipai_praise_list":
			return praiseList(uin, PhotoService.read(in, new SuiPaiPraiseListReq()));
		case "get_passive_feed_list":
			return passiveFeeds(uin, PhotoService.read(in, new GetPassiveFeedListReq()));
		case "get_new_feed_num":
			return newFeedNum(uin, PhotoService.read(in, new GetNewFeedNumReq()));
		default:
			return null;
		}
	}

	static TSuiPaiPhotoPraise praiseOf(Photo p, long uin) {
		for (TSuiPaiPhotoPraise praise : p.praises)
			if (praise.iUin == uin)
				return praise;
		return null;
	}

	private static TSuiPaiPhotoCmt comment(Photo p, String id) {
		if (p != null)
			for (TSuiPaiPhotoCmt c : p.comments)
				if (c.sCommentId.equals(id))
					return c;
		return null;
	}

	SuiPaiAddCommentRsp addComment(long uin, SuiPaiAddCommentReq req) {
		SuiPaiAddCommentRsp rsp = new SuiPaiAddCommentRsp();
		Photo p = store.photo(req.sPhotoID);
		if (p == null) {
			rsp.responseHead = store.head(-1, "照片不存在");
			return rsp;
		}
		TSuiPaiPhotoCmt c = new TSuiPaiPhotoCmt();
		c.sCommentId = "C" + store.nextSeq();
		c.iCommentUin = uin;
		c.sCommentNick = store.nick(uin, req.sNick);
		c.iCommentTime = PhotoStore.now();
		c.sContent = withNicks(req.sContent);
		c.sRefer = "";
		c.iReplyCnt = 0;
		c.vReply = new ArrayList<TSuiPaiCmtReply>();
		p.comments.add(c);
		Set<Long> told = new LinkedHashSet<>();
		told.add(p.owner());
		notify(told, COMMENT, uin, p, c.sCommentId, 0, c.sContent);
		notify(mentions(c.sContent), MENTION_TYPE, uin, p, c.sCommentId, 0, c.sContent);
		rsp.responseHead = store.head(0, "");
		rsp.sCommentId = c.sCommentId;
		return rsp;
	}

	private SuiPaiCommentListRsp commentList(SuiPaiCommentListReq req) {
		SuiPaiCommentListRsp rsp = new SuiPaiCommentListRsp();
		Photo p = store.photo(req.sPhotoID);
		rsp.vComment = new ArrayList<>();
		rsp.iOwnerUin = req.iOwnerUin;
		if (p == null) {
			rsp.responseHead = store.head(-1, "照片不存在");
			return rsp;
		}
		rsp.responseHead = store.head(0, "");
		rsp.iTotal = p.comments.size();
		int start = PhotoStore.pageStart(p.comments, c -> 0, "", req.iPageNo, req.iNum);
		rsp.vComment.addAll(PhotoStore.page(p.comments, start, req.iNum));
		return rsp;
	}

	private SuiPaiCommentDetailRsp commentDetail(SuiPaiCommentDetailReq req) {
		SuiPaiCommentDetailRsp rsp = new SuiPaiCommentDetailRsp();
		Photo p = store.photo(req.sPhotoID);
		TSuiPaiPhotoCmt c = comment(p, req.sCommentId);
		rsp.iOwnerUin = req.iOwnerUin;
		if (c == null) {
			rsp.responseHead = store.head(-1, "评论不存在");
			return rsp;
		}
		rsp.responseHead = store.head(0, "");
		rsp.stComment = c;
		return rsp;
	}

	SuiPaiAddReplyRsp addReply(long uin, SuiPaiAddReplyReq req) {
		SuiPaiAddReplyRsp rsp = new SuiPaiAddReplyRsp();
		Photo p = store.photo(req.sPhotoID);
		TSuiPaiPhotoCmt c = comment(p, req.sCommentId);
		rsp.iOwnerUin = req.iOwnerUin;
		if (c == null) {
			rsp.responseHead = store.head(-1, "评论不存在");
			return rsp;
		}
		TSuiPaiCmtReply r = new TSuiPaiCmtReply();
		r.iReplyId = (int) store.nextSeq();
		r.iReplyUin = uin;
		r.sReplyNick = store.nick(uin, req.sNick);
		r.iReplyTime = PhotoStore.now();
		r.sContent = withNicks(req.sContent);
		r.sRefer = "";
		c.vReply.add(r);
		c.iReplyCnt = c.vReply.size();
		Set<Long> told = new LinkedHashSet<>();
		told.add(c.iCommentUin);
		told.add(p.owner());
		notify(told, COMMENT, uin, p, c.sCommentId, r.iReplyId, r.sContent);
		notify(mentions(r.sContent), MENTION_TYPE, uin, p, c.sCommentId, r.iReplyId, r.sContent);
		rsp.responseHead = store.head(0, "");
		rsp.iReplyID = r.iReplyId;
		return rsp;
	}

	/** The comment's author or the photo's owner may delete it, with its replies. */
	private SuiPaiDelCommentRsp deleteComment(long uin, SuiPaiDelCommentReq req) {
		SuiPaiDelCommentRsp rsp = new SuiPaiDelCommentRsp();
		Photo p = store.photo(req.sPhotoID);
		TSuiPaiPhotoCmt c = comment(p, req.sCommentId);
		rsp.iOwnerUin = req.iOwnerUin;
		if (c == null || (c.iCommentUin != uin && p.owner() != uin)) {
			rsp.responseHead = store.head(-1, c == null ? "评论不存在" : "没有权限删除");
			return rsp;
		}
		p.comments.remove(c);
		store.passives.removeIf(item -> item.feed.sCommentID.equals(c.sCommentId));
		rsp.responseHead = store.head(0, "");
		return rsp;
	}

	/** The reply's author, the comment's author or the photo's owner may delete it. */
	private SuiPaiDelReplyRsp deleteReply(long uin, SuiPaiDelReplyReq req) {
		SuiPaiDelReplyRsp rsp = new SuiPaiDelReplyRsp();
		Photo p = store.photo(req.sPhotoID);
		TSuiPaiPhotoCmt c = comment(p, req.sCommentId);
		TSuiPaiCmtReply reply = null;
		if (c != null)
			for (Object r : c.vReply)
				if (((TSuiPaiCmtReply) r).iReplyId == req.iReplyID)
					reply = (TSuiPaiCmtReply) r;
		rsp.iOwnerUin = req.iOwnerUin;
		if (reply == null || (reply.iReplyUin != uin && c.iCommentUin != uin && p.owner() != uin)) {
			rsp.responseHead = store.head(-1, reply == null ? "回复不存在" : "没有权限删除");
			return rsp;
		}
		c.vReply.remove(reply);
		c.iReplyCnt = c.vReply.size();
		store.passives.removeIf(item -> item.feed.iReplyID == req.iReplyID);
		rsp.responseHead = store.head(0, "");
		return rsp;
	}

	/**
	 * op is the app's praise state before the tap: 0 praises the photo, anything else withdraws
	 * the account's praise.
	 */
	SuiPaiPraiseOpRsp praise(long uin, SuiPaiPraiseOpReq req) {
		SuiPaiPraiseOpRsp rsp = new SuiPaiPraiseOpRsp();
		Photo p = store.photo(req.sPhotoID);
		rsp.iOwnerUin = req.iOwnerUin;
		rsp.option = "";
		if (p == null) {
			rsp.responseHead = store.head(-1, "照片不存在");
			return rsp;
		}
		TSuiPaiPhotoPraise old = praiseOf(p, uin);
		if (req.op == 0 && old == null) {
			TSuiPaiPhotoPraise praise = new TSuiPaiPhotoPraise();
			praise.iUin = uin;
			praise.sNick = store.nick(uin, "");
			praise.time = PhotoStore.now();
			praise.option = "";
			p.praises.add(praise);
			Set<Long> told = new LinkedHashSet<>();
			told.add(p.owner());
			notify(told, PRAISE, uin, p, "", 0, "");
		} else if (req.op != 0 && old != null) {
			p.praises.remove(old);
			store.passives.removeIf(item -> item.feed.feedtype == PRAISE && item.feed.iUin == uin && item.feed.sPhotoID.equals(p.id()));
		}
		rsp.responseHead = store.head(0, "");
		return rsp;
	}

	/** The praises of the photo, newest first, paged. */
	private SuiPaiPraiseListRsp praiseList(long uin, SuiPaiPraiseListReq req) {
		SuiPaiPraiseListRsp rsp = new SuiPaiPraiseListRsp();
		Photo p = store.photo(req.sPhotoID);
		rsp.iOwnerUin = req.iOwnerUin;
		rsp.vPraise = new ArrayList<>();
		if (p == null) {
			rsp.responseHead = store.head(-1, "照片不存在");
			return rsp;
		}
		List<TSuiPaiPhotoPraise> all = new ArrayList<>(p.praises);
		Collections.reverse(all);
		int start = PhotoStore.pageStart(all, x -> 0, "", req.iPageNo, req.iNum);
		rsp.vPraise.addAll(PhotoStore.page(all, start, req.iNum));
		rsp.iTotal = all.size();
		rsp.iPraised = praiseOf(p, uin) != null ? 1 : 0;
		rsp.responseHead = store.head(0, "");
		return rsp;
	}

	/** The account's items of the type, newest first, paged. */
	private GetPassiveFeedListRsp passiveFeeds(long uin, GetPassiveFeedListReq req) {
		List<Passive> all = passives(uin, req.feedtype);
		int start = PhotoStore.pageStart(all, item -> item.seq, req.sICParam, req.iPageNo, req.iNum);
		List<Passive> page = PhotoStore.page(all, start, req.iNum);
		GetPassiveFeedListRsp rsp = new GetPassiveFeedListRsp();
		rsp.responseHead = store.head(0, "");
		rsp.iUin = uin;
		rsp.vPassiveFeed = new ArrayList<>();
		for (Passive item : page)
			rsp.vPassiveFeed.add(item.feed);
		rsp.iTotal = all.size();
		rsp.newtime = all.isEmpty() ? 0 : all.get(0).feed.iTime;
		rsp.sICParam = page.isEmpty() ? req.sICParam : String.valueOf(page.get(page.size() - 1).seq);
		rsp.iHasMoreFeed = start + page.size() < all.size() ? 1 : 0;
		return rsp;
	}

	/**
	 * How many friend feed items (photos of the account's friends) and passive items of each type
	 * are newer than the times the app last saw.
	 */
	private GetNewFeedNumRsp newFeedNum(long uin, GetNewFeedNumReq req) {
		GetNewFeedNumRsp rsp = new GetNewFeedNumRsp();
		rsp.responseHead = store.head(0, "");
		rsp.iUin = uin;
		for (Photo p : store.sharedPhotos(store.circle(uin)))
			if (p.owner() != uin && p.info.iUploadTime > req.iFriendTime)
				rsp.iFriendFeedNum++;
		rsp.iPassiveFeedNum = newer(passives(uin, COMMENT), req.iPassiveTime);
		rsp.iPassivePraiseNum = newer(passives(uin, PRAISE), req.iPraiseTime);
		rsp.iPassiveAtNum = newer(passives(uin, MENTION_TYPE), req.iAlterTime);
		rsp.iFriendPrecise = 1;
		rsp.iPassivePrecise = 1;
		rsp.iPassivePraisePrecise = 1;
		rsp.iPassiveAtPrecise = 1;
		return rsp;
	}

	private static int newer(List<Passive> items, long time) {
		int n = 0;
		for (Passive item : items)
			if (item.feed.iTime > time)
				n++;
		return n;
	}

	/** The account's passive items of the type, newest first. */
	private List<Passive> passives(long uin, int type) {
		List<Passive> result = new ArrayList<>();
		for (int i = store.passives.size() - 1; i >= 0; i--) {
			Passive item = store.passives.get(i);
			if (item.target == uin && item.feed.feedtype == type)
				result.add(item);
		}
		return result;
	}

	/** The uins mentioned in the text. */
	private static Set<Long> mentions(String text) {
		Set<Long> result = new LinkedHashSet<>();
		Matcher m = MENTION.matcher(text == null ? "" : text);
		while (m.find())
			result.add(Long.valueOf(m.group(1)));
		return result;
	}

	/** The text with each mention that has no nick given the account's nick, escaped as the markup needs. */
	private String withNicks(String text) {
		Matcher m = MENTION.matcher(text == null ? "" : text);
		StringBuffer result = new StringBuffer();
		while (m.find()) {
			String nick = m.group(2);
			if (nick.isEmpty())
				nick = store.nick(Long.parseLong(m.group(1)), "").replace("%", "%25").replace("}", "%7D").replace(",", "%2C").replace(":", "%3A");
			m.appendReplacement(result, Matcher.quoteReplacement("@{uin:" + m.group(1) + ",nick:" + nick + "}"));
		}
		m.appendTail(result);
		return result.toString();
	}

	/** Adds a passive item of the type for each of the accounts other than the actor. */
	private void notify(Set<Long> targets, int type, long actor, Photo p, String commentId, int replyId, String content) {
		for (long target : targets) {
			if (target == actor)
				continue;
			TPassiveFeed f = new TPassiveFeed();
			f.isSuiPai = 1;
			f.isComment = type == PRAISE ? 0 : 1;
			f.iUin = actor;
			f.iTime = PhotoStore.now();
			f.iOwner = p.owner();
			f.sPhotoID = p.id();
			f.sCommentID = commentId;
			f.iReplyID = replyId;
			TSuiPaiPhotoCmt c = comment(p, commentId);
			f.iReplyCnt = c == null ? 0 : c.iReplyCnt;
			f.sNick = store.nick(actor, "");
			f.sContent = content;
			f.sSURL = p.info.sSmallURL;
			f.sTitle = p.info.sTitle;
			f.sDesc = p.info.sDesc;
			f.sRefer = "";
			f.ssloc = p.info.sSloc;
			f.sAlbumID = p.album.id;
			f.sBURL = p.info.sHiBigURL;
			f.feedtype = type;
			f.sPhotoUrl = p.info.sPhotoUrl;
			f.sOwnerNick = p.info.sNick;
			store.passives.add(new Passive(store.nextSeq(), target, f));
		}
	}
}
