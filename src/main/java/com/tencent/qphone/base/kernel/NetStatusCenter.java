/*
 * Tracks the current network type and per-network traffic counters for the process. Connectivity
 * changes arrive from NetChangeReceiver or refreshNetStatus and pass through handleNetworkInfo
 * into updateNetStatus. That method sets the connected flag and queues a "now,last" string for
 * NetNotifyThread, so startNotifyThread must have run for transitions to reach the app callbacks.
 * addFlow charges traffic to wifi or mobile counters according to the current status. Daily
 * counters reset when the calendar day changes and totals reset when the month or year changes;
 * rollOverCounters saves all eight counters to the config store, and loadFlowConfig reads them
 * back.
 */
package com.tencent.qphone.base.kernel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.tencent.qphone.base.util.BaseApplication;
import com.tencent.qphone.base.util.QLog;

import java.util.Calendar;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public class NetStatusCenter
{
  static String logTag = "NetConnInfoCenter";

  private static final String flowConfigKey = "__loginSdk_sendreaddatacount";
  private static AtomicBoolean connected = new AtomicBoolean(true);

  /**
   * Current status: 1 wifi, 0 mobile, -1 no network, with -2 as the starting value before any
   * event; addFlow counts every value other than 1 as mobile.
   */
  private static int netStatus = -2;
  private static NetNotifyThread notifyThread;
  /**
   * Holds up to 1000 pending transition events; when it is full, offer fails and the event is
   * dropped with an error log.
   */
  static LinkedBlockingQueue netEventQueue = new LinkedBlockingQueue(1000);
  static BroadcastReceiver netReceiver = new NetChangeReceiver();

  /**
   * Date last seen by rollOverCounters; -1 means it has not run yet, so its first call resets
   * nothing.
   */
  static int lastDay = -1;

  static int lastMonth = -1;

  static int lastYear = -1;
  /**
   * Time of the last save; it starts at class load, so the first save comes more than a minute
   * later.
   */
  static long lastFlushTime = System.currentTimeMillis();

  private static AtomicLong mobileDailyFlowIn = new AtomicLong(); private static AtomicLong wifiDailyFlowIn = new AtomicLong(); private static AtomicLong mobileDailyFlowOut = new AtomicLong(); private static AtomicLong wifiDailyFlowOut = new AtomicLong();

  private static AtomicLong mobileTotalFlowIn = new AtomicLong(); private static AtomicLong wifiTotalFlowIn = new AtomicLong(); private static AtomicLong mobileTotalFlowOut = new AtomicLong(); private static AtomicLong wifiTotalFlowOut = new AtomicLong();

  static void registerNetReceiver() {
    IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
    BaseApplication.getContext().registerReceiver(netReceiver, filter);
  }

  /**
   * Synchronized so concurrent callers read and replace netStatus one at a time. A repeated status
   * is only logged, so the notify thread sees real changes only. Statuses other than 0, 1, -1 and
   * -2 leave the connected flag alone but are still queued and stored.
   */
  public static synchronized void updateNetStatus(int nowStatus) {
    if (netStatus == nowStatus) {
      QLog.d(logTag, "found repeat net event , now is " + isConnected() + " now:" + nowStatus + " last:" + netStatus);
    }
    else
    {
      if (nowStatus == 0)
        setConnected(true);
      else if (nowStatus == 1)
        setConnected(true);
      else if ((nowStatus == -2) || (nowStatus == -1))
        setConnected(false);

      QLog.d(logTag, "netstatus changed, now is " + isConnected() + " now:" + nowStatus + " last:" + netStatus);

      // The event pairs the new status with the old one before netStatus is overwritten; for
      // example, wifi to mobile queues "0,1".
      if (!netEventQueue.offer(nowStatus + "," + netStatus))
      {
        QLog.e(logTag, "add netChangedEvent error");
      }

      netStatus = nowStatus;
    }
  }

  public static void refreshNetStatus(Context ctx)
  {
    ConnectivityManager cm = (ConnectivityManager)ctx.getSystemService("connectivity");

    handleNetworkInfo(cm.getActiveNetworkInfo());
  }

  /**
   * A null active network counts as disconnected (-1), while a connected network that is neither
   * type 1 nor type 0 changes nothing.
   */
  public static void handleNetworkInfo(NetworkInfo activeNetwork) {
    if (activeNetwork != null) {
      // MMS connections do not change the net status
      if (!activeNetwork.getTypeName().toLowerCase().contains("mobile_mms")) {
        // Any state other than CONNECTED, such as CONNECTING, is treated as no network.
        if (activeNetwork.getDetailedState() == NetworkInfo.DetailedState.CONNECTED)
        {
          if (1 == activeNetwork.getType())
          {
            updateNetStatus(1);
          }
          else if (activeNetwork.getType() == 0)
          {
            updateNetStatus(0);
          }
        }
        else
        {
          updateNetStatus(-1);
        }
      }
    }
    else
    {
      updateNetStatus(-1);
    }
  }

  /**
   * Rolls stale counters over first, then adds value to both the daily and the total counter for
   * that direction; traffic while the status is 0, -1 or -2 all counts as mobile.
   */
  public static void addFlow(boolean in, int value) {
    rollOverCounters();

    if (in) {
      if (netStatus == 1) {
        wifiDailyFlowIn.addAndGet(value);
        wifiTotalFlowIn.addAndGet(value);
      } else {
        mobileDailyFlowIn.addAndGet(value);
        mobileTotalFlowIn.addAndGet(value); } 
    }
    else {
      if (netStatus == 1) {
        wifiDailyFlowOut.addAndGet(value);
        wifiTotalFlowOut.addAndGet(value);
      } else {
        mobileDailyFlowOut.addAndGet(value);
        mobileTotalFlowOut.addAndGet(value);
      }
    }
  }

  /**
   * The flag chooses the network, not the period: true returns the wifi counters and false the
   * mobile ones, each as [daily in, daily out, total in, total out].
   */
  public static long[] getFlowStats(boolean daily) {
    rollOverCounters();
    long[] stats = new long[4];

    if (daily) {
      stats[0] = wifiDailyFlowIn.get();
      stats[1] = wifiDailyFlowOut.get();
      stats[2] = wifiTotalFlowIn.get();
      stats[3] = wifiTotalFlowOut.get();
    } else {
      stats[0] = mobileDailyFlowIn.get();
      stats[1] = mobileDailyFlowOut.get();
      stats[2] = mobileTotalFlowIn.get();
      stats[3] = mobileTotalFlowOut.get();
    }
    return stats;
  }

  public static void startNotifyThread()
  {
    notifyThread = new NetNotifyThread();
    notifyThread.start();
  }

  /**
   * Daily counters are always cleared, and the totals only when total is true.
   */
  public static void resetFlowCounters(boolean total)
  {
    mobileDailyFlowIn.set(0L);
    mobileDailyFlowOut.set(0L);
    wifiDailyFlowIn.set(0L);
    wifiDailyFlowOut.set(0L);

    if (total) {
      mobileTotalFlowIn.set(0L);
      wifiTotalFlowIn.set(0L);
      mobileTotalFlowOut.set(0L);
      wifiTotalFlowOut.set(0L);
    }
  }

  private static void setConnected(boolean connect)
  {
    connected.set(connect);
  }

  public static boolean isConnected()
  {
    return connected.get();
  }

  public static int getNetStatus()
  {
    return netStatus;
  }

  /**
   * Expects eight semicolon-separated numbers in the order saveFlowConfig writes them; any other
   * count is only logged, and a parse failure partway leaves the counters already set.
   */
  public static void loadFlowConfig()
  {
    String stats = GlobalManagerImpl.store.getConfig("__loginSdk_sendreaddatacount");
    try {
      if ((stats != null) && (stats.length() > 0)) {
        String[] tmp = stats.split(";");
        if (tmp.length == 8) {
          mobileDailyFlowIn.set(Long.parseLong(tmp[0]));
          wifiDailyFlowIn.set(Long.parseLong(tmp[1]));
          mobileDailyFlowOut.set(Long.parseLong(tmp[2]));
          wifiDailyFlowOut.set(Long.parseLong(tmp[3]));
          mobileTotalFlowIn.set(Long.parseLong(tmp[4]));
          wifiTotalFlowIn.set(Long.parseLong(tmp[5]));
          mobileTotalFlowOut.set(Long.parseLong(tmp[6]));
          wifiTotalFlowOut.set(Long.parseLong(tmp[7]));
        } else {
          QLog.d(logTag, "data len store error " + stats);
        }
      }
    } catch (Exception e) {
      QLog.d(logTag, "error,data len store error " + stats, e);
    }
  }

  public static void saveFlowConfig()
  {
    // Order is mobile in, wifi in, mobile out, wifi out, daily values first and then totals;
    // loadFlowConfig reads this same order.
    String ex = mobileDailyFlowIn.get() + ";" + wifiDailyFlowIn.get() + ";" + mobileDailyFlowOut.get() + ";" + wifiDailyFlowOut.get() + ";" + mobileTotalFlowIn.get() + ";" + wifiTotalFlowIn.get() + ";" + mobileTotalFlowOut.get() + ";" + wifiTotalFlowOut.get();

    GlobalManagerImpl.store.setConfig("__loginSdk_sendreaddatacount", ex);
  }

  private static void setWifiStatus()
  {
    updateNetStatus(1);
  }

  private static void setMobileStatus() {
    updateNetStatus(0);
  }

  private static void setNoneStatus() {
    updateNetStatus(-1);
  }

  /**
   * Calendar fields 1, 2 and 5 are YEAR, MONTH (zero-based, hence the +1) and DAY_OF_MONTH.
   */
  private static void rollOverCounters() {
    Calendar cal = Calendar.getInstance();
    int now = cal.get(1);
    int month = cal.get(2) + 1;
    int day = cal.get(5);

    if (lastDay != -1) {
      // A new day clears the daily counters, and a new month or year also clears the totals; for
      // example, Jan 31 to Feb 1 runs both resets.
      if ((day != lastDay) || (month != lastMonth) || (now != lastYear)) {
        resetFlowCounters(false);
      }

      if ((month != lastMonth) || (now != lastYear)) {
        resetFlowCounters(true);
      }

    }

    lastDay = day;
    lastMonth = month;
    lastYear = now;

    // The check runs on every addFlow or getFlowStats call, but a save happens only once more than
    // 60000 ms have passed since the last one.
    if (System.currentTimeMillis() - lastFlushTime > 60000L) {
      saveFlowConfig();
      lastFlushTime = System.currentTimeMillis();
    }
  }
}
