/*
 * DataListener that also receives search results as a list of PoiBean.
 */
package com.zalvevex.search2;

import com.zalvevex.base.DataListener;
import com.zalvevex.model.PoiBean;

import java.util.List;

public interface PoiResultCallback extends DataListener {
    void setSearchResult(List<PoiBean> list);
}
