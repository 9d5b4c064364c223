/*
 * Robolectric tests of the scenic lists that the map sheet's 国内街景, 国外景点 and VR全景 entries open, all
 * in ScenicActivity with the entry's label as title. Helpers open a list, read its titles straight
 * from the adapter's data, click an item by title and read the web page it opens. The domestic
 * test checks the two-column grid, a keyword search, clearing it and the paging on scroll. It also
 * checks that a list opened earlier keeps its own items. The abroad test checks that spots open
 * their page and that a VIP spot shows VipDialog until AppFlow.grantVip.
 */
package com.zalvevex.streetview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvevex.AppFlow;
import com.zalvevex.R;
import com.zalvevex.activity.MainActivity;
import com.zalvevex.activity.ScenicActivity;
import com.zalvevex.activity.ScenicWebViewActivity;
import com.zalvevex.adapter.PanoramaListAdapter;
import com.zalvevex.dialog.VipDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The scenic lists opened from the map sheet's 国内街景, 国外景点 and VR全景 entries. */
@RunWith(RobolectricTestRunner.class)
public class ScenicListTest {

    /**
     * Checks the entry's label, that its intent targets ScenicActivity, and that the opened list
     * shows the same title.
     */
    private static ScenicActivity openList(MainActivity main, int entry, String title) {
        assertEquals(title, ((TextView) main.findViewById(entry)).getText().toString());
        main.findViewById(entry).performClick();
        Intent intent = AppFlow.nextScreen(main);
        assertEquals(ScenicActivity.class.getName(), intent.getComponent().getClassName());
        ScenicActivity list = AppFlow.open(intent);
        assertEquals(title, ((TextView) list.findViewById(R.id.centerTitle)).getText().toString());
        return list;
    }

    /**
     * Reads titles from the adapter's data rather than from views, so items scrolled out of sight
     * are counted too.
     */
    private static List<String> titles(Activity list) {
        RecyclerView recycler = list.findViewById(R.id.recyclerview);
        List<String> titles = new ArrayList<>();
        PanoramaListAdapter adapter = (PanoramaListAdapter) recycler.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) titles.add(adapter.getDataList().get(i).getTitle());
        return titles;
    }

    /**
     * The item is scrolled into view first, because findViewHolderForAdapterPosition returns null
     * for a position with no bound view holder.
     */
    private static void click(Activity list, String title) {
        RecyclerView recycler = list.findViewById(R.id.recyclerview);
        int position = titles(list).indexOf(title);
        recycler.scrollToPosition(position);
        AppFlow.run(100);
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppFlow.run(100);
    }

    /**
     * Joins the page's title and loaded URL into one string so a single assertion checks both.
     */
    private static String pageOf(Activity list) {
        ScenicWebViewActivity page = AppFlow.open(AppFlow.nextScreen(list));
        WebView web = page.findViewById(R.id.webView);
        return ((TextView) page.findViewById(R.id.centerTitle)).getText() + " " + shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void domesticListPagesInTwoColumnsAndSearches() {
        MainActivity main = AppFlow.startMain();
        // A list opened earlier stays alive behind this one and keeps its own spots.
        ScenicActivity vr = openList(main, R.id.imageVR, "VR全景");
        List<String> vrSpots = titles(vr);
        ScenicActivity list = openList(main, R.id.imageGuonei, "国内街景");
        RecyclerView recycler = list.findViewById(R.id.recyclerview);
        // A two-span GridLayoutManager lays the spots out in two columns, and the first page holds
        // 10.
        assertEquals(2, ((GridLayoutManager) recycler.getLayoutManager()).getSpanCount());
        List<String> first = titles(list);
        assertEquals(10, first.size());
        assertEquals("天安门广场", first.get(0));

        EditText search = list.findViewById(R.id.etSearch);
        search.setText("北京");
        list.findViewById(R.id.btnSearch).performClick();
        AppFlow.run(300);
        // Searching 北京 narrows the list to three spots, while the VR list opened earlier keeps its
        // own titles.
        assertEquals(Arrays.asList("天安门广场", "故宫博物院", "颐和园"), titles(list));
        assertEquals(vrSpots, titles(vr));

        list.findViewById(R.id.iv_clear).performClick();
        AppFlow.run(100);
        // The clear button restores the unfiltered first page.
        assertEquals(first, titles(list));

        // Reaching the end of the list asks for the next page.
        recycler.scrollBy(0, 100000);
        AppFlow.run(300);
        List<String> all = titles(list);
        assertEquals(12, all.size());
        assertEquals(first, all.subList(0, 10));
        assertFalse(all.contains("埃菲尔铁塔"));
    }

    @Test
    public void spotsOpenTheirPageAndVipSpotsNeedVip() {
        MainActivity main = AppFlow.startMain();
        ScenicActivity vr = openList(main, R.id.imageVR, "VR全景");
        assertEquals(Arrays.asList("黄山风景区", "张家界国家森林公园", "九寨沟", "布达拉宫"), titles(vr));
        // The VR list is finished so the abroad list's clicks and dialogs are the newest ones.
        vr.finish();

        ScenicActivity abroad = openList(main, R.id.imageGuowai, "国外景点");
        assertEquals(6, titles(abroad).size());
        click(abroad, "自由女神像");
        assertEquals("自由女神像 https://en.wikipedia.org/wiki/Statue_of_Liberty", pageOf(abroad));

        // A VIP spot for a user who must pay and has no VIP: the VIP dialog, no page.
        click(abroad, "埃菲尔铁塔");
        // VipDialog is shown and no screen starts: the click stops at the dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof VipDialog && dialog.isShowing());
        assertNull(shadowOf(abroad).getNextStartedActivity());
        dialog.findViewById(R.id.close).performClick();

        // Once VIP is granted, the same click skips the dialog and opens the spot's page.
        AppFlow.grantVip();
        click(abroad, "埃菲尔铁塔");
        assertFalse(dialog.isShowing());
        assertEquals("埃菲尔铁塔 https://en.wikipedia.org/wiki/Eiffel_Tower", pageOf(abroad));
    }
}
