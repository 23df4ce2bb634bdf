package ui.changepassword;

import java.util.regex.Pattern;

/**
 * A class that contains the methods to validate passwords
 */

public final class PasswordValidator
{
	public final String legalCharsPatternString = "^[a-zA-z0-9!@#$*()_\\-+=<>?\\*~)\\/]*$"; //The legal chars pattern string
	public final Pattern legalCharsPattern = Pattern.compile(legalCharsPatternString); //The legal chars pattern
	/**
	 * The lookaheads require at least one digit and one letter anywhere in the password.
	 */
	public final String oneDigitOneCharPatternString = "^(?=.*\\d)(?=.*[a-zA-Z]).*$"; //One digit and one letter
	public final Pattern oneDigitOneCharPattern = Pattern.compile(oneDigitOneCharPatternString); //The one digit one character pattern
	public final String onlyDigitsAndCharsPatternString = "^[a-zA-z0-9]*$"; //Only digits and chars
	private final Pattern onlyDigitsAndCharsPattern = Pattern.compile(onlyDigitsAndCharsPatternString); //Only digits and chars
	
	
	/**
	 * Validates the password
	 * 
	 * @return -1 if length failure. -2 if illegal chars. -3 if one digit and one char format fails. 0 otherwise
	 */
	
	public final int validateFormat(String password)
	{
		// Checks run in order: length, characters, then composition. Only the first failure is
		// reported. For example, "abc" returns -1 even though it has no digit.
		int length = password.length();
		// Accepted lengths are 6 to 14 inclusive.
		if (6 > length || length > 14)
			return -1;
		else if (!legalCharsPattern.matcher(password).matches()) return -2;
		else
		{
			if (oneDigitOneCharPattern.matcher(password).matches()) return 0;
			else return -3;
		}
	}
	
	
	/**
	 * Gets the strength of the password
	 * 
	 * @return 0 if the length is out of range or the password has illegal chars, otherwise the number of
	 *         chars beyond the minimum plus one, plus one more if it has a digit and a letter, at most 4
	 */
	
	public final int getStrength(String password)
	{
		int strength = 0;
		int length = password.length();
		if (6 <= length && length <= 14)
		{
			if (legalCharsPattern.matcher(password).matches())
			{
				// Example: 8 legal chars with a letter and a digit give 8 - 6 + 1 = 3, plus 1 = 4.
				// Six letters only give 1.
				strength = length - 6 + 1;
				//Check for the pattern
				if (oneDigitOneCharPattern.matcher(password).matches()) strength++;
			}
		}
		// For example, 9 chars with a letter and a digit reach 5, which is capped to 4.
		if (strength > 4) strength = 4;
		return strength;
	}
	
}
