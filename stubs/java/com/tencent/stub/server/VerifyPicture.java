// Part of the server stand-in: not the real server, only what the app's SDK needs.
package com.tencent.stub.server;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Draws a verify code (digits) as a small grey-scale PNG: dark digits from a 3x5 pixel font,
 * scaled up, on white.
 */
class VerifyPicture {
	private static final String[] DIGITS = {
			"111101101101111", "010110010010111", "111001111100111", "111001111001111", "101101111001001",
			"111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111" };
	private static final int SCALE = 6;
	private static final int MARGIN = 6;

	static byte[] draw(String code) {
		int width = MARGIN + code.length() * (3 * SCALE + MARGIN);
		int height = 5 * SCALE + 2 * MARGIN;
		byte[][] pixels = new byte[height][width];
		for (byte[] row : pixels)
			Arrays.fill(row, (byte) 0xFF);
		for (int i = 0; i < code.length(); i++) {
			String glyph = DIGITS[code.charAt(i) - '0'];
			int left = MARGIN + i * (3 * SCALE + MARGIN);
			for (int p = 0; p < 15; p++) {
				if (glyph.charAt(p) != '1')
					continue;
				for (int y = 0; y < SCALE; y++)
					for (int x = 0; x < SCALE; x++)
						pixels[MARGIN + (p / 3) * SCALE + y][left + (p % 3) * SCALE + x] = 0x20;
			}
		}
		try {
			ByteArrayOutputStream raw = new ByteArrayOutputStream();
			try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
				for (byte[] row : pixels) {
					z.write(0);
					z.write(row);
				}
			}
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(png);
			out.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n' });
			ByteArrayOutputStream header = new ByteArrayOutputStream();
			DataOutputStream h = new DataOutputStream(header);
			h.writeInt(width);
			h.writeInt(height);
			h.write(new byte[] { 8, 0, 0, 0, 0 });
			chunk(out, "IHDR", header.toByteArray());
			chunk(out, "IDAT", raw.toByteArray());
			chunk(out, "IEND", new byte[0]);
			return png.toByteArray();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
		byte[] t = type.getBytes(StandardCharsets.US_ASCII);
		CRC32 crc = new CRC32();
		crc.update(t);
		crc.update(data);
		out.writeInt(data.length);
		out.write(t);
		out.write(data);
		out.writeInt((int) crc.getValue());
	}
}
