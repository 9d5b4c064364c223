package com.zalvevex.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.viewstreetvr.net.net.PagedList;
import com.viewstreetvr.net.net.common.dto.SearchScenicSpotDto;
import com.viewstreetvr.net.net.common.vo.ScenicSpotVO;
import com.zalvevex.event.ScenicEvents;
import com.zalvevex.event.SearchResultEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ScenicSpotSearcherTest {
    private final CountDownLatch done = new CountDownLatch(1);
    private SearchResultEvent received;

    @Subscribe
    public void onResult(ScenicEvents.SearchEvent event) {
        received = event;
        done.countDown();
    }

    @Subscribe
    public void onResult(ScenicEvents.DefaultEvent event) {
        received = event;
        done.countDown();
    }

    private PagedList<ScenicSpotVO> search(SearchScenicSpotDto dto, SearchResultEvent event) throws InterruptedException {
        EventBus.getDefault().register(this);
        ScenicSpotSearcher.search(dto, event);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertTrue(received == event && received.success);
        return received.response.getData();
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void keywordSearchPostsMatchingSpotsAndTotal() throws Exception {
        SearchScenicSpotDto dto = new SearchScenicSpotDto();
        dto.setInternational(false);
        dto.setKeyword("北京");
        dto.setPageIndex(0);
        PagedList<ScenicSpotVO> page = search(dto, new ScenicEvents.SearchEvent());
        List<String> titles = new ArrayList<>();
        for (ScenicSpotVO spot : page.getContent()) titles.add(spot.getTitle());
        assertEquals(List.of("天安门广场", "故宫博物院", "颐和园"), titles);
        assertEquals(3, page.getTotalElements());
    }

    @Test
    public void secondPageHoldsTheRestOfTheList() throws Exception {
        SearchScenicSpotDto dto = new SearchScenicSpotDto();
        dto.setInternational(false);
        dto.setKeyword("");
        dto.setPageIndex(1);
        PagedList<ScenicSpotVO> page = search(dto, new ScenicEvents.DefaultEvent());
        assertEquals(12, page.getTotalElements());
        assertEquals(2, page.getContent().size());
    }
}
