package app.model;

import java.util.HashMap;

/**
 * One side of a strategy rule: an indicator code (or 16 for a typed value) with its settings,
 * such as "period", "type" or "parameter", and the Bollinger band it uses (1 lower, 2 middle,
 * 3 upper).
 */
public class IndicatorParams {

	public int type;
	public HashMap<String, String> params;
	public int band;

	public IndicatorParams() {
	}

	public void setLevel(int band) {
		this.band = band;
	}
}
