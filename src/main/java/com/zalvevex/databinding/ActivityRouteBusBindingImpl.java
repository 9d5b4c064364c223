/*
 * Binds a screen made only of a root linear layout and two included layouts, the top bar and the
 * bus bottom sheet, each with its own binding. The id table is empty because no view is reached by
 * id. Every lifecycle call forwards to both included bindings in the same order: bottom sheet
 * first, then top bar.
 */
package com.zalvevex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zalvevex.R;

public class ActivityRouteBusBindingImpl extends ActivityRouteBusBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // One include entry lists both layouts under the root. view_topbar goes to slot 1 and
        // bottom_sheet_bus goes to slot 2, which fits the three-slot array.
        sIncludes.setIncludes(0, new String[] {"view_topbar", "bottom_sheet_bus"}, new int[] {1, 2}, new int[] {R.layout.view_topbar, R.layout.bottom_sheet_bus});
        sViewsWithIds = new SparseIntArray();
    }
    // views
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ActivityRouteBusBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityRouteBusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (BottomSheetBusBinding) bindings[2]
            , (ViewTopbarBinding) bindings[1]
            );
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setContainedBinding(this.busSheet);
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        busSheet.invalidateAll();
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (busSheet.hasPendingBindings()) {
            return true;
        }
        // The checks stop at the first binding found pending, so the top bar is asked only when
        // the bottom sheet has nothing due.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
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
        // After this binding's own flag is cleared, both included bindings run their pending work
        // now.
        executeBindingsOn(busSheet);
        executeBindingsOn(toolbarLayout);
    }
}
