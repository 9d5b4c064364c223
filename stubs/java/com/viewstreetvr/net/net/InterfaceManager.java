// Stand-in for the maker's client: account and config calls; results arrive as EventBus events.
package com.viewstreetvr.net.net;

import com.viewstreetvr.net.net.common.CommonApiService;
import com.viewstreetvr.net.net.common.vo.LoginVO;
import com.viewstreetvr.net.net.event.AutoLoginEvent;
import com.viewstreetvr.net.net.event.DeleteUserEvent;
import com.viewstreetvr.net.net.event.RegisterLoginEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

public class InterfaceManager {

    public static class LoginInterface {

        private static CommonApiService api() {
            return HttpUtils.getInstance().getService(CommonApiService.class);
        }

        private static boolean store(DataResponse<LoginVO> res, String userName, String password) {
            if (res.success()) {
                CacheUtils.setLoginData(res.getData());
                CacheUtils.setUserPassword(userName, password);
            }
            return res.success();
        }

        /** Loads the server config without an account; posts AutoLoginEvent. */
        public static void loadConfigs() {
            AppExecutors.runNetworkIO(() -> {
                DataResponse<Map<String, String>> res = api().configs(new BaseDto());
                if (res.success()) {
                    LoginVO vo = CacheUtils.getLoginData();
                    vo.setConfigs(res.getData());
                    CacheUtils.setLoginData(vo);
                }
                EventBus.getDefault().post(new AutoLoginEvent(res.success(), res.getMsg()));
            });
        }

        public static void login(String userName, String password) {
            AppExecutors.runNetworkIO(() -> {
                DataResponse<LoginVO> res = api().login(userName, password);
                EventBus.getDefault().post(new AutoLoginEvent(store(res, userName, password), res.getMsg()));
            });
        }

        public static void registerLogin(String userName, String password) {
            AppExecutors.runNetworkIO(() -> {
                DataResponse<LoginVO> res = api().register(userName, password);
                EventBus.getDefault().post(new RegisterLoginEvent(store(res, userName, password), res.getMsg()));
            });
        }

        /** Deletes the logged-in account when the password is right, then logs out locally. */
        public static void logoutAccount(String password) {
            AppExecutors.runNetworkIO(() -> {
                DataResponse<Boolean> res = CacheUtils.isLogin()
                        ? api().deleteUser(CacheUtils.getUserPassword().getUserName(), password)
                        : DataResponse.fail("未登录");
                if (res.success()) CacheUtils.exitLogin();
                EventBus.getDefault().post(new DeleteUserEvent(res.success(), res.getMsg()));
            });
        }
    }
}
