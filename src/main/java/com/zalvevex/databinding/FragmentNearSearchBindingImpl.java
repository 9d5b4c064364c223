/*
 * Turns an inflated nearby-search view tree into a binding: a static table gives each id'd view a
 * slot number, mapBindings fills an eight-slot array from the tree, and the private constructor
 * casts each slot into its field. Nothing is bound to data, so mDirtyFlags only records whether a
 * rebind is pending: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads
 * it, each under the same lock on this object.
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
import com.zalvevex.view.LoadMoreListView;
import com.zalvevex.view.XEditText;

public class FragmentNearSearchBindingImpl extends FragmentNearSearchBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 belongs to the root, so the seven ids take slots 1 to 7; for example R.id.listResult
     * maps to 5, and bindings[5] becomes listResult.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.etSearch, 2);
        sViewsWithIds.put(R.id.tvSearch, 3);
        sViewsWithIds.put(R.id.layoutResult, 4);
        sViewsWithIds.put(R.id.listResult, 5);
        sViewsWithIds.put(R.id.layoutEmpty, 6);
        sViewsWithIds.put(R.id.adContainer, 7);
    }
    // views
    private final LinearLayout rootLayout;

    /**
     * Starts with every bit set so the binding counts as pending even before invalidateAll narrows
     * it to bit 0.
     */
    private long mDirtyFlags = -1L;

    public FragmentNearSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentNearSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[7]
            , (XEditText) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[4]
            , (LoadMoreListView) bindings[5]
            , (TextView) bindings[3]
            );
        rootLayout = (LinearLayout) bindings[0];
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
     * Ignores both arguments and always reports true; nothing is stored.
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
    }
}
