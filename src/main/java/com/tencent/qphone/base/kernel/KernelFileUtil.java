/*
 * Picks a writable files directory, falling back to /sdcard/MSF/files, and creates its load and
 * cacheTemp subdirectories on demand. loadNativeLibrary builds on getFilesDirPath and getLoadDir
 * to try three places in turn: the load directory, the app's lib directory or cache directory, and
 * the system library path. It returns as soon as one load succeeds. intToBytes is a standalone
 * big-endian int encoder.
 */
package com.tencent.qphone.base.kernel;

import android.content.Context;

import java.io.File;

public class KernelFileUtil
{
  private static String defaultDir = "/sdcard/MSF/files";

  public static synchronized File getLoadDir(String path)
  {
    File file = new File(path + "/load/");
    if (!file.exists())
      file.mkdirs();
    return file;
  }

  public static synchronized String getFilesDirPath(Context context) {
    String dir = context.getFilesDir().getAbsolutePath();
    File file = new File(dir);
    // The mkdirs result is not checked, so the returned fallback path may not exist or be
    // writable.
    if ((!file.exists()) || (!file.canWrite())) {
      dir = defaultDir;
      file = new File(dir);
      file.mkdirs();
    }

    return dir;
  }

  // Tries the load dir first (when it lies in the app's own files dir), then the app's lib dir, then the default library path.
  public static boolean loadNativeLibrary(String libName, Context context) {
    String filesPath = getFilesDirPath(context);
    // Libraries in the load directory are loaded only when the resolved path is the app's own
    // files directory, so copies under the sdcard fallback are never loaded.
    boolean inAppFilesDir = filesPath.equals(context.getFilesDir().getAbsolutePath());
    File uinLib = getLoadDir(filesPath);
    // Three names are tried in order; for "foo" these are load/foo, load/foo.so and
    // load/libfoo.so.
    File soName = new File(uinLib.getAbsolutePath() + "/" + libName);
    if (!soName.exists()) {
      soName = new File(uinLib.getAbsolutePath() + "/" + libName + ".so");
    }
    if (!soName.exists()) {
      soName = new File(uinLib.getAbsolutePath() + "/lib" + libName + ".so");
    }
    boolean loadLibOk = false;
    if (inAppFilesDir && soName.exists()) {
      try {
        System.load(soName.getAbsolutePath());
        loadLibOk = true;
      } catch (UnsatisfiedLinkError e) {
      }
    }
    if (!loadLibOk) {
      String libPath;
      try {
        uinLib = context.getCacheDir();
        String path = uinLib.getAbsolutePath();
        // 47 is the character code of '/', so this strips the last path segment of the cache dir:
        // /data/data/pkg/cache becomes /data/data/pkg/lib/. With no slash, libPath stays empty and
        // the lookups below become relative names.
        int index = path.lastIndexOf(47);
        if (index != -1) {
          libPath = path.substring(0, index) + "/lib/";
        }else
          libPath = "";
      }
      catch (Exception e) {
        // If getCacheDir throws before its assignment, uinLib still points at the load directory,
        // so the two uinLib fallbacks below search that directory again.
        libPath = "/data/data/" + context.getPackageName() + "/lib/";
      }

      File libFile = new File(libPath + libName);
      if (!libFile.exists()) {
        libFile = new File(libPath + "/lib" + libName + ".so");
      }
      if (!libFile.exists()) {
        // Normally uinLib is now the cache directory, so the last two checks look for name.so and
        // libname.so there.
        libFile = new File(uinLib.getAbsolutePath() + "/" + libName + ".so");
      }
      if (!libFile.exists()) {
        libFile = new File(uinLib.getAbsolutePath() + "/lib" + libName + ".so");
      }
      if (libFile.exists()) {
        try {
          System.load(libFile.getAbsolutePath());
          loadLibOk = true;

        } catch (UnsatisfiedLinkError e) {
          loadLibOk = false;
        }
      }
    }
    if (!loadLibOk) {
      try {
        System.out.println("try to load library: " + libName +
          " with default path");
        // System.loadLibrary maps the name to a platform file name and searches the default
        // library path. It is reached whenever both explicit-path attempts failed or found no
        // file.
        System.loadLibrary(libName);
        loadLibOk = true;
      } catch (UnsatisfiedLinkError e) {
        System.out.println("cannot load library " + libName);
        loadLibOk = false;
      }
    }

    return loadLibOk;
  }

  public static byte[] intToBytes(int value)
  {
    // Most significant byte first, e.g. 0x01020304 gives {1, 2, 3, 4}.
    return new byte[] { (byte)(value >>> 24 & 0xFF), (byte)(value >>> 16 & 0xFF), (byte)(value >>> 8 & 0xFF), (byte)(value & 0xFF) };
  }

  public static synchronized File getCacheTempDir(String path)
  {
    File file = new File(path + "/cacheTemp/");
    if (!file.exists())
      file.mkdirs();
    return file;
  }
}
