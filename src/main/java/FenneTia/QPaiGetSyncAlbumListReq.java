/*
 * Paged request message holding a SvcRequestHead, the long iOwnerUin and the two ints iPageNo and
 * iPageNumber, serialized with JCE tags 0 to 3. writeTo and readFrom walk the tags in the same
 * ascending order, so an encode followed by a decode reproduces all four fields. equals checks
 * every field, and display prints them under their field names.
 */
package FenneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class QPaiGetSyncAlbumListReq extends JceStruct
{
	/**
	 * Shared prototype for decoding tag 0, built lazily by the first readFrom call on any
	 * instance.
	 */
	static SvcRequestHead cache_requestHead;

	public QPaiGetSyncAlbumListReq()
	{
		requestHead = null;
		iOwnerUin = 0L;
		iPageNo = 0;
		iPageNumber = 0;
	}

	/**
	 * Field defaults are assigned first and then overwritten, so the new object holds exactly the
	 * four arguments. A null requestHead is stored as given.
	 */
	public QPaiGetSyncAlbumListReq(SvcRequestHead requestHead, long iOwnerUin, int iPageNo, int iPageNumber)
	{
		this.requestHead = null;
		this.iOwnerUin = 0L;
		this.iPageNo = 0;
		this.iPageNumber = 0;
		this.requestHead = requestHead;
		this.iOwnerUin = iOwnerUin;
		this.iPageNo = iPageNo;
		this.iPageNumber = iPageNumber;
	}

	public String className()
	{
		return "FenneTia.QPaiGetSyncAlbumListReq";
	}

	public Object clone()
	{
		Object copy = null;
		try
		{
			copy = super.clone();
		} catch (CloneNotSupportedException e) {
			assert false;
		}
		return copy;
	}

	public void display(StringBuilder builder, int level)
	{
		JceDisplayer displayer = new JceDisplayer(builder, level);
		displayer.display(this.requestHead, "requestHead");
		displayer.display(this.iOwnerUin, "iOwnerUin");
		displayer.display(this.iPageNo, "iPageNo");
		displayer.display(this.iPageNumber, "iPageNumber");
	}

	public boolean equals(Object other)
	{
		if (!(other instanceof QPaiGetSyncAlbumListReq))
			return false;
		QPaiGetSyncAlbumListReq that = (QPaiGetSyncAlbumListReq)other;
		return (JceUtil.equals(this.requestHead, that.requestHead)) && (JceUtil.equals(this.iOwnerUin, that.iOwnerUin)) && (JceUtil.equals(this.iPageNo, that.iPageNo)) && (JceUtil.equals(this.iPageNumber, that.iPageNumber));
	}

	public long getIOwnerUin()
	{
		return this.iOwnerUin;
	}

	public int getIPageNo()
	{
		return this.iPageNo;
	}

	public int getIPageNumber()
	{
		return this.iPageNumber;
	}

	public SvcRequestHead getRequestHead()
	{
		return this.requestHead;
	}

	/**
	 * Reads tags 0 to 3, each flagged as required. The current field values only pick the read
	 * overload: long for tag 1, int for tags 2 and 3.
	 */
	public void readFrom(JceInputStream input)
	{
		if (cache_requestHead == null)
			cache_requestHead = new SvcRequestHead();
		this.requestHead = ((SvcRequestHead)input.read(cache_requestHead, 0, true));
		this.iOwnerUin = input.read(this.iOwnerUin, 1, true);
		this.iPageNo = input.read(this.iPageNo, 2, true);
		this.iPageNumber = input.read(this.iPageNumber, 3, true);
	}

	public void setIOwnerUin(long iOwnerUin)
	{
		this.iOwnerUin = iOwnerUin;
	}

	public void setIPageNo(int iPageNo)
	{
		this.iPageNo = iPageNo;
	}

	public void setIPageNumber(int iPageNumber)
	{
		this.iPageNumber = iPageNumber;
	}

	public void setRequestHead(SvcRequestHead requestHead)
	{
		this.requestHead = requestHead;
	}

	/**
	 * Tag numbers and types here must match readFrom. For example, writing iOwnerUin as an int
	 * would no longer line up with the long read on tag 1.
	 */
	public void writeTo(JceOutputStream output)
	{
		output.write(this.requestHead, 0);
		output.write(this.iOwnerUin, 1);
		output.write(this.iPageNo, 2);
		output.write(this.iPageNumber, 3);
	}

	public SvcRequestHead requestHead;
	public long iOwnerUin;
	public int iPageNo;
	public int iPageNumber;
}
