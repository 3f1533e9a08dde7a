/*
 * Mutable box whose public value field carries one TSuiPaiFeed between callers.
 */
package FenneTia;

public final class TSuiPaiFeedHolder
{
  public TSuiPaiFeed value;

  public TSuiPaiFeedHolder()
  {
  }

  public TSuiPaiFeedHolder(TSuiPaiFeed value)
  {
    this.value = value;
  }
}
