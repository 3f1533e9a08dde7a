/*
 * Describes an album entry (ID, name, privacy value, cover URL and picture count) and maps it onto
 * JCE tags 0 to 4. Only sAlbumID at tag 0 is required on read; the rest are optional. writeTo
 * omits the two optional strings when they are null, so its output matches what readFrom accepts.
 * Getters and setters give plain access to the same public fields, and display lists them in tag
 * order.
 */
package FenneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TSyncAlbumInfo extends JceStruct
{

	public TSyncAlbumInfo()
	{
		sAlbumID = "";
		sAlbumName = "";
		iPrivacy = 0;
		sCoverUrl = "";
		iPicNumber = 0;
	}

	public TSyncAlbumInfo(String sAlbumID, String sAlbumName, int iPrivacy, String sCoverUrl, int iPicNumber)
	{
		// The arguments replace the empty-string defaults directly, so a null name or cover is
		// kept and later causes that tag to be skipped on write.
		this.sAlbumID = "";
		this.sAlbumName = "";
		this.iPrivacy = 0;
		this.sCoverUrl = "";
		this.iPicNumber = 0;
		this.sAlbumID = sAlbumID;
		this.sAlbumName = sAlbumName;
		this.iPrivacy = iPrivacy;
		this.sCoverUrl = sCoverUrl;
		this.iPicNumber = iPicNumber;
	}

	public final String className()
	{
		return "FenneTia.TSyncAlbumInfo";
	}

	@Override
	public final Object clone()
	{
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
		displayer.display(sAlbumID, "sAlbumID");
		displayer.display(sAlbumName, "sAlbumName");
		displayer.display(iPrivacy, "iPrivacy");
		displayer.display(sCoverUrl, "sCoverUrl");
		displayer.display(iPicNumber, "iPicNumber");
	}

	@Override
	public final boolean equals(Object obj)
	{
		if (!(obj instanceof TSyncAlbumInfo))
			return false;
		TSyncAlbumInfo other = (TSyncAlbumInfo) obj;
		return JceUtil.equals(sAlbumID, other.sAlbumID)
				&& JceUtil.equals(sAlbumName, other.sAlbumName)
				&& JceUtil.equals(iPrivacy, other.iPrivacy)
				&& JceUtil.equals(sCoverUrl, other.sCoverUrl)
				&& JceUtil.equals(iPicNumber, other.iPicNumber);
	}

	public final int getIPicNumber()
	{
		return iPicNumber;
	}

	public final int getIPrivacy()
	{
		return iPrivacy;
	}

	public final String getSAlbumID()
	{
		return sAlbumID;
	}

	public final String getSAlbumName()
	{
		return sAlbumName;
	}

	public final String getSCoverUrl()
	{
		return sCoverUrl;
	}

	@Override
	public final void readFrom(JceInputStream stream)
	{
		sAlbumID = stream.readString(0, true);
		sAlbumName = stream.readString(1, false);
		// For optional numbers, passing the current field value means an absent tag 2 or 4 leaves
		// iPrivacy or iPicNumber as it was, which is 0 for a fresh object.
		iPrivacy = stream.read(iPrivacy, 2, false);
		sCoverUrl = stream.readString(3, false);
		iPicNumber = stream.read(iPicNumber, 4, false);
	}

	public final void setIPicNumber(int picNumber)
	{
		iPicNumber = picNumber;
	}

	public final void setIPrivacy(int privacy)
	{
		iPrivacy = privacy;
	}

	public final void setSAlbumID(String albumId)
	{
		sAlbumID = albumId;
	}

	public final void setSAlbumName(String albumName)
	{
		sAlbumName = albumName;
	}

	public final void setSCoverUrl(String coverUrl)
	{
		sCoverUrl = coverUrl;
	}

	@Override
	public final void writeTo(JceOutputStream stream)
	{
		// sAlbumID is written without a null check, matching its required status in readFrom.
		stream.write(sAlbumID, 0);
		if (sAlbumName != null)
			stream.write(sAlbumName, 1);
		// Primitive ints are written even when they are 0, since they cannot be null.
		stream.write(iPrivacy, 2);
		if (sCoverUrl != null)
			stream.write(sCoverUrl, 3);
		stream.write(iPicNumber, 4);
	}

	public String sAlbumID;

	public String sAlbumName;

	public int iPrivacy;

	public String sCoverUrl;

	public int iPicNumber;
}
