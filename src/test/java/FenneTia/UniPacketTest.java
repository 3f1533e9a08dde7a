package FenneTia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.qq.jce.wup.UniPacket;
import java.util.ArrayList;
import java.util.HashMap;
import org.junit.Test;

/** A request and a reply go through UniPacket the way PhotoRequest and its listeners use it. */
public class UniPacketTest {

    private static UniPacket roundTrip(String func, String key, Object value) {
        UniPacket packet = new UniPacket();
        packet.setEncodeName("UTF-8");
        packet.setServantName("QQPhotoSvc");
        packet.setFuncName(func);
        packet.put(key, value);
        UniPacket decoded = new UniPacket();
        decoded.setEncodeName("UTF-8");
        decoded.decode(packet.encode());
        assertEquals(func, decoded.getFuncName());
        return decoded;
    }

    @Test
    public void requestAndReplyComeBackEqual() {
        ArrayList<String> md5s = new ArrayList<String>();
        md5s.add("0123456789abcdef0123456789abcdef");
        ArrayList<byte[]> md5Bytes = new ArrayList<byte[]>();
        md5Bytes.add(new byte[] {1, 2, 3});
        AlviRenCheckFileExsitReq request = new AlviRenCheckFileExsitReq(
                new SvcRequestHead((short) 1, "license", "", 10001L, (short) 2, 3, "android"), md5s, md5Bytes);
        assertEquals(request, roundTrip("AlviRenCheckFileExsitReq", "AlviRenCheckFileExsitReq", request).get("AlviRenCheckFileExsitReq"));

        HashMap<String, Integer> found = new HashMap<String, Integer>();
        found.put("0123456789abcdef0123456789abcdef", 1);
        ArrayList<CheckFileExsitResult> results = new ArrayList<CheckFileExsitResult>();
        CheckFileExsitResult result = new CheckFileExsitResult();
        result.vMD5 = new byte[] {4, 5, 6};
        result.iResult = 1;
        results.add(result);
        SvcResponseRetHead head = new SvcResponseRetHead();
        head.resultDes = "ok";
        AlviRenCheckFileExsitRsp reply = new AlviRenCheckFileExsitRsp(head, found, results);
        UniPacket decoded = roundTrip("AlviRenCheckFileExsitReq", "AlviRenCheckFileExsitRsp", reply);
        assertEquals(reply, decoded.get("AlviRenCheckFileExsitRsp"));
        assertNull(decoded.getByClass("missing", new AlviRenCheckFileExsitRsp()));
    }
}
