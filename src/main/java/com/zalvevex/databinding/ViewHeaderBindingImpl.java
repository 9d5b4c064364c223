/*
 * Builds a ViewHeaderBinding for a layout whose root is a LinearLayout. mapBindings scans the tree
 * once into a ten-slot array: slot 0 is the root and slots 1 to 9 are the ids registered in
 * sViewsWithIds. The private constructor then casts each slot into a superclass field. With no
 * variables or observed fields, binding work comes down to setting and clearing a dirty flag.
 */
package com.zalvevex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.zalvevex.R;

public class ViewHeaderBindingImpl extends ViewHeaderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The slot numbers here decide the array indexes used below. For example, llHeader is put at
     * 1, so the constructor casts bindings[1] to LinearLayout.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llHeader, 1);
        sViewsWithIds.put(R.id.llRouteTabs, 2);
        sViewsWithIds.put(R.id.llSummary, 3);
        sViewsWithIds.put(R.id.tvNaviType, 4);
        sViewsWithIds.put(R.id.tvRouteTime, 5);
        sViewsWithIds.put(R.id.tvRouteDistance, 6);
        sViewsWithIds.put(R.id.tvRouteDetail, 7);
        sViewsWithIds.put(R.id.btNavigation, 8);
        sViewsWithIds.put(R.id.rvRouteSteps, 9);
    }
    // views
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ViewHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ViewHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[8]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            );
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Calling invalidateAll in the constructor schedules the first rebind as soon as the
        // binding exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same lock that invalidateAll and executeBindings use, so it sees a
     * flag change made on another thread.
     */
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
