/*
 * Binds ActivityPayBinding to a LinearLayout-rooted tree. The public constructor asks mapBindings
 * for nine slots (the root plus eight id-mapped views), and the private one casts each slot into
 * the base field for that view, tags the root and triggers a first rebind. No variables or
 * observables are bound, so executeBindings only clears mDirtyFlags, which invalidateAll sets and
 * hasPendingBindings reads under the object's lock.
 */
package com.zalvevex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.zalvevex.R;

public class ActivityPayBindingImpl extends ActivityPayBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots follow the listing order, 1 to 8; R.id.btAliyPay maps to 8, so bindings[8] becomes the
     * first constructor argument.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.rvProduct, 3);
        sViewsWithIds.put(R.id.etInput, 4);
        sViewsWithIds.put(R.id.cbAgree, 5);
        sViewsWithIds.put(R.id.tvVipAgreement, 6);
        sViewsWithIds.put(R.id.btWechatPay, 7);
        sViewsWithIds.put(R.id.btAliyPay, 8);
    }
    // views
    private final LinearLayout rootLayout;

    /**
     * Starts with all bits set so the binding counts as dirty from creation.
     */
    private long mDirtyFlags = -1L;

    public ActivityPayBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityPayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[8]
            , (Button) bindings[7]
            , (CheckBox) bindings[5]
            , (EditText) bindings[4]
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[3]
            , (Toolbar) bindings[1]
            , (TextView) bindings[6]
            );
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind; until executeBindings runs, hasPendingBindings
        // returns true.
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
     * Returns false for every change because no observable field is registered, which matches the
     * 0 local field count passed to super.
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
