/*
 * Response message pairing a SvcResponseRetHead with a list of TSuiPaiPhoto, encoded in the JCE
 * tagged format. writeTo puts the head at tag 0 and the list at tag 1. readFrom reads them back in
 * that order, using static prototypes that all instances share, so the tag numbers in the two
 * methods must stay in step.
 */
package FenneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetPhotoHallListRsp extends JceStruct
{
	/**
	 * Static prototypes created on the first decode and reused by every later decode. They tell
	 * the stream which types to build for tags 0 and 1.
	 */
	static SvcResponseRetHead cache_responseHead;
	static ArrayList<TSuiPaiPhoto> cache_vPhotoList;

	public GetPhotoHallListRsp()
	{
		this.responseHead = null;
		this.vPhotoList = null;
	}

	public GetPhotoHallListRsp(SvcResponseRetHead responseHead, ArrayList<TSuiPaiPhoto> vPhotoList)
	{
		this.responseHead = null;
		this.vPhotoList = null;
		this.responseHead = responseHead;
		this.vPhotoList = vPhotoList;
	}

	public String className()
	{
		return "FenneTia.GetPhotoHallListRsp";
	}

	public Object clone()
	{
		Object copy = null;
		try
		{
			copy = super.clone();
		} catch (CloneNotSupportedException e) {
			assert (false);
		}
		return copy;
	}

	public void display(StringBuilder builder, int level)
	{
		JceDisplayer displayer = new JceDisplayer(builder, level);
		displayer.display(this.responseHead, "responseHead");
		displayer.display(this.vPhotoList, "vPhotoList");
	}

	public boolean equals(Object other)
	{
		if (!(other instanceof GetPhotoHallListRsp))
			return false;
		GetPhotoHallListRsp that = (GetPhotoHallListRsp)other;
		return (JceUtil.equals(this.responseHead, that.responseHead)) && (JceUtil.equals(this.vPhotoList, that.vPhotoList));
	}

	public SvcResponseRetHead getResponseHead()
	{
		return this.responseHead;
	}

	public ArrayList<TSuiPaiPhoto> getVPhotoList()
	{
		return this.vPhotoList;
	}

	public void readFrom(JceInputStream input)
	{
		if (cache_responseHead == null)
			cache_responseHead = new SvcResponseRetHead();
		this.responseHead = ((SvcResponseRetHead)input.read(cache_responseHead, 0, true));
		// The list prototype holds exactly one TSuiPaiPhoto because the stream takes the element
		// type from the list's first entry. Both tags are read as required.
		if (cache_vPhotoList == null)
		{
			cache_vPhotoList = new ArrayList();
			TSuiPaiPhoto photo = new TSuiPaiPhoto();
			cache_vPhotoList.add(photo);
		}
		// The decoded list goes through setVPhotoList, so it replaces the previous vPhotoList
		// reference instead of being merged into it.
		setVPhotoList((ArrayList)input.read(cache_vPhotoList, 1, true));
	}

	public void setResponseHead(SvcResponseRetHead responseHead)
	{
		this.responseHead = responseHead;
	}

	public void setVPhotoList(ArrayList<TSuiPaiPhoto> vPhotoList)
	{
		this.vPhotoList = vPhotoList;
	}

	/**
	 * Writes in the same tag order that readFrom expects. A null vPhotoList is passed to the
	 * stream as is.
	 */
	public void writeTo(JceOutputStream output)
	{
		output.write(this.responseHead, 0);
		output.write(this.vPhotoList, 1);
	}

	public SvcResponseRetHead responseHead = null;
	public ArrayList<TSuiPaiPhoto> vPhotoList = null;
}
