/*
 * UTF-8 helpers: a codec chosen once at class load, a count of the bytes a String needs in UTF-8,
 * and routines that pack up to three trailing bytes of an unfinished sequence into one int, or
 * return -1.
 */
package unnamed;

public abstract class Utf8Utils
{
	public static final ActiveCheck ENCODER;

	static
	{
		boolean out;
		// Mode 1 is chosen only when d55.e and d55.d are both true and RuntimeEnv.isAndroid() is
		// false. Every other case gives mode 0.
		if (d55.e)
		{
			if (d55.d)
			{
				out = !RuntimeEnv.isAndroid();
			}
			else
			{
				out = false;
			}
		}
		else
		{
			out = false;
		}
		if (out)
		{
			ENCODER = new Utf8CodecImpl(1);
		}
		else
		{
			ENCODER = new Utf8CodecImpl(0);
		}
	}

	public static int utf8Length(String s)
	{
		int length = s.length();
		int i = 0;
		for (; i < length; i++)
		{
			if (s.charAt(i) >= 128)
			{
				break;
			}
		}
		int i2 = length;
		while (true)
		{
			if (i >= length)
			{
				if (i2 >= length)
				{
					return i2;
				}
				long j = ((long) i2) + 4294967296L;
				IteratorUtils.reportOverflow(j);
				return 0;
			}
			char ch = s.charAt(i);
			if (ch < 2048)
			{
				// (127 - ch) >>> 31 is 1 exactly when ch > 127, so ASCII adds nothing and a
				// two-byte char adds one. For example, "aé" counts 2 + 1 = 3.
				i2 += (127 - ch) >>> 31;
				i++;
			}
			else
			{
				int length2 = s.length();
				int i3 = 0;
				int i4 = 0;
				while (true)
				{
					if (i < length2)
					{
						char ch2 = s.charAt(i);
						if (ch2 < 2048)
						{
							i4 += (127 - ch2) >>> 31;
						}
						else
						{
							i4 += 2;
							if (55296 <= ch2 && ch2 <= 57343)
							{
								// A valid surrogate pair adds 2 on top of its two chars, which
								// makes 4 bytes, and skips the low half. An unpaired surrogate
								// throws s65 with its index.
								if (Character.codePointAt(s, i) < 65536)
								{
									throw new s65(i, length2);
								}
								i++;
							}
						}
						i++;
					}
					else
					{
						i3 = i4;
						break;
					}
				}
				i2 += i3;
				// A total below the char count can only come from int overflow, so it is reported
				// with 2^32 added back.
				if (i2 >= length)
				{
					return i2;
				}
				long j2 = ((long) i2) + 4294967296L;
				IteratorUtils.reportOverflow(j2);
				return 0;
			}
		}
	}

	public static int encode2(int n1, int n2)
	{
		if (n1 <= -12 && n2 <= -65)
		{
			return (n2 << 8) ^ n1;
		}
		return -1;
	}

	public static int encode3(int n1, int n2, int n3)
	{
		if (n1 <= -12 && n2 <= -65 && n3 <= -65)
		{
			return (n3 << 16) ^ (n1 ^ (n2 << 8));
		}
		return -1;
	}

	public static int partialCodePoint(byte[] array, int limit, int position)
	{
		byte b = array[limit - 1];
		// i, which is position minus limit (0, 1 or 2), counts the bytes after the lead byte at
		// limit - 1. The lead byte goes in the low byte of the result.
		int i = position - limit;
		if (i != 0)
		{
			if (i != 1)
			{
				if (i != 2)
				{
					IteratorUtils.reportUnreachable();
					return 0;
				}
				return encode3(b, array[limit], array[limit + 1]);
			}
			return encode2(b, array[limit]);
		}
		if (b > -12)
		{
			return -1;
		}
		return b;
	}
}
