/*
 * Preset GtoRequestParams for GTO_BASEASSETS/ASSETS with no sids and empty dates.
 */
package app.market.gto;

import java.util.ArrayList;

public final class BaseAssetsParams extends GtoRequestParams
{
	public BaseAssetsParams()
	{
		super("GTO_BASEASSETS",
				"ASSETS",
				new ArrayList<String>(),
				"",
				"");
	}
}
