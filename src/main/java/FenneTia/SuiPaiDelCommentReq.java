/*
 * Carries a request that names one comment, by owner number, photo ID and comment ID, in the JCE
 * tagged format. writeTo emits the six fields under tags 0 to 5, and readFrom reads the same tags
 * back in the same order, so the two methods must change together whenever a field is added or
 * renumbered. Tags 0 to 3 are marked required on read. Tags 4 and 5 are optional, and writeTo
 * skips them when they are null. The static cache_requestHead is shared by every instance and is
 * filled only on the first read.
 */
package FenneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SuiPaiDelCommentReq extends JceStruct
{
	/**
	 * Built lazily by readFrom and passed to stream.read as the template for the tag-0 struct;
	 * because it is static, one instance serves every read.
	 */
	static SvcRequestHead cache_requestHead;

	public SvcRequestHead	requestHead	= null;
	public long				iOwnerUin	= 0L;
	public String			sPhotoID	= "";
	public String			sCommentId	= "";
	public String			sSloc		= "";
	public String			sAlbumid	= "";

	public SuiPaiDelCommentReq()
	{
	}

	public SuiPaiDelCommentReq(SvcRequestHead requestHead, long iOwnerUin,
			String sPhotoID, String sCommentId, String sSloc, String sAlbumid)
	{
		super();
		this.requestHead = requestHead;
		this.iOwnerUin = iOwnerUin;
		this.sPhotoID = sPhotoID;
		this.sCommentId = sCommentId;
		this.sSloc = sSloc;
		this.sAlbumid = sAlbumid;
	}

	public final String className()
	{
		return "FenneTia.SuiPaiDelCommentReq";
	}

	@Override
	public final Object clone()
	{
		// If cloning is refused, the assert fires only when assertions are enabled; otherwise the
		// method returns null.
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
		displayer.display(this.sSloc, "sSloc");
		displayer.display(this.sAlbumid, "sAlbumid");
	}

	@Override
	public final boolean equals(Object o)
	{
		if (!(o instanceof SuiPaiDelCommentReq))
			return false;
		SuiPaiDelCommentReq other = (SuiPaiDelCommentReq) o;
		// Equal only when each of the six fields matches under JceUtil.equals; any object of
		// another type gives false.
		return (JceUtil.equals(this.requestHead,
				other.requestHead))
				&& (JceUtil.equals(this.iOwnerUin,
						other.iOwnerUin))
				&& (JceUtil.equals(this.sPhotoID,
						other.sPhotoID))
				&& (JceUtil.equals(this.sCommentId,
						other.sCommentId))
				&& (JceUtil.equals(this.sSloc, other.sSloc))
				&& (JceUtil.equals(this.sAlbumid,
						other.sAlbumid));
	}

	public final long getIOwnerUin()
	{
		return this.iOwnerUin;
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
		// The null check means the template is created once, before the read that needs it.
		if (cache_requestHead == null)
		{
			cache_requestHead = new SvcRequestHead();
		}
		this.requestHead = ((SvcRequestHead) stream.read(
				cache_requestHead, 0, true));
		this.iOwnerUin = stream.read(this.iOwnerUin, 1, true);
		this.sPhotoID = stream.readString(2, true);
		this.sCommentId = stream.readString(3, true);
		// Tags 4 and 5 pass false, so they are read as optional, unlike tags 0 to 3 above.
		this.sSloc = stream.readString(4, false);
		this.sAlbumid = stream.readString(5, false);
	}

	public final void setIOwnerUin(long iOwnerUin)
	{
		this.iOwnerUin = iOwnerUin;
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
		// Null optional strings are left out of the stream rather than written, while the required
		// tags 0 to 3 are written with no check.
		if (this.sSloc != null)
		{
			stream.write(this.sSloc, 4);
		}
		if (this.sAlbumid != null)
		{
			stream.write(this.sAlbumid, 5);
		}
	}
}
