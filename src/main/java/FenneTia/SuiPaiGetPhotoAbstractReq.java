/*
 * Carries a request for one photo's abstract, naming owner number, photo ID and album ID, with
 * sSloc and iViewFrom as extra fields, in the JCE tagged format. Here sAlbumid is required at tag
 * 3, and the optional fields are sSloc at tag 4 and iViewFrom at tag 5. writeTo and readFrom use
 * the same tags in ascending order and must change together. The static cache_requestHead is
 * filled on the first read and shared by every instance.
 */
package FenneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SuiPaiGetPhotoAbstractReq extends JceStruct
{
	/**
	 * Static template for decoding the tag-0 struct; it is created lazily by readFrom.
	 */
	static SvcRequestHead cache_requestHead;

	public SvcRequestHead	requestHead	= null;
	public long				iOwnerUin	= 0L;
	public String			sPhotoID	= "";
	public String			sAlbumid	= "";
	public String			sSloc		= "";
	public int				iViewFrom	= 0;

	public SuiPaiGetPhotoAbstractReq()
	{
	}

	public SuiPaiGetPhotoAbstractReq(SvcRequestHead requestHead,
			long iOwnerUin, String sPhotoID, String sAlbumid, String sSloc,
			int iViewFrom)
	{
		super();
		this.requestHead = requestHead;
		this.iOwnerUin = iOwnerUin;
		this.sPhotoID = sPhotoID;
		this.sAlbumid = sAlbumid;
		this.sSloc = sSloc;
		this.iViewFrom = iViewFrom;
	}

	public final String className()
	{
		return "FenneTia.SuiPaiGetPhotoAbstractReq";
	}

	@Override
	public final Object clone()
	{
		// When cloning is refused and assertions are off, null is returned.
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
		displayer.display(this.sAlbumid, "sAlbumid");
		displayer.display(this.sSloc, "sSloc");
		displayer.display(this.iViewFrom, "iViewFrom");
	}

	@Override
	public final boolean equals(Object o)
	{
		if (!(o instanceof SuiPaiGetPhotoAbstractReq))
			return false;
		SuiPaiGetPhotoAbstractReq other = (SuiPaiGetPhotoAbstractReq) o;
		// Equal only when all six fields, including iViewFrom, match under JceUtil.equals.
		return (JceUtil.equals(this.requestHead,
				other.requestHead))
				&& (JceUtil.equals(this.iOwnerUin,
						other.iOwnerUin))
				&& (JceUtil.equals(this.sPhotoID,
						other.sPhotoID))
				&& (JceUtil.equals(this.sAlbumid,
						other.sAlbumid))
				&& (JceUtil.equals(this.sSloc,
						other.sSloc))
				&& (JceUtil.equals(this.iViewFrom,
						other.iViewFrom));
	}

	public final long getIOwnerUin()
	{
		return this.iOwnerUin;
	}

	public final int getIViewFrom()
	{
		return this.iViewFrom;
	}

	public final SvcRequestHead getRequestHead()
	{
		return this.requestHead;
	}

	public final String getSAlbumid()
	{
		return this.sAlbumid;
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
		// Creates the shared template once; every later read reuses it.
		if (cache_requestHead == null)
		{
			cache_requestHead = new SvcRequestHead();
		}
		this.requestHead = ((SvcRequestHead) stream.read(
				cache_requestHead, 0, true));
		this.iOwnerUin = stream.read(this.iOwnerUin, 1, true);
		this.sPhotoID = stream.readString(2, true);
		// Unlike the delete requests, sAlbumid is required here, at tag 3.
		this.sAlbumid = stream.readString(3, true);
		// sSloc and iViewFrom pass false and are read as optional; iViewFrom's current value is
		// passed in as the first argument.
		this.sSloc = stream.readString(4, false);
		this.iViewFrom = stream.read(this.iViewFrom, 5, false);
	}

	public final void setIOwnerUin(long iOwnerUin)
	{
		this.iOwnerUin = iOwnerUin;
	}

	public final void setIViewFrom(int iViewFrom)
	{
		this.iViewFrom = iViewFrom;
	}

	public final void setRequestHead(SvcRequestHead requestHead)
	{
		this.requestHead = requestHead;
	}

	public final void setSAlbumid(String sAlbumid)
	{
		this.sAlbumid = sAlbumid;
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
		stream.write(this.sAlbumid, 3);
		// Only sSloc is checked for null. iViewFrom is a primitive int, so tag 5 is always written
		// even though readFrom treats it as optional.
		if (this.sSloc != null)
		{
			stream.write(this.sSloc, 4);
		}
		stream.write(this.iViewFrom, 5);
	}
}
