/*
 * Builds the detail binding from an inflated tree rooted at a FrameLayout: the static table
 * assigns fourteen ids to slots 1 to 14, mapBindings fills a fifteen-slot array, and the private
 * constructor casts each slot into the matching field of the parent class. There are no bound
 * expressions, so the only state is a dirty flag guarded by this object's lock, set by
 * invalidateAll and cleared by executeBindings.
 */
package com.zalvevex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.amap.api.maps.MapView;
import com.zalvevex.R;

public class FragmentPoiDetailBindingImpl extends FragmentPoiDetailBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mapView, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.textTitle, 3);
        sViewsWithIds.put(R.id.ivDrawer, 4);
        sViewsWithIds.put(R.id.ivLocation, 5);
        sViewsWithIds.put(R.id.layoutContent, 6);
        sViewsWithIds.put(R.id.rlAddressLocation, 7);
        sViewsWithIds.put(R.id.textName, 8);
        sViewsWithIds.put(R.id.textAddress, 9);
        sViewsWithIds.put(R.id.textDistance, 10);
        // Some ids use a different spelling (text_street, text_collection) from their fields
        // (textStreet, textCollection); the slot number is what links them, e.g. R.id.text_street
        // to slot 11 to bindings[11] to textStreet.
        sViewsWithIds.put(R.id.text_street, 11);
        sViewsWithIds.put(R.id.text_collection, 12);
        sViewsWithIds.put(R.id.llRoute, 13);
        sViewsWithIds.put(R.id.llNavigation, 14);
    }
    // views
    private final FrameLayout rootLayout;

    private long mDirtyFlags = -1L;

    public FragmentPoiDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FragmentPoiDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order, so the index on each
        // cast must match the field it lands in; swapping two TextView slots would still compile
        // and bind the wrong views.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            , (MapView) bindings[1]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            , (TextView) bindings[3]
            );
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so the first executeBindings pass
        // happens after construction.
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
