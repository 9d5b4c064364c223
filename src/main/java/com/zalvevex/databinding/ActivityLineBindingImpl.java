/*
 * Binds ActivityLineBinding to a layout rooted at a RelativeLayout. The public constructor has
 * mapBindings collect the nineteen id-mapped views plus the root into a 20-slot array. The private
 * constructor casts each slot into the matching base field, tags the root and calls invalidateAll.
 * Nothing is data-bound, so the cycle of invalidateAll, requestRebind and executeBindings only
 * sets and clears mDirtyFlags under the object's lock.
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

public class ActivityLineBindingImpl extends ActivityLineBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots follow the listing order, 1 to 19; any number changed here must be matched by the cast
     * in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mapView, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.layoutNotice, 3);
        sViewsWithIds.put(R.id.tvNotice, 4);
        sViewsWithIds.put(R.id.ivZoomIn, 5);
        sViewsWithIds.put(R.id.ivZoomOut, 6);
        sViewsWithIds.put(R.id.ivLocation, 7);
        sViewsWithIds.put(R.id.layoutLineResult, 8);
        sViewsWithIds.put(R.id.tvRangingDistance, 9);
        sViewsWithIds.put(R.id.layoutAreaResult, 10);
        sViewsWithIds.put(R.id.tvPerimeter, 11);
        sViewsWithIds.put(R.id.tvPerimeterKm, 12);
        sViewsWithIds.put(R.id.tvArea, 13);
        sViewsWithIds.put(R.id.tvAreaMu, 14);
        sViewsWithIds.put(R.id.llRanging, 15);
        sViewsWithIds.put(R.id.llArea, 16);
        sViewsWithIds.put(R.id.llDelete, 17);
        sViewsWithIds.put(R.id.llReset, 18);
        sViewsWithIds.put(R.id.adContainer, 19);
    }
    // views
    private final RelativeLayout rootLayout;

    /**
     * -1 means dirty before the constructor's invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityLineBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ActivityLineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's alphabetical parameters, so the slot indices jump:
        // adContainer takes bindings[19], ivBack takes bindings[2] and mapView takes bindings[1].
        // A slot cast to the wrong type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[19]
            , (ImageView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[15]
            , (TextView) bindings[18]
            , (MapView) bindings[1]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[4]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[9]
            );
        // Slot 0 is the root, kept in a private field because no public field exposes it.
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
     * True while any dirty bit is set; there are no child bindings to consult.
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

    /**
     * Only clears the flag; no view property is written during a rebind.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
    }
}
