/*
 * Binds a FrameLayout-rooted layout that combines a TextureMapView with a CardView, a RadioGroup,
 * three RadioButtons, five ImageViews, two TextViews and two LinearLayouts, and declares no data
 * variables. mapBindings gathers the root and fifteen tagged children into a sixteen-slot array.
 * The private constructor passes the children to FragmentLntSelecteBinding, keeps the root in
 * rootLayout, tags it and calls invalidateAll. The dirty flag is the only state: invalidateAll
 * sets it, hasPendingBindings reads it and executeBindings clears it.
 */
package com.zalvevex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.TextureMapView;
import com.zalvevex.R;

public class FragmentLntSelecteBindingImpl extends FragmentLntSelecteBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 belongs to the root, so the fifteen ids occupy slots 1 to 15, with map at slot 1
        // being the TextureMapView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.cardLnt, 3);
        sViewsWithIds.put(R.id.tvLnt, 4);
        sViewsWithIds.put(R.id.radioGroup, 5);
        sViewsWithIds.put(R.id.wgs, 6);
        sViewsWithIds.put(R.id.gcj, 7);
        sViewsWithIds.put(R.id.bd, 8);
        sViewsWithIds.put(R.id.ivCenterImage, 9);
        sViewsWithIds.put(R.id.llZoomLayout, 10);
        sViewsWithIds.put(R.id.tvZoomIn, 11);
        sViewsWithIds.put(R.id.tvZoomOut, 12);
        sViewsWithIds.put(R.id.btn_location, 13);
        sViewsWithIds.put(R.id.tvAddress, 14);
        sViewsWithIds.put(R.id.adLinearLayout, 15);
    }
    // views
    private final FrameLayout rootLayout;

    private long mDirtyFlags = -1L;
    public FragmentLntSelecteBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        // 16 is the root slot plus the fifteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes,
                sViewsWithIds));
    }
    private FragmentLntSelecteBindingImpl(DataBindingComponent bindingComponent, View root, Object[]
                    bindings) {
        // Views are passed in superclass parameter order. adLinearLayout from slot 15 comes first,
        // then bd from slot 8, btn_location from slot 13 and cardLnt from slot 3, ending with wgs
        // from slot 6. tvZoomIn and tvZoomOut are passed as ImageView.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[15], (RadioButton) bindings[8], (ImageView) bindings[13], (CardView) bindings[3],
                (RadioButton) bindings[7], (ImageView) bindings[2], (ImageView) bindings[9], (LinearLayout) bindings
        [10], (TextureMapView) bindings[1], (RadioGroup) bindings[5], (TextView) bindings[14], (TextView) bindings[4],
                (ImageView) bindings[11], (ImageView) bindings[12] , (RadioButton) bindings[6]
        );
        rootLayout = (FrameLayout) bindings[0];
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
        // Nothing is written to the views here; the method only ends the pending state.
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
    }
}
