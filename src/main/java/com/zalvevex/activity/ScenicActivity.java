/*
 * Shows a scenic list screen: startIntent puts a boolean flag and a search tag into the launch
 * Intent, and initView reads them back to pick the centred title and build a ScenicListFragment in
 * the fragment container. An ad is placed in the binding's ad container on each resume.
 */
package com.zalvevex.activity;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import com.zalvevex.R;
import com.zalvevex.base.BaseActivity;
import com.zalvevex.databinding.ActivityContentWhiteBinding;
import com.zalvevex.fragment.ScenicListFragment;

public class ScenicActivity extends BaseActivity<ActivityContentWhiteBinding> {

    public static void startIntent(Context context, boolean isWord, String searchTag) {
        Intent intent = new Intent(context, ScenicActivity.class);
        intent.putExtra("isWord", isWord);
        intent.putExtra("searchTag", searchTag);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        String searchTag = intent.getStringExtra("searchTag");

        //判断地图类型
        String stitle;
        // equals is called on the extra directly, so the activity must be launched with a non-null
        // searchTag; any tag other than "baidu" or "google" gets the VR panorama title.
        if (searchTag.equals("baidu")) {
            stitle = "国内街景";
        } else if (searchTag.equals("google")) {
            stitle = "国外景点";
        } else {
            stitle = "VR全景";
        }
        setCenterTitle(stitle);

        // Defaults to false when the extra is absent.
        boolean isWord = intent.getBooleanExtra("isWord", false);
        ScenicListFragment fragment = ScenicListFragment.newInstance(isWord, searchTag);
        // commitAllowingStateLoss lets the replace run even after state was saved, though the
        // change may then be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitAllowingStateLoss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The ad is requested again each time the screen returns to the foreground.
        adControl.showAd(viewBinding.adContainer, this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow behaves like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_content_white;
    }
}
