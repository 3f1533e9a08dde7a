// Part of the server stand-in: not the real server, only what the app's SDK needs.
package com.tencent.stub.server;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One account of the stand-in's data file (stubs/accounts.txt). Each line is
 * {@code uin|password|nick|flags|groups|friends}: flags "verify" asks for a verify picture at
 * password login, groups is {@code id:name,...} and friends is {@code uin:groupId,...}. Empty
 * lines and lines starting with '#' are skipped.
 */
public class Account {
	final String uin;
	final String password;
	final String nick;
	final boolean needsVerify;
	/** Friend group id to group name, in file order. */
	final Map<Byte, String> groups = new LinkedHashMap<>();
	/** Friend uin to the id of the group the friend is in, in file order. */
	final Map<Long, Byte> friends = new LinkedHashMap<>();

	Account(String uin, String password, String nick, boolean needsVerify) {
		this.uin = uin;
		this.password = password;
		this.nick = nick;
		this.needsVerify = needsVerify;
	}

	/**
	 * Reads the data file into a map from uin to account.
	 */
	public static Map<String, Account> load(File file) throws IOException {
		Map<String, Account> accounts = new LinkedHashMap<>();
		for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
			line = line.trim();
			if (line.isEmpty() || line.startsWith("#"))
				continue;
			String[] f = line.split("\\|", -1);
			if (f.length != 6)
				throw new IOException("expected 6 fields: " + line);
			Account a = new Account(f[0], f[1], f[2], f[3].contains("verify"));
			for (String[] pair : pairs(f[4]))
				a.groups.put(Byte.valueOf(pair[0]), pair[1]);
			for (String[] pair : pairs(f[5]))
				a.friends.put(Long.valueOf(pair[0]), Byte.valueOf(pair[1]));
			accounts.put(a.uin, a);
		}
		return accounts;
	}

	/** "a:b,c:d" as {a, b}, {c, d}. */
	private static List<String[]> pairs(String field) throws IOException {
		List<String[]> result = new ArrayList<>();
		for (String item : field.split(",")) {
			if (item.isEmpty())
				continue;
			String[] pair = item.split(":", 2);
			if (pair.length != 2)
				throw new IOException("expected key:value: " + item);
			result.add(pair);
		}
		return result;
	}
}
