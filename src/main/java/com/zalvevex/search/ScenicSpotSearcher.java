/*
 * Runs a scenic spot search off the calling thread and reports the outcome by filling in the
 * caller's event and posting it on the default EventBus.
 */
package com.zalvevex.search;

import com.zalvevex.event.SearchResultEvent;
import com.viewstreetvr.net.net.AppExecutors;
import com.viewstreetvr.net.net.DataResponse;
import com.viewstreetvr.net.net.HttpUtils;
import com.viewstreetvr.net.net.PagedList;
import com.viewstreetvr.net.net.common.CommonApiService;
import com.viewstreetvr.net.net.common.dto.SearchScenicSpotDto;
import com.viewstreetvr.net.net.common.vo.ScenicSpotVO;

import org.greenrobot.eventbus.EventBus;

/**
 * 全景点处理
 */
public class ScenicSpotSearcher {

    public static void search(SearchScenicSpotDto searchScenicSpotDto, SearchResultEvent messageEvent){
        AppExecutors.runNetworkIO(() -> runSearch(messageEvent, searchScenicSpotDto));
    }

    private static void runSearch(SearchResultEvent event, SearchScenicSpotDto dto){
        requestAndPost(event, dto);
    }

    private static void requestAndPost(SearchResultEvent event, SearchScenicSpotDto dto){
        // The service call blocks on the network thread. The success flag and the full response
        // are copied onto the event before posting, so subscribers read both from it.
        DataResponse<PagedList<ScenicSpotVO>> dataResponse =
                HttpUtils.getInstance().getService(CommonApiService.class).getSearchScenicSpotList(dto);
        event.success = dataResponse.success();
        event.response = dataResponse;
        EventBus.getDefault().post(event);
    }
}
