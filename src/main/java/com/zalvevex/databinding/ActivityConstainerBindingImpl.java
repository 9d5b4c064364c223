/*
 * Builds the binding over a LinearLayout root. mapBindings gathers the nine mapped views into a
 * ten-slot array, and the constructor casts each slot to the type its parent field expects. There
 * are no variables or observed fields, so the methods below only set and clear a dirty flag.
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

public class ActivityConstainerBindingImpl extends ActivityConstainerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids are numbered 1 to 9 in the order they are put here; for example, llMore1 is 1 and the
     * two ids after it are 2 and 3.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llMore1, 1);
        sViewsWithIds.put(R.id.ivMapNormal, 2);
        sViewsWithIds.put(R.id.tvMapNormal, 3);
        sViewsWithIds.put(R.id.llMore2, 4);
        sViewsWithIds.put(R.id.ivAngle, 5);
        sViewsWithIds.put(R.id.tvAngle, 6);
        sViewsWithIds.put(R.id.llMore3, 7);
        sViewsWithIds.put(R.id.ivSatellite, 8);
        sViewsWithIds.put(R.id.tvSatellite, 9);
    }
    // views
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ActivityConstainerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The ten slots are the root at 0 plus the nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityConstainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ivAngle, the first parent parameter, is taken from slot 5 because R.id.ivAngle was put
        // at 5. A cast throws at run time if the view found at that id has another type.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (ImageView) bindings[2]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            );
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This write is guarded by the object's lock, as are the read in hasPendingBindings and
        // the reset in executeBindings.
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
