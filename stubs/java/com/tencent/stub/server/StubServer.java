// Stand-in for the app's server, written from the app's callers: not the real server, only what
// the app needs, answered on this machine.
package com.tencent.stub.server;

import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.remote.ToServiceMsg;
import com.tencent.qphone.base.util.CodecWarpper;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The server stand-in. Its SSO side listens on a loopback port and reads the frames CodecWarpper
 * writes; each request goes to the handler added for its command, whose WUP body goes back in a
 * reply frame with the request's seq. Commands without a handler get no reply. The photo side
 * (QQPhotoSvc.suipai in {@link PhotoService}, the upload socket {@link UploadServer} and HTTP
 * {@link HttpFiles}) shares one {@link PhotoStore}. Start it with {@link #main} (the README's
 * command) or in-process with {@link #start}.
 */
public class StubServer {
	private final Map<String, SsoHandler> handlers = new ConcurrentHashMap<>();
	private final ServerSocket ssoSocket;
	private final LoginService loginService;
	private final PhotoStore photoStore;
	private final UploadServer uploadServer;
	private final HttpFiles httpFiles;

	private StubServer(int ssoPort, int uploadPort, int httpPort, Map<String, Account> accounts) throws IOException {
		ssoSocket = new ServerSocket(ssoPort, 50, InetAddress.getLoopbackAddress());
		photoStore = new PhotoStore(accounts);
		uploadServer = new UploadServer(uploadPort, photoStore);
		httpFiles = new HttpFiles(httpPort, photoStore);
		photoStore.uploadPort = uploadServer.getPort();
		photoStore.httpPort = httpFiles.getPort();
		addHandler("QQPhotoSvc.suipai", new PhotoService(photoStore));
		loginService = new LoginService(accounts);
		addHandler("login.auth", loginService);
		addHandler("ConfigService.ClientReq", new ConfigService(ssoSocket.getInetAddress().getHostAddress(), ssoSocket.getLocalPort()));
		FriendListService friendList = new FriendListService(accounts);
		addHandler("friendlist.getFriendList", friendList);
		addHandler("friendlist.getGroupList", friendList);
	}

	/**
	 * Starts the stand-in with its SSO, photo upload and HTTP ports; port 0 takes a free port.
	 */
	public static StubServer start(int ssoPort, int uploadPort, int httpPort, File accountsFile) throws IOException {
		StubServer server = new StubServer(ssoPort, uploadPort, httpPort, Account.load(accountsFile));
		Thread acceptor = new Thread(server::acceptLoop, "StubServer-sso");
		acceptor.setDaemon(true);
		acceptor.start();
		return server;
	}

	/** The bound SSO port. */
	public int getSsoPort() {
		return ssoSocket.getLocalPort();
	}

	/** The bound photo upload port, which the user config names. */
	public int getUploadPort() {
		return uploadServer.getPort();
	}

	/** The bound HTTP port, which the URLs the stand-in hands out name. */
	public int getHttpPort() {
		return httpFiles.getPort();
	}

	/** The photo side's state: tests seed photos, offer an update and read what it received. */
	public PhotoStore getPhotoStore() {
		return photoStore;
	}

	/**
	 * Answers the command with the handler.
	 */
	private void addHandler(String cmd, SsoHandler handler) {
		handlers.put(cmd, handler);
	}

	/**
	 * The code the verify picture last sent to this account shows, or null when none is awaited.
	 */
	public String getVerifyCode(String uin) {
		return loginService.getVerifyCode(uin);
	}

	private void acceptLoop() {
		while (!ssoSocket.isClosed()) {
			try {
				Socket s = ssoSocket.accept();
				Thread t = new Thread(() -> serve(s), "StubServer-conn");
				t.setDaemon(true);
				t.start();
			} catch (IOException e) {
				if (!ssoSocket.isClosed())
					System.err.println("StubServer: accept failed: " + e);
			}
		}
	}

	/**
	 * Answers the requests of one connection in order until it closes.
	 */
	private void serve(Socket s) {
		try {
			InputStream in = new BufferedInputStream(s.getInputStream());
			OutputStream out = s.getOutputStream();
			byte[] frame;
			while ((frame = CodecWarpper.readFrame(in, 0)) != null) {
				ToServiceMsg request = decodeRequest(frame);
				byte[] wup = dispatch(request);
				if (wup == null)
					continue;
				out.write(encodeReply(request, wup));
				out.flush();
			}
		} catch (IOException e) {
			if (!ssoSocket.isClosed())
				System.err.println("StubServer: connection failed: " + e);
		} finally {
			closeQuietly(s);
		}
	}

	/**
	 * A request frame as the ToServiceMsg it was built from. A request has a reply's frame (see
	 * CodecWarpper), so decodeReply reads it; the seq comes back as the request id.
	 */
	private static ToServiceMsg decodeRequest(byte[] frame) throws IOException {
		FromServiceMsg read = CodecWarpper.decodeReply(frame);
		ToServiceMsg request = new ToServiceMsg("", read.getUin(), read.getServiceCmd());
		request.setRequestSsoSeq(read.getRequestId());
		request.setAppId(read.getAppId());
		request.putWupBuffer(read.getWupBuffer());
		return request;
	}

	/**
	 * The success reply frame to the request with the WUP body, as CodecWarpper describes it
	 * (cmd and uin are ASCII, which writeUTF writes as the frame's strings).
	 */
	private static byte[] encodeReply(ToServiceMsg request, byte[] wup) throws IOException {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(body);
		out.writeInt(request.getRequestSsoSeq());
		out.writeInt(request.getAppId());
		out.writeUTF(request.getServiceCmd());
		out.writeUTF(request.getUin());
		out.writeInt(CodecWarpper.RESULT_OK);
		out.writeInt(0);
		out.writeUTF("");
		out.writeInt(wup.length);
		out.write(wup);
		ByteArrayOutputStream frame = new ByteArrayOutputStream();
		new DataOutputStream(frame).writeInt(4 + body.size());
		body.writeTo(frame);
		return frame.toByteArray();
	}

	/** The handler's reply body, or null for no reply (no handler, or the handler failed). */
	private byte[] dispatch(ToServiceMsg request) {
		SsoHandler handler = handlers.get(request.getServiceCmd());
		if (handler == null)
			return null;
		try {
			return handler.handle(request);
		} catch (Exception e) {
			System.err.println("StubServer: " + request.getServiceCmd() + " failed: " + e);
			return null;
		}
	}

	private static void closeQuietly(Socket s) {
		try {
			s.close();
		} catch (IOException e) {
			// already closed
		}
	}

	/**
	 * Runs the stand-in until the process ends. Arguments: [SSO port, default 8080]
	 * [accounts file, default stubs/accounts.txt] [upload port, default 19999] [HTTP port,
	 * default 80, where the app's fixed avatar and stat URLs go].
	 */
	public static void main(String[] args) throws IOException, InterruptedException {
		int ssoPort = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		File accounts = new File(args.length > 1 ? args[1] : "stubs/accounts.txt");
		int uploadPort = args.length > 2 ? Integer.parseInt(args[2]) : 19999;
		int httpPort = args.length > 3 ? Integer.parseInt(args[3]) : 80;
		StubServer server = start(ssoPort, uploadPort, httpPort, accounts);
		System.out.println("StubServer: SSO on 127.0.0.1:" + server.getSsoPort() + ", upload on "
				+ server.getUploadPort() + ", HTTP on " + server.getHttpPort());
		// The server threads are daemons: the main thread waits forever to keep them running.
		Thread.currentThread().join();
	}
}
