/*
 * Pairs a payload with an absolute deadline and orders entries by deadline, earliest first, so a
 * priority queue keeps the soonest-due entry at its head.
 */
package com.tencent.qphone.base.kernel;

public class TimeoutEntry
  implements Comparable
{
  long deadline;
  Object payload;

  TimeoutEntry(Object entry, long deadline)
  {
    this.payload = entry;
    this.deadline = deadline;
  }

  public int compareDeadline(TimeoutEntry o)
  {
    if (this.deadline > o.deadline)
      return 1;
    if (this.deadline < o.deadline)
      return -1;
    return 0;
  }

  @Override
  public int compareTo(Object obj)
  {
    TimeoutEntry teObj = (TimeoutEntry)obj;
    return compareDeadline(teObj);
  }
}
