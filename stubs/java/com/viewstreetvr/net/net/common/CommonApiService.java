// Stand-in for the maker's client: its server API (synchronous calls, run them off the main thread).
package com.viewstreetvr.net.net.common;

import com.viewstreetvr.net.net.BaseDto;
import com.viewstreetvr.net.net.DataResponse;
import com.viewstreetvr.net.net.PagedList;
import com.viewstreetvr.net.net.common.dto.OrderStatusDto;
import com.viewstreetvr.net.net.common.dto.SearchScenicSpotDto;
import com.viewstreetvr.net.net.common.vo.LoginVO;
import com.viewstreetvr.net.net.common.vo.OrderVO;
import com.viewstreetvr.net.net.common.vo.ProductVO;
import com.viewstreetvr.net.net.common.vo.ScenicSpotVO;
import com.viewstreetvr.net.net.common.vo.UserFeatureVO;

import java.util.List;
import java.util.Map;

public interface CommonApiService {
    DataResponse<Map<String, String>> configs(BaseDto dto);

    DataResponse<LoginVO> login(String userName, String password);

    DataResponse<LoginVO> register(String userName, String password);

    DataResponse<Boolean> deleteUser(String userName, String password);

    DataResponse<List<UserFeatureVO>> userFeatures(BaseDto dto);

    /** category "vip" (VIP terms) or "dashang" (tip amounts, the last one for a custom amount) */
    DataResponse<List<ProductVO>> products(String category);

    DataResponse<OrderVO> orderStatus(OrderStatusDto dto);

    DataResponse<PagedList<ScenicSpotVO>> getSearchScenicSpotList(SearchScenicSpotDto dto);

    DataResponse<Boolean> feedback(String content);
}
