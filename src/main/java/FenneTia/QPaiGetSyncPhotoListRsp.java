/*
 * Response message holding a SvcResponseRetHead, the int iTotalNumber and a list of
 * TSyncPhotoInfo, serialized with JCE tags 0, 1 and 2. writeTo emits the fields in tag order.
 * readFrom decodes them in the same order, using static prototypes shared by all instances to type
 * the head and the list elements, and then stores the list through setVPhotoInfo.
 */
package FenneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class QPaiGetSyncPhotoListRsp extends JceStruct
{
	/**
	 * Prototypes that readFrom creates the first time any instance decodes, then reuses as type
	 * templates on every later call.
	 */
	static SvcResponseRetHead cache_responseHead;
	static ArrayList<TSyncPhotoInfo> cache_vPhotoInfo;

	public QPaiGetSyncPhotoListRsp()
	{
		responseHead = null;
		iTotalNumber = 0;
		vPhotoInfo = null;
	}

	public QPaiGetSyncPhotoListRsp(SvcResponseRetHead responseHead, int iTotalNumber, ArrayList<TSyncPhotoInfo> vPhotoInfo)
	{
		this.responseHead = null;
		this.iTotalNumber = 0;
		this.vPhotoInfo = null;
		this.responseHead = responseHead;
		this.iTotalNumber = iTotalNumber;
		this.vPhotoInfo = vPhotoInfo;
	}

	public String className()
	{
		return "FenneTia.QPaiGetSyncPhotoListRsp";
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
		displayer.display(this.responseHead, "responseHead");
		displayer.display(this.iTotalNumber, "iTotalNumber");
		displayer.display(this.vPhotoInfo, "vPhotoInfo");
	}

	public boolean equals(Object other)
	{
		if (!(other instanceof QPaiGetSyncPhotoListRsp))
			return false;
		QPaiGetSyncPhotoListRsp that = (QPaiGetSyncPhotoListRsp)other;
		return (JceUtil.equals(this.responseHead, that.responseHead)) && (JceUtil.equals(this.iTotalNumber, that.iTotalNumber)) && (JceUtil.equals(this.vPhotoInfo, that.vPhotoInfo));
	}

	public int getITotalNumber()
	{
		return this.iTotalNumber;
	}

	public SvcResponseRetHead getResponseHead()
	{
		return this.responseHead;
	}

	public ArrayList<TSyncPhotoInfo> getVPhotoInfo()
	{
		return this.vPhotoInfo;
	}

	/**
	 * All three tags are flagged as required. iTotalNumber is taken from the stream as sent and is
	 * not checked against the size of the decoded list.
	 */
	public void readFrom(JceInputStream input)
	{
		if (cache_responseHead == null)
			cache_responseHead = new SvcResponseRetHead();
		this.responseHead = ((SvcResponseRetHead)input.read(cache_responseHead, 0, true));
		this.iTotalNumber = input.read(this.iTotalNumber, 1, true);
		// The prototype list receives one TSyncPhotoInfo so the stream has an element type for tag
		// 2.
		if (cache_vPhotoInfo == null)
		{
			cache_vPhotoInfo = new ArrayList();
			TSyncPhotoInfo photoInfo = new TSyncPhotoInfo();
			cache_vPhotoInfo.add(photoInfo);
		}
		setVPhotoInfo((ArrayList)input.read(cache_vPhotoInfo, 2, true));
	}

	public void setITotalNumber(int iTotalNumber)
	{
		this.iTotalNumber = iTotalNumber;
	}

	public void setResponseHead(SvcResponseRetHead responseHead)
	{
		this.responseHead = responseHead;
	}

	public void setVPhotoInfo(ArrayList<TSyncPhotoInfo> vPhotoInfo)
	{
		this.vPhotoInfo = vPhotoInfo;
	}

	/**
	 * Emits the tags in the same order that readFrom reads them. A null vPhotoInfo is handed to
	 * the stream unchanged.
	 */
	public void writeTo(JceOutputStream output)
	{
		output.write(this.responseHead, 0);
		output.write(this.iTotalNumber, 1);
		output.write(this.vPhotoInfo, 2);
	}

	public SvcResponseRetHead responseHead;
	public int iTotalNumber;
	public ArrayList<TSyncPhotoInfo> vPhotoInfo;
}
