/*
 * Builds an ActivityWelcomeBinding over a root RelativeLayout. Three view ids map to slots 1 to 3,
 * and mapBindings fills a 4-slot array with the root at slot 0. The private constructor casts the
 * slots into the base fields. No variables are bound, so a rebind only clears the flag that
 * invalidateAll set.
 */
package com.zalvevex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zalvevex.R;

public class ActivityWelcomeBindingImpl extends ActivityWelcomeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The table's order sets the slots: adsRl at 1, txtAppName at 2 and tvAppVersionName at 3.
     * Three slots plus the root give the array size 4.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adsRl, 1);
        sViewsWithIds.put(R.id.txtAppName, 2);
        sViewsWithIds.put(R.id.tvAppVersionName, 3);
    }
    // views
    private final RelativeLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ActivityWelcomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityWelcomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order differs from the slot order, so slot 3 is passed before slot 2.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // The root here is a RelativeLayout, unlike the LinearLayout roots elsewhere. The cast
        // fails if the inflated root is of another class.
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and requests a rebind so that the binding starts as pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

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
            // Reports true for every id while storing nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Resets the flags; no view receives a value.
                mDirtyFlags = 0x0L;
        }
    }
}
