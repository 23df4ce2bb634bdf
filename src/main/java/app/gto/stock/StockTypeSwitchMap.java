/*
 * Builds a lookup table, once at class initialization, from each stock type constant's ordinal to
 * a case number from 1 to 12. Callers index the table with a constant's ordinal and switch on the
 * number it returns.
 */
package app.gto.stock;

import com.evnenix.data.capital_market_gto.ZalreVikGtoStockTypeCheckData;

// Maps each stock type ordinal to its case index in a switch over the stock type.
public class StockTypeSwitchMap {
	/**
	 * The array is sized by the number of constants present at run time, so every ordinal is a
	 * valid index. Java fills new int arrays with zero, so any constant not assigned below maps to
	 * 0, which matches none of the cases 1 to 12.
	 */
	public static final int[] $SwitchMap$com$fibi$data$capital_market_gto$ZalreVikGtoStockTypeCheckData$StockType = new int[ZalreVikGtoStockTypeCheckData.StockType.values().length];

	static {
		// Each assignment has its own try. If a constant is missing at run time, referencing it
		// raises NoSuchFieldError, and only that constant's slot stays 0 while the later entries
		// are still filled.
		try {
			// For example, if EQUITY_IL had ordinal 3, slot 3 would hold 1.
			$SwitchMap$com$fibi$data$capital_market_gto$ZalreVikGtoStockTypeCheckData$StockType[ZalreVikGtoStockTypeCheckData.StockType.EQUITY_IL.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$fibi$data$capital_market_gto$ZalreVikGtoStockTypeCheckData$StockType[ZalreVikGtoStockTypeCheckData.StockType.CORPORATE_BOND_IL.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$fibi$data$capital_market_gto$ZalreVikGtoStockTypeCheckData$StockType[ZalreVikGtoStockTypeCheckData.StockType.GOVERNMENT_BOND_IL.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$fibi$data$capital_market_gto$ZalreVikGtoStockTypeCheckData$StockType[ZalreVikGtoStockTypeCheckData.StockType.MAKAM.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$fibi$data$capital_market_gto$ZalreVikGtoStockTypeCheckData$StockType[ZalreVikGtoStockTypeCheckData.StockType.OPTION.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$fibi$data$capital_market_gto$ZalreVikGtoStockTypeCheckData$StockType[ZalreVikGtoStockTypeCheckData.StockType.ETF_IL_EQUITY.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$fibi$data$capital_market_gto$ZalreVikGtoStockTypeCheckData$StockType[ZalreVikGtoStockTypeCheckData.StockType.EQUITY_FOREIGN.ordinal()] = 7;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$fibi$data$capital_market_gto$ZalreVikGtoStockTypeCheckData$StockType[ZalreVikGtoStockTypeCheckData.StockType.DERIVATIVE_IL.ordinal()] = 8;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$fibi$data$capital_market_gto$ZalreVikGtoStockTypeCheckData$StockType[ZalreVikGtoStockTypeCheckData.StockType.DERIVATIVE_FOREIGN.ordinal()] = 9;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$fibi$data$capital_market_gto$ZalreVikGtoStockTypeCheckData$StockType[ZalreVikGtoStockTypeCheckData.StockType.FUND.ordinal()] = 10;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$fibi$data$capital_market_gto$ZalreVikGtoStockTypeCheckData$StockType[ZalreVikGtoStockTypeCheckData.StockType.ETF_IL_FUND.ordinal()] = 11;
		} catch (NoSuchFieldError e) {}
		try {
			// ETF_FOREIGN takes the last number, 12. Case numbers follow the order of these
			// blocks, not the enum's ordinal order.
			$SwitchMap$com$fibi$data$capital_market_gto$ZalreVikGtoStockTypeCheckData$StockType[ZalreVikGtoStockTypeCheckData.StockType.ETF_FOREIGN.ordinal()] = 12;
		} catch (NoSuchFieldError e) {}
	}
}
