/*
 * Binds a screen whose root holds a toolbar, a title, an ad container and an included radar layout
 * that has its own binding. Construction maps the tree into five slots, registers the included
 * binding as contained, then invalidates. From then on, invalidation, pending checks and execution
 * each pass from this binding into the radar binding, so both stay in step.
 */
package com.zalvevex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zalvevex.R;

public class ActivityRadarBindingImpl extends ActivityRadarBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout uses five slots. The include entry says the fragment_radar layout under the
        // root (slot 0) is bound by its own binding and stored at slot 3, which is why the id
        // table skips slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"fragment_radar"}, new int[] {3}, new int[] {R.layout.fragment_radar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.centerTitle, 2);
        sViewsWithIds.put(R.id.adContainer, 4);
    }
    // views
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ActivityRadarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityRadarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (TextView) bindings[2]
            , (FragmentRadarBinding) bindings[3]
            , (Toolbar) bindings[1]
            );
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        // Makes this binding the parent of the radar binding, so rebinds of the included layout
        // are driven through this one.
        setContainedBinding(this.radar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        radar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work can be pending in the included binding even when this binding's own flag is clear.
        if (radar.hasPendingBindings()) {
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
        executeBindingsOn(radar);
    }
}
