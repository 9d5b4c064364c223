/*
 * Builds the binding over a FrameLayout root that holds a single navigation view. mapBindings
 * fills a two-slot array, and the constructor passes slot 1 up to the parent. Nothing is observed
 * or bound, so a rebind pass only resets the dirty flag.
 */
package com.zalvevex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.amap.api.navi.AMapNaviView;
import com.zalvevex.R;

public class ActivityBasicNaviBindingImpl extends ActivityBasicNaviBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.naviView, 1);
    }
    // views
    private final FrameLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ActivityBasicNaviBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 2 covers the root in slot 0 and naviView in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityBasicNaviBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AMapNaviView) bindings[1]
            );
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than calling it directly.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending. Within this class, executeBindings is the only
            // method that sets the flag back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
    }
}
