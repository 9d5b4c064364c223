/*
 * Single-method callback that receives the position of a clicked item.
 */
package com.zalvevex.search2;

public interface ItemClickListener {
    void onItemClick(int position);
}
