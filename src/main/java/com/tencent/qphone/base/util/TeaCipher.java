package com.tencent.qphone.base.util;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.Random;

public class TeaCipher
{
	private int bytesDone;
	private byte[] key;
	private int counter;
	private boolean firstBlock;
	private int bufferPos;
	private byte[] outBlock;
	private int prevPos;
	private byte[] buffer;
	private int blockIndex;
	private byte[] prevBlock;
	private Random random;

	public TeaCipher()
	{
		this.firstBlock = true;
		this.random = new SecureRandom();
	}

	private static long bytesToLong(byte[] paramArrayOfByte, int paramInt1,
			int paramInt2)
	{
		long l = 0L;
		int end = paramInt2 > 8 ? paramInt1 + 8 : paramInt1 + paramInt2;
		while (paramInt1 < end)
		{
			l = l << 8 | 0xFF & paramArrayOfByte[paramInt1];
			paramInt1++;
		}
		return l >>> 32 | 4294967295L & l;
	}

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

	private byte[] randomBytes(int paramInt)
	{
		byte[] arrayOfByte = new byte[paramInt];
		this.random.nextBytes(arrayOfByte);
		return arrayOfByte;
	}

	// one 8-byte TEA block, 16 rounds
	private byte[] teaEncryptBlock(byte[] paramArrayOfByte)
	{
		int i = 16;
		try
		{
			long l1 = bytesToLong(paramArrayOfByte, 0, 4);
			long l2 = bytesToLong(paramArrayOfByte, 4, 4);
			long l5 = bytesToLong(this.key, 0, 4);
			long l6 = bytesToLong(this.key, 4, 4);
			long l7 = bytesToLong(this.key, 8, 4);
			long l8 = bytesToLong(this.key, 12, 4);
			long sum = 0L;
			while (i > 0)
			{
				sum = sum + 2654435769L & 4294967295L;
				l1 = l1 + ((l2 << 4) + l5 ^ l2 + sum ^ (l2 >>> 5) + l6) & 4294967295L;
				l2 = l2 + ((l1 << 4) + l7 ^ l1 + sum ^ (l1 >>> 5) + l8) & 4294967295L;
				i--;
			}
			ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream(8);
			DataOutputStream localDataOutputStream = new DataOutputStream(
					localByteArrayOutputStream);
			localDataOutputStream.writeInt((int) l1);
			localDataOutputStream.writeInt((int) l2);
			localDataOutputStream.close();
			return localByteArrayOutputStream.toByteArray();
		} catch (IOException e)
		{
			return null;
		}
	}

	private byte[] teaDecryptBlock(byte[] paramArrayOfByte, int paramInt)
	{
		int i = 16;
		try
		{
			long l1 = bytesToLong(paramArrayOfByte, paramInt, 4);
			long l2 = bytesToLong(paramArrayOfByte, 4 + paramInt, 4);
			long l5 = bytesToLong(this.key, 0, 4);
			long l6 = bytesToLong(this.key, 4, 4);
			long l7 = bytesToLong(this.key, 8, 4);
			long l8 = bytesToLong(this.key, 12, 4);
			long sum = 3816266640L;
			while (i > 0)
			{
				l2 = l2 - ((l1 << 4) + l7 ^ l1 + sum ^ (l1 >>> 5) + l8) & 4294967295L;
				l1 = l1 - ((l2 << 4) + l5 ^ l2 + sum ^ (l2 >>> 5) + l6) & 4294967295L;
				sum = sum - 2654435769L & 4294967295L;
				i--;
			}
			ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream(8);
			DataOutputStream localDataOutputStream = new DataOutputStream(
					localByteArrayOutputStream);
			localDataOutputStream.writeInt((int) l1);
			localDataOutputStream.writeInt((int) l2);
			localDataOutputStream.close();
			return localByteArrayOutputStream.toByteArray();
		} catch (IOException e)
		{
			return null;
		}
	}

	private byte[] encryptWithFallback(byte[] paramArrayOfByte1,
			byte[] paramArrayOfByte2, int paramInt)
	{
		paramArrayOfByte1 = decryptWithKey(paramArrayOfByte1, 0,
				paramArrayOfByte1.length, paramArrayOfByte2);
		if (paramArrayOfByte1 == null)
			paramArrayOfByte1 = randomBytes(paramInt);
		return paramArrayOfByte1;
	}

	private int nextRandomInt()
	{
		return this.random.nextInt();
	}

	private boolean decryptChunk(byte[] paramArrayOfByte, int paramInt1,
			int paramInt2)
	{
		boolean bool = true;
		this.blockIndex = 0;
		while (true)
		{
			if (this.blockIndex < 8)
			{
				if (this.bytesDone + this.blockIndex >= paramInt2)
					break;
				byte[] arrayOfByte = this.prevBlock;
				arrayOfByte[this.blockIndex] = (byte) (arrayOfByte[this.blockIndex] ^ paramArrayOfByte[(paramInt1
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
				bool = false;
			}
			break;
		}
		return bool;
	}

	private byte[] decryptBlock(byte[] paramArrayOfByte)
	{
		return teaDecryptBlock(paramArrayOfByte, 0);
	}

	private byte[] encryptWithKey(byte[] paramArrayOfByte1, int paramInt1,
			int paramInt2, byte[] paramArrayOfByte2)
	{
		this.outBlock = new byte[8];
		this.prevBlock = new byte[8];
		this.blockIndex = 1;
		this.counter = 0;
		this.prevPos = 0;
		this.bufferPos = 0;
		this.key = paramArrayOfByte2;
		this.firstBlock = true;
		// random padding length so that the output is a multiple of 8
		this.blockIndex = ((paramInt2 + 10) % 8);
		if (this.blockIndex != 0)
			this.blockIndex = (8 - this.blockIndex);
		this.buffer = new byte[10 + paramInt2 + this.blockIndex];
		this.outBlock[0] = (byte) (nextRandomInt() & 0xF8 | this.blockIndex);
		for (int i = 1; i <= this.blockIndex; i++)
		{
			this.outBlock[i] = (byte) (nextRandomInt() & 0xFF);
		}
		this.blockIndex = (1 + this.blockIndex);
		for (int i = 0; i < 8; i++)
		{
			this.prevBlock[i] = 0;
		}
		this.counter = 1;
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
		while (paramInt2 > 0)
		{
			if (this.blockIndex < 8)
			{
				this.outBlock[this.blockIndex] = paramArrayOfByte1[paramInt1];
				this.blockIndex = (1 + this.blockIndex);
				paramInt1++;
				paramInt2--;
			}
			if (this.blockIndex == 8)
				processBlock();
		}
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

	protected byte[] decryptWithKey(byte[] paramArrayOfByte1,
			int paramInt1, int paramInt2, byte[] paramArrayOfByte2)
	{
		this.prevPos = 0;
		this.bufferPos = 0;
		this.key = paramArrayOfByte2;

		// zero-filled, so the first block is read back as the decrypted bytes
		byte[] source = new byte[8 + paramInt1];

		if (!((0 == paramInt2 % 8) && (paramInt2 >= 16)))
			return null;

		this.prevBlock = teaDecryptBlock(paramArrayOfByte1, paramInt1);
		this.blockIndex = (0x7 & this.prevBlock[0]);
		int remaining = paramInt2 - this.blockIndex - 10;
		if (remaining < 0)
			return null;
		for (int i = paramInt1; i < source.length; i++)
		{
			source[i] = 0;
		}
		this.buffer = new byte[remaining];
		this.prevPos = 0;
		this.bufferPos = 8;
		this.bytesDone = 8;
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
				if (!decryptChunk(paramArrayOfByte1, paramInt1, paramInt2))
					return null;
				source = paramArrayOfByte1;
			}
		}
		int outPos = 0;
		while (remaining != 0)
		{
			if (this.blockIndex < 8)
			{
				this.buffer[outPos] = (byte) (source[(this.prevPos
						+ paramInt1 + this.blockIndex)] ^ this.prevBlock[this.blockIndex]);
				outPos++;
				remaining--;
				this.blockIndex = (1 + this.blockIndex);
			}
			if (this.blockIndex == 8)
			{
				this.prevPos = (this.bufferPos - 8);
				if (!decryptChunk(paramArrayOfByte1, paramInt1, paramInt2))
					return null;
				source = paramArrayOfByte1;
			}
		}
		// the trailing padding must decrypt to zeros
		this.counter = 1;
		while (this.counter < 8)
		{
			if (this.blockIndex < 8)
			{
				if ((source[(this.prevPos + paramInt1 + this.blockIndex)] ^ this.prevBlock[this.blockIndex]) != 0)
					return null;
				this.blockIndex = (1 + this.blockIndex);
			}
			if (this.blockIndex == 8)
			{
				this.prevPos = this.bufferPos;
				if (!decryptChunk(paramArrayOfByte1, paramInt1, paramInt2))
					return null;
				source = paramArrayOfByte1;
			}
			this.counter = (1 + this.counter);
		}
		return this.buffer;
	}

	public byte[] decrypt(byte[] paramArrayOfByte1,
			byte[] paramArrayOfByte2)
	{
		return decryptWithKey(paramArrayOfByte1, 0, paramArrayOfByte1.length,
				paramArrayOfByte2);
	}

	public byte[] encrypt(byte[] paramArrayOfByte1, byte[] paramArrayOfByte2)
	{
		return encryptWithKey(paramArrayOfByte1, 0, paramArrayOfByte1.length,
				paramArrayOfByte2);
	}
}
