/*
 * Computes the MD5 digest of a string and returns it as 32 uppercase hex characters. md5Hex resets
 * the state and feeds the bytes to update. update buffers partial 64-byte blocks and runs
 * processBlock on each full block. finish then appends padding and the bit length and writes the
 * four state words out low byte first. All working arrays belong to the instance and are reused,
 * so one instance can compute only one hash at a time.
 */
package com.meldetra.LiuyaoPaipan.text;

// MD5 digest of a string, returned as uppercase hex
public class Md5Digest {

	/**
	 * Holds the most recent result and is overwritten on each md5Hex call.
	 */
	public String hexResult;
	private long state[];
	/**
	 * Message length in bits: the low part is in [0] and the carry is in [1].
	 */
	private long bitCount[];
	private byte buffer[];
	private byte digestBytes[];
	static final byte padding[];
	static final char[] hexDigits = {
		'0', '1', '2', '3', '4', '5', '6', '7',
		'8', '9', 'A', 'B', 'C', 'D', 'E', 'F' 
	};
	/**
	 * Gives the unsigned value of a byte; for example, -1 becomes 255.
	 */
	public static long toUnsignedLong(byte value)
	{
		long result = value;
		if(result < 0L)
			result &= 255L;
		return result;
	}

	private long md5F(long x, long y, long z)
	{
		// Bitwise select: where a bit of x is set it takes y, otherwise z; XOR with all ones is
		// bitwise NOT.
		return x & y | (x ^ 0xffffffffffffffffL) & z;
	}

	private long ffStep(long a, long b, long c, 
			long d, long x, long s, 
			long ac)
	{
		// The sum may run past 32 bits. Only the low 32 bits matter, because the int casts below
		// truncate, and encodeLittleEndian writes out only the low four bytes of each word.
		a += md5F(b, c, d) + x + ac;
		// rotate the low 32 bits left by s, then add b
		return ((int)a >>> (int)(32L - s) | (int)a << (int)s) + b;
	}

	private void resetState()
	{
		bitCount[0] = bitCount[1] = 0L;
		state[0] = 1732584193L;
		state[1] = 4023233417L;
		state[2] = 2562383102L;
		state[3] = 271733878L;
	}

	private void processBlock(byte buf[])
	{
		long a = state[0];
		long b = state[1];
		long c = state[2];
		long d = state[3];
		long x[] = new long[16];
		// Splits the 64-byte block into sixteen 32-bit words, low byte first.
		decodeLittleEndian(x, buf, (int)64);
		// Four rounds of sixteen steps follow, using F, G, H and then I, each with its own word
		// order, shift amounts and constants.
		a = ffStep(a, b, c, d, x[0], 7L, 3614090360L);
		d = ffStep(d, a, b, c, x[1], 12L, 3905402710L);
		c = ffStep(c, d, a, b, x[2], 17L, 606105819L);
		b = ffStep(b, c, d, a, x[3], 22L, 3250441966L);
		a = ffStep(a, b, c, d, x[4], 7L, 4118548399L);
		d = ffStep(d, a, b, c, x[5], 12L, 1200080426L);
		c = ffStep(c, d, a, b, x[6], 17L, 2821735955L);
		b = ffStep(b, c, d, a, x[7], 22L, 4249261313L);
		a = ffStep(a, b, c, d, x[8], 7L, 1770035416L);
		d = ffStep(d, a, b, c, x[9], 12L, 2336552879L);
		c = ffStep(c, d, a, b, x[10], 17L, 4294925233L);
		b = ffStep(b, c, d, a, x[11], 22L, 2304563134L);
		a = ffStep(a, b, c, d, x[12], 7L, 1804603682L);
		d = ffStep(d, a, b, c, x[13], 12L, 4254626195L);
		c = ffStep(c, d, a, b, x[14], 17L, 2792965006L);
		b = ffStep(b, c, d, a, x[15], 22L, 1236535329L);
		a = ggStep(a, b, c, d, x[1], 5L, 4129170786L);
		d = ggStep(d, a, b, c, x[6], 9L, 3225465664L);
		c = ggStep(c, d, a, b, x[11], 14L, 643717713L);
		b = ggStep(b, c, d, a, x[0], 20L, 3921069994L);
		a = ggStep(a, b, c, d, x[5], 5L, 3593408605L);
		d = ggStep(d, a, b, c, x[10], 9L, 38016083L);
		c = ggStep(c, d, a, b, x[15], 14L, 3634488961L);
		b = ggStep(b, c, d, a, x[4], 20L, 3889429448L);
		a = ggStep(a, b, c, d, x[9], 5L, 568446438L);
		d = ggStep(d, a, b, c, x[14], 9L, 3275163606L);
		c = ggStep(c, d, a, b, x[3], 14L, 4107603335L);
		b = ggStep(b, c, d, a, x[8], 20L, 1163531501L);
		a = ggStep(a, b, c, d, x[13], 5L, 2850285829L);
		d = ggStep(d, a, b, c, x[2], 9L, 4243563512L);
		c = ggStep(c, d, a, b, x[7], 14L, 1735328473L);
		b = ggStep(b, c, d, a, x[12], 20L, 2368359562L);
		a = hhStep(a, b, c, d, x[5], 4L, 4294588738L);
		d = hhStep(d, a, b, c, x[8], 11L, 2272392833L);
		c = hhStep(c, d, a, b, x[11], 16L, 1839030562L);
		b = hhStep(b, c, d, a, x[14], 23L, 4259657740L);
		a = hhStep(a, b, c, d, x[1], 4L, 2763975236L);
		d = hhStep(d, a, b, c, x[4], 11L, 1272893353L);
		c = hhStep(c, d, a, b, x[7], 16L, 4139469664L);
		b = hhStep(b, c, d, a, x[10], 23L, 3200236656L);
		a = hhStep(a, b, c, d, x[13], 4L, 681279174L);
		d = hhStep(d, a, b, c, x[0], 11L, 3936430074L);
		c = hhStep(c, d, a, b, x[3], 16L, 3572445317L);
		b = hhStep(b, c, d, a, x[6], 23L, 76029189L);
		a = hhStep(a, b, c, d, x[9], 4L, 3654602809L);
		d = hhStep(d, a, b, c, x[12], 11L, 3873151461L);
		c = hhStep(c, d, a, b, x[15], 16L, 530742520L);
		b = hhStep(b, c, d, a, x[2], 23L, 3299628645L);
		a = iiStep(a, b, c, d, x[0], 6L, 4096336452L);
		d = iiStep(d, a, b, c, x[7], 10L, 1126891415L);
		c = iiStep(c, d, a, b, x[14], 15L, 2878612391L);
		b = iiStep(b, c, d, a, x[5], 21L, 4237533241L);
		a = iiStep(a, b, c, d, x[12], 6L, 1700485571L);
		d = iiStep(d, a, b, c, x[3], 10L, 2399980690L);
		c = iiStep(c, d, a, b, x[10], 15L, 4293915773L);
		b = iiStep(b, c, d, a, x[1], 21L, 2240044497L);
		a = iiStep(a, b, c, d, x[8], 6L, 1873313359L);
		d = iiStep(d, a, b, c, x[15], 10L, 4264355552L);
		c = iiStep(c, d, a, b, x[6], 15L, 2734768916L);
		b = iiStep(b, c, d, a, x[13], 21L, 1309151649L);
		a = iiStep(a, b, c, d, x[4], 6L, 4149444226L);
		d = iiStep(d, a, b, c, x[11], 10L, 3174756917L);
		c = iiStep(c, d, a, b, x[2], 15L, 718787259L);
		b = iiStep(b, c, d, a, x[9], 21L, 3951481745L);
		// High bits may build up in these longs, but they never reach the output.
		state[0] += a;
		state[1] += b;
		state[2] += c;
		state[3] += d;
	}

	private void update(byte buf[], int len)
	{
		// Number of bytes already buffered, taken as (bits / 8) mod 64; for example, 80 bits means
		// 10 bytes.
		int idx = (int)(bitCount[0] >>> 3) & 63;
		
		if((bitCount[0] += len << 3) < (len << 3))
			bitCount[1] += 1L;  
		bitCount[1] += len >>> 29; 
		int partLen = 64 - idx;
		int i;
		// When the input completes the buffer, that block is processed first, then each further
		// full 64-byte chunk is processed straight from the input. For example, with idx 10 and
		// len 100, 54 bytes fill the buffer, and the remaining 46 bytes are stored starting at
		// index 0.
		if(len >= partLen)
		{
			copyBytes(buffer, buf, idx, 0, partLen);
			processBlock(buffer);
			byte tmpBuffer[]=new byte[64];
			for(i = partLen; i + 63 < len; i += 64)
			{
				copyBytes(tmpBuffer, buf, 0, i, 64);
				processBlock(tmpBuffer);
			}
			
			idx = 0;
		} else
		{
			i = 0;
		}
		// Stores whatever is left, or the whole input when it did not fill the buffer, for the
		// next update or finish call.
		copyBytes(buffer, buf, idx, i, len - i);
	}

	private void copyBytes(byte bto[], byte bfrom[], int toPos, int fromPos, int count)
	{
		for(int n = 0; n < count; n++)
			bto[toPos + n] = bfrom[fromPos + n];

	}

	/**
	 * len counts output bytes; each input word fills four of them, least significant byte first.
	 */
	private void encodeLittleEndian(byte output[], long input[], int len)
	{
		int j=0;
		for(int k = 0; k < len; k += 4)
		{
			output[k] = (byte)(int)(input[j] & 255L);
			output[k + 1] = (byte)(int)(input[j] >>> 8 & 255L);
			output[k + 2] = (byte)(int)(input[j] >>> 16 & 255L);
			output[k + 3] = (byte)(int)(input[j] >>> 24 & 255L);
			j++;
		}
		
	}

	private void decodeLittleEndian(long output[], byte input[], int len)
	{
		int j=0;
		for(int k = 0; k < len; k += 4)
		{//unsigned long
			output[j++] = toUnsignedLong(input[k]) | toUnsignedLong(input[k + 1]) << 8 | toUnsignedLong(input[k + 2]) << 16 | toUnsignedLong(input[k + 3]) << 24;
		}

	}

	private long md5G(long x, long y, long z)
	{
		// Takes x where a bit of z is set, otherwise y.
		return x & z | (0xffffffffffffffffL ^ z) & y;
	}

	private long ggStep(long a, long b, long c, 
			long d, long x, long s, 
			long ac)
	{
		a += md5G(b, c, d) + x + ac;
		return ((int)a >>> (int)(32L - s) | (int)a << (int)s) + b;
	}

	/**
	 * Masking with 15 keeps just one nibble even though a negative byte is sign-extended; for
	 * example, -1 gives "FF".
	 */
	public static String toHex(byte value)
	{
		int i = value >>> 4 & 15;
		int j = value & 15;
		char high = hexDigits[i];
		char low = hexDigits[j];
		char chars[] = new char[2];
		chars[0] = high;
		chars[1] = low;
		return new String(chars);
	}

	private void finish()
	{
		// The length is captured before padding, because update advances bitCount.
		byte bits[] = new byte[8];
		encodeLittleEndian(bits, bitCount, 8);
		int i = (int)(bitCount[0] >>> 3) & 63;
		// Pads the buffered length to 56 mod 64: 10 buffered bytes need 46 padding bytes, while 60
		// need 60, spilling into a second block; the 8 length bytes then complete the final block.
		int j = i < 56 ? 56 - i : 120 - i;
		update(padding, j);
		update(bits, 8);
		encodeLittleEndian(digestBytes, state, 16);
	}

	private long md5H(long x, long y, long z)
	{
		return x ^ y ^ z;
	}

	private long hhStep(long a, long b, long c, 
			long d, long x, long s, 
			long ac)
	{
		a += md5H(b, c, d) + x + ac;
		return ((int)a >>> (int)(32L - s) | (int)a << (int)s) + b;
	}

	private long md5I(long x, long y, long z)
	{
		// Computes y XOR (x OR NOT z).
		return (0xffffffffffffffffL ^ z | x) ^ y;
	}

	private long iiStep(long a, long b, long c, 
			long d, long x, long s, 
			long ac)
	{
		a += md5I(b, c, d) + x + ac;
		return ((int)a >>> (int)(32L - s) | (int)a << (int)s) + b;
	}

	public String md5Hex(String str)
	{
		// Resetting first keeps the bit count and state of a previous call from carrying into this
		// hash.
		resetState();
		update(str.getBytes(), str.length());
		finish();
		hexResult = "";
		// Sixteen digest bytes give 32 hex characters.
		for(int i = 0; i < 16; i++)
			hexResult += toHex(digestBytes[i]);

		return hexResult;
	}

	public Md5Digest()
	{
		state = new long[4];
		bitCount = new long[2];
		buffer = new byte[64];
		digestBytes = new byte[16];
		resetState();
	}

	static 
	{
		// The padding is a single set high bit (-128 is 0x80) followed by zeros; finish never asks
		// for more than 64 bytes of it.
		byte size = 64;
		byte pad[] = new byte[size];
		pad[0] = -128;
		padding = pad;
	}
}
