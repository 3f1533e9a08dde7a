/*
 * Records one praise entry of an iUin number, nickname, time and option string, serialized under
 * JCE tags 0 to 3. Tags 0 to 2 are required on read. Option at tag 3 is optional, and writeTo
 * leaves it out when it is null, so a praise written with a null option still produces a stream
 * that readFrom accepts.
 */
package FenneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TSuiPaiPhotoPraise extends JceStruct
{

	public TSuiPaiPhotoPraise()
	{
		iUin = 0L;
		sNick = "";
		time = 0L;
		option = "";
	}

	public TSuiPaiPhotoPraise(long iUin, String sNick, long time, String option)
	{
		// The arguments overwrite the defaults, so a null option is allowed and simply omits tag 3
		// on write.
		this.iUin = 0L;
		this.sNick = "";
		this.time = 0L;
		this.option = "";
		this.iUin = iUin;
		this.sNick = sNick;
		this.time = time;
		this.option = option;
	}

	public final String className()
	{
		return "FenneTia.TSuiPaiPhotoPraise";
	}

	@Override
	public final Object clone()
	{
		// Object.clone copies only references, so the strings are shared with the original.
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
		displayer.display(sNick, "sNick");
		displayer.display(time, "time");
		displayer.display(option, "option");
	}

	@Override
	public final boolean equals(Object obj)
	{
		if (!(obj instanceof TSuiPaiPhotoPraise))
			return false;
		TSuiPaiPhotoPraise other = (TSuiPaiPhotoPraise) obj;
		// All four fields count, option included, so two praises that differ only in option are
		// not equal.
		return JceUtil.equals(iUin, other.iUin) && JceUtil.equals(sNick, other.sNick)
				&& JceUtil.equals(time, other.time)
				&& JceUtil.equals(option, other.option);
	}

	public final long getIUin()
	{
		return iUin;
	}

	public final String getOption()
	{
		return option;
	}

	public final String getSNick()
	{
		return sNick;
	}

	public final long getTime()
	{
		return time;
	}

	@Override
	public final void readFrom(JceInputStream stream)
	{
		iUin = stream.read(iUin, 0, true);
		sNick = stream.readString(1, true);
		time = stream.read(time, 2, true);
		// The false flag means tag 3 is not demanded, which lets records written without an option
		// decode.
		option = stream.readString(3, false);
	}

	public final void setIUin(long uin)
	{
		iUin = uin;
	}

	public final void setOption(String newOption)
	{
		option = newOption;
	}

	public final void setSNick(String nick)
	{
		sNick = nick;
	}

	public final void setTime(long newTime)
	{
		time = newTime;
	}

	@Override
	public final void writeTo(JceOutputStream stream)
	{
		stream.write(iUin, 0);
		stream.write(sNick, 1);
		stream.write(time, 2);
		if (option != null)
			stream.write(option, 3);
	}

	public long iUin;

	public String sNick;

	public long time;

	public String option;
}
