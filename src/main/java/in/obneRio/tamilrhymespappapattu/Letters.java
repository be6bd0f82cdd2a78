/*
 * Holds the 30 Tamil letters the game uses, 12 vowels then 18 consonants, and a sound clip for
 * each at the same index in audio_files. getRandomLetter picks one at random, and getSoundFile
 * maps a letter back to its index.
 */
package in.obneRio.tamilrhymespappapattu;

import java.util.Random;

public class Letters
{
	static String chosenType = "UPPER_CASE";

	static String[] upperCaseLetters = 
	{
		"அ","ஆ", "இ", "ஈ","உ", "ஊ",  
		"எ", "ஏ", "ஐ", "ஒ", "ஓ", "ஔ", 
		"க்", "ங்", "ச்", "ஞ்", "ட்", "ண்", "த்", "ந்", "ப்", "ம்", 
		"ய்", "ர்", "ல்", "வ்", "ழ்", "ள்", "ற்", "ன்"
	};
	
	/**
	 * Twelve uir clips then eighteen mei clips, matching upperCaseLetters entry for entry, so
	 * reordering either array mismatches letters and sounds.
	 */
	public static Integer[] audio_files = new Integer[] { R.raw.uir_0,
		R.raw.uir_1, R.raw.uir_2, R.raw.uir_3,
		R.raw.uir_4, R.raw.uir_5, 
		
		R.raw.uir_6, R.raw.uir_7, 
		R.raw.uir_8, R.raw.uir_9, R.raw.uir_10,
		R.raw.uir_11,
		
		R.raw.mei_0, R.raw.mei_1, R.raw.mei_2, R.raw.mei_3,
		R.raw.mei_4, R.raw.mei_5, R.raw.mei_6, R.raw.mei_7,
		R.raw.mei_8, R.raw.mei_9, R.raw.mei_10, R.raw.mei_11,
		R.raw.mei_12, R.raw.mei_13, R.raw.mei_14, R.raw.mei_15,
		R.raw.mei_16, R.raw.mei_17
	};

	public static String getRandomLetter()
	{
		Random rand = new Random();
		String letter;
		
		int index = 0;
		
		if ( "UPPER_CASE".equals(chosenType) )
		{
			index = rand.nextInt(upperCaseLetters.length);
			letter = Letters.upperCaseLetters[index];
			
		}
		else
		{
			index = rand.nextInt(upperCaseLetters.length);
			letter = Letters.upperCaseLetters[index];
		}
		
		return letter;
	}
	
	public static String getAllLettersAsString()
	{
		String result = "";
		
		for ( int i = 0; i < Letters.upperCaseLetters.length; i++ )
		{
			// Each letter is preceded by a hyphen, so the string starts with one: two letters x
			// and y give "-x-y".
			result = result + "-" + upperCaseLetters[i];
		}
		
		return result;
	}
	
	public static int getSoundFile( String character )
	{
		int result = 0;
		
		for ( int i = 0; i < Letters.upperCaseLetters.length; i++ )
		{
			if ( Letters.upperCaseLetters[i].equals( character ) )
			{
				result = i;
				break;
			}
		}
		
		// A character not found in the table leaves result at 0, so it gets the first letter's
		// clip.
		return result;

	}
}
