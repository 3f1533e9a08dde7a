// Part of the server stand-in: not the real server, only what the app needs.
package com.tencent.stub.server;

/**
 * An album of one account. Photos shared from the app go to the account's shared album (the one
 * with the default name); albums synced from the phone keep their folder name and are seen only
 * by the owner: in its cloud album lists, and as one post in its friends' feed.
 */
final class Album {
	final String id;
	final long owner;
	final String name;
	final boolean shared;

	Album(String id, long owner, String name, boolean shared) {
		this.id = id;
		this.owner = owner;
		this.name = name;
		this.shared = shared;
	}
}
