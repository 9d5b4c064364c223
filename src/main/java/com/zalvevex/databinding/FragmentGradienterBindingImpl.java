/*
 * Binds a RelativeLayout-rooted layout holding a LevelView, a LinearLayout and four TextViews,
 * without data variables. The public constructor maps the root and six tagged children into a
 * seven-slot array. The private one hands them all, root included, to FragmentGradienterBinding,
 * clears the root tag, attaches the binding to the root and calls invalidateAll. Rebinding only
 * resets the dirty flag.
 */
package com.zalvevex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvevex.R;
import com.zalvevex.view.LevelView;

public class FragmentGradienterBindingImpl extends FragmentGradienterBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // These are slot numbers for the bindings array, where slot 0 is the root. The two tvl_
        // views sit at slots 3 and 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mLevelView, 1);
        sViewsWithIds.put(R.id.tvHorz, 2);
        sViewsWithIds.put(R.id.tvl_vertical, 3);
        sViewsWithIds.put(R.id.tvVert, 4);
        sViewsWithIds.put(R.id.tvl_horz, 5);
        sViewsWithIds.put(R.id.adLinearLayout, 6);
    }

    private long mDirtyFlags = -1L;
    public FragmentGradienterBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds)
        );
    }
    private FragmentGradienterBindingImpl(DataBindingComponent bindingComponent, View root, Object[]
                    bindings) {
        // Views are passed in superclass order rather than slot order, so adLinearLayout from slot
        // 6 is first and tvl_vertical from slot 3 is last.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[6], (LevelView) bindings[1], (RelativeLayout) bindings[0], (TextView) bindings[2],
                (TextView) bindings[4], (TextView) bindings[5] , (TextView) bindings[3]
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
        // Accepts any id and discards the value.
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
