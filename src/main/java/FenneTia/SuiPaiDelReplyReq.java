/*
 * Carries a request that names one reply under a comment, using owner number, photo ID, comment ID
 * and the int iReplyID, in the JCE tagged format. Compared with the comment request, iReplyID
 * takes tag 4, which moves sSloc and sAlbumid to tags 5 and 6. writeTo and readFrom must keep that
 * numbering in step. Tags 0 to 4 are marked required on read. The two trailing strings are
 * optional, and writeTo skips them when they are null. The static cache_requestHead is filled on
 * the first read and shared by every instance.
 */
package FenneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SuiPaiDelReplyReq extends JceStruct
{
	/**
	 * Static template for the tag-0 struct; it is created by the first readFrom call and reused by
	 * later calls.
	 */
	static SvcRequestHead cache_requestHead;

	public SvcRequestHead	requestHead	= null;
	public long				iOwnerUin	= 0L;
	public String			sPhotoID	= "";
	public String			sCommentId	= "";
	public int				iReplyID	= 0;
	public String			sSloc		= "";
	public String			sAlbumid	= "";

	public SuiPaiDelReplyReq()
	{
	}

	public SuiPaiDelReplyReq(SvcRequestHead requestHead, long iOwnerUin,
			String sPhotoID, String sCommentId, int iReplyID, String sSloc,
			String sAlbumid)
	{
		super();
		this.requestHead = requestHead;
		this.iOwnerUin = iOwnerUin;
		this.sPhotoID = sPhotoID;
		this.sCommentId = sCommentId;
		this.iReplyID = iReplyID;
		this.sSloc = sSloc;
		this.sAlbumid = sAlbumid;
	}

	public final String className()
	{
		return "FenneTia.SuiPaiDelReplyReq";
	}

	@Override
	public final Object clone()
	{
		// When cloning is refused and assertions are off, null is returned instead of a copy.
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException ex)
		{
			assert false; // impossible
		}
		return o;
	}

	@Override
	public final void display(StringBuilder sb, int level)
	{
		JceDisplayer displayer = new JceDisplayer(sb, level);
		displayer.display(this.requestHead, "requestHead");
		displayer.display(this.iOwnerUin, "iOwnerUin");
		displayer.display(this.sPhotoID, "sPhotoID");
		displayer.display(this.sCommentId, "sCommentId");
		displayer.display(this.iReplyID, "iReplyID");
		displayer.display(this.sSloc, "sSloc");
		displayer.display(this.sAlbumid, "sAlbumid");
	}

	@Override
	public final boolean equals(Object o)
	{
		if (!(o instanceof SuiPaiDelReplyReq))
			return false;
		SuiPaiDelReplyReq other = (SuiPaiDelReplyReq) o;
		// All seven fields, iReplyID included, must match under JceUtil.equals for the result to
		// be true.
		return (JceUtil.equals(this.requestHead,
				other.requestHead))
				&& (JceUtil.equals(this.iOwnerUin,
						other.iOwnerUin))
				&& (JceUtil.equals(this.sPhotoID,
						other.sPhotoID))
				&& (JceUtil.equals(this.sCommentId,
						other.sCommentId))
				&& (JceUtil.equals(this.iReplyID,
						other.iReplyID))
				&& (JceUtil.equals(this.sSloc, other.sSloc))
				&& (JceUtil.equals(this.sAlbumid,
						other.sAlbumid));
	}

	public final long getIOwnerUin()
	{
		return this.iOwnerUin;
	}

	public final int getIReplyID()
	{
		return this.iReplyID;
	}

	public final SvcRequestHead getRequestHead()
	{
		return this.requestHead;
	}

	public final String getSAlbumid()
	{
		return this.sAlbumid;
	}

	public final String getSCommentId()
	{
		return this.sCommentId;
	}

	public final String getSPhotoID()
	{
		return this.sPhotoID;
	}

	public final String getSSloc()
	{
		return this.sSloc;
	}

	@Override
	public final void readFrom(JceInputStream stream)
	{
		// Lazy, one-time creation of the shared template, done before it is handed to stream.read.
		if (cache_requestHead == null)
		{
			cache_requestHead = new SvcRequestHead();
		}
		this.requestHead = ((SvcRequestHead) stream.read(
				cache_requestHead, 0, true));
		this.iOwnerUin = stream.read(this.iOwnerUin, 1, true);
		this.sPhotoID = stream.readString(2, true);
		this.sCommentId = stream.readString(3, true);
		// iReplyID is a required int at tag 4; the string tags after it shift up by one compared
		// with SuiPaiDelCommentReq.
		this.iReplyID = stream.read(this.iReplyID, 4, true);
		// Tags 5 and 6 pass false, so these two strings are read as optional.
		this.sSloc = stream.readString(5, false);
		this.sAlbumid = stream.readString(6, false);
	}

	public final void setIOwnerUin(long iOwnerUin)
	{
		this.iOwnerUin = iOwnerUin;
	}

	public final void setIReplyID(int iReplyID)
	{
		this.iReplyID = iReplyID;
	}

	public final void setRequestHead(SvcRequestHead requestHead)
	{
		this.requestHead = requestHead;
	}

	public final void setSAlbumid(String sAlbumid)
	{
		this.sAlbumid = sAlbumid;
	}

	public final void setSCommentId(String sCommentId)
	{
		this.sCommentId = sCommentId;
	}

	public final void setSPhotoID(String sPhotoID)
	{
		this.sPhotoID = sPhotoID;
	}

	public final void setSSloc(String sSloc)
	{
		this.sSloc = sSloc;
	}

	@Override
	public final void writeTo(JceOutputStream stream)
	{
		stream.write(this.requestHead, 0);
		stream.write(this.iOwnerUin, 1);
		stream.write(this.sPhotoID, 2);
		stream.write(this.sCommentId, 3);
		stream.write(this.iReplyID, 4);
		// Only the two optional strings get a null check; when null, tags 5 and 6 are absent from
		// the output.
		if (this.sSloc != null)
		{
			stream.write(this.sSloc, 5);
		}
		if (this.sAlbumid != null)
		{
			stream.write(this.sAlbumid, 6);
		}
	}
}
