/*
 * Fragment base that calls loadData once both its prepared and visible flags are true. It checks
 * when the activity is created and whenever the fragment becomes visible.
 */
package com.zalvevex.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/***
 * 具备懒加载的Fragment
 */
public abstract class LazyBaseFragment<V extends ViewDataBinding> extends BaseFragment<V> {

    /*** 储存当前布局是否准备就绪*/
    protected boolean isPrepared;

    /*** 当前布局页面是否可见*/
    protected boolean isVisibleToUser;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        lazyLoad();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    /**
     * Both flags are reset after loading, so another load needs both of them set again.
     */
    private void lazyLoad() {
        if (!isPrepared || !isVisibleToUser) {
            return;
        }

        loadData();
        isPrepared = false;
        isVisibleToUser = false;
    }

    protected abstract void loadData();
}
