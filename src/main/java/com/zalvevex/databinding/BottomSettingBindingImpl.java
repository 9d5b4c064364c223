/*
 * Builds a BottomSettingBinding for a root LinearLayout. A static table assigns seven view ids to
 * slots 1 to 7, and mapBindings fills an 8-slot array from the tree. The private constructor
 * regroups the slots into the base parameter order. Dirty tracking is limited to setting bit 0x1
 * in invalidateAll and clearing it in executeBindings, both under the binding's lock.
 */
package com.zalvevex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zalvevex.R;

public class BottomSettingBindingImpl extends BottomSettingBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots alternate between each container and its text: llMore1 is 1 and tvMoreText1 is 2,
     * through llMore3 at 5 and tvMoreText3 at 6. tvFavorite sits at 7, so the array size is 8.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llMore1, 1);
        sViewsWithIds.put(R.id.tvMoreText1, 2);
        sViewsWithIds.put(R.id.llMore2, 3);
        sViewsWithIds.put(R.id.tvMoreText2, 4);
        sViewsWithIds.put(R.id.llMore3, 5);
        sViewsWithIds.put(R.id.tvMoreText3, 6);
        sViewsWithIds.put(R.id.tvFavorite, 7);
    }
    // views
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public BottomSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private BottomSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Takes the odd slots 1, 3 and 5 for the three LinearLayouts, then slot 7 for tvFavorite,
        // then the even slots 2, 4 and 6 for the texts. A missing view leaves its field null.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            );
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Starts the binding with a pending rebind.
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
            // Accepts any id and keeps nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Clearing the flag completes the rebind; no view values change.
                mDirtyFlags = 0x0L;
        }
    }
}
