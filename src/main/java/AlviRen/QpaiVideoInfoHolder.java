/*
 * Boxes one QpaiVideoInfo in a public field that callers can read or replace.
 */
package AlviRen;

public final class QpaiVideoInfoHolder {

	public QpaiVideoInfoHolder()
	{
	}

	public QpaiVideoInfoHolder(QpaiVideoInfo value)
	{
		this.value = value;
	}

	public QpaiVideoInfo value;
}
