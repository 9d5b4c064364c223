// Stand-in for the maker's server: local accounts (SharedPreferences), config, products and
// scenic spots from stubs/data, no payment provider (orders never get paid).
package com.viewstreetvr.net.net.common;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.viewstreetvr.net.net.BaseDto;
import com.viewstreetvr.net.net.CacheUtils;
import com.viewstreetvr.net.net.DataResponse;
import com.viewstreetvr.net.net.PagedList;
import com.viewstreetvr.net.net.common.dto.OrderStatusDto;
import com.viewstreetvr.net.net.common.dto.SearchScenicSpotDto;
import com.viewstreetvr.net.net.common.vo.LoginVO;
import com.viewstreetvr.net.net.common.vo.OrderVO;
import com.viewstreetvr.net.net.common.vo.ProductVO;
import com.viewstreetvr.net.net.common.vo.ScenicSpotVO;
import com.viewstreetvr.net.net.common.vo.UserFeatureVO;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class LocalApiService implements CommonApiService {
    public static final int PAGE_SIZE = 10;
    private static final Gson GSON = new Gson();

    private static class ServerData {
        Map<String, String> config;
        Map<String, List<ProductVO>> products;
    }

    private static <T> T read(String resource, Type type) {
        try (Reader reader = new InputStreamReader(LocalApiService.class.getResourceAsStream(resource), StandardCharsets.UTF_8)) {
            return GSON.fromJson(reader, type);
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + resource, e);
        }
    }

    private static ServerData data() {
        return read("/server_config.json", ServerData.class);
    }

    private static SharedPreferences accounts() {
        return CacheUtils.prefs("local_server_accounts");
    }

    private static String hash(String password) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public DataResponse<Map<String, String>> configs(BaseDto dto) {
        return DataResponse.ok(data().config);
    }

    @Override
    public synchronized DataResponse<LoginVO> login(String userName, String password) {
        String userId = accounts().getString("id_" + userName, null);
        if (userId == null) return DataResponse.fail("用户不存在");
        if (!hash(password).equals(accounts().getString("pw_" + userName, null))) return DataResponse.fail("密码错误");
        LoginVO vo = new LoginVO();
        vo.setUserId(userId);
        vo.setConfigs(data().config);
        return DataResponse.ok(vo);
    }

    @Override
    public synchronized DataResponse<LoginVO> register(String userName, String password) {
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) return DataResponse.fail("用户名或密码为空");
        if (accounts().contains("id_" + userName)) return DataResponse.fail("注册失败");
        accounts().edit().putString("id_" + userName, UUID.randomUUID().toString())
                .putString("pw_" + userName, hash(password)).commit();
        return login(userName, password);
    }

    @Override
    public synchronized DataResponse<Boolean> deleteUser(String userName, String password) {
        DataResponse<LoginVO> check = login(userName, password);
        if (!check.success()) return DataResponse.fail(check.getMsg());
        accounts().edit().remove("id_" + userName).remove("pw_" + userName).commit();
        return DataResponse.ok(true);
    }

    @Override
    public DataResponse<List<UserFeatureVO>> userFeatures(BaseDto dto) {
        // No payment ever completes here, so the user holds only what the saved login holds.
        return DataResponse.ok(CacheUtils.getLoginData().getUserFeatures());
    }

    @Override
    public DataResponse<List<ProductVO>> products(String category) {
        List<ProductVO> list = data().products.get(category);
        return list == null ? DataResponse.fail("没有商品") : DataResponse.ok(list);
    }

    @Override
    public DataResponse<OrderVO> orderStatus(OrderStatusDto dto) {
        // No payment provider stands behind this server: an order is never paid.
        return DataResponse.ok(new OrderVO(OrderVO.PayStatus.CLOSED));
    }

    @Override
    public DataResponse<PagedList<ScenicSpotVO>> getSearchScenicSpotList(SearchScenicSpotDto dto) {
        List<ScenicSpotVO> all = read("/scenic_spots.json", new TypeToken<List<ScenicSpotVO>>() {}.getType());
        List<ScenicSpotVO> found = new ArrayList<>();
        for (ScenicSpotVO spot : all) {
            if (spot.isInternational() != dto.international || spot.isUserUpload() != dto.userUpload) continue;
            if (!TextUtils.isEmpty(dto.tag) && !dto.tag.equals(spot.getTag())) continue;
            if (!TextUtils.isEmpty(dto.keyword) && !spot.getTitle().contains(dto.keyword)
                    && !spot.getAddress().contains(dto.keyword)) continue;
            found.add(spot);
        }
        int from = Math.min(Math.max(dto.pageIndex, 0) * PAGE_SIZE, found.size());
        int to = Math.min(from + PAGE_SIZE, found.size());
        return DataResponse.ok(new PagedList<>(new ArrayList<>(found.subList(from, to)), found.size()));
    }

    /** Keeps each feedback text on the stand-in server, numbered in arrival order. */
    @Override
    public synchronized DataResponse<Boolean> feedback(String content) {
        if (TextUtils.isEmpty(content)) return DataResponse.fail("内容为空");
        SharedPreferences box = CacheUtils.prefs("local_server_feedback");
        int count = box.getInt("count", 0) + 1;
        box.edit().putString("feedback_" + count, content).putInt("count", count).apply();
        return DataResponse.ok(true);
    }
}
