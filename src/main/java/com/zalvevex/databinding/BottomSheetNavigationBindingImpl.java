/*
 * Builds a BottomSheetNavigationBinding over a root LinearLayout. A static table maps twelve view
 * ids to slots 1 to 12, and mapBindings fills a 13-slot array with the root at slot 0. The private
 * constructor casts each slot into the base parameter order. The binding holds no variables, so
 * its rebind cycle only sets and clears mDirtyFlags under the binding's lock.
 */
package com.zalvevex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.zalvevex.R;

public class BottomSheetNavigationBindingImpl extends BottomSheetNavigationBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * llBottomMore takes slot 1, ahead of the five bottom views in 2 to 6. llScenic takes 7 ahead
     * of its three TextViews in 8 to 10. With rvHistory at 11 and tvNoHistory at 12, the array
     * size is 13.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llBottomMore, 1);
        sViewsWithIds.put(R.id.bottom1, 2);
        sViewsWithIds.put(R.id.bottom2, 3);
        sViewsWithIds.put(R.id.bottom3, 4);
        sViewsWithIds.put(R.id.bottom4, 5);
        sViewsWithIds.put(R.id.bottom5, 6);
        sViewsWithIds.put(R.id.llScenic, 7);
        sViewsWithIds.put(R.id.imageGuonei, 8);
        sViewsWithIds.put(R.id.imageGuowai, 9);
        sViewsWithIds.put(R.id.imageVR, 10);
        sViewsWithIds.put(R.id.rvHistory, 11);
        sViewsWithIds.put(R.id.tvNoHistory, 12);
    }
    // views
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public BottomSheetNavigationBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private BottomSheetNavigationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slots 2 to 6 and 8 to 10 first as the TextViews, then slots 1 and 7 as the
        // LinearLayouts, then 11 and 12. For example, slot 7 becomes llScenic. A view missing from
        // the tree leaves its field null.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[7]
            , (RecyclerView) bindings[11]
            , (TextView) bindings[12]
            );
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 so that a rebind is pending right after construction.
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
                // Any nonzero flag, including the starting -1, reports pending work.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Accepts every id and value without storing them.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // No view is updated; the rebind just clears the flags.
                mDirtyFlags = 0x0L;
        }
    }
}
