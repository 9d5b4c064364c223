/*
 * Locates the views of the user profile layout and builds FragmentMineBinding over them. The
 * layout has no includes, so only a static id table is needed. mapBindings fills a 15-slot array,
 * and the private constructor casts each slot into the parent's fields. Because no variables or
 * observed fields exist, the remaining methods only set, test or clear a dirty flag, and executing
 * bindings updates no views.
 */
package com.zalvevex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zalvevex.R;

public class FragmentMineBindingImpl extends FragmentMineBinding  {

    /**
     * Null because the layout contains no included layouts, so mapBindings has no nested bindings
     * to create.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Assigns each of the fourteen ids a slot from 1 to 14. Slot 0 is reserved for the root,
        // so the array needs 15 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llUserInfoContainer, 1);
        sViewsWithIds.put(R.id.ivHead, 2);
        sViewsWithIds.put(R.id.tvUsername, 3);
        sViewsWithIds.put(R.id.tvUserType, 4);
        sViewsWithIds.put(R.id.tvBuyVip, 5);
        sViewsWithIds.put(R.id.tvFavorite, 6);
        sViewsWithIds.put(R.id.tvSetting, 7);
        sViewsWithIds.put(R.id.tvFeedback, 8);
        sViewsWithIds.put(R.id.tvShare, 9);
        sViewsWithIds.put(R.id.tvUserAgreement, 10);
        sViewsWithIds.put(R.id.tvPrivacy, 11);
        sViewsWithIds.put(R.id.tvAboutSystem, 12);
        sViewsWithIds.put(R.id.tvExit, 13);
        sViewsWithIds.put(R.id.tvLogout, 14);
    }
    // views
    private final ScrollView rootLayout;

    /**
     * Pending-work mask, guarded by this object's lock. It starts with every bit set, and the
     * constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 15 slots, for the root at 0 and the fourteen ids at 1 to 14. A smaller size would drop
        // the last entries and break the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order. For example the first
        // argument is slot 2, R.id.ivHead, which becomes ivHead. Each slot number must match the
        // id table above.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[12]
            , (TextView) bindings[5]
            , (TextView) bindings[13]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[14]
            , (TextView) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        // Slot 0 is the root handed to mapBindings, and it must be a ScrollView for this layout.
        rootLayout = (ScrollView) bindings[0];
        // Clears the plain tag mapBindings used to identify the root once it has been resolved.
        rootLayout.setTag(null);
        // Ties this binding to the root view so it can later be found from the view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, since there are no variables or fields to track separately.
                mDirtyFlags = 0x1L;
        }
        // There is no child binding to invalidate, so this only schedules executeBindings for the
        // next frame.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero mask means work is pending. There are no nested bindings to consult, so
            // the answer rests on this flag alone.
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
        // The constructor registers zero local fields, so no observed change can arrive and the
        // method always reports that no rebind is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Clearing the flag is the whole pass, because the layout has no expressions to
                // evaluate and no child bindings.
                mDirtyFlags = 0x0L;
        }
    }
}
