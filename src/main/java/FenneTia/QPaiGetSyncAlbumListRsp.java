/*
 * Response message holding a SvcResponseRetHead, the int iTotalNumber and a list of TSyncAlbumInfo
 * in the JCE tagged format, at tags 0, 1 and 2. writeTo emits the three fields in tag order.
 * readFrom decodes them in the same order, using lazily built static prototypes to learn the head
 * and list element types, and then stores the list through setVAlbumInfo.
 */
package FenneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class QPaiGetSyncAlbumListRsp extends JceStruct
{
	/**
	 * Prototypes shared across all instances and created only on the first decode. Every later
	 * readFrom reuses them as type templates.
	 */
	static SvcResponseRetHead cache_responseHead;
	static ArrayList<TSyncAlbumInfo> cache_vAlbumInfo;

	public QPaiGetSyncAlbumListRsp()
	{
		responseHead = null;
		iTotalNumber = 0;
		vAlbumInfo = null;
	}

	public QPaiGetSyncAlbumListRsp(SvcResponseRetHead responseHead, int iTotalNumber, ArrayList<TSyncAlbumInfo> vAlbumInfo)
	{
		this.responseHead = null;
		this.iTotalNumber = 0;
		this.vAlbumInfo = null;
		this.responseHead = responseHead;
		this.iTotalNumber = iTotalNumber;
		this.vAlbumInfo = vAlbumInfo;
	}

	public String className()
	{
		return "FenneTia.QPaiGetSyncAlbumListRsp";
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
		displayer.display(this.vAlbumInfo, "vAlbumInfo");
	}

	public boolean equals(Object other)
	{
		if (!(other instanceof QPaiGetSyncAlbumListRsp))
			return false;
		QPaiGetSyncAlbumListRsp that = (QPaiGetSyncAlbumListRsp)other;
		return (JceUtil.equals(this.responseHead, that.responseHead)) && (JceUtil.equals(this.iTotalNumber, that.iTotalNumber)) && (JceUtil.equals(this.vAlbumInfo, that.vAlbumInfo));
	}

	public int getITotalNumber()
	{
		return this.iTotalNumber;
	}

	public SvcResponseRetHead getResponseHead()
	{
		return this.responseHead;
	}

	public ArrayList<TSyncAlbumInfo> getVAlbumInfo()
	{
		return this.vAlbumInfo;
	}

	/**
	 * All three tags are flagged as required. iTotalNumber is read on its own and is not derived
	 * from the decoded list's size, so the two can differ.
	 */
	public void readFrom(JceInputStream input)
	{
		if (cache_responseHead == null)
			cache_responseHead = new SvcResponseRetHead();
		this.responseHead = ((SvcResponseRetHead)input.read(cache_responseHead, 0, true));
		this.iTotalNumber = input.read(this.iTotalNumber, 1, true);
		// The prototype list gets one TSyncAlbumInfo entry so the stream can infer the element
		// type for tag 2.
		if (cache_vAlbumInfo == null)
		{
			cache_vAlbumInfo = new ArrayList();
			TSyncAlbumInfo albumInfo = new TSyncAlbumInfo();
			cache_vAlbumInfo.add(albumInfo);
		}
		setVAlbumInfo((ArrayList)input.read(cache_vAlbumInfo, 2, true));
	}

	public void setITotalNumber(int iTotalNumber)
	{
		this.iTotalNumber = iTotalNumber;
	}

	public void setResponseHead(SvcResponseRetHead responseHead)
	{
		this.responseHead = responseHead;
	}

	public void setVAlbumInfo(ArrayList<TSyncAlbumInfo> vAlbumInfo)
	{
		this.vAlbumInfo = vAlbumInfo;
	}

	/**
	 * Keeps the same tag order as readFrom, so a decoded copy compares equal under equals.
	 */
	public void writeTo(JceOutputStream output)
	{
		output.write(this.responseHead, 0);
		output.write(this.iTotalNumber, 1);
		output.write(this.vAlbumInfo, 2);
	}

	public SvcResponseRetHead responseHead;
	public int iTotalNumber;
	public ArrayList<TSyncAlbumInfo> vAlbumInfo;
}
