/*
 * Checks TSCII output for vowel signs placed before their consonant, for letters held as one code,
 * and for text passed through unchanged.
 */
package in.obneRio.tamilrhymespappapattu;

import static in.obneRio.tamilrhymespappapattu.ReEncodeTamil.unicode2tsc;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ReEncodeTamilTest
{
	@Test
	public void writesVowelSignsBeforeTheirConsonantAndSplitsTheTwoPartOnes()
	{
		// கெ traces as ெ at 0xA1+5 = 0xA6, then க at 0xAB+13 = 0xB8; கொ adds ா at 0xA1 after the
		// consonant.
		assertEquals("\u00a6\u00b8", unicode2tsc("கெ"));
		assertEquals("\u00a8\u00c1", unicode2tsc("மை"));
		assertEquals("\u00a6\u00b8\u00a1", unicode2tsc("கொ"));
		assertEquals("\u00a7\u00c0\u00a1", unicode2tsc("போ"));
	}

	@Test
	public void givesOneCodeToLettersTsciiHoldsAsOne()
	{
		assertEquals("\u00be\u00c1\u00a2\u00fa", unicode2tsc("தமிழ்"));
		assertEquals("\u00ec", unicode2tsc("க்"));
		assertEquals("\u00cc\u00dc", unicode2tsc("குகூ"));
		// ஸ்ரீ is four chars, the longest match tried, and இ takes 0xFE.
		assertEquals("\u0082\u00fe", unicode2tsc("ஸ்ரீஇ"));
	}

	@Test
	public void passesTextThatIsNotTamilThrough()
	{
		assertEquals("Tamil 1-2?\n", unicode2tsc("Tamil 1-2?\n"));
		assertEquals("\u00ab b", unicode2tsc("அ b"));
	}
}
