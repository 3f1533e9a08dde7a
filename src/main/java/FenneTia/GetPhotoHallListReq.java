/*
 * Request message that carries a SvcRequestHead and the int iNum in the JCE tagged binary format.
 * writeTo emits the head as tag 0 and iNum as tag 1, and readFrom consumes the same tags in the
 * same order, so a round trip restores both fields. display prints them, and equals compares them
 * field by field through JceUtil.
 */
package FenneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GetPhotoHallListReq extends JceStruct
{

	/**
	 * Template shared by every instance. readFrom creates it on first use and passes it to the
	 * stream as the type prototype for tag 0.
	 */
	static SvcRequestHead cache_requestHead;

	public GetPhotoHallListReq()
	{
		requestHead = null;
		iNum = 0;
	}

	public GetPhotoHallListReq(SvcRequestHead requestHead, int iNum)
	{
		this.requestHead = null;
		this.iNum = 0;
		this.requestHead = requestHead;
		this.iNum = iNum;
	}

	public String className()
	{
		return "FenneTia.GetPhotoHallListReq";
	}

	/**
	 * The copy comes from the superclass clone. If CloneNotSupportedException is thrown, only the
	 * assertion reacts, and with assertions disabled the method returns null.
	 */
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
		displayer.display(this.iNum, "iNum");
	}

	public boolean equals(Object other)
	{
		if (!(other instanceof GetPhotoHallListReq))
			return false;
		GetPhotoHallListReq that = (GetPhotoHallListReq)other;
		return (JceUtil.equals(this.requestHead, that.requestHead)) && (JceUtil.equals(this.iNum, that.iNum));
	}

	public int getINum()
	{
		return this.iNum;
	}

	public SvcRequestHead getRequestHead()
	{
		return this.requestHead;
	}

	/**
	 * Both tags are flagged as required. The int read passes the current iNum only to select the
	 * int overload for tag 1.
	 */
	public void readFrom(JceInputStream input)
	{
		if (cache_requestHead == null)
			cache_requestHead = new SvcRequestHead();
		this.requestHead = ((SvcRequestHead)input.read(cache_requestHead, 0, true));
		this.iNum = input.read(this.iNum, 1, true);
	}

	public void setINum(int iNum)
	{
		this.iNum = iNum;
	}

	public void setRequestHead(SvcRequestHead requestHead)
	{
		this.requestHead = requestHead;
	}

	/**
	 * The tag numbers here must stay equal to those in readFrom, or a peer decoding this message
	 * would assign the values to the wrong fields.
	 */
	public void writeTo(JceOutputStream output)
	{
		output.write(this.requestHead, 0);
		output.write(this.iNum, 1);
	}

	public SvcRequestHead requestHead;
	public int iNum;
}
