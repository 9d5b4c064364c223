/*
 * Locates every view of the route-planning layout and builds FragmentMapRouteBinding over them. A
 * static table assigns each layout id to a slot, and an include table stores the view_header
 * binding in a slot of its own. mapBindings fills a 25-slot array from the inflated tree, and the
 * private constructor casts fixed slots into the parent's single-letter fields. No variables or
 * observed fields exist, so the flag methods only track a dirty bit and forward invalidation,
 * pending checks and execution to the nested header binding in y.
 */
package com.zalvevex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.amap.api.maps.MapView;
import com.zalvevex.R;

public class FragmentMapRouteBindingImpl extends FragmentMapRouteBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 25 slots: 0 for the root, 1 to 23 from the id table, and 24 for the included binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        // The view at slot 23 hosts the view_header include, and its binding goes to slot 24,
        // which the constructor casts to ViewHeaderBinding for y. Slot 23 also appears in the id
        // table under R.id.layoutBottomSheet, so that view is both a field, j, and the include
        // host.
        sIncludes.setIncludes(23, new String[] {"view_header"}, new int[] {24}, new int[] {R.layout.view_header});
        sViewsWithIds = new SparseIntArray();
        // Each entry gives a layout id the slot its view occupies. For example R.id.busHint maps
        // to 20, and the constructor's first argument, bindings[20], becomes field a.
        sViewsWithIds.put(R.id.mapView, 1);
        sViewsWithIds.put(R.id.llTopPanel, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.text_start, 4);
        sViewsWithIds.put(R.id.text_end, 5);
        sViewsWithIds.put(R.id.ivQiehuan, 6);
        sViewsWithIds.put(R.id.ivDriver, 7);
        sViewsWithIds.put(R.id.tvDriver, 8);
        sViewsWithIds.put(R.id.ivBusSubway, 9);
        sViewsWithIds.put(R.id.tvBus, 10);
        sViewsWithIds.put(R.id.ivWalk, 11);
        sViewsWithIds.put(R.id.tvWalk, 12);
        sViewsWithIds.put(R.id.llMapTools, 13);
        sViewsWithIds.put(R.id.ivTraffic, 14);
        sViewsWithIds.put(R.id.llZoom, 15);
        sViewsWithIds.put(R.id.tvZoomIn, 16);
        sViewsWithIds.put(R.id.tvZoomOut, 17);
        sViewsWithIds.put(R.id.ivLocation, 18);
        sViewsWithIds.put(R.id.busLayout, 19);
        sViewsWithIds.put(R.id.busHint, 20);
        sViewsWithIds.put(R.id.noBusResult, 21);
        sViewsWithIds.put(R.id.listBusPath, 22);
        sViewsWithIds.put(R.id.layoutBottomSheet, 23);
    }
    // views
    private final CoordinatorLayout rootLayout;

    /**
     * Pending-work mask, guarded by this object's lock. The initial -1 has every bit set, and the
     * constructor's invalidateAll then narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public FragmentMapRouteBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 25 must cover the highest slot used, 24 for the included binding. A smaller
        // array would make the cast of that slot fail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private FragmentMapRouteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken out of numeric order to follow the parent's parameter order. For example
        // the second argument is slot 19, from R.id.busLayout, and it fills field b. Changing a
        // slot number in the table without changing the matching cast here misassigns views or
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (TextView) bindings[20]
            , (LinearLayout) bindings[19]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[18]
            , (TextView) bindings[6]
            , (TextView) bindings[14]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[23]
            , (ListView) bindings[22]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[15]
            , (MapView) bindings[1]
            , (TextView) bindings[21]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[12]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (ViewHeaderBinding) bindings[24]
            );
        // Slot 0 is always the root passed to mapBindings, and this layout's root must be a
        // CoordinatorLayout.
        rootLayout = (CoordinatorLayout) bindings[0];
        // Clears the plain tag mapBindings relied on to identify the root, now that the view has
        // been found.
        rootLayout.setTag(null);
        // Makes the header binding a child of this one, so it shares this binding's lifecycle
        // handling. This must precede invalidateAll, which calls y.invalidateAll.
        setContainedBinding(this.y);
        setRootTag(root);
        // Marks the new binding dirty and schedules its first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices because the layout declares no variables or observed
                // fields.
                mDirtyFlags = 0x1L;
        }
        // Invalidates the header too, since its dirty state is kept in its own binding and would
        // not otherwise refresh.
        y.invalidateAll();
        // Defers the work to the next frame so that repeated invalidations run executeBindings
        // only once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero mask means pending work, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The header binding may still be dirty after this one is clean, so it is checked as well.
        if (y.hasPendingBindings()) {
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
        // Zero local fields were registered in the constructor, so there is nothing to observe and
        // no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Flags are cleared under the lock before forwarding, so an invalidation that
                // races with execution sets them again and is not dropped.
                mDirtyFlags = 0x0L;
        }
        // No expressions exist at this level, so executing means running only the header binding's
        // pending updates.
        executeBindingsOn(y);
    }
}
