package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * The settings the strategy screens read from the Levent server: the legs of a strategy. The
 * wizard's summary list is handed the whole ComplexStrategy under this type.
 */
public class StrategyConfig {

	// The legs of the strategy: the first is always there, the second and third only for a
	// strategy over two or three instruments.
	@SerializedName("primaryStrategy")
	public Strategy primary;
	@SerializedName("secondaryStrategy")
	public Strategy secondary;
	@SerializedName("tertiaryStrategy")
	public Strategy tertiary;
}
