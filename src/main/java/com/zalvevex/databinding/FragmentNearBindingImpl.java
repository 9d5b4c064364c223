/*
 * Locates the views of the nearby-places layout and builds FragmentNearBinding over them. With no
 * included layouts, a static id table alone guides mapBindings, which fills a 19-slot array. The
 * private constructor casts each slot into the parent's fields in the parent's parameter order. No
 * variables or observed fields exist, so the remaining methods only manage a dirty flag and
 * executing bindings changes no views.
 */
package com.zalvevex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.zalvevex.R;

public class FragmentNearBindingImpl extends FragmentNearBinding  {

    /**
     * Null because this layout includes no other layouts, so no nested bindings are created.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Assigns the eighteen ids slots 1 to 18. Slot 0 is the root, which gives 19 slots in
        // total.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvAddress, 1);
        sViewsWithIds.put(R.id.cbNearby, 2);
        sViewsWithIds.put(R.id.ivSearch, 3);
        sViewsWithIds.put(R.id.tvMeishi, 4);
        sViewsWithIds.put(R.id.tvJingdian, 5);
        sViewsWithIds.put(R.id.tvJiudian, 6);
        sViewsWithIds.put(R.id.tvYiyuan, 7);
        sViewsWithIds.put(R.id.tvYinghang, 8);
        sViewsWithIds.put(R.id.tvShangchang, 9);
        sViewsWithIds.put(R.id.tvChaoshi, 10);
        sViewsWithIds.put(R.id.tvTingchechang, 11);
        sViewsWithIds.put(R.id.tvJiayouzhan, 12);
        sViewsWithIds.put(R.id.tvGongjiaozhan, 13);
        sViewsWithIds.put(R.id.tvDitiezhan, 14);
        sViewsWithIds.put(R.id.tvDianyingyuan, 15);
        sViewsWithIds.put(R.id.rvTitle, 16);
        sViewsWithIds.put(R.id.tvNearTitle, 17);
        sViewsWithIds.put(R.id.rvItem, 18);
    }
    // views
    private final LinearLayout rootLayout;

    /**
     * Pending-work mask, guarded by this object's lock. It starts as -1, all bits set, and becomes
     * 1 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentNearBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 19 must cover slot 18, the highest slot in the id table. Otherwise rvItem's
        // cast from bindings[18] would fail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private FragmentNearBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the parent's parameter order. For example cbNearby comes from slot 2,
        // R.id.cbNearby, and tvAddress from slot 1. Editing the id table without updating these
        // casts misassigns views.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[2]
            , (ImageView) bindings[3]
            , (RecyclerView) bindings[18]
            , (RecyclerView) bindings[16]
            , (TextView) bindings[1]
            , (TextView) bindings[10]
            , (TextView) bindings[15]
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[17]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            );
        // Slot 0 is the root passed to mapBindings, and it must be a LinearLayout in this layout.
        rootLayout = (LinearLayout) bindings[0];
        // Clears the plain tag that mapBindings used to recognise the root.
        rootLayout.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, because there are no variables or fields needing bits of
                // their own.
                mDirtyFlags = 0x1L;
        }
        // No child binding exists, so invalidation just schedules the next executeBindings pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero mask means pending work. With no nested bindings, nothing else can be
            // pending.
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
        // Zero local fields are registered, so nothing is observed and no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Resetting the flag completes the pass, since no binding expressions or child
                // bindings exist for this layout.
                mDirtyFlags = 0x0L;
        }
    }
}
