// Part of the server stand-in: not the real server, only what the app's SDK needs.
package com.tencent.stub.server;

import com.qq.jce.wup.UniPacket;
import com.tencent.qphone.base.remote.ToServiceMsg;
import com.tencent.qphone.base.util.TeaCipher;
import com.tencent.qphone.base.util.MD5;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import Security.RequestAuthWloginBody;
import Security.RequestGetServerTime;
import Security.RequestHeader;
import Security.RequestVerifyPic;
import Security.RespondAuth;
import Security.RespondHeader;
import Security.RespondRefreshVPic;
import Security.RespondVerifyPic;
import Security.ResponseAuthWloginBody;
import Security.ServerTimeResp;
import Security.UserSimpleInfoBody;

/**
 * login.auth, by the RequestHeader's cmdId:
 * <ul>
 * <li>15, time sync: the server time as an offset from the client's time, which the client adds
 * to its clock;</li>
 * <li>14, password login: A1 is decrypted with the key the client derives from the password's
 * MD5 and the uin, and the MD5 inside must be the data file's password's; a wrong password gets
 * 203, an account marked "verify" gets 101 with a verify picture, else the session keys;</li>
 * <li>2, verify picture refresh: 101 with a new picture;</li>
 * <li>1, verify code: the right code gets the session keys, a wrong one 101 with a new picture.</li>
 * </ul>
 * The session keys are encrypted as AccountManager.decodeAccountSession reads them: with the
 * client's initial S2 (16 zero bytes) the header's sessionKey yields a key K and the session key;
 * with K the header's authKey yields D2, a 4-byte version and the sid.
 */
class LoginService implements SsoHandler {
	/** The S2 key of an account that has not logged in yet, as AccountSession starts it. */
	private static final byte[] INITIAL_S2 = new byte[16];
	/** Result code of the "other failure" kind: the client reports it as a login failure. */
	private static final int RESULT_FAILED = 1;

	private final Map<String, Account> accounts;
	/** uin to the verify code its last picture shows, while the account's login awaits it. */
	private final Map<String, String> verifyCodes = new ConcurrentHashMap<>();
	private final SecureRandom random = new SecureRandom();

	LoginService(Map<String, Account> accounts) {
		this.accounts = accounts;
	}

	String getVerifyCode(String uin) {
		return verifyCodes.get(uin);
	}

	@Override
	public byte[] handle(ToServiceMsg request) throws IOException {
		UniPacket in = new UniPacket(true);
		in.setEncodeName("UTF-8");
		in.decode(request.getWupBuffer());
		RequestHeader header = in.getByClass("RequestHeader", new RequestHeader());
		if (header == null)
			return null;
		UniPacket out = new UniPacket(true);
		out.setServantName("test");
		out.setFuncName("cmdstr");
		out.setRequestId(in.getRequestId());
		RespondHeader reply = new RespondHeader();
		reply.uin = header.uin;
		reply.cmdId = header.cmdId;
		reply.wupRequestId = header.requestId;
		reply.verifyAppSeq = header.seqNo;
		switch (header.cmdId) {
		case 15:
			syncTime(in, out);
			break;
		case 14:
			loginWithPassword(in, reply, out);
			break;
		case 2:
			refreshPicture(reply, out);
			break;
		case 1:
			checkVerifyCode(in, reply, out);
			break;
		default:
			return null;
		}
		out.put("RespondHeader", reply);
		return out.encode();
	}

	private void syncTime(UniPacket in, UniPacket out) {
		RequestGetServerTime req = in.getByClass("RequestGetServerTime", new RequestGetServerTime());
		ServerTimeResp resp = new ServerTimeResp();
		if (req != null)
			resp.serverTime = (int) (System.currentTimeMillis() / 1000L) - req.clientTime;
		out.put("RespondGetServerTime", resp);
	}

	private void loginWithPassword(UniPacket in, RespondHeader reply, UniPacket out) throws IOException {
		RequestAuthWloginBody auth = in.getByClass("RequestAuthWlogin", new RequestAuthWloginBody());
		Account account = accounts.get(reply.uin);
		if (account == null || auth == null || !passwordMatches(account, auth.authData)) {
			reply.resultCode = 203;
			fail(out, "帐号或密码错误");
			return;
		}
		if (account.needsVerify) {
			String code = newVerifyCode(account.uin);
			reply.resultCode = 101;
			ResponseAuthWloginBody body = new ResponseAuthWloginBody();
			body.ksid = new byte[0];
			body.authKey = randomBytes(16);
			body.picData = VerifyPicture.draw(code);
			body.noteStr = "请输入图中的验证码";
			out.put("ResponseAuthWlogin", body);
			return;
		}
		succeed(account, reply, out);
	}

	private void refreshPicture(RespondHeader reply, UniPacket out) {
		if (!verifyCodes.containsKey(reply.uin)) {
			reply.resultCode = RESULT_FAILED;
			fail(out, "请重新登录");
			return;
		}
		reply.resultCode = 101;
		RespondRefreshVPic body = new RespondRefreshVPic();
		body.vpicBin = VerifyPicture.draw(newVerifyCode(reply.uin));
		body.vpicTips = "请输入图中的验证码";
		body.vpicSid = hex(randomBytes(8));
		out.put("RespondRefreshVPic", body);
	}

	private void checkVerifyCode(UniPacket in, RespondHeader reply, UniPacket out) throws IOException {
		RequestVerifyPic req = in.getByClass("RequestVerifyPic", new RequestVerifyPic());
		String expected = verifyCodes.get(reply.uin);
		Account account = accounts.get(reply.uin);
		if (expected == null || account == null) {
			reply.resultCode = RESULT_FAILED;
			fail(out, "请重新登录");
			return;
		}
		if (req == null || !expected.equals(req.verifyCode == null ? null : req.verifyCode.trim())) {
			reply.resultCode = 101;
			RespondVerifyPic body = new RespondVerifyPic();
			body.authKey = randomBytes(16);
			body.picData = VerifyPicture.draw(newVerifyCode(reply.uin));
			out.put("RespondVerifyPic", body);
			return;
		}
		verifyCodes.remove(reply.uin);
		succeed(account, reply, out);
	}

	/**
	 * The password is right when A1 decrypts under the key the client builds from the password's
	 * MD5 (MD5 of md5 ‖ 4 zero bytes ‖ uin as 32 bits) and holds that MD5 at bytes 35 to 51.
	 */
	private static boolean passwordMatches(Account account, byte[] a1) {
		if (a1 == null)
			return false;
		byte[] md5 = MD5.toMD5Byte(account.password);
		byte[] keySource = new byte[24];
		System.arraycopy(md5, 0, keySource, 0, 16);
		int uin = (int) Long.parseLong(account.uin);
		keySource[20] = (byte) (uin >>> 24);
		keySource[21] = (byte) (uin >>> 16);
		keySource[22] = (byte) (uin >>> 8);
		keySource[23] = (byte) uin;
		byte[] plain = new TeaCipher().decrypt(a1, MD5.toMD5Byte(keySource));
		return plain != null && plain.length >= 51 && Arrays.equals(Arrays.copyOfRange(plain, 35, 51), md5);
	}

	/**
	 * Result 0 with fresh session keys (see the class comment) and the account's nick.
	 */
	private void succeed(Account account, RespondHeader reply, UniPacket out) throws IOException {
		byte[] k = randomBytes(16);
		byte[] sessionKey = randomBytes(16);
		byte[] d1 = randomBytes(16);
		byte[] d2 = randomBytes(32);
		byte[] sid = hex(randomBytes(12)).getBytes(StandardCharsets.US_ASCII);
		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		DataOutputStream body = new DataOutputStream(bout);
		body.writeInt(d2.length + 4);
		body.write(d2);
		// The version becomes the client's next S2 (version ‖ 12 zero bytes): zeros keep it at
		// the initial S2.
		body.writeInt(0);
		body.write(sid);
		body.flush();
		byte[] keys = new byte[32];
		System.arraycopy(k, 0, keys, 0, 16);
		System.arraycopy(sessionKey, 0, keys, 16, 16);
		reply.resultCode = 0;
		reply.nameLen = sid.length;
		reply.sessionKey = new TeaCipher().encrypt(keys, INITIAL_S2);
		reply.authKey = new TeaCipher().encrypt(bout.toByteArray(), k);
		reply.d1 = d1;
		ResponseAuthWloginBody auth = new ResponseAuthWloginBody();
		auth.ksid = new byte[0];
		auth.authKey = reply.authKey;
		auth.picData = new byte[0];
		auth.noteStr = "";
		out.put("ResponseAuthWlogin", auth);
		UserSimpleInfoBody info = new UserSimpleInfoBody();
		info.d1Data = d1;
		info.storeString = d2;
		info.alias = "";
		info.nickBytes = account.nick.getBytes(StandardCharsets.UTF_8);
		out.put("UserSimpleInfo", info);
	}

	private static void fail(UniPacket out, String note) {
		RespondAuth auth = new RespondAuth();
		auth.authKey = new byte[0];
		auth.picData = new byte[0];
		auth.noteStr = note;
		out.put("RespondAuth", auth);
	}

	private String newVerifyCode(String uin) {
		String code = String.format("%04d", random.nextInt(10000));
		verifyCodes.put(uin, code);
		return code;
	}

	private byte[] randomBytes(int n) {
		byte[] b = new byte[n];
		random.nextBytes(b);
		return b;
	}

	private static String hex(byte[] b) {
		StringBuilder s = new StringBuilder();
		for (byte x : b)
			s.append(String.format("%02x", x & 0xFF));
		return s.toString();
	}
}
