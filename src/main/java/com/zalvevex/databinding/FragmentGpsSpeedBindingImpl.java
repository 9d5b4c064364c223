/*
 * Binds a ConstraintLayout-rooted layout holding a ProgressView, a LinearLayout and seven
 * TextViews, and declares no data variables. mapBindings fills a ten-slot array from the nine
 * tagged ids. The private constructor passes the children to FragmentGpsSpeedBinding and keeps the
 * root locally. invalidateAll marks everything dirty and requests a rebind, and hasPendingBindings
 * stays true until executeBindings clears the flag.
 */
package com.zalvevex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvevex.R;
import com.zalvevex.view.ProgressView;

public class FragmentGpsSpeedBindingImpl extends FragmentGpsSpeedBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each value is a slot in the bindings array, with slot 0 taken by the root, running from
        // tvSpeed at 1 through adLayout at 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvSpeed, 1);
        sViewsWithIds.put(R.id.mProgressView, 2);
        sViewsWithIds.put(R.id.tvSpeedCurrent, 3);
        sViewsWithIds.put(R.id.tvSpeedMax, 4);
        sViewsWithIds.put(R.id.tvLatitude, 5);
        sViewsWithIds.put(R.id.tvLongitude, 6);
        sViewsWithIds.put(R.id.tvElevation, 7);
        sViewsWithIds.put(R.id.tvDistance, 8);
        sViewsWithIds.put(R.id.adLayout, 9);
    }
    // views
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;
    public FragmentGpsSpeedBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        // The size 10 covers the root slot plus the nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds)
        );
    }
    private FragmentGpsSpeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[]
                    bindings) {
        // Arguments follow the superclass parameter order. The adLayout LinearLayout from slot 9
        // comes first, and the tvSpeed TextView from slot 1 is the seventh view passed.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[9], (ProgressView) bindings[2], (TextView) bindings[8], (TextView) bindings[7],
                (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings
        [1], (TextView) bindings[3], (TextView) bindings[4] );
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, since this binding has nothing else to track;
                // requestRebind then schedules a pending rebind.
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
