/*
 * Builds the binding over a RelativeLayout root whose descendants include a map view. mapBindings
 * collects the views into an array by the slot numbers in sViewsWithIds, and the constructor hands
 * each slot to the parent in parameter order. With no bound variables or observed fields, the
 * dirty flag only signals that a rebind pass was requested.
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
import com.amap.api.maps.MapView;
import com.zalvevex.R;

public class ActivityAreaBindingImpl extends ActivityAreaBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Twelve ids fill slots 1 to 12; slot 0 is left for the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mapView, 1);
        sViewsWithIds.put(R.id.topLayout, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.tvPerimeter, 4);
        sViewsWithIds.put(R.id.tvArea, 5);
        sViewsWithIds.put(R.id.tvClear, 6);
        sViewsWithIds.put(R.id.noticeLayout, 7);
        sViewsWithIds.put(R.id.tvNotice, 8);
        sViewsWithIds.put(R.id.ivZoomIn, 9);
        sViewsWithIds.put(R.id.ivZoomOut, 10);
        sViewsWithIds.put(R.id.ivLocation, 11);
        sViewsWithIds.put(R.id.adContainer, 12);
    }
    // views
    private final RelativeLayout rootLayout;

    /**
     * Every bit is set at start, so hasPendingBindings is true before the first invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityAreaBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 13 slots are the root plus twelve ids. If a slot number above 12 were added to
        // sViewsWithIds without raising this count, the array would have no room for that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityAreaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // mapView comes from slot 1 and adContainer from slot 12, each matching the number its id
        // was given above.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[12]
            , (ImageView) bindings[3]
            , (ImageView) bindings[11]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (MapView) bindings[1]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            );
        rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag, which mapBindings only needed while walking the tree; setRootTag
        // then links the root view back to this binding.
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
