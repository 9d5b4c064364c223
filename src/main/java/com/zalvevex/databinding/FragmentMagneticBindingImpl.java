/*
 * Binds a LinearLayout-rooted layout holding a Magnetic view, an ImageView, a LinearLayout and
 * seven TextViews, with no data variables. The public constructor maps the root and ten tagged ids
 * into an eleven-slot array. The private one passes every entry, root included, to
 * FragmentMagneticBinding, then clears the root tag, attaches the binding and calls invalidateAll.
 * After that only the dirty flag changes: executeBindings clears it and hasPendingBindings reports
 * it.
 */
package com.zalvevex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvevex.R;
import com.zalvevex.view.Magnetic;

public class FragmentMagneticBindingImpl extends FragmentMagneticBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // These values index the bindings array, with slot 0 kept for the root. ivPoint at slot 2
        // is cast to LinearLayout below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dianciView, 1);
        sViewsWithIds.put(R.id.ivPoint, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.tvMinMagnetic, 4);
        sViewsWithIds.put(R.id.tvMaxMagnetic, 5);
        sViewsWithIds.put(R.id.tvAddress, 6);
        sViewsWithIds.put(R.id.tvXMagnetic, 7);
        sViewsWithIds.put(R.id.tvYMagnetic, 8);
        sViewsWithIds.put(R.id.tvZMagnetic, 9);
        sViewsWithIds.put(R.id.tvStatus, 10);
    }

    private long mDirtyFlags = -1L;
    public FragmentMagneticBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds)
        );
    }
    private FragmentMagneticBindingImpl(DataBindingComponent bindingComponent, View root, Object[]
                    bindings) {
        // Superclass order differs from slot order. dianciView from slot 1 leads, the root from
        // slot 0 is fourth, and tvStatus from slot 10 comes before tvXMagnetic, tvYMagnetic and
        // tvZMagnetic.
        super(bindingComponent, root, 0
                , (Magnetic) bindings[1], (ImageView) bindings[3], (LinearLayout) bindings[2], (LinearLayout) bindings[0],
                (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[4]
        , (TextView) bindings[10], (TextView) bindings[7], (TextView) bindings[8] , (TextView) bindings[9]);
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
