/*
 * Builds the route screen's binding over 28 slots. Slot 0 is the root linear layout, slot 1 is the
 * included top bar binding, and slots 2 to 27 are the views found by id. The private constructor
 * casts each slot in the parent's field order, links the top bar as a contained binding, tags the
 * root and invalidates. Invalidation, pending checks and execution all forward to the top bar
 * binding, while this binding's own dirty flag only tracks whether a pass is due.
 */
package com.zalvevex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zalvevex.R;
import com.zalvevex.view.LoadMoreListView;
import com.zalvevex.view.XEditText;

public class ActivityRouteBindingImpl extends ActivityRouteBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // This capacity of 28 matches the 28 slots passed to mapBindings below and covers the
        // highest index, 27, which holds adContainer.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        // The view_topbar layout included under the root is bound separately and stored at slot 1,
        // which the id table below leaves free.
        sIncludes.setIncludes(0, new String[] {"view_topbar"}, new int[] {1}, new int[] {R.layout.view_topbar});
        // Each id maps to a distinct slot, and the constructor's casts rely on these exact
        // numbers. For example, etStart at slot 2 becomes the XEditText argument read from
        // bindings[2].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etStart, 2);
        sViewsWithIds.put(R.id.tvEnd, 3);
        sViewsWithIds.put(R.id.etEnd, 4);
        sViewsWithIds.put(R.id.ivQiehuan, 5);
        sViewsWithIds.put(R.id.ivDriver, 6);
        sViewsWithIds.put(R.id.tvDriver, 7);
        sViewsWithIds.put(R.id.ivBusSubway, 8);
        sViewsWithIds.put(R.id.tvBus, 9);
        sViewsWithIds.put(R.id.ivWalk, 10);
        sViewsWithIds.put(R.id.tvWalk, 11);
        sViewsWithIds.put(R.id.llSearchDefault, 12);
        sViewsWithIds.put(R.id.llGoHome, 13);
        sViewsWithIds.put(R.id.tvHome, 14);
        sViewsWithIds.put(R.id.ivHomeMore, 15);
        sViewsWithIds.put(R.id.llGoCompany, 16);
        sViewsWithIds.put(R.id.tvCompany, 17);
        sViewsWithIds.put(R.id.ivCompanyMore, 18);
        sViewsWithIds.put(R.id.llGoFavorite, 19);
        sViewsWithIds.put(R.id.tvFavorite, 20);
        sViewsWithIds.put(R.id.llHistory, 21);
        sViewsWithIds.put(R.id.ivDeleteAllHistory, 22);
        sViewsWithIds.put(R.id.lvHistory, 23);
        sViewsWithIds.put(R.id.llHistoryEmpty, 24);
        sViewsWithIds.put(R.id.llSearchEmpty, 25);
        sViewsWithIds.put(R.id.lvSearchResult, 26);
        sViewsWithIds.put(R.id.adContainer, 27);
    }
    // views
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ActivityRouteBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private ActivityRouteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's field order, not slot order. The first argument is
        // bindings[27] for adContainer, and etEnd (slot 4) comes before etStart (slot 2).
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[27]
            , (XEditText) bindings[4]
            , (XEditText) bindings[2]
            , (LinearLayout) bindings[8]
            , (ImageView) bindings[18]
            , (ImageView) bindings[22]
            , (LinearLayout) bindings[6]
            , (ImageView) bindings[15]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[21]
            , (TextView) bindings[24]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[25]
            , (ListView) bindings[23]
            , (LoadMoreListView) bindings[26]
            , (ViewTopbarBinding) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[17]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[20]
            , (TextView) bindings[14]
            , (TextView) bindings[11]
            );
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        // Registers this binding as the parent of the top bar binding, so that binding's rebind
        // requests go through this one.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Marks the top bar dirty as well, so a full refresh also covers the included layout.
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
        // After the own flag is cleared under the lock, this runs any pending work of the top bar
        // binding right away.
        executeBindingsOn(toolbarLayout);
    }
}
