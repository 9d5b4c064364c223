package com.zalvevex.listener;

/** The item-position click of search2.ItemClickListener, under the name the adapters use. */
public interface OnItemClickListener extends com.zalvevex.search2.ItemClickListener {
}
