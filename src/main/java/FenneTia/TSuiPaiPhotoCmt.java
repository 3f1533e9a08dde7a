/*
 * Describes one comment record, with author fields, time, text, a reference string and a list of
 * replies, and converts it to and from the JCE tagged binary format. readFrom and writeTo walk the
 * same tags, 0 through 7, in the same order. Every tag is read as required, so input must carry
 * all eight fields. Instances are plain mutable data: public fields, paired getters and setters,
 * and display for text dumps. A static reply template list is shared by all instances and is built
 * on the first read.
 */
package FenneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TSuiPaiPhotoCmt extends JceStruct
{

	public TSuiPaiPhotoCmt()
	{
		sCommentId = "";
		iCommentUin = 0L;
		sCommentNick = "";
		iCommentTime = 0L;
		sContent = "";
		sRefer = "";
		iReplyCnt = 0;
		vReply = null;
	}

	public TSuiPaiPhotoCmt(String sCommentId, long iCommentUin, String sCommentNick, long iCommentTime, String sContent,
			String sRefer, int iReplyCnt, ArrayList vReply)
	{
		// The defaults are overwritten at once by the arguments, so a null argument stays null
		// instead of falling back to an empty string.
		this.sCommentId = "";
		this.iCommentUin = 0L;
		this.sCommentNick = "";
		this.iCommentTime = 0L;
		this.sContent = "";
		this.sRefer = "";
		this.iReplyCnt = 0;
		this.vReply = null;
		this.sCommentId = sCommentId;
		this.iCommentUin = iCommentUin;
		this.sCommentNick = sCommentNick;
		this.iCommentTime = iCommentTime;
		this.sContent = sContent;
		this.sRefer = sRefer;
		this.iReplyCnt = iReplyCnt;
		this.vReply = vReply;
	}

	public final String className()
	{
		return "FenneTia.TSuiPaiPhotoCmt";
	}

	@Override
	public final Object clone()
	{
		// Object.clone gives a shallow copy, so the clone shares the same vReply list; if cloning
		// is refused, the assert fires only with assertions enabled, and otherwise null is
		// returned.
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			assert false;
		}
		return o;
	}

	@Override
	public final void display(StringBuilder builder, int level)
	{
		JceDisplayer displayer = new JceDisplayer(builder, level);
		displayer.display(sCommentId, "sCommentId");
		displayer.display(iCommentUin, "iCommentUin");
		displayer.display(sCommentNick, "sCommentNick");
		displayer.display(iCommentTime, "iCommentTime");
		displayer.display(sContent, "sContent");
		displayer.display(sRefer, "sRefer");
		displayer.display(iReplyCnt, "iReplyCnt");
		displayer.display(vReply, "vReply");
	}

	@Override
	public final boolean equals(Object obj)
	{
		// instanceof also rejects null; the fields are then compared in tag order, and the first
		// mismatch ends the check.
		if (!(obj instanceof TSuiPaiPhotoCmt))
			return false;
		TSuiPaiPhotoCmt other = (TSuiPaiPhotoCmt) obj;
		return JceUtil.equals(sCommentId, other.sCommentId)
				&& JceUtil.equals(iCommentUin, other.iCommentUin)
				&& JceUtil.equals(sCommentNick, other.sCommentNick)
				&& JceUtil.equals(iCommentTime, other.iCommentTime)
				&& JceUtil.equals(sContent, other.sContent)
				&& JceUtil.equals(sRefer, other.sRefer)
				&& JceUtil.equals(iReplyCnt, other.iReplyCnt)
				&& JceUtil.equals(vReply, other.vReply);
	}

	public final long getICommentTime()
	{
		return iCommentTime;
	}

	public final long getICommentUin()
	{
		return iCommentUin;
	}

	public final int getIReplyCnt()
	{
		return iReplyCnt;
	}

	public final String getSCommentId()
	{
		return sCommentId;
	}

	public final String getSCommentNick()
	{
		return sCommentNick;
	}

	public final String getSContent()
	{
		return sContent;
	}

	public final String getSRefer()
	{
		return sRefer;
	}

	public final ArrayList getVReply()
	{
		return vReply;
	}

	@Override
	public final void readFrom(JceInputStream stream)
	{
		sCommentId = stream.readString(0, true);
		iCommentUin = stream.read(iCommentUin, 1, true);
		sCommentNick = stream.readString(2, true);
		iCommentTime = stream.read(iCommentTime, 3, true);
		sContent = stream.readString(4, true);
		sRefer = stream.readString(5, true);
		// iReplyCnt is read as its own tag and is not checked against the size of vReply, so the
		// two can differ.
		iReplyCnt = stream.read(iReplyCnt, 6, true);
		// The one-element list tells the JCE reader which type to build for each element of tag 7;
		// its content is only a template, created once and kept in the static field for every
		// later read.
		if (cache_vReply == null)
		{
			cache_vReply = new ArrayList();
			TSuiPaiCmtReply reply = new TSuiPaiCmtReply();
			cache_vReply.add(reply);
		}
		setVReply((ArrayList) stream.read(cache_vReply, 7, true));
	}

	public final void setICommentTime(long commentTime)
	{
		iCommentTime = commentTime;
	}

	public final void setICommentUin(long commentUin)
	{
		iCommentUin = commentUin;
	}

	public final void setIReplyCnt(int replyCnt)
	{
		iReplyCnt = replyCnt;
	}

	public final void setSCommentId(String commentId)
	{
		sCommentId = commentId;
	}

	public final void setSCommentNick(String commentNick)
	{
		sCommentNick = commentNick;
	}

	public final void setSContent(String content)
	{
		sContent = content;
	}

	public final void setSRefer(String refer)
	{
		sRefer = refer;
	}

	public final void setVReply(ArrayList replies)
	{
		vReply = replies;
	}

	@Override
	public final void writeTo(JceOutputStream stream)
	{
		stream.write(sCommentId, 0);
		stream.write(iCommentUin, 1);
		stream.write(sCommentNick, 2);
		stream.write(iCommentTime, 3);
		stream.write(sContent, 4);
		stream.write(sRefer, 5);
		stream.write(iReplyCnt, 6);
		// Tag 7 is written without a condition, matching the required read of tag 7 in readFrom.
		stream.write(vReply, 7);
	}

	public String sCommentId;

	public long iCommentUin;

	public String sCommentNick;

	public long iCommentTime;

	public String sContent;

	public String sRefer;

	public int iReplyCnt;

	public ArrayList vReply;

	/**
	 * Decode template for vReply, holding a single TSuiPaiCmtReply; it is shared by all instances
	 * and not modified after it is created.
	 */
	static ArrayList cache_vReply;

}
