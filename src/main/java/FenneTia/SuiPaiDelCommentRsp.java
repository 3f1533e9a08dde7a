/*
 * Carries the reply to the comment-delete request: a response head struct under tag 0 and the
 * owner number under tag 1. readFrom and writeTo use the same tags in the same order, and both
 * tags are marked required on read. The static cache_responseHead is created on the first read and
 * reused by every later one.
 */
package FenneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SuiPaiDelCommentRsp extends JceStruct
{
	/**
	 * Shared template for decoding the tag-0 struct; it is created lazily in readFrom.
	 */
	static SvcResponseRetHead cache_responseHead;

	public SvcResponseRetHead	responseHead	= null;
	public long					iOwnerUin		= 0L;

	public SuiPaiDelCommentRsp()
	{
	}

	public SuiPaiDelCommentRsp(SvcResponseRetHead responseHead, long iOwnerUin)
	{
		super();
		this.responseHead = responseHead;
		this.iOwnerUin = iOwnerUin;
	}

	public final String className()
	{
		return "FenneTia.SuiPaiDelCommentRsp";
	}

	@Override
	public final Object clone()
	{
		// If cloning is refused and assertions are disabled, the method returns null.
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
		displayer.display(this.responseHead, "responseHead");
		displayer.display(this.iOwnerUin, "iOwnerUin");
	}

	@Override
	public final boolean equals(Object o)
	{
		if (!(o instanceof SuiPaiDelCommentRsp))
			return false;
		SuiPaiDelCommentRsp other = (SuiPaiDelCommentRsp) o;
		return (JceUtil.equals(this.responseHead,
				other.responseHead))
				&& (JceUtil.equals(this.iOwnerUin,
						other.iOwnerUin));
	}

	public final long getIOwnerUin()
	{
		return this.iOwnerUin;
	}

	public final SvcResponseRetHead getResponseHead()
	{
		return this.responseHead;
	}

	@Override
	public final void readFrom(JceInputStream stream)
	{
		// Checked on every read, but the template is created only once; later reads reuse it.
		if (cache_responseHead == null)
		{
			cache_responseHead = new SvcResponseRetHead();
		}
		this.responseHead = ((SvcResponseRetHead) stream.read(
				cache_responseHead, 0, true));
		this.iOwnerUin = stream.read(this.iOwnerUin, 1, true);
	}

	public final void setIOwnerUin(long iOwnerUin)
	{
		this.iOwnerUin = iOwnerUin;
	}

	public final void setResponseHead(SvcResponseRetHead responseHead)
	{
		this.responseHead = responseHead;
	}

	@Override
	public final void writeTo(JceOutputStream stream)
	{
		// Both tags are always written with no null check, matching the two required reads in
		// readFrom.
		stream.write(this.responseHead, 0);
		stream.write(this.iOwnerUin, 1);
	}
}
