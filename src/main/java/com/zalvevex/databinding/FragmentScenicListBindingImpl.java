/*
 * Builds the list binding from a LinearLayout root: seven ids get slots 1 to 7, mapBindings fills
 * an eight-slot array, and the private constructor casts each slot into the parent's fields. No
 * data is bound, so the state is only a dirty flag guarded by this object's lock, set by
 * invalidateAll and cleared by executeBindings.
 */
package com.zalvevex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalvevex.R;

public class FragmentScenicListBindingImpl extends FragmentScenicListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchCard, 1);
        sViewsWithIds.put(R.id.etSearch, 2);
        // The id iv_clear is spelled differently from the field ivClear; slot 3 links them,
        // reaching the field as (ImageView) bindings[3].
        sViewsWithIds.put(R.id.iv_clear, 3);
        sViewsWithIds.put(R.id.btnSearch, 4);
        sViewsWithIds.put(R.id.refreshLayout, 5);
        sViewsWithIds.put(R.id.recyclerview, 6);
        sViewsWithIds.put(R.id.llEmpty, 7);
    }
    // views
    private final LinearLayout rootLayout;

    /**
     * All bits set at creation so the binding is pending before any call; hasPendingBindings tests
     * only for non-zero.
     */
    private long mDirtyFlags = -1L;

    public FragmentScenicListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentScenicListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (EditText) bindings[2]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[7]
            , (RecyclerView) bindings[6]
            , (SmartRefreshLayout) bindings[5]
            , (CardView) bindings[1]
            );
        rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to the root view, which
        // lets the binding be looked up from the view.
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

    /**
     * No observable fields are tracked, so any change report is declined with false.
     */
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
