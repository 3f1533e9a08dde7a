/*
 * Holds the reply to a praise operation as a JCE struct with three tags: a response head at 0, the
 * owner uin at 1 and an option string at 2. readFrom requires tags 0 and 1 and treats tag 2 as
 * optional. writeTo mirrors that by skipping option when it is null.
 */
package FenneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SuiPaiPraiseOpRsp extends JceStruct
{
  /**
   * Shared tag-0 prototype for readFrom, created lazily and reused by every instance.
   */
  static SvcResponseRetHead cache_responseHead;
  public long iOwnerUin = 0L;
  public String option = "";
  public SvcResponseRetHead responseHead = null;

  public SuiPaiPraiseOpRsp()
  {
  }

  /**
   * Arguments follow tag order 0 to 2 and are stored without checks.
   */
  public SuiPaiPraiseOpRsp(SvcResponseRetHead responseHead, long iOwnerUin, String option)
  {
    this.responseHead = responseHead;
    this.iOwnerUin = iOwnerUin;
    this.option = option;
  }

  public String className()
  {
    return "FenneTia.SuiPaiPraiseOpRsp";
  }

  /**
   * A CloneNotSupportedException from super.clone() leaves the result null, and the assert only
   * fires with assertions enabled.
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

  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.responseHead, "responseHead");
    displayer.display(this.iOwnerUin, "iOwnerUin");
    displayer.display(this.option, "option");
  }

  /**
   * All three fields must match through JceUtil.equals; non-matching types and null give false.
   */
  public boolean equals(Object obj)
  {
    if (!(obj instanceof SuiPaiPraiseOpRsp))
      return false;
    SuiPaiPraiseOpRsp other = (SuiPaiPraiseOpRsp)obj;
    return (JceUtil.equals(this.responseHead, other.responseHead)) && (JceUtil.equals(this.iOwnerUin, other.iOwnerUin)) && (JceUtil.equals(this.option, other.option));
  }

  public long getIOwnerUin()
  {
    return this.iOwnerUin;
  }

  public String getOption()
  {
    return this.option;
  }

  public SvcResponseRetHead getResponseHead()
  {
    return this.responseHead;
  }

  public void readFrom(JceInputStream inputStream)
  {
    if (cache_responseHead == null)
      cache_responseHead = new SvcResponseRetHead();
    this.responseHead = ((SvcResponseRetHead)inputStream.read(cache_responseHead, 0, true));
    this.iOwnerUin = inputStream.read(this.iOwnerUin, 1, true);
    // option is optional on the wire, so a reply carrying only the head and uin still decodes.
    this.option = inputStream.readString(2, false);
  }

  public void setIOwnerUin(long iOwnerUin)
  {
    this.iOwnerUin = iOwnerUin;
  }

  public void setOption(String option)
  {
    this.option = option;
  }

  public void setResponseHead(SvcResponseRetHead responseHead)
  {
    this.responseHead = responseHead;
  }

  public void writeTo(JceOutputStream outputStream)
  {
    outputStream.write(this.responseHead, 0);
    outputStream.write(this.iOwnerUin, 1);
    // A null option omits tag 2 entirely, which readFrom accepts because it reads that tag as
    // optional.
    if (this.option != null)
      outputStream.write(this.option, 2);
  }
}
