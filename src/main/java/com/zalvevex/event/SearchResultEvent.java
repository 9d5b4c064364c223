package com.zalvevex.event;

import com.viewstreetvr.net.net.DataResponse;
import com.viewstreetvr.net.net.PagedList;
import com.viewstreetvr.net.net.common.vo.ScenicSpotVO;

/**
 * A scenic-spot search result, filled in by ScenicSpotSearcher and then posted.
 */
public class SearchResultEvent {
    public boolean success;
    public DataResponse<PagedList<ScenicSpotVO>> response;
}
