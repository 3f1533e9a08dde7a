// Part of the server stand-in: not the real server, only what the app needs.
package com.tencent.stub.server;

import com.qq.jce.wup.UniPacket;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;

import AlviRen.AlviRenPartReq;
import AlviRen.AlviRenPartRsp;
import AlviRen.AlviRenPicAllReq;
import AlviRen.AlviRenPicAllRsp;
import AlviRen.AlviRenPicInfoReq;
import AlviRen.AlviRenPicInfoRsp;
import AlviRen.QpaiAlbumInfo;
import AlviRen.QpaiPicInfo;
import AlviRen.SvcResponseRetHead;
import FenneTia.TSuiPaiPhoto;

/**
 * The photo upload socket (the user config's iPartUploadPort). A frame, each way, is 0x04, a
 * 27-byte header (byte 15 = 0x64, bytes 19-22 the frame length, bytes 23-26 the body length, both
 * big-endian; the rest 0), the body (a UniPacket) and 0x05; a connection carries any number of
 * request and reply pairs. upload_part_data stores a part at its offset of the file being
 * uploaded under the account and md5; upload_pic_info turns that file into a photo,
 * upload_pic_all does the same with the whole file it carries; after PhotoStore.refuseNextUpload
 * the next of these two is refused (retCode -2). The account is the request head's iUin. Each
 * reply goes out in one write, as the app reads it with one read of at most 1024 bytes.
 */
class UploadServer {
	private static final int HEADER = 27;
	/** The reason a refused upload's reply gives. */
	private static final String REFUSED = "服务器拒绝了这次上传";

	private final PhotoStore store;
	private final ServerSocket socket;

	UploadServer(int port, PhotoStore store) throws IOException {
		this.store = store;
		socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		Thread acceptor = new Thread(this::acceptLoop, "StubServer-upload");
		acceptor.setDaemon(true);
		acceptor.start();
	}

	int getPort() {
		return socket.getLocalPort();
	}

	private void acceptLoop() {
		while (!socket.isClosed()) {
			try {
				Socket s = socket.accept();
				Thread t = new Thread(() -> serve(s), "StubServer-upload-conn");
				t.setDaemon(true);
				t.start();
			} catch (IOException e) {
				if (!socket.isClosed())
					System.err.println("StubServer upload: accept failed: " + e);
			}
		}
	}

	private void serve(Socket s) {
		try {
			DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
			OutputStream out = s.getOutputStream();
			int first;
			while ((first = in.read()) != -1) {
				if (first != 4)
					throw new IOException("frame starts with " + first);
				byte[] header = new byte[HEADER];
				in.readFully(header);
				byte[] body = new byte[ByteBuffer.wrap(header).getInt(23)];
				in.readFully(body);
				if (in.read() != 5)
					throw new IOException("frame does not end with 5");
				byte[] reply = answer(body);
				if (reply == null)
					continue;
				out.write(frame(reply));
				out.flush();
			}
		} catch (Exception e) {
			if (!socket.isClosed())
				System.err.println("StubServer upload: connection failed: " + e);
		} finally {
			closeQuietly(s);
		}
	}

	private static byte[] frame(byte[] body) {
		ByteBuffer b = ByteBuffer.allocate(body.length + HEADER + 2);
		b.put((byte) 4);
		b.put(new byte[15]);
		b.put((byte) 0x64);
		b.put(new byte[3]);
		b.putInt(body.length + HEADER + 2);
		b.putInt(body.length);
		b.put(body);
		b.put((byte) 5);
		return b.array();
	}

	/** The reply packet to the request packet, or null for an unknown function. */
	byte[] answer(byte[] body) {
		UniPacket in = new UniPacket();
		in.setEncodeName("UTF-8");
		in.decode(body);
		Object rsp;
		synchronized (store) {
			switch (in.getFuncName()) {
			case "upload_part_data":
				rsp = part(PhotoService.read(in, new AlviRenPartReq()));
				break;
			case "upload_pic_info":
				AlviRenPicInfoReq info = PhotoService.read(in, new AlviRenPicInfoReq());
				byte[] file = store.partUploads.remove(info.requestHead.iUin + "/" + info.sMD5);
				if (refused()) {
					AlviRenPicInfoRsp no = new AlviRenPicInfoRsp();
					no.responseHead = head(-2, REFUSED);
					rsp = no;
				} else
					rsp = picInfo(file == null ? null : store(info.requestHead.iUin, info.stAlbumInfo, info.stPicInfo, info.sMD5, file));
				break;
			case "upload_pic_all":
				AlviRenPicAllReq all = PhotoService.read(in, new AlviRenPicAllReq());
				if (refused()) {
					AlviRenPicAllRsp no = new AlviRenPicAllRsp();
					no.responseHead = head(-2, REFUSED);
					rsp = no;
				} else
					rsp = picAll(store(all.requestHead.iUin, all.stAlbumInfo, all.stPicInfo, all.sMD5, all.stPart.vData));
				break;
			default:
				return null;
			}
		}
		UniPacket out = new UniPacket();
		out.setEncodeName("UTF-8");
		out.setServantName("QQPhotoSvc");
		out.setFuncName(in.getFuncName());
		out.setRequestId(in.getRequestId());
		out.put(rsp.getClass().getSimpleName(), Structs.fill(rsp));
		return out.encode();
	}

	/** Whether this upload is refused (see {@link PhotoStore#refuseNextUpload}); only one is. */
	private boolean refused() {
		boolean refused = store.refuseNext;
		store.refuseNext = false;
		return refused;
	}

	/** Copies the part into the account's file of that md5; the next part starts after it. */
	private AlviRenPartRsp part(AlviRenPartReq req) {
		String key = req.requestHead.iUin + "/" + req.sMD5;
		byte[] file = store.partUploads.get(key);
		if (file == null || file.length != req.stPart.iTotal) {
			file = new byte[(int) req.stPart.iTotal];
			store.partUploads.put(key, file);
		}
		byte[] data = req.stPart.vData;
		AlviRenPartRsp rsp = new AlviRenPartRsp();
		rsp.sCookie = req.sMD5;
		if (req.stPart.iOffset < 0 || req.stPart.iOffset + data.length > file.length) {
			rsp.responseHead = head(-1, "分片超出文件长度");
			rsp.iNext = 0;
			return rsp;
		}
		System.arraycopy(data, 0, file, (int) req.stPart.iOffset, data.length);
		rsp.responseHead = head(0, "");
		rsp.iNext = req.stPart.iOffset + data.length;
		return rsp;
	}

	/** Stores the file as a photo in the album the request names (see {@link PhotoStore#album}). */
	private TSuiPaiPhoto store(long uin, QpaiAlbumInfo album, QpaiPicInfo pic, String md5, byte[] file) {
		String albumId = album == null ? "" : album.sAlbumID;
		String albumName = album == null ? "" : album.sAlbumName;
		String desc = pic == null || pic.sDesc == null ? "" : pic.sDesc;
		int effect = pic == null ? 0 : pic.iBitmap;
		return store.addPhoto(store.album(uin, albumId, albumName), md5, file, desc, effect).info;
	}

	private AlviRenPicInfoRsp picInfo(TSuiPaiPhoto photo) {
		AlviRenPicInfoRsp rsp = new AlviRenPicInfoRsp();
		if (photo == null) {
			rsp.responseHead = head(-1, "没有收到文件数据");
			return rsp;
		}
		rsp.responseHead = head(0, "");
		rsp.sSURL = photo.sSmallURL;
		rsp.sBURL = photo.sHiBigURL;
		rsp.sAlbumID = photo.sAlbumid;
		rsp.sPhotoID = photo.sPhotoId;
		rsp.sSloc = photo.sSloc;
		rsp.iWidth = photo.iWidth;
		rsp.iHeight = photo.iHeight;
		return rsp;
	}

	private AlviRenPicAllRsp picAll(TSuiPaiPhoto photo) {
		AlviRenPicAllRsp rsp = new AlviRenPicAllRsp();
		rsp.responseHead = head(0, "");
		rsp.sSURL = photo.sSmallURL;
		rsp.sBURL = photo.sHiBigURL;
		rsp.sAlbumID = photo.sAlbumid;
		rsp.sPhotoID = photo.sPhotoId;
		rsp.sSloc = photo.sSloc;
		rsp.iWidth = photo.iWidth;
		rsp.iHeight = photo.iHeight;
		return rsp;
	}

	/** The store's reply head in the upload structs' own head type. */
	private SvcResponseRetHead head(int retCode, String resultDes) {
		FenneTia.SvcResponseRetHead h = store.head(retCode, resultDes);
		SvcResponseRetHead head = new SvcResponseRetHead();
		head.retCode = h.retCode;
		head.resultDes = h.resultDes;
		head.versionCode = h.versionCode;
		head.serverTime = h.serverTime;
		head.extend = h.extend;
		return head;
	}

	private static void closeQuietly(Socket s) {
		try {
			s.close();
		} catch (IOException e) {
			// already closed
		}
	}
}
