/*
 * Binds ActivityPanoramaBinding to a RelativeLayout-rooted tree. mapBindings gathers five
 * id-mapped views plus the root into six slots, and the private constructor casts them into the
 * base fields, tags the root and calls invalidateAll. With nothing data-bound, rebinding only
 * resets mDirtyFlags, the one piece of state the lifecycle methods share.
 */
package com.zalvevex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zalvevex.R;

public class ActivityPanoramaBindingImpl extends ActivityPanoramaBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 5; for example, R.id.web_layout takes slot 1, which the constructor
     * casts to LinearLayout for webLayout.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_layout, 1);
        sViewsWithIds.put(R.id.tvTip, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.tvLogo, 4);
        sViewsWithIds.put(R.id.adLinearLayout, 5);
    }
    // views
    private final RelativeLayout rootLayout;

    /**
     * -1 keeps hasPendingBindings true until a rebind runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityPanoramaBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityPanoramaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[1]
            );
        // The root is held only in this private field, since the base class has no field for it.
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * There are no child bindings, so the answer depends on the flag alone.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
