// Part of the server stand-in: not the real server, only what the app's SDK needs.
package com.tencent.stub.server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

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
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_BYTE_GRAY);
		Graphics2D g = image.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, width, height);
		g.setColor(new Color(0x20, 0x20, 0x20));
		for (int i = 0; i < code.length(); i++) {
			String glyph = DIGITS[code.charAt(i) - '0'];
			int left = MARGIN + i * (3 * SCALE + MARGIN);
			for (int p = 0; p < 15; p++) {
				if (glyph.charAt(p) == '1')
					g.fillRect(left + (p % 3) * SCALE, MARGIN + (p / 3) * SCALE, SCALE, SCALE);
			}
		}
		g.dispose();
		try {
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			ImageIO.write(image, "png", png);
			return png.toByteArray();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
