/*
 * Binds a RelativeLayout-rooted layout to three id-tagged child views and declares no data
 * variables. mapBindings fills a four-slot array. The private constructor hands the children to
 * FragmentBusBinding, tags the root and calls invalidateAll, after which executeBindings only
 * clears the dirty flag.
 */
package com.zalvevex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvevex.R;

public class FragmentBusBindingImpl extends FragmentBusBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers index the bindings array. Slot 0 is the root, so text_data at slot 1
        // becomes the textData field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_data, 1);
        sViewsWithIds.put(R.id.btSelectEnd, 2);
        sViewsWithIds.put(R.id.list_bus_route, 3);
    }
    // views
    private final RelativeLayout rootLayout;

    /**
     * Every bit is set at construction, so hasPendingBindings is true until the first
     * executeBindings; all access is locked on this.
     */
    private long mDirtyFlags = -1L;
    public FragmentBusBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds)
        );
    }
    private FragmentBusBindingImpl(DataBindingComponent bindingComponent, View root, Object[]
                    bindings) {
        // Arguments follow the superclass parameters rather than slot order: slot 2, then slot 3,
        // then slot 1.
        super(bindingComponent, root, 0
                , (Button) bindings[2], (ListView) bindings[3], (TextView) bindings[1] );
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
        // Returns true for any id without storing the value.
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
