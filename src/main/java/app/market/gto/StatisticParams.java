/*
 * Preset for GTO_STAT/STATISTIC with no sids and empty dates.
 */
package app.market.gto;

import java.util.ArrayList;

public class StatisticParams extends GtoRequestParams
{
	public StatisticParams()
	{
		super("GTO_STAT",
		      "STATISTIC",
		      new ArrayList<String>(),
		      "",
		      ""
		);
	}
}
