/*
 * Binds a LinearLayout-rooted layout to eight id-tagged child views and holds no data variables,
 * so its binding work comes down to a dirty flag. The public constructor collects the views
 * through mapBindings. The private constructor passes them on, tags the root and calls
 * invalidateAll to schedule a rebind. executeBindings then just clears the flag that
 * hasPendingBindings reports.
 */
package com.zalvevex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvevex.R;

public class FragmentAltitudeBindingImpl extends FragmentAltitudeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each child id to its slot in the bindings array; slot 0 holds the root, so these
        // ids fill slots 1 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvAddress, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.tvLatitude, 3);
        sViewsWithIds.put(R.id.tvLongitude, 4);
        sViewsWithIds.put(R.id.tvElevation, 5);
        sViewsWithIds.put(R.id.llAir, 6);
        sViewsWithIds.put(R.id.tvAir, 7);
        sViewsWithIds.put(R.id.adLinearLayout, 8);
    }
    // views
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;
    public FragmentAltitudeBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        // The array size 9 covers the root plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds)
        );
    }
    private FragmentAltitudeBindingImpl(DataBindingComponent bindingComponent, View root, Object[]
                    bindings) {
        // A local field count of 0 means there are no observable fields. Views are passed in
        // superclass parameter order, so bindings[8], the adLinearLayout view, goes first.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[8], (ImageView) bindings[2], (LinearLayout) bindings[6], (TextView) bindings[1],
                (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[3]
        , (TextView) bindings[4] );
        rootLayout = (LinearLayout) bindings[0];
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
    public boolean setVariable(int variableId, Object variable)  {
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
                // With no variables there is nothing to write to the views, so clearing the flag
                // is what ends the pending state.
                mDirtyFlags = 0x0L;
        }
    }
}
