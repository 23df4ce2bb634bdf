/*
 * Builds a table from each Category constant's ordinal to a fixed case number from 1 to 6, for
 * switches over Category, and steps two counters while filling it once in the static initializer.
 */
package app.mapping;

public final class HceSwitchMaps {

	public static final int[] $SwitchMap$app$mapping$Category;

	// Counters stepped while the map is filled; their parity selects the trap branch.
	public static int opaqueState;
	public static int opaqueSeed;

	static {
		opaqueSeed = 1;
		$SwitchMap$app$mapping$Category = new int[Category.values().length];
		try {
			// Each assignment has its own try, so a NoSuchFieldError for one constant skips only
			// that slot, which then keeps 0.
			$SwitchMap$app$mapping$Category[Category.ON_GOING.ordinal()] = 1;
			final int seed = opaqueSeed;
			opaqueState = ((seed ^ 3) + ((seed & 3) << 1)) % 128;
		} catch (final NoSuchFieldError ignored) {
		}
		try {
			$SwitchMap$app$mapping$Category[Category.UNKNOWN.ordinal()] = 2;
		} catch (final NoSuchFieldError ignored) {
		}
		try {
			$SwitchMap$app$mapping$Category[Category.DECLINED.ordinal()] = 3;
		} catch (final NoSuchFieldError ignored) {
		}
		try {
			$SwitchMap$app$mapping$Category[Category.SUCCESS.ordinal()] = 4;
			final int state = opaqueState;
			opaqueSeed = (((state | 0x4f) << 1) - (state ^ 0x4f)) % 128;
		} catch (final NoSuchFieldError ignored) {
		}
		try {
			$SwitchMap$app$mapping$Category[Category.CLEARED.ordinal()] = 5;
			final int state = opaqueState;
			opaqueSeed = ((state & 0x5f) + (state | 0x5f)) % 128;
		} catch (final NoSuchFieldError ignored) {
		}
		try {
			$SwitchMap$app$mapping$Category[Category.REVERSED.ordinal()] = 6;
			// With the starting seed 1, opaqueState became 4, and SUCCESS and CLEARED set
			// opaqueSeed to 83 and then 99; here i is 4 + 22 - 1 = 25, which is odd, so the
			// null-array branch is skipped.
			final int i = opaqueState + 22 - 1;
			opaqueSeed = i % 128;
			if (i % 2 == 0) {
				final Object[] o = null;
				final int length = o.length;
			}
		} catch (final NoSuchFieldError ignored) {
		}
	}
}
