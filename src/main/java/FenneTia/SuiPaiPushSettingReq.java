/*
 * Carries a push-setting request as a JCE struct with ten tags. It holds a request head, iOpFlag,
 * the sUserMID string, iPushNews and iPushFeed, the iStartH/iStartM and iEndH/iEndM pairs, and
 * iSystemOFF. writeTo emits all ten tags unconditionally in order 0 to 9, and readFrom decodes the
 * same tags. Only iOpFlag at tag 1 is read as optional; every other tag is required, including the
 * string at tag 2. No field is range-checked, so every int is carried exactly as set.
 */
package FenneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SuiPaiPushSettingReq extends JceStruct
{
  /**
   * Shared tag-0 prototype for readFrom, created lazily on the first decode and reused by all
   * instances.
   */
  static SvcRequestHead cache_requestHead;
  public int iEndH = 0;
  public int iEndM = 0;
  public int iOpFlag = 0;
  public int iPushFeed = 0;
  public int iPushNews = 0;
  public int iStartH = 0;
  public int iStartM = 0;
  public int iSystemOFF = 0;
  public SvcRequestHead requestHead = null;
  public String sUserMID = "";

  public SuiPaiPushSettingReq()
  {
  }

  /**
   * Arguments follow tag order 0 to 9, while the instance fields above are declared
   * alphabetically, so positional calls must follow this signature, not the field list.
   */
  public SuiPaiPushSettingReq(SvcRequestHead requestHead, int iOpFlag, String sUserMID, int iPushNews, int iPushFeed, int iStartH, int iStartM, int iEndH, int iEndM, int iSystemOFF)
  {
    this.requestHead = requestHead;
    this.iOpFlag = iOpFlag;
    this.sUserMID = sUserMID;
    this.iPushNews = iPushNews;
    this.iPushFeed = iPushFeed;
    this.iStartH = iStartH;
    this.iStartM = iStartM;
    this.iEndH = iEndH;
    this.iEndM = iEndM;
    this.iSystemOFF = iSystemOFF;
  }

  public String className()
  {
    return "FenneTia.SuiPaiPushSettingReq";
  }

  /**
   * Delegates to super.clone(); if that throws CloneNotSupportedException, null is returned unless
   * assertions are enabled.
   */
  public Object clone()
  {
    Object result = null;
    try
    {
      Object cloned = super.clone();
      result = cloned;
    }
    catch (CloneNotSupportedException e)
    {
      assert false;
    }
    return result;
  }

  /**
   * Prints fields in tag order rather than declaration order, each labelled with its field name at
   * the given indentation level.
   */
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.requestHead, "requestHead");
    displayer.display(this.iOpFlag, "iOpFlag");
    displayer.display(this.sUserMID, "sUserMID");
    displayer.display(this.iPushNews, "iPushNews");
    displayer.display(this.iPushFeed, "iPushFeed");
    displayer.display(this.iStartH, "iStartH");
    displayer.display(this.iStartM, "iStartM");
    displayer.display(this.iEndH, "iEndH");
    displayer.display(this.iEndM, "iEndM");
    displayer.display(this.iSystemOFF, "iSystemOFF");
  }

  /**
   * All ten fields, including the nested head, must match through JceUtil.equals; a null or
   * foreign-type argument gives false.
   */
  public boolean equals(Object obj)
  {
    if (!(obj instanceof SuiPaiPushSettingReq))
      return false;
    SuiPaiPushSettingReq other = (SuiPaiPushSettingReq)obj;
    return (JceUtil.equals(this.requestHead, other.requestHead)) && (JceUtil.equals(this.iOpFlag, other.iOpFlag)) && (JceUtil.equals(this.sUserMID, other.sUserMID)) && (JceUtil.equals(this.iPushNews, other.iPushNews)) && (JceUtil.equals(this.iPushFeed, other.iPushFeed)) && (JceUtil.equals(this.iStartH, other.iStartH)) && (JceUtil.equals(this.iStartM, other.iStartM)) && (JceUtil.equals(this.iEndH, other.iEndH)) && (JceUtil.equals(this.iEndM, other.iEndM)) && (JceUtil.equals(this.iSystemOFF, other.iSystemOFF));
  }

  public int getIEndH()
  {
    return this.iEndH;
  }

  public int getIEndM()
  {
    return this.iEndM;
  }

  public int getIOpFlag()
  {
    return this.iOpFlag;
  }

  public int getIPushFeed()
  {
    return this.iPushFeed;
  }

  public int getIPushNews()
  {
    return this.iPushNews;
  }

  public int getIStartH()
  {
    return this.iStartH;
  }

  public int getIStartM()
  {
    return this.iStartM;
  }

  public int getISystemOFF()
  {
    return this.iSystemOFF;
  }

  public SvcRequestHead getRequestHead()
  {
    return this.requestHead;
  }

  public String getSUserMID()
  {
    return this.sUserMID;
  }

  /**
   * Tags here must match writeTo one for one; the required reads expect tags 0 and 2 to 9 to be
   * present in the input.
   */
  public void readFrom(JceInputStream inputStream)
  {
    if (cache_requestHead == null)
      cache_requestHead = new SvcRequestHead();
    this.requestHead = ((SvcRequestHead)inputStream.read(cache_requestHead, 0, true));
    // Tag 1 is the only optional read in this struct; the current iOpFlag is passed in as the
    // fallback the stream returns when the tag is absent, so a fresh instance keeps 0.
    this.iOpFlag = inputStream.read(this.iOpFlag, 1, false);
    // sUserMID is read as required here, unlike the optional strings in the praise request
    // structs.
    this.sUserMID = inputStream.readString(2, true);
    this.iPushNews = inputStream.read(this.iPushNews, 3, true);
    this.iPushFeed = inputStream.read(this.iPushFeed, 4, true);
    this.iStartH = inputStream.read(this.iStartH, 5, true);
    this.iStartM = inputStream.read(this.iStartM, 6, true);
    this.iEndH = inputStream.read(this.iEndH, 7, true);
    this.iEndM = inputStream.read(this.iEndM, 8, true);
    this.iSystemOFF = inputStream.read(this.iSystemOFF, 9, true);
  }

  /**
   * Setters store any int without range checks, so, for example, an iEndH of 25 would be encoded
   * as 25.
   */
  public void setIEndH(int iEndH)
  {
    this.iEndH = iEndH;
  }

  public void setIEndM(int iEndM)
  {
    this.iEndM = iEndM;
  }

  public void setIOpFlag(int iOpFlag)
  {
    this.iOpFlag = iOpFlag;
  }

  public void setIPushFeed(int iPushFeed)
  {
    this.iPushFeed = iPushFeed;
  }

  public void setIPushNews(int iPushNews)
  {
    this.iPushNews = iPushNews;
  }

  public void setIStartH(int iStartH)
  {
    this.iStartH = iStartH;
  }

  public void setIStartM(int iStartM)
  {
    this.iStartM = iStartM;
  }

  public void setISystemOFF(int iSystemOFF)
  {
    this.iSystemOFF = iSystemOFF;
  }

  public void setRequestHead(SvcRequestHead requestHead)
  {
    this.requestHead = requestHead;
  }

  public void setSUserMID(String sUserMID)
  {
    this.sUserMID = sUserMID;
  }

  /**
   * iOpFlag is written every time even though readFrom treats tag 1 as optional; as a primitive it
   * has no null state to skip.
   */
  public void writeTo(JceOutputStream outputStream)
  {
    outputStream.write(this.requestHead, 0);
    outputStream.write(this.iOpFlag, 1);
    // sUserMID is written without a null check, in line with its required read at tag 2.
    outputStream.write(this.sUserMID, 2);
    outputStream.write(this.iPushNews, 3);
    outputStream.write(this.iPushFeed, 4);
    outputStream.write(this.iStartH, 5);
    outputStream.write(this.iStartM, 6);
    outputStream.write(this.iEndH, 7);
    outputStream.write(this.iEndM, 8);
    outputStream.write(this.iSystemOFF, 9);
  }
}
