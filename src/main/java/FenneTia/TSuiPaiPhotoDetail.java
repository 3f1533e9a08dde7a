/*
 * Holds a TSuiPaiPhoto together with its comment list, praise list, more photos and several
 * counters, and maps them to JCE tags 0 to 10. Tags 0 to 3 (iUin, stPhoto, iCmtCount, vComment)
 * are required when reading. Tags 4 to 10 are optional, and each optional number is read with its
 * current value passed in, so that value stays when the tag is absent. writeTo emits the same tags
 * in order but leaves out tags 7 and 9 when their lists are null. Static templates, built on first
 * read and shared, tell the decoder the element types.
 */
package FenneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TSuiPaiPhotoDetail extends JceStruct
{

	public TSuiPaiPhotoDetail()
	{
		iUin = 0L;
		stPhoto = null;
		iCmtCount = 0;
		vComment = null;
		iOmitNum = 0;
		iPraiseCount = 0;
		iPraiseOmitNum = 0;
		vPraise = null;
		isPraised = 0;
		vMorePhoto = null;
		iAlbumPicNum = 0;
	}

	public TSuiPaiPhotoDetail(long iUin, TSuiPaiPhoto stPhoto, int iCmtCount, ArrayList vComment, int iOmitNum,
			int iPraiseCount, int iPraiseOmitNum, ArrayList vPraise, int isPraised, ArrayList vMorePhoto,
			int iAlbumPicNum)
	{
		// The defaults are replaced by the arguments right away, so null lists and a null photo
		// are stored exactly as given.
		this.iUin = 0L;
		this.stPhoto = null;
		this.iCmtCount = 0;
		this.vComment = null;
		this.iOmitNum = 0;
		this.iPraiseCount = 0;
		this.iPraiseOmitNum = 0;
		this.vPraise = null;
		this.isPraised = 0;
		this.vMorePhoto = null;
		this.iAlbumPicNum = 0;
		this.iUin = iUin;
		this.stPhoto = stPhoto;
		this.iCmtCount = iCmtCount;
		this.vComment = vComment;
		this.iOmitNum = iOmitNum;
		this.iPraiseCount = iPraiseCount;
		this.iPraiseOmitNum = iPraiseOmitNum;
		this.vPraise = vPraise;
		this.isPraised = isPraised;
		this.vMorePhoto = vMorePhoto;
		this.iAlbumPicNum = iAlbumPicNum;
	}

	public final String className()
	{
		return "FenneTia.TSuiPaiPhotoDetail";
	}

	@Override
	public final Object clone()
	{
		// Shallow copy: the clone shares stPhoto and all three lists with the original.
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
		displayer.display(iUin, "iUin");
		displayer.display(stPhoto, "stPhoto");
		displayer.display(iCmtCount, "iCmtCount");
		displayer.display(vComment, "vComment");
		displayer.display(iOmitNum, "iOmitNum");
		displayer.display(iPraiseCount, "iPraiseCount");
		displayer.display(iPraiseOmitNum, "iPraiseOmitNum");
		displayer.display(vPraise, "vPraise");
		displayer.display(isPraised, "isPraised");
		displayer.display(vMorePhoto, "vMorePhoto");
		displayer.display(iAlbumPicNum, "iAlbumPicNum");
	}

	@Override
	public final boolean equals(Object obj)
	{
		if (!(obj instanceof TSuiPaiPhotoDetail))
			return false;
		TSuiPaiPhotoDetail other = (TSuiPaiPhotoDetail) obj;
		return JceUtil.equals(iUin, other.iUin)
				&& JceUtil.equals(stPhoto, other.stPhoto)
				&& JceUtil.equals(iCmtCount, other.iCmtCount)
				&& JceUtil.equals(vComment, other.vComment)
				&& JceUtil.equals(iOmitNum, other.iOmitNum)
				&& JceUtil.equals(iPraiseCount, other.iPraiseCount)
				&& JceUtil.equals(iPraiseOmitNum, other.iPraiseOmitNum)
				&& JceUtil.equals(vPraise, other.vPraise)
				&& JceUtil.equals(isPraised, other.isPraised)
				&& JceUtil.equals(vMorePhoto, other.vMorePhoto)
				&& JceUtil.equals(iAlbumPicNum, other.iAlbumPicNum);
	}

	public final int getIAlbumPicNum()
	{
		return iAlbumPicNum;
	}

	public final int getICmtCount()
	{
		return iCmtCount;
	}

	public final int getIOmitNum()
	{
		return iOmitNum;
	}

	public final int getIPraiseCount()
	{
		return iPraiseCount;
	}

	public final int getIPraiseOmitNum()
	{
		return iPraiseOmitNum;
	}

	public final long getIUin()
	{
		return iUin;
	}

	public final int getIsPraised()
	{
		return isPraised;
	}

	public final TSuiPaiPhoto getStPhoto()
	{
		return stPhoto;
	}

	public final ArrayList getVComment()
	{
		return vComment;
	}

	public final ArrayList getVMorePhoto()
	{
		return vMorePhoto;
	}

	public final ArrayList getVPraise()
	{
		return vPraise;
	}

	@Override
	public final void readFrom(JceInputStream stream)
	{
		iUin = stream.read(iUin, 0, true);
		// The template photo serves only to tell the reader which struct type to decode at tag 1.
		if (cache_stPhoto == null)
			cache_stPhoto = new TSuiPaiPhoto();
		stPhoto = (TSuiPaiPhoto) stream.read(cache_stPhoto, 1, true);
		iCmtCount = stream.read(iCmtCount, 2, true);
		// Element template for tag 3 is a single empty TSuiPaiPhotoCmt, so each decoded comment
		// goes through that type's readFrom and must carry all of its required tags.
		if (cache_vComment == null)
		{
			cache_vComment = new ArrayList();
			TSuiPaiPhotoCmt cmt = new TSuiPaiPhotoCmt();
			cache_vComment.add(cmt);
		}
		setVComment((ArrayList) stream.read(cache_vComment, 3, true));
		// From here on the tags are optional: passing the field's current value means a freshly
		// constructed object ends with 0 for an absent numeric tag, while an object being read a
		// second time keeps its earlier value.
		setIOmitNum(stream.read(iOmitNum, 4, false));
		setIPraiseCount(stream.read(iPraiseCount, 5, false));
		setIPraiseOmitNum(stream.read(iPraiseOmitNum, 6, false));
		// Same template pattern for praises: one TSuiPaiPhotoPraise element, built on the first
		// read that reaches tag 7.
		if (cache_vPraise == null)
		{
			cache_vPraise = new ArrayList();
			TSuiPaiPhotoPraise praise = new TSuiPaiPhotoPraise();
			cache_vPraise.add(praise);
		}
		setVPraise((ArrayList) stream.read(cache_vPraise, 7, false));
		setIsPraised(stream.read(isPraised, 8, false));
		// More photos reuse TSuiPaiPhoto as their element type, the same type as the single photo
		// at tag 1.
		if (cache_vMorePhoto == null)
		{
			cache_vMorePhoto = new ArrayList();
			TSuiPaiPhoto photo = new TSuiPaiPhoto();
			cache_vMorePhoto.add(photo);
		}
		setVMorePhoto((ArrayList) stream.read(cache_vMorePhoto, 9, false));
		setIAlbumPicNum(stream.read(iAlbumPicNum, 10, false));
	}

	public final void setIAlbumPicNum(int albumPicNum)
	{
		iAlbumPicNum = albumPicNum;
	}

	public final void setICmtCount(int cmtCount)
	{
		iCmtCount = cmtCount;
	}

	public final void setIOmitNum(int omitNum)
	{
		iOmitNum = omitNum;
	}

	public final void setIPraiseCount(int praiseCount)
	{
		iPraiseCount = praiseCount;
	}

	public final void setIPraiseOmitNum(int praiseOmitNum)
	{
		iPraiseOmitNum = praiseOmitNum;
	}

	public final void setIUin(long uin)
	{
		iUin = uin;
	}

	public final void setIsPraised(int praised)
	{
		isPraised = praised;
	}

	public final void setStPhoto(TSuiPaiPhoto photo)
	{
		stPhoto = photo;
	}

	public final void setVComment(ArrayList comments)
	{
		vComment = comments;
	}

	public final void setVMorePhoto(ArrayList morePhotos)
	{
		vMorePhoto = morePhotos;
	}

	public final void setVPraise(ArrayList praises)
	{
		vPraise = praises;
	}

	@Override
	public final void writeTo(JceOutputStream stream)
	{
		stream.write(iUin, 0);
		stream.write(stPhoto, 1);
		stream.write(iCmtCount, 2);
		// vComment at tag 3 is written without a condition, because readFrom requires it.
		stream.write(vComment, 3);
		stream.write(iOmitNum, 4);
		stream.write(iPraiseCount, 5);
		stream.write(iPraiseOmitNum, 6);
		// The null checks keep tags 7 and 9 out of the stream when those lists are unset; readFrom
		// treats both as optional, so such output still decodes.
		if (vPraise != null)
			stream.write(vPraise, 7);
		stream.write(isPraised, 8);
		if (vMorePhoto != null)
			stream.write(vMorePhoto, 9);
		stream.write(iAlbumPicNum, 10);
	}

	public long iUin;

	public TSuiPaiPhoto stPhoto;

	public int iCmtCount;

	public ArrayList vComment;

	public int iOmitNum;

	public int iPraiseCount;

	public int iPraiseOmitNum;

	public ArrayList vPraise;

	public int isPraised;

	public ArrayList vMorePhoto;

	public int iAlbumPicNum;

	/**
	 * The decode templates below are static, so every instance shares them; each is created once,
	 * on the first readFrom that needs it.
	 */
	static TSuiPaiPhoto cache_stPhoto;

	static ArrayList cache_vComment;

	static ArrayList cache_vPraise;

	static ArrayList cache_vMorePhoto;

}
