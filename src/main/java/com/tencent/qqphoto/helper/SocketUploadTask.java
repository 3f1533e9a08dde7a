/*
 * Uploads photo data over a non-blocking socket and turns the server's reply into task progress,
 * results and errors for a callback listener. The constructor connects at once; uploadPart then
 * encodes the subclass's request body into a named packet, frames it and hands it to sendPacket.
 * sendPacket writes the frame, reads one reply, decodes it and updates the task's offset, cookie,
 * pause state and album id by reply type and return code. The channel and selector fields are
 * shared by connect, sendPacket and closeChannels, and a failed send closes and reopens them
 * before the next attempt.
 */
package com.tencent.qqphoto.helper;

import AlviRen.QpaiAlbumInfo;
import AlviRen.QpaiPartInfo;
import AlviRen.QpaiPicInfo;
import AlviRen.QpaiQuanInfo;
import AlviRen.AlviRenPartRsp;
import AlviRen.AlviRenPicAllRsp;
import AlviRen.AlviRenPicInfoRsp;

import android.content.Context;

import com.qq.jce.wup.UniPacket;
import com.tencent.qqphoto.helper.request.PartUploadRequest;
import com.tencent.qqphoto.http.PacketBuilder;
import com.tencent.qqphoto.ui.model.PhotoUploadTask;

import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.ArrayList;

public abstract class SocketUploadTask extends BaseSuiPai
{
  private int connectTimeout;
  private static String logTag = "AlviRenBusiness";
  /**
   * When true, a successful picture reply does not store the returned album id under the task's
   * album name.
   */
  public boolean albumCached = false;

  // Frame layout: 0x04, header, body, 0x05
  private boolean sendPacket(PhotoUploadTask task, byte header[], byte body[])
  {
	try {
		long writeStart = System.currentTimeMillis();
	    byte frameMarks[] = new byte[2];
	    frameMarks[0] = 4;
	    frameMarks[1] = 5;
	    // The frame is one start mark, header, body and one end mark, so a 16-byte header with a
	    // 100-byte body needs 118 bytes.
	    int i = frameMarks.length + header.length + body.length;
	    ByteBuffer outBuffer = ByteBuffer.allocate(i);
	    outBuffer.put(frameMarks, 0, 1);
	    outBuffer.put(header);
	    outBuffer.put(body);
	    outBuffer.put(frameMarks, 1, 1);
	    // Flipping sets the limit to the bytes just written and the position to 0, so the write
	    // loop sends exactly the frame.
	    outBuffer.flip();
	    do {
	      if (outBuffer.remaining() <= 0) {
	        break;
	      }
	      // Registering again only resets the interest set; each pass waits up to 30 seconds, and
	      // a pass with nothing ready gives up with false so uploadPart can retry.
	      channel.register(selector, SelectionKey.OP_WRITE);
	      i = selector.select(30000L);
	      if (i == 0) {
	        System.err.println((new StringBuilder("upload write timeout, cost: ")).append(System.currentTimeMillis() - writeStart).toString());
	        return false;
	      }
	      i = channel.write(outBuffer);
	      // The selector never removes keys from its selected set by itself, so it is cleared to
	      // keep a stale entry out of the next select.
	      selector.selectedKeys().clear();
	    } while (true);
	    outBuffer.clear();
	    long readStart = System.currentTimeMillis();
	    // A single read of at most 1024 bytes is taken as the whole reply.
	    channel.register(selector, SelectionKey.OP_READ);
	    i = selector.select(30000L);
	    if (i == 0) {
	      System.err.println((new StringBuilder("upload read timeout - cost:")).append(System.currentTimeMillis() - readStart).toString());
	      return false;
	    } else {
	      ByteBuffer inBuffer = ByteBuffer.allocate(1024);
	      // A return of -1 means the peer closed the stream, which is treated as a failed send.
	      i = channel.read(inBuffer);
	      if(i != -1){
	         header = new byte[i];
	         inBuffer.flip();
	         inBuffer.get(header, 0, i);
         // With 4 here the payload size works out to the reply length minus 28, so a 100-byte
         // reply yields 72 bytes copied from index 28; a reply under 28 bytes throws and is
         // reported through notifyError.
         i = 4;
         try {
                UniPacket packet = new UniPacket();
                // the packet payload follows a 28-byte response header
                byte[] payloadBytes = new byte[header.length - 1 - 23 - i - 1 + 1];
                System.arraycopy(header, 28, payloadBytes, 0, payloadBytes.length);
                packet.setEncodeName("UTF-8");
                packet.decode(payloadBytes);
                // The subclass supplies the key; the reply's type picks the branch below, and any
                // other type leaves the task unchanged.
                Object jce = packet.get(getResponseKey());
                if (jce instanceof AlviRenPartRsp) {
                    AlviRenPartRsp rsp = (AlviRenPartRsp)jce;
                    // Return code 0 stores the server cookie and next offset and resumes the task,
                    // 1 pauses and waits for a fresh session, -1 deletes the stored response, -205
                    // pauses but still keeps the cookie and offset, and anything else keeps only
                    // the offset and pauses.
                    if (rsp.responseHead.retCode == 0) {
                        task.serverUrl = rsp.sCookie;
                        task.start = rsp.iNext;
                        task.paused = false;
                        updateProgress(task, false, true);
                    } else
                    if (rsp.responseHead.retCode == 1)
                    {
                        task.paused = true;
                        waitBeforeRetry();
                    } else
                    if (rsp.responseHead.retCode == -1)
                    {
                        deleteResponse(SuiPaiApplication.getUinString(), task.md5);
                    } else
                    if (rsp.responseHead.retCode == -205)
                    {
                        task.paused = true;
                        task.serverUrl = rsp.sCookie;
                        task.start = rsp.iNext;
                        updateProgress(task, false, true);
                    } else {
                        task.start = rsp.iNext;
                        task.paused = true;
                    }
                } else
                if (jce instanceof AlviRenPicAllRsp)
                {
                    AlviRenPicAllRsp rsp = (AlviRenPicAllRsp)jce;
                    task.remark = rsp.responseHead.resultDes;
                    // On success the album id is saved on the task, progress is forced to 100, and
                    // the listener gets the finished task.
                    if (rsp.responseHead.retCode == 0)
                    {
                        task.albumId = rsp.sAlbumID;
                        updateProgress(task, true, true);
                        if(!albumCached)
                        	SuiPaiApplication.putExtra(task.albumName, rsp.sAlbumID);
                        listener.onResult(task);
                    } else
                    if (rsp.responseHead.retCode == 1)
                    {
                        waitBeforeRetry();
                        listener.onResultWithMessage(task, "需要更换token，上传失败");
                    } else {
                        listener.onResultWithMessage(task, "返回码不正确，文件上传失败");
                        (new StringBuilder("返回码不正确，单张文件上传失败。返回码：")).append(rsp.responseHead.retCode).toString();
                    }
                    // A cancelled task also gets onFailure after its result message.
                    if (task.cancelled)
                        listener.onFailure("done.....");
                } else
                if (jce instanceof AlviRenPicInfoRsp)
                {
                    AlviRenPicInfoRsp rsp = (AlviRenPicInfoRsp)jce;
                    task.remark = rsp.responseHead.resultDes;
                    if (rsp.responseHead.retCode == 0)
                    {
                        task.albumId = rsp.sAlbumID;
                        updateProgress(task, true, true);
                        if(!albumCached)
                        	SuiPaiApplication.putExtra(task.albumName, rsp.sAlbumID);
                        // Unlike the all-pictures reply, success here also deletes the stored
                        // response for this user and file md5.
                        deleteResponse(SuiPaiApplication.getUinString(), task.md5);
                        listener.onResult(task);
                    } else
                    if (rsp.responseHead.retCode == 1)
                    {
                        waitBeforeRetry();
                        listener.onResultWithMessage(task, "需要更换token，上传失败");
                    } else {
                        listener.onResultWithMessage(task, "返回码不正确，文件上传失败");
                        (new StringBuilder("返回码不正确，单张文件上传失败。返回码：")).append(rsp.responseHead.retCode).toString();
                    }
                    if (task.cancelled)
                        listener.onFailure("done.....");
                }
         } catch (Exception exception) {
                 notifyError(task);
         }
         inBuffer.clear();
         selector.selectedKeys().clear();
         return true;
        }else{
              System.err.println("upload read error");
              return false;
        }  
	    }
	} catch (Exception e) {
		e.printStackTrace();
		return false;
	}
   }

  public static QpaiAlbumInfo createAlbumInfo(String name, String album_id){
	  return new QpaiAlbumInfo(name, album_id);
  }
  
  public static QpaiPartInfo createPartInfo(long offset, long end, long total, int length, int checkSum, byte[] data){
	  // The first argument is always 1 and the string argument always empty for parts built here.
	  return new QpaiPartInfo(1, offset, end, total, length, checkSum, "", data);
  }
  
  public static QpaiPicInfo createPicInfo(int flag, int version, String upload_id, ArrayList quanList, long upload_size){
	return new QpaiPicInfo(flag, version, upload_id, quanList, upload_size);
  }
  
  public static ArrayList createQuanInfoList(){
	  QpaiQuanInfo quanInfo = new QpaiQuanInfo();
	  ArrayList list = new ArrayList();
	  list.add(quanInfo);
	  return list;
  }
   
  // Opens the shared channel and waits up to a second for the connection to complete.
  private boolean connect(){
	  channel = SuiPaiApplication.openChannel();
	  boolean connected = (channel != null);
		if(connected){
			// The flag is reset so that only the full success path below returns true.
			connected = false;			
		}else{
			return false;
		}
		try {
			selector = Selector.open();
			channel.register(selector, SelectionKey.OP_CONNECT);
			 // Waits at most one second for the connect to become ready; if it does not, both
			 // channel and selector are closed and false is returned.
			 int readyKeys = selector.select(1000L);
			 if(readyKeys == 0){
				 channel.close();
				 selector.close();
				 return connected;
			 }
			 // A non-blocking connect stays pending until finishConnect completes it.
			 if(channel.isConnectionPending()){
				 channel.finishConnect();
			 }
			 selector.selectedKeys().clear();
			 connected = true;
		} catch (Exception e) {
			e.printStackTrace();
			closeChannels();
		}
	 return connected; 	
  }

	/**
	 * Tries up to five connects 500 ms apart and does not report the outcome; if all fail, the
	 * next send fails and is retried by uploadPart.
	 */
	private void connectWithRetry() {
		int i = 5;
		for (; i > 0; i--) {
			if (!connect()) {
				try {
					Thread.sleep(500);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				break;
			}
		}
	}
  
  /**
   * Reinitialises the session and then blocks the calling thread for 5 seconds before the caller
   * continues.
   */
  private void waitBeforeRetry()
    throws InterruptedException
  {
        SuiPaiApplication.initSessionHelper(context);
  	    Thread.sleep(5000L);
  }
  
  public final void uploadPart(PhotoUploadTask task) 
  {
	try {
		updateProgress(task, false, false);
		UniPacket packet = new UniPacket();
		packet.setEncodeName("UTF-8");
		packet.setServantName("QQPhotoSvc");
		packet.setFuncName(getFuncName());
		packet.put(getPacketKey(), getRequestBody());
		byte body[] = packet.encode();
		// The header is built from the body length alone, so it must be rebuilt whenever the body
		// changes.
		byte header[] = PacketBuilder.buildPacket(body.length);
		// Up to three send attempts; after a failure the channels are closed, the thread sleeps 15
		// seconds and a new connection is tried.
		int i = 3;
		for(; i > 0; i--)
		{
			if(sendPacket(task, header, body))
			{
				break;
			}
			System.out.println((new StringBuilder("send error, reconnect for the ")).append(i - 1).append("times").toString());
			closeChannels();
			Thread.sleep(15000L);
			connectWithRetry();
		}

		// The counter reaches 0 only when all three attempts failed, because a successful send
		// breaks out with the counter still above 0.
		if(i == 0){
			System.err.println("upload part error!!!");
			legacyMode = this instanceof PartUploadRequest;
			notifyError(task);
			closeChannels();
		}
		return;
	} catch (Exception e) {
		e.printStackTrace();
		notifyError(task);
	}
  }
  
  /**
   * updateError recomputes the percentage from the task's offset, and setFinishFlag then overrides
   * it with 100; the listener hears about every call.
   */
  public final void updateProgress(PhotoUploadTask photoUploadTask, boolean setFinishFlag, boolean updateError)
  {
	  if(updateError){
		  // Progress is start/total capped at 99, so 512 of 2048 gives 25; a total of 0 with start
		  // 0 gives NaN, which casts to 0, while a positive start gives infinity, which is capped
		  // to 99.
		  int percent = (int)((float)photoUploadTask.start / photoUploadTask.total * 100F);
		  photoUploadTask.progress=percent < 100 ? percent : 99;
	  }
	  if(setFinishFlag){
		  photoUploadTask.errorCode = 100;
		  photoUploadTask.progress = 100;
	  }
	  listener.onProgress(photoUploadTask);
  }

  protected abstract Object getRequestBody();
  
  protected abstract String getFuncName();
  
  protected abstract String getPacketKey();
  
  protected abstract String getResponseKey();
  
  
  /**
   * Set after all send attempts fail: true when this task is a PartUploadRequest, false otherwise.
   */
  protected boolean legacyMode;
  protected Object payload;  
  public ArrayList pendingParts = null;
  public PhotoTaskCallback listener = null;
  public boolean cancelled = false;
  public boolean finishedFlag = false;

  
  public final void setCancelled(boolean b){
	  cancelled = b;
  }
  
  /**
   * The connection is opened here, so channel and selector are ready before the first uploadPart
   * call.
   */
  protected SocketUploadTask (Context context, PhotoTaskCallback listener) {
	  super(context);
	  connectTimeout = 120;
	  pendingParts = null;
	  this.listener = null;
	  cancelled = false;
	  finishedFlag = false;
	  albumCached = false;
	  this.listener = listener;
	  connectWithRetry();
  }
  
  public SocketChannel channel;
  public Selector selector;
  
  /**
   * Sends a stop message for the task and, if the task was cancelled, a final onFailure.
   */
  public final void notifyError(PhotoUploadTask task){
	  listener.onResultWithMessage(task, "异常停止");
	  if(task.cancelled){
		  listener.onFailure("done.....");
	  }
  }

  /**
   * Closes the socket resources when the object is collected, in case closeChannels was not
   * called.
   */
  @Override
  protected void finalize() throws Throwable 
   {
	  super.finalize();
	  closeChannels(); 	
   }
  
  /**
   * Each close has its own try, so a null or failing channel does not stop the selector from being
   * closed.
   */
  public final void closeChannels(){
	  try {
		channel.close();  
	  }catch (Exception e) {
		// close failures are ignored
	  }
	  try {
		selector.close();  
	  }catch (Exception e) {
		// close failures are ignored
	  }
	  
  }

}
