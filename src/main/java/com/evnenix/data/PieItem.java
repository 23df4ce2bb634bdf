/*
 * Contract for items that expose a label string and a value string.
 */
package com.evnenix.data;

public interface PieItem {
    String getLabel();

    String getValue();
}
