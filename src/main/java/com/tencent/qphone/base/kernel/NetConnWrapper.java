package com.tencent.qphone.base.kernel;

import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.util.BaseApplication;
import com.tencent.qphone.base.util.CodecWarpper;
import com.tencent.qphone.base.util.QLog;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;

/**
 * The SSO socket. sendData opens the connection when there is none, to the first address that
 * answers: the test list set through TestHelper.changeServiceList if there is one, else the
 * config reply's server list and then the default address, socket://server.example:8080.
 * A reader thread turns each reply frame into a FromServiceMsg and runs a ResponseTask
 * for it. closeConn drops the connection; the next send opens a new one.
 */
public class NetConnWrapper {
	static final String TAG = "NetConnWrapper";
	static final String DEFAULT_SSO = "socket://server.example:8080";

	/** Server list from the config reply (or the stored one). */
	private static ArrayList<SsoAddress> ssoList = new ArrayList<SsoAddress>();
	/** Largest reply frame accepted; 0 means no limit. */
	private static int maxPackageSize;

	private ArrayList<SsoAddress> testSsoList = new ArrayList<SsoAddress>();
	private final Object lock = new Object();
	private Socket socket;
	private OutputStream out;

	/**
	 * Nothing to set up: the connection opens on the first send.
	 */
	public void init(BaseApplication application) {
	}

	public static void setSso(ArrayList<SsoAddress> list) {
		ssoList = new ArrayList<SsoAddress>(list);
	}

	public static void setMaxPackageSize(int size) {
		maxPackageSize = size;
	}

	public static void removeAccountKey(String uin) {
		CodecWarpper.removeAccountKey(uin);
	}

	/**
	 * Sets the addresses to use ahead of all others. A changed list closes the current connection,
	 * so the next send connects to the new one.
	 */
	public void setTestSso(ArrayList<SsoAddress> list) {
		boolean changed;
		synchronized (lock) {
			changed = !testSsoList.equals(list);
			testSsoList = new ArrayList<SsoAddress>(list);
		}
		if (changed)
			closeConn();
	}

	/**
	 * Writes one frame, connecting first if needed; timeoutMs bounds the connect. Returns false
	 * when no address answers or the write fails, which also closes the connection.
	 */
	public boolean sendData(String cmd, String uin, int seq, byte[] frame, int timeoutMs) {
		synchronized (lock) {
			try {
				if (socket == null)
					connect(timeoutMs);
				out.write(frame);
				out.flush();
				return true;
			} catch (IOException e) {
				QLog.e(TAG, "send " + cmd + " seq " + seq + " failed: " + e, e);
			}
		}
		closeConn();
		return false;
	}

	private void connect(int timeoutMs) throws IOException {
		ArrayList<SsoAddress> addresses = new ArrayList<SsoAddress>(testSsoList);
		if (addresses.isEmpty()) {
			addresses.addAll(ssoList);
			addresses.add(SsoAddress.parse(DEFAULT_SSO));
		}
		IOException failure = new IOException("no sso address");
		for (SsoAddress address : addresses) {
			Socket s = new Socket();
			try {
				s.connect(new InetSocketAddress(address.getHost(), address.getPort()), timeoutMs);
			} catch (IOException | IllegalArgumentException e) {
				QLog.e(TAG, "connect " + address + " failed: " + e);
				s.close();
				failure = new IOException("connect " + address + " failed", e);
				continue;
			}
			socket = s;
			out = s.getOutputStream();
			final InputStream in = new BufferedInputStream(s.getInputStream());
			final Socket opened = s;
			Thread reader = new Thread(new Runnable() {
				@Override
				public void run() {
					readReplies(opened, in);
				}
			}, "NetConnWrapper-reader");
			reader.setDaemon(true);
			reader.start();
			BaseApplication.getApplicationHelperCallbacker().onConnOpened(address.toString(), s.getLocalSocketAddress().toString());
			return;
		}
		throw failure;
	}

	/**
	 * Reads reply frames until the connection ends, then closes it unless it was already replaced.
	 */
	private void readReplies(Socket s, InputStream in) {
		try {
			byte[] frame;
			while ((frame = CodecWarpper.readFrame(in, maxPackageSize)) != null) {
				FromServiceMsg msg = CodecWarpper.decodeReply(frame);
				new ResponseTask(this, msg).run();
			}
		} catch (IOException e) {
			QLog.d(TAG, "read failed: " + e);
		}
		close(s);
	}

	/**
	 * Closes the connection, if one is open, and reports it to the HelperCallbacker.
	 */
	public void closeConn() {
		close(null);
	}

	/**
	 * Closes the open connection; with a socket given, only if that one is still the open one.
	 */
	private void close(Socket only) {
		Socket s;
		synchronized (lock) {
			s = socket;
			if (s == null || (only != null && s != only))
				return;
			socket = null;
			out = null;
		}
		try {
			s.close();
		} catch (IOException e) {
			QLog.e(TAG, "close failed: " + e);
		}
		BaseApplication.getApplicationHelperCallbacker().onConnClose();
	}
}
