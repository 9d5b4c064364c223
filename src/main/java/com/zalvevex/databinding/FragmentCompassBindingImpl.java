/*
 * Binds a RelativeLayout-rooted layout holding a CompassSatelliteView, a Guideline and four
 * TextViews, with no data variables. mapBindings gathers the root and six id-tagged children into
 * a seven-slot array. The private constructor passes all of them, the root included, to
 * FragmentCompassBinding, then tags the root and calls invalidateAll. Rebinding only resets the
 * dirty flag, since no values flow into the views.
 */
package com.zalvevex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvevex.R;
import com.zalvevex.view.CompassSatelliteView;

public class FragmentCompassBindingImpl extends FragmentCompassBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is left for the root, so the six ids take slots 1 to 6 and the array needs 7
        // entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvDirection, 1);
        sViewsWithIds.put(R.id.mCompassView, 2);
        sViewsWithIds.put(R.id.tvLatitude, 3);
        sViewsWithIds.put(R.id.tvLongitude, 4);
        sViewsWithIds.put(R.id.guideline2, 5);
        sViewsWithIds.put(R.id.tvLockCompass, 6);
    }

    private long mDirtyFlags = -1L;
    public FragmentCompassBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds)
        );
    }
    private FragmentCompassBindingImpl(DataBindingComponent bindingComponent, View root, Object[]
                    bindings) {
        // bindings[0], the root RelativeLayout, is passed up together with the children. The
        // arguments follow superclass order, so tvLockCompass from slot 6 comes before tvLongitude
        // from slot 4.
        super(bindingComponent, root, 0
                , (Guideline) bindings[5], (CompassSatelliteView) bindings[2], (RelativeLayout) bindings[0],
                (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[6] , (TextView) bindings[4]
        );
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
