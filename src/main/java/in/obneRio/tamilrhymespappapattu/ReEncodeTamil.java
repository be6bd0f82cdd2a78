package in.obneRio.tamilrhymespappapattu;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns Unicode Tamil into TSCII 1.7, the glyph encoding the TSCu fonts expect. Each TSCII byte b
 * becomes the char b of the result; text that is not Tamil passes through unchanged.
 */
public class ReEncodeTamil
{
	/**
	 * Unicode letters, or letters with a sign, that TSCII holds as one code.
	 */
	private static final Map<String, Character> codes = new HashMap<String, Character>();

	/**
	 * Vowel signs written before their consonant, and what follows the consonant for each.
	 */
	private static final String preBaseSigns = "\u0BC6\u0BC7\u0BC8\u0BCA\u0BCB\u0BCC";
	/**
	 * These are indexed in step with preBaseSigns, so all three must keep the same six-entry
	 * order. ொ is split as ெ and ா, ோ as ே and ா, and ௌ as ெ and ௗ.
	 */
	private static final String signsBefore = "\u0BC6\u0BC7\u0BC8\u0BC6\u0BC7\u0BC6";
	private static final String[] signsAfter = { "", "", "", "\u0BBE", "\u0BBE", "\u0BD7" };

	static
	{
		// Each letter takes the next code, so இ gets 0xAD here. The line below replaces it and
		// must stay after this call.
		put("அஆஇஈஉஊஎஏஐஒஓஔஃகஙசஞடணதநபமயரலவழளறன", 0xAB, "");
		// TSCII 1.7 writes இ as 0xFE: 0xAD is the soft hyphen, which text views do not draw
		codes.put("இ", (char) 0xFE);
		put("கஙசஞடணதநபமயரலவழளறன", 0xEC, "\u0BCD");
		put("கசடணதநபமயரலவழளறன", 0xCC, "\u0BC1");
		put("கசடணதநபமயரலவழளறன", 0xDC, "\u0BC2");
		// The letters get consecutive codes: ஙு is 0x99 and ஞு is 0x9A.
		put("ஙஞ", 0x99, "\u0BC1");
		put("ஙஞ", 0x9B, "\u0BC2");
		// ெ, ே and ை must have codes here, because the signs written before their consonant are
		// looked up in this table.
		put("\u0BBE\u0BBF\u0BC0\u0BC1\u0BC2\u0BC6\u0BC7\u0BC8", 0xA1, "");
		put("\u0BD7", 0xAA, "");
		put("ஜஷஸஹ", 0x83, "");
		put("ஜஷஸஹ", 0x88, "\u0BCD");
		codes.put("டி", (char) 0xCA);
		codes.put("டீ", (char) 0xCB);
		codes.put("க்ஷ", (char) 0x87);
		codes.put("க்ஷ்", (char) 0x8C);
		codes.put("ஸ்ரீ", (char) 0x82);
		put("௦௧", 0x80, "");
		put("௨௩௪௫", 0x8D, "");
		put("௬௭௮௯", 0x95, "");
		put("௰௱௲", 0x9D, "");
	}

	/**
	 * Each letter, followed by the sign, gets the next code from firstCode on.
	 */
	private static void put( String letters, int firstCode, String sign )
	{
		for ( int i = 0; i < letters.length(); i++ )
		{
			codes.put(letters.charAt(i) + sign, (char) (firstCode + i));
		}
	}

	public static String unicode2tsc( String text )
	{
		StringBuilder result = new StringBuilder();
		int i = 0;

		while ( i < text.length() )
		{
			// the longest letter that TSCII holds as one code, at most four chars (ஸ்ரீ)
			int length = Math.min(4, text.length() - i);
			// No key is longer than four chars, so the match shrinks from four down to one until a
			// key fits.
			while ( length > 0 && !codes.containsKey(text.substring(i, i + length)) )
			{
				length--;
			}

			// A char with no code, such as a Latin letter or a space, is copied as it is.
			if ( length == 0 )
			{
				result.append(text.charAt(i));
				i++;
				continue;
			}

			String letter = text.substring(i, i + length);
			i += length;
			char last = letter.charAt(letter.length() - 1);
			// A following sign is only looked for when the matched letter ends in a consonant
			// (U+0B95 to U+0BB9). For example, க் ends in ் and takes none. கொ gives 0xA6 (ெ),
			// 0xB8 (க), 0xA1 (ா).
			int sign = ( i < text.length() && last >= '\u0B95' && last <= '\u0BB9' )
					? preBaseSigns.indexOf(text.charAt(i)) : -1;

			if ( sign < 0 )
			{
				result.append(codes.get(letter));
			}
			else
			{
				// the sign goes before its consonant; ொ ோ ௌ split around it
				result.append(codes.get(String.valueOf(signsBefore.charAt(sign))));
				result.append(codes.get(letter));
				if ( signsAfter[sign].length() > 0 )
				{
					result.append(codes.get(signsAfter[sign]));
				}
				// This skips the sign that was written out above.
				i++;
			}
		}

		return result.toString();
	}
}
