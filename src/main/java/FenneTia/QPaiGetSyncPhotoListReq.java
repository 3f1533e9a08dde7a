/*
 * Paged request message holding a SvcRequestHead, the long iOwnerUin, a nested TSyncAlbumInfo and
 * the two ints iPageNo and iPageNumber, carried over JCE tags 0 to 4. writeTo emits the fields in
 * tag order, and readFrom reads them back in the same order. For the two struct-typed tags,
 * readFrom relies on static prototypes that it creates lazily and that all instances share.
 * display and equals cover all five fields.
 */
package FenneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class QPaiGetSyncPhotoListReq extends JceStruct
{
	/**
	 * Type templates for the struct tags 0 and 2, built on the first decode and reused by every
	 * instance afterwards.
	 */
	static SvcRequestHead cache_requestHead;
	static TSyncAlbumInfo cache_stAlbumInfo;

	public QPaiGetSyncPhotoListReq()
	{
		requestHead = null;
		iOwnerUin = 0L;
		stAlbumInfo = null;
		iPageNo = 0;
		iPageNumber = 0;
	}

	/**
	 * Defaults are set first and then replaced by the arguments, so the object ends up holding
	 * exactly the five values passed. The stAlbumInfo reference is stored as given.
	 */
	public QPaiGetSyncPhotoListReq(SvcRequestHead requestHead, long iOwnerUin, TSyncAlbumInfo stAlbumInfo, int iPageNo, int iPageNumber)
	{
		this.requestHead = null;
		this.iOwnerUin = 0L;
		this.stAlbumInfo = null;
		this.iPageNo = 0;
		this.iPageNumber = 0;
		this.requestHead = requestHead;
		this.iOwnerUin = iOwnerUin;
		this.stAlbumInfo = stAlbumInfo;
		this.iPageNo = iPageNo;
		this.iPageNumber = iPageNumber;
	}

	public String className()
	{
		return "FenneTia.QPaiGetSyncPhotoListReq";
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
		displayer.display(this.stAlbumInfo, "stAlbumInfo");
		displayer.display(this.iPageNo, "iPageNo");
		displayer.display(this.iPageNumber, "iPageNumber");
	}

	public boolean equals(Object other)
	{
		if (!(other instanceof QPaiGetSyncPhotoListReq))
			return false;
		QPaiGetSyncPhotoListReq that = (QPaiGetSyncPhotoListReq)other;
		return (JceUtil.equals(this.requestHead, that.requestHead)) && (JceUtil.equals(this.iOwnerUin, that.iOwnerUin)) && (JceUtil.equals(this.stAlbumInfo, that.stAlbumInfo)) && (JceUtil.equals(this.iPageNo, that.iPageNo)) && (JceUtil.equals(this.iPageNumber, that.iPageNumber));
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

	public TSyncAlbumInfo getStAlbumInfo()
	{
		return this.stAlbumInfo;
	}

	/**
	 * Every tag is flagged as required, and the reads run in ascending tag order. The primitive
	 * reads pass the current field values only to choose the overload: long for tag 1, int for
	 * tags 3 and 4.
	 */
	public void readFrom(JceInputStream input)
	{
		if (cache_requestHead == null)
			cache_requestHead = new SvcRequestHead();
		this.requestHead = ((SvcRequestHead)input.read(cache_requestHead, 0, true));
		this.iOwnerUin = input.read(this.iOwnerUin, 1, true);
		// The nested album struct is decoded against its own shared prototype, the same way
		// requestHead is.
		if (cache_stAlbumInfo == null)
			cache_stAlbumInfo = new TSyncAlbumInfo();
		this.stAlbumInfo = ((TSyncAlbumInfo)input.read(cache_stAlbumInfo, 2, true));
		this.iPageNo = input.read(this.iPageNo, 3, true);
		this.iPageNumber = input.read(this.iPageNumber, 4, true);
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

	public void setStAlbumInfo(TSyncAlbumInfo stAlbumInfo)
	{
		this.stAlbumInfo = stAlbumInfo;
	}

	/**
	 * The tag order and numbering must mirror readFrom. For example, swapping the tags of iPageNo
	 * and iPageNumber here would swap their values on the receiving side.
	 */
	public void writeTo(JceOutputStream output)
	{
		output.write(this.requestHead, 0);
		output.write(this.iOwnerUin, 1);
		output.write(this.stAlbumInfo, 2);
		output.write(this.iPageNo, 3);
		output.write(this.iPageNumber, 4);
	}

	public SvcRequestHead requestHead;
	public long iOwnerUin;
	public TSyncAlbumInfo stAlbumInfo;
	public int iPageNo;
	public int iPageNumber;
}
