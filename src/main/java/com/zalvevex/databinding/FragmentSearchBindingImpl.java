/*
 * Builds the search binding from a LinearLayout root: thirteen ids get slots 1 to 13, mapBindings
 * fills a fourteen-slot array, and the private constructor casts each slot into the parent's
 * fields. With no data bound, the class keeps only a dirty flag under this object's lock: it
 * starts with every bit set, invalidateAll sets it to 1 and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is non-zero.
 */
package com.zalvevex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zalvevex.R;
import com.zalvevex.view.LoadMoreListView;

public class FragmentSearchBindingImpl extends FragmentSearchBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.text_city, 2);
        sViewsWithIds.put(R.id.editSearch, 3);
        sViewsWithIds.put(R.id.tvFlag, 4);
        sViewsWithIds.put(R.id.tvSearch, 5);
        sViewsWithIds.put(R.id.layoutNearby, 6);
        sViewsWithIds.put(R.id.check_nearby, 7);
        sViewsWithIds.put(R.id.list_result, 8);
        sViewsWithIds.put(R.id.llHistory, 9);
        sViewsWithIds.put(R.id.tvClearAll, 10);
        sViewsWithIds.put(R.id.ivDeleteAll, 11);
        sViewsWithIds.put(R.id.list_history, 12);
        // adContainer takes the last slot, 13, yet becomes the first constructor argument below;
        // slot order and argument order are independent.
        sViewsWithIds.put(R.id.adContainer, 13);
    }
    // views
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public FragmentSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Fourteen is the root slot plus the thirteen ids; it has to cover the highest slot
        // number, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four TextViews come from slots 2, 10, 4 and 5 for textCity, tvClearAll, tvFlag and
        // tvSearch; a wrong index would still compile.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[13]
            , (CheckBox) bindings[7]
            , (EditText) bindings[3]
            , (ImageView) bindings[1]
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[6]
            , (ListView) bindings[12]
            , (LoadMoreListView) bindings[8]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flag; no expression writes to a view.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
    }
}
