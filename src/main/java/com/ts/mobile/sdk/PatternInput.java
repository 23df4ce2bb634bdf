package com.ts.mobile.sdk;

import com.ts.mobile.sdk.impl.PatternInputImpl;

/**
 * Input response containing a pattern description
 *
 */
public abstract class PatternInput extends InputResponseType {

	public static String __tarsusInterfaceName = "PatternInput";

	/**
	 * Pattern description
	 */

	public String mPatternDescription;

	public <T> PatternInput() {
		super();
	}

	/**
	 * Creates a pattern input response containing the described pattern
	 *
	 * @param patternDescription   Pattern description
	 */

	public static PatternInput create(String patternDescription) {
		// The description is passed on as an opaque String. This method neither parses nor
		// validates it.
		return new PatternInputImpl(patternDescription);
	}


	public String getPatternDescription() {
		return this.mPatternDescription;
	}


	public void setPatternDescription(String patternDescription) {
		this.mPatternDescription = patternDescription;
	}
}
