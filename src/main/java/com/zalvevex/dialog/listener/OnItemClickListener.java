package com.zalvevex.dialog.listener;

/** The item-position click of search2.ItemClickListener, under the name CityCodeAdapter uses. */
public interface OnItemClickListener extends com.zalvevex.search2.ItemClickListener {
}
