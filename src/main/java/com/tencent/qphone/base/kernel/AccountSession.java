package com.tencent.qphone.base.kernel;

import com.qq.taf.jce.HexUtil;
import com.tencent.qphone.base.remote.SimpleAccount;

import java.io.UnsupportedEncodingException;

/**
 * One account's login state and keys.
 * <p>
 * A new session starts with S2 = 16 zero bytes and tgtKey = 16 zero bytes. The server encrypts
 * the session key of a password-login reply with that initial S2 (AccountManager's
 * decodeAccountSession decrypts it, then replaces S2), and the account ticket of getHA3 is
 * encrypted with tgtKey, which nothing replaces; the server stand-in uses the same two values.
 * <p>
 * The D2 of the login reply is kept as the account's A3 key (setD2, getA3). The last SSO sequence
 * of a verify-picture reply is the session's state (setSsoSeq, getState), reused for the refresh
 * and submit; the picture's sid is the verify token (setTips, getVerifyToken).
 * <p>
 * toStoreString gives the record kept in NativeConfigStore under "key_account_head_&lt;uin&gt;",
 * and load reads it back: "name=value" fields joined by ';', bytes and text as hex.
 */
public class AccountSession {
	private final String uin;
	private byte[] s2 = new byte[16];
	private byte[] tgtKey = new byte[16];
	private byte[] sessionKey = new byte[0];
	private byte[] authKey = new byte[0];
	private byte[] a3 = new byte[0];
	private byte[] d1 = new byte[0];
	private byte[] secret = new byte[0];
	private byte[] nickBytes = new byte[0];
	private byte[] sigContent = new byte[0];
	private byte[] mainAccountBytes = new byte[0];
	private String alias = "";
	private String sid = "";
	private String storeString = "";
	private boolean loggedIn;
	private long loginTime;
	private String verifyToken = "";
	private int ssoSeq = -1;
	private int requestId;
	private int lastResult;
	private boolean forceNew;

	public AccountSession(String uin) {
		this.uin = uin;
	}

	/**
	 * Reads the stored record of this uin; throws IllegalArgumentException when there is none.
	 */
	public static AccountSession load(String uin) {
		String record = GlobalManagerImpl.getStore().getConfig(AccountManager.CONFIG_KEY_ACCOUNT_HEAD + uin);
		if ((record == null) || (record.length() == 0))
			throw new IllegalArgumentException("no stored account " + uin);
		AccountSession session = new AccountSession(uin);
		for (String field : record.split(";")) {
			int eq = field.indexOf('=');
			if (eq > 0)
				session.readField(field.substring(0, eq), field.substring(eq + 1));
		}
		return session;
	}

	private void readField(String name, String value) {
		if (name.equals("loggedIn"))
			loggedIn = value.equals("1");
		else if (name.equals("loginTime"))
			loginTime = Long.parseLong(value);
		else if (name.equals("s2"))
			s2 = HexUtil.hexStr2Bytes(value);
		else if (name.equals("tgtKey"))
			tgtKey = HexUtil.hexStr2Bytes(value);
		else if (name.equals("sessionKey"))
			sessionKey = HexUtil.hexStr2Bytes(value);
		else if (name.equals("authKey"))
			authKey = HexUtil.hexStr2Bytes(value);
		else if (name.equals("a3"))
			a3 = HexUtil.hexStr2Bytes(value);
		else if (name.equals("d1"))
			d1 = HexUtil.hexStr2Bytes(value);
		else if (name.equals("secret"))
			secret = HexUtil.hexStr2Bytes(value);
		else if (name.equals("nick"))
			nickBytes = HexUtil.hexStr2Bytes(value);
		else if (name.equals("sig"))
			sigContent = HexUtil.hexStr2Bytes(value);
		else if (name.equals("mainAccount"))
			mainAccountBytes = HexUtil.hexStr2Bytes(value);
		else if (name.equals("alias"))
			alias = text(HexUtil.hexStr2Bytes(value));
		else if (name.equals("sid"))
			sid = text(HexUtil.hexStr2Bytes(value));
		else if (name.equals("store"))
			storeString = text(HexUtil.hexStr2Bytes(value));
	}

	public String toStoreString() {
		return "loggedIn=" + (loggedIn ? "1" : "0") + ";loginTime=" + loginTime + ";s2=" + hex(s2) + ";tgtKey="
				+ hex(tgtKey) + ";sessionKey=" + hex(sessionKey) + ";authKey=" + hex(authKey) + ";a3=" + hex(a3)
				+ ";d1=" + hex(d1) + ";secret=" + hex(secret) + ";nick=" + hex(nickBytes) + ";sig=" + hex(sigContent)
				+ ";mainAccount=" + hex(mainAccountBytes) + ";alias=" + hex(bytes(alias)) + ";sid=" + hex(bytes(sid))
				+ ";store=" + hex(bytes(storeString));
	}

	private static String hex(byte[] b) {
		return b == null ? "" : HexUtil.bytes2HexStr(b);
	}

	private static byte[] bytes(String s) {
		try {
			return s == null ? null : s.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	private static String text(byte[] b) {
		try {
			return new String(b, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	public SimpleAccount toSimpleAccount() {
		return new SimpleAccount(uin, sid, nickBytes == null ? "" : text(nickBytes), loggedIn);
	}

	public String getUin() {
		return uin;
	}

	public byte[] getS2() {
		return s2;
	}

	public void setS2(byte[] s2) {
		this.s2 = s2;
	}

	public byte[] getTgtKey() {
		return tgtKey;
	}

	public byte[] getSessionKey() {
		return sessionKey;
	}

	public void setSessionKey(byte[] sessionKey) {
		this.sessionKey = sessionKey;
	}

	public byte[] getAuthKey() {
		return authKey;
	}

	public void setAuthKey(byte[] authKey) {
		this.authKey = authKey;
	}

	public byte[] getA3() {
		return a3;
	}

	public void setD2(byte[] d2) {
		this.a3 = d2;
	}

	public byte[] getD1() {
		return d1;
	}

	public void setD1(byte[] d1) {
		this.d1 = d1;
	}

	public byte[] getSecret() {
		return secret;
	}

	public void setSecret(byte[] secret) {
		this.secret = secret;
	}

	public byte[] getNickBytes() {
		return nickBytes;
	}

	public void setNickBytes(byte[] nickBytes) {
		this.nickBytes = nickBytes;
	}

	public byte[] getSigContent() {
		return sigContent;
	}

	public void setSigContent(byte[] sigContent) {
		this.sigContent = sigContent;
	}

	public void setMainAccountBytes(byte[] mainAccountBytes) {
		this.mainAccountBytes = mainAccountBytes;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	/**
	 * The account as SimpleAccount.toStoreString wrote it, kept with the record.
	 */
	public void setStoreString(String storeString) {
		this.storeString = storeString;
	}

	public void setTips(String tips) {
		this.verifyToken = tips;
	}

	public String getVerifyToken() {
		return verifyToken;
	}

	public void setSsoSeq(int ssoSeq) {
		this.ssoSeq = ssoSeq;
	}

	/**
	 * The SSO sequence of the last verify-picture reply, or -1 (0 after a login reply).
	 */
	public int getState() {
		return ssoSeq;
	}

	public int getRequestId() {
		return requestId;
	}

	public void setRequestId(int requestId) {
		this.requestId = requestId;
	}

	/**
	 * Business type of the verify-picture requests: always 1, as for the other login requests.
	 */
	public int getBusinessType() {
		return 1;
	}

	public void setLastResult(int lastResult) {
		this.lastResult = lastResult;
	}

	public void setForceNew(boolean forceNew) {
		this.forceNew = forceNew;
	}

	public void setLoggedIn(boolean loggedIn) {
		this.loggedIn = loggedIn;
	}

	public void setLoginTime(long loginTime) {
		this.loginTime = loginTime;
	}

	/**
	 * A session is valid while it is logged in.
	 */
	public boolean isValid() {
		return loggedIn;
	}

	/**
	 * Always false: this app has no account-sync service.
	 */
	public boolean isSyncEnabled() {
		return false;
	}
}
