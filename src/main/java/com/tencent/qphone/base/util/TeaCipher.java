/*
 * Encrypts and decrypts byte arrays with the 16-round TEA block cipher chained block to block,
 * using the first 16 bytes of the key. encrypt writes a header byte whose low three bits hold a
 * random padding length, then that many random bytes plus two more, then the data, then seven zero
 * bytes. The output is therefore the data length plus 10 plus the padding, a multiple of 8.
 * decrypt reverses this and returns null for a bad size, a bad length header or non-zero trailing
 * bytes. All working state lives in instance fields reset by each call, so calls on one instance
 * must not overlap.
 */
package com.tencent.qphone.base.util;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.Random;

public class TeaCipher
{
	/**
	 * Input bytes consumed so far while decrypting, compared against the total length in
	 * decryptChunk.
	 */
	private int bytesDone;
	private byte[] key;
	private int counter;
	private boolean firstBlock;
	/**
	 * Offset of the next 8-byte block: in buffer when encrypting, in the input when decrypting.
	 */
	private int bufferPos;
	private byte[] outBlock;
	/**
	 * Offset of the previous ciphertext block, used as the XOR partner for the next block.
	 */
	private int prevPos;
	private byte[] buffer;
	/**
	 * Position inside the current 8-byte block, shared by every stage.
	 */
	private int blockIndex;
	/**
	 * While encrypting, the previous block's value before enciphering; while decrypting, the
	 * current deciphered block.
	 */
	private byte[] prevBlock;
	private Random random;

	public TeaCipher()
	{
		this.firstBlock = true;
		this.random = new SecureRandom();
	}

	/**
	 * Big-endian read of up to eight bytes. Callers pass four, so the value fits in 32 bits and
	 * the final expression returns it unchanged; bytes 01 02 03 04 give 0x01020304.
	 */
	private static long bytesToLong(byte[] data, int offset,
			int length)
	{
		long value = 0L;
		int end = length > 8 ? offset + 8 : offset + length;
		while (offset < end)
		{
			value = value << 8 | 0xFF & data[offset];
			offset++;
		}
		return value >>> 32 | 4294967295L & value;
	}

	/**
	 * Enciphers outBlock into buffer at bufferPos. The block is XORed with the previous ciphertext
	 * (zeros for the first block), enciphered, then XORed with the previous pre-cipher value, so
	 * each ciphertext is E(P ^ C_prev) ^ X_prev. The new pre-cipher value goes to prevBlock and
	 * both offsets advance by 8.
	 */
	private void processBlock()
	{
		this.blockIndex = 0;
		while (blockIndex < 8)
		{
			if (this.firstBlock)
				this.outBlock[this.blockIndex] = (byte) (this.outBlock[this.blockIndex] ^ this.prevBlock[this.blockIndex]);
			else
				this.outBlock[this.blockIndex] = (byte) (this.outBlock[this.blockIndex] ^ this.buffer[this.prevPos
						+ this.blockIndex]);
			this.blockIndex = 1 + this.blockIndex;
		}
		System.arraycopy(teaEncryptBlock(this.outBlock), 0, this.buffer,
				this.bufferPos, 8);
		this.blockIndex = 0;
		while (blockIndex < 8)
		{
			this.buffer[(this.bufferPos + this.blockIndex)] = (byte) (this.buffer[(this.bufferPos + this.blockIndex)] ^ this.prevBlock[this.blockIndex]);
			this.blockIndex = 1 + this.blockIndex;
		}
		System.arraycopy(this.outBlock, 0, this.prevBlock, 0, 8);
		this.prevPos = this.bufferPos;
		this.bufferPos = 8 + this.bufferPos;
		this.blockIndex = 0;
		this.firstBlock = false;
	}

	private byte[] randomBytes(int length)
	{
		byte[] bytes = new byte[length];
		this.random.nextBytes(bytes);
		return bytes;
	}

	// one 8-byte TEA block, 16 rounds
	private byte[] teaEncryptBlock(byte[] block)
	{
		int rounds = 16;
		try
		{
			long v0 = bytesToLong(block, 0, 4);
			long v1 = bytesToLong(block, 4, 4);
			long k0 = bytesToLong(this.key, 0, 4);
			long k1 = bytesToLong(this.key, 4, 4);
			long k2 = bytesToLong(this.key, 8, 4);
			long k3 = bytesToLong(this.key, 12, 4);
			long sum = 0L;
			while (rounds > 0)
			{
				// sum grows by 2654435769 mod 2^32 each round; the & 4294967295L masks keep every
				// value within 32 bits inside the long.
				sum = sum + 2654435769L & 4294967295L;
				v0 = v0 + ((v1 << 4) + k0 ^ v1 + sum ^ (v1 >>> 5) + k1) & 4294967295L;
				v1 = v1 + ((v0 << 4) + k2 ^ v0 + sum ^ (v0 >>> 5) + k3) & 4294967295L;
				rounds--;
			}
			ByteArrayOutputStream bytes = new ByteArrayOutputStream(8);
			DataOutputStream out = new DataOutputStream(
					bytes);
			// The casts keep the low 32 bits, and writeInt emits them big-endian, giving 8 bytes.
			out.writeInt((int) v0);
			out.writeInt((int) v1);
			out.close();
			return bytes.toByteArray();
		} catch (IOException e)
		{
			return null;
		}
	}

	private byte[] teaDecryptBlock(byte[] data, int offset)
	{
		int rounds = 16;
		try
		{
			long v0 = bytesToLong(data, offset, 4);
			long v1 = bytesToLong(data, 4 + offset, 4);
			long k0 = bytesToLong(this.key, 0, 4);
			long k1 = bytesToLong(this.key, 4, 4);
			long k2 = bytesToLong(this.key, 8, 4);
			long k3 = bytesToLong(this.key, 12, 4);
			// Starts from the value the encrypt loop ends with: 16 × 2654435769 mod 2^32 =
			// 3816266640; the rounds then run in reverse.
			long sum = 3816266640L;
			while (rounds > 0)
			{
				v1 = v1 - ((v0 << 4) + k2 ^ v0 + sum ^ (v0 >>> 5) + k3) & 4294967295L;
				v0 = v0 - ((v1 << 4) + k0 ^ v1 + sum ^ (v1 >>> 5) + k1) & 4294967295L;
				sum = sum - 2654435769L & 4294967295L;
				rounds--;
			}
			ByteArrayOutputStream bytes = new ByteArrayOutputStream(8);
			DataOutputStream out = new DataOutputStream(
					bytes);
			out.writeInt((int) v0);
			out.writeInt((int) v1);
			out.close();
			return bytes.toByteArray();
		} catch (IOException e)
		{
			return null;
		}
	}

	/**
	 * Decrypts the whole array and substitutes length random bytes when decryption fails.
	 */
	private byte[] decryptOrRandom(byte[] data,
			byte[] key, int length)
	{
		data = decryptWithKey(data, 0,
				data.length, key);
		if (data == null)
			data = randomBytes(length);
		return data;
	}

	private int nextRandomInt()
	{
		return this.random.nextInt();
	}

	/**
	 * Advances decryption by one block. It XORs the next 8 input bytes at offset+bufferPos into
	 * prevBlock and deciphers the result, so prevBlock becomes that block's pre-cipher value.
	 * Length and bytesDone are both multiples of 8, so the early exit happens only at a block
	 * boundary once all input is used, and it returns true with nothing changed.
	 */
	private boolean decryptChunk(byte[] data, int offset,
			int length)
	{
		boolean ok = true;
		this.blockIndex = 0;
		while (true)
		{
			if (this.blockIndex < 8)
			{
				if (this.bytesDone + this.blockIndex >= length)
					break;
				this.prevBlock[this.blockIndex] = (byte) (this.prevBlock[this.blockIndex] ^ data[(offset
						+ this.bufferPos + this.blockIndex)]);
				this.blockIndex = (1 + this.blockIndex);
				continue;
			}
			this.prevBlock = decryptBlock(this.prevBlock);
			if (this.prevBlock != null)
			{
				this.bytesDone = (8 + this.bytesDone);
				this.bufferPos = (8 + this.bufferPos);
				this.blockIndex = 0;
			} else
			{
				// A null block makes every caller return null for the whole message.
				ok = false;
			}
			break;
		}
		return ok;
	}

	private byte[] decryptBlock(byte[] block)
	{
		return teaDecryptBlock(block, 0);
	}

	/**
	 * Builds buffer as header, padding, two random bytes, data and seven zeros. Every full 8-byte
	 * block goes through processBlock as soon as it fills.
	 */
	private byte[] encryptWithKey(byte[] data, int offset,
			int length, byte[] key)
	{
		this.outBlock = new byte[8];
		this.prevBlock = new byte[8];
		this.blockIndex = 1;
		this.counter = 0;
		this.prevPos = 0;
		this.bufferPos = 0;
		this.key = key;
		this.firstBlock = true;
		// random padding length so that the output is a multiple of 8
		this.blockIndex = ((length + 10) % 8);
		// With 5 data bytes, (5+10)%8 = 7, giving 1 padding byte and a 16-byte result; with 6
		// bytes the remainder is 0, giving no padding and also 16 bytes.
		if (this.blockIndex != 0)
			this.blockIndex = (8 - this.blockIndex);
		this.buffer = new byte[10 + length + this.blockIndex];
		// The high five bits are random and the low three hold the padding length, which decrypt
		// reads back with & 7.
		this.outBlock[0] = (byte) (nextRandomInt() & 0xF8 | this.blockIndex);
		for (int i = 1; i <= this.blockIndex; i++)
		{
			this.outBlock[i] = (byte) (nextRandomInt() & 0xFF);
		}
		// Next free slot after the header and padding.
		this.blockIndex = (1 + this.blockIndex);
		for (int i = 0; i < 8; i++)
		{
			this.prevBlock[i] = 0;
		}
		this.counter = 1;
		// These loops advance only while the block has room, and processBlock empties a full
		// block, so filling carries across block boundaries.
		while (this.counter <= 2)
		{
			if (this.blockIndex < 8)
			{
				this.outBlock[this.blockIndex] = (byte) (nextRandomInt() & 0xFF);
				this.blockIndex = (1 + this.blockIndex);
				this.counter = (1 + this.counter);
			}
			if (this.blockIndex == 8)
				processBlock();
		}
		while (length > 0)
		{
			if (this.blockIndex < 8)
			{
				this.outBlock[this.blockIndex] = data[offset];
				this.blockIndex = (1 + this.blockIndex);
				offset++;
				length--;
			}
			if (this.blockIndex == 8)
				processBlock();
		}
		// The total length is a multiple of 8, so the last zero fills the final block exactly and
		// processBlock writes it.
		this.counter = 1;
		while (this.counter <= 7)
		{
			if (this.blockIndex < 8)
			{
				this.outBlock[this.blockIndex] = 0;
				this.blockIndex = (1 + this.blockIndex);
				this.counter = (1 + this.counter);
			}
			if (this.blockIndex == 8)
				processBlock();
		}
		return this.buffer;
	}

	/**
	 * Reverses encryptWithKey over data from offset for length bytes. It reads the padding length
	 * from the first deciphered block and skips the padding and the two random bytes. It rebuilds
	 * each plaintext byte as the previous ciphertext byte XOR the deciphered block. Finally it
	 * requires the trailing seven bytes to be zero.
	 */
	protected byte[] decryptWithKey(byte[] data,
			int offset, int length, byte[] key)
	{
		this.prevPos = 0;
		this.bufferPos = 0;
		this.key = key;

		// zero-filled, so the first block is read back as the decrypted bytes
		byte[] source = new byte[8 + offset];

		// Header, random bytes and the zero tail take at least 10 bytes, so the smallest valid
		// input is two blocks.
		if (!((0 == length % 8) && (length >= 16)))
			return null;

		this.prevBlock = teaDecryptBlock(data, offset);
		this.blockIndex = (0x7 & this.prevBlock[0]);
		// Plaintext length is total minus padding minus 10; 16 bytes with padding 1 give 5, and a
		// negative result is rejected.
		int remaining = length - this.blockIndex - 10;
		if (remaining < 0)
			return null;
		for (int i = offset; i < source.length; i++)
		{
			source[i] = 0;
		}
		this.buffer = new byte[remaining];
		this.prevPos = 0;
		this.bufferPos = 8;
		this.bytesDone = 8;
		// Skips the header and padding; the loop below skips the two random bytes.
		this.blockIndex = (1 + this.blockIndex);
		this.counter = 1;
		while (this.counter <= 2)
		{
			if (this.blockIndex < 8)
			{
				this.blockIndex = (1 + this.blockIndex);
				this.counter = (1 + this.counter);
			}
			if (this.blockIndex == 8)
			{
				if (!decryptChunk(data, offset, length))
					return null;
				// From here on, the XOR partner is the ciphertext in data at prevPos instead of
				// the zero array.
				source = data;
			}
		}
		int outPos = 0;
		while (remaining != 0)
		{
			if (this.blockIndex < 8)
			{
				this.buffer[outPos] = (byte) (source[(this.prevPos
						+ offset + this.blockIndex)] ^ this.prevBlock[this.blockIndex]);
				outPos++;
				remaining--;
				this.blockIndex = (1 + this.blockIndex);
			}
			if (this.blockIndex == 8)
			{
				// bufferPos already points past the block just used, so minus 8 is the ciphertext
				// block that pairs with the next deciphered block.
				this.prevPos = (this.bufferPos - 8);
				if (!decryptChunk(data, offset, length))
					return null;
				source = data;
			}
		}
		// the trailing padding must decrypt to zeros
		this.counter = 1;
		while (this.counter < 8)
		{
			if (this.blockIndex < 8)
			{
				if ((source[(this.prevPos + offset + this.blockIndex)] ^ this.prevBlock[this.blockIndex]) != 0)
					return null;
				this.blockIndex = (1 + this.blockIndex);
			}
			if (this.blockIndex == 8)
			{
				this.prevPos = this.bufferPos;
				if (!decryptChunk(data, offset, length))
					return null;
				source = data;
			}
			this.counter = (1 + this.counter);
		}
		return this.buffer;
	}

	/**
	 * Returns null when data is not a valid ciphertext under key.
	 */
	public byte[] decrypt(byte[] data,
			byte[] key)
	{
		return decryptWithKey(data, 0, data.length,
				key);
	}

	/**
	 * The random header makes the output differ on every call; its length is the data length plus
	 * 10, rounded up to a multiple of 8.
	 */
	public byte[] encrypt(byte[] data, byte[] key)
	{
		return encryptWithKey(data, 0, data.length,
				key);
	}
}
