/*
 * Specializes the generic counted response with the base Message type, adding no members.
 */
package com.evnenix.data.capital_market_gto;

public class ZalreVikGtoStockForeignAnalystsPieData extends ZalreVikGtoStockForeignPieData<ZalreVikGtoStockForeignPieData.Message> {
}
