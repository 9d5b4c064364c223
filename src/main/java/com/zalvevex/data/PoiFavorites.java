/*
 * Instance wrapper over AppStorage's route favorites. Every call reloads the full list, changes
 * it, and saves it back, so the object holds no favorites in memory.
 */
package com.zalvevex.data;

import android.content.Context;

import com.zalvevex.model.PoiBean;

import java.util.List;

import org.json.JSONException;

public class PoiFavorites {
    private Context context;

    public PoiFavorites(Context context) {
        this.context = context;
    }

    /**
     * 添加收藏
     * @param bean
     */
    public int addFavorite(PoiBean bean) {
        try {
            List<PoiBean> favorites = AppStorage.getRouteFavorites();
            // Duplicates are detected through PoiBean.equals and new favorites go to the front.
            // The method returns 1 even when the POI was already saved, and returns 0 only if
            // saving throws.
            if (!favorites.contains(bean)) {
                favorites.add(0, bean);
                AppStorage.saveRouteFavorites(favorites);
            }
            return 1;
        }catch (JSONException e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * 移除收藏
     * @param bean
     */
    public boolean removeFavorite(PoiBean bean) {
        boolean flag = false;
        try {

	        List<PoiBean> favorites = AppStorage.getRouteFavorites();
	        // The list is written back even when nothing was removed; the return value says
	        // whether a matching entry existed.
	        flag = favorites.remove(bean);
	        AppStorage.saveRouteFavorites(favorites);

        }catch (JSONException e) {
            e.printStackTrace();
            flag = false;
        }

        return flag;
    }

    /**
     * 清空收藏
     */
    public boolean clearFavorites() {
        try {
            // Passing null makes saveRouteFavorites store an empty string, which clears every
            // favorite.
            AppStorage.saveRouteFavorites(null);
            return true;
        }catch (JSONException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 获取收藏
     */
    public List<PoiBean> getFavorites() {
        return AppStorage.getRouteFavorites();
    }

    public boolean isFavorite(PoiBean bean) {
        List<PoiBean> list = AppStorage.getRouteFavorites();
        if (list == null)
            return false;

        // Membership uses PoiBean.equals against a freshly loaded list.
        return list.contains(bean);
    }

    public void release() {
    }
}
