/*
 * Common view of a news item: its link, its date and its source type.
 */
package com.evnenix.data.capital_market_gto;

import java.util.Date;

public interface GtoNewsItemData
 {
  public enum NewsType
  {
   StopTrade,
   Maya,
   Report
  }

  String getUrl();

  Date getDate();
  NewsType getType();

 }
