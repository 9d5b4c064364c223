/*
 * Builds an ActivitySettingBinding from an inflated root view. A static table maps sixteen view
 * ids to array slots. mapBindings fills a 17-slot array from the view tree, and the private
 * constructor casts each slot into the base class fields. The class binds no variables, so its
 * dirty-flag cycle is small: construction calls invalidateAll, which sets a flag and requests a
 * rebind. hasPendingBindings reads that flag, and executeBindings only clears it. Every access to
 * mDirtyFlags is synchronized on the binding.
 */
package com.zalvevex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zalvevex.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the ids
     * start at 1. The highest slot, 16, is why the array size passed to mapBindings is 17.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.centerTitle, 2);
        sViewsWithIds.put(R.id.swTraffic, 3);
        sViewsWithIds.put(R.id.swKeepScreenOn, 4);
        sViewsWithIds.put(R.id.swNightMap, 5);
        sViewsWithIds.put(R.id.swControlsRight, 6);
        sViewsWithIds.put(R.id.swScaleBar, 7);
        sViewsWithIds.put(R.id.swZoomGestures, 8);
        sViewsWithIds.put(R.id.swTiltGestures, 9);
        sViewsWithIds.put(R.id.swRotateGestures, 10);
        sViewsWithIds.put(R.id.rgNavigationMode, 11);
        sViewsWithIds.put(R.id.rbNaviSmart, 12);
        sViewsWithIds.put(R.id.rbNaviWalk, 13);
        sViewsWithIds.put(R.id.rbNaviBus, 14);
        sViewsWithIds.put(R.id.rbNaviBike, 15);
        sViewsWithIds.put(R.id.rbNaviDrive, 16);
    }
    // views
    private final LinearLayout rootLayout;

    /**
     * Starts at -1 so that every bit is set. The constructor's call to invalidateAll then narrows
     * it to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are handed over in the base constructor's parameter order. For example, slot 15
        // (rbNaviBike) goes second and slot 1 (toolbar) goes last. A view missing from the tree
        // leaves a null slot and so a null field. A view of another class throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (RadioButton) bindings[15]
            , (RadioButton) bindings[14]
            , (RadioButton) bindings[16]
            , (RadioButton) bindings[12]
            , (RadioButton) bindings[13]
            , (RadioGroup) bindings[11]
            , (Switch) bindings[6]
            , (Switch) bindings[4]
            , (Switch) bindings[5]
            , (Switch) bindings[10]
            , (Switch) bindings[7]
            , (Switch) bindings[9]
            , (Switch) bindings[3]
            , (Switch) bindings[8]
            , (Toolbar) bindings[1]
            );
        rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding against root.
        rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty bit so that a first rebind is scheduled right after construction.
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
            // Any nonzero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and value, stores nothing, and reports true, because the class
        // has no variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // No view values are set, so a rebind only resets the flags, after which
                // hasPendingBindings returns false.
                mDirtyFlags = 0x0L;
        }
    }
}
