/*
 * Schedules payloads by deadline across several priority queues that addEntry fills in turn, so
 * each bucket's head is its earliest entry but there is no order across buckets. processExpired
 * passes every due entry in every bucket to a MsgCallback, while pollDue and pollEntry return at
 * most one due entry per call. startWorker launches one TimeoutCheckTask thread per queue
 * instance.
 */
package com.tencent.qphone.base.kernel;

import com.tencent.qphone.base.util.QLog;

import java.util.concurrent.PriorityBlockingQueue;

public final class TimeoutQueue
{
  private static final String logTag = "TimeoutDetector";
  private PriorityBlockingQueue[] buckets;
  private int bucketIndex;
  private Thread worker;

  public TimeoutQueue()
  {
    this(11);
  }

  public TimeoutQueue(int szBucket)
  {
    this.buckets = new PriorityBlockingQueue[szBucket];

    for (int i = 0; i < this.buckets.length; i++)
      this.buckets[i] = new PriorityBlockingQueue();
  }

  /**
   * Removes the head only to test it and puts back an entry that is not yet due, so an empty
   * bucket and a not-yet-due one both give null.
   */
  private TimeoutEntry pollFromQueue(PriorityBlockingQueue q, long now)
  {
    TimeoutEntry te = (TimeoutEntry)q.poll();
    if (te == null) return null;
    if (te.deadline <= now) return te;
    q.add(te);
    return null;
  }

  final void processExpired(MsgCallback handler)
  {
    long now = System.currentTimeMillis();

    for (PriorityBlockingQueue que : this.buckets)
    {
      TimeoutEntry topEntry = (TimeoutEntry)que.peek();
      // Peek skips a bucket whose earliest entry is still in the future without removing anything
      // from it.
      if ((topEntry == null) || (topEntry.deadline > now))
        continue;

      while (true)
      {
        TimeoutEntry te = pollFromQueue(que, now);
        if ((te == null) || (te.deadline > now))
          break;
        // A failing handler is only logged, so the remaining expired entries are still handled.
        try {
          handler.onTimeout(te.payload, te.deadline);
        }
        catch (Throwable e) {
          QLog.e("TimeoutDetector", "timeout handler exception: ", e);
        }
      }

    }
  }

  public final Object poll()
  {
    return pollDue(System.currentTimeMillis());
  }

  /**
   * Returns the first due payload found, checking buckets in index order, so an entry due earlier
   * in a later bucket waits for another call.
   */
  public final Object pollDue(long now)
  {
    for (PriorityBlockingQueue que : this.buckets) {
      TimeoutEntry te = (TimeoutEntry)que.poll();
      if (te != null) {
        if (te.deadline <= now)
          return te.payload;
        que.add(te);
      }
    }
    return null;
  }

  public final void checkTimeouts(MsgCallback handler)
  {
    processExpired(handler);
  }

  public final void addEntry(Object entry, long deadline)
  {
    TimeoutEntry te = new TimeoutEntry(entry, deadline);
    // The index advances before use, so the first entry goes to bucket 1; with 11 buckets, the
    // 11th entry goes to bucket 0.
    this.bucketIndex = ((this.bucketIndex + 1) % this.buckets.length);
    this.buckets[this.bucketIndex].add(te);
  }

  public final boolean startWorker(MsgCallback cb, int delay)
  {
    boolean started = false;

    // Only the first call starts a thread and returns true, and later calls return false; the
    // one-argument overload passes 500 as the delay.
    if (this.worker == null) {
      started = true;
      this.worker = new Thread(new TimeoutCheckTask(this, cb, delay));
      this.worker.start();
    }

    return started;
  }

  public final int size() {
    int sz = 0;
    for (PriorityBlockingQueue que : this.buckets)
      sz += que.size();
    return sz;
  }

  public final TimeoutEntry pollEntry(long now)
  {
    for (PriorityBlockingQueue que : this.buckets) {
      TimeoutEntry te = pollFromQueue(que, now);
      if (te != null)
        return te;
    }
    return null;
  }

  public final void addAfter(Object entry, long delay)
  {
    addEntry(entry, System.currentTimeMillis() + delay);
  }

  public final boolean startWorker(MsgCallback cb)
  {
    return startWorker(cb, 500);
  }

  public final boolean isEmpty() {
    for (PriorityBlockingQueue que : this.buckets)
      if (!que.isEmpty())
        return false;
    return true;
  }

  public final void clear()
  {
    for (PriorityBlockingQueue que : this.buckets)
      que.clear();
  }
}
