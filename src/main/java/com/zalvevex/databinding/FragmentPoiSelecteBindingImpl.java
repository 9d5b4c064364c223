/*
 * Builds the selection binding from an inflated tree rooted at a FrameLayout: nine ids map to
 * slots 1 to 9, mapBindings fills a ten-slot array, and the private constructor casts each slot
 * into the parent's fields. No data is bound, so the lifecycle is just the dirty flag: all bits
 * set at creation, 1 after invalidateAll, back to 0 after executeBindings.
 */
package com.zalvevex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.amap.api.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalvevex.R;
import com.zalvevex.view.LoadMoreListView;

public class FragmentPoiSelecteBindingImpl extends FragmentPoiSelecteBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mapView, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.editSearch, 3);
        sViewsWithIds.put(R.id.tvSearch, 4);
        sViewsWithIds.put(R.id.searchCard, 5);
        sViewsWithIds.put(R.id.llContainer, 6);
        // R.id.list_result and R.id.image_compass are spelled differently from their fields; slot
        // 7 feeds listResult and slot 8 feeds imageCompass.
        sViewsWithIds.put(R.id.list_result, 7);
        sViewsWithIds.put(R.id.image_compass, 8);
        sViewsWithIds.put(R.id.fab, 9);
    }
    // views
    private final FrameLayout rootLayout;

    private long mDirtyFlags = -1L;

    public FragmentPoiSelecteBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots are the root at index 0 plus the nine ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentPoiSelecteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[3]
            , (FloatingActionButton) bindings[9]
            , (ImageView) bindings[8]
            , (ImageView) bindings[2]
            , (LoadMoreListView) bindings[7]
            , (LinearLayout) bindings[6]
            , (MapView) bindings[1]
            , (CardView) bindings[5]
            , (TextView) bindings[4]
            );
        rootLayout = (FrameLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to the root view.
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

    /**
     * Accepts every id without storing anything, so callers always get true.
     */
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
     * Only clears the dirty flag; there are no view values to write, so a rebind changes nothing
     * on screen.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
    }
}
