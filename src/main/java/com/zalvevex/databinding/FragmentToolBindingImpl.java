/*
 * Builds a FragmentToolBinding for a layout whose root is a ScrollView. The public constructor has
 * mapBindings walk the view tree once and fill an array by the slot numbers in sViewsWithIds. The
 * private constructor then casts views out of that array for the superclass. The layout binds no
 * variables, so the dirty flag only tracks whether the one empty rebind has run.
 */
package com.zalvevex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zalvevex.R;

public class FragmentToolBindingImpl extends FragmentToolBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 holds the root, so the ids use 1
     * to 11 and mapBindings is asked for 12 slots. Adding a view needs a new slot here, a larger
     * count and a matching cast below.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardCompass, 1);
        sViewsWithIds.put(R.id.cardSubway, 2);
        sViewsWithIds.put(R.id.cardBus, 3);
        sViewsWithIds.put(R.id.cardTestDistance, 4);
        sViewsWithIds.put(R.id.cardTestArea, 5);
        sViewsWithIds.put(R.id.cardShuipingyi, 6);
        sViewsWithIds.put(R.id.cardGPSSpeed, 7);
        sViewsWithIds.put(R.id.cardGPSRadar, 8);
        sViewsWithIds.put(R.id.cardAltitude, 9);
        sViewsWithIds.put(R.id.cardLnt, 10);
        sViewsWithIds.put(R.id.adLinearLayout, 11);
    }
    // views
    private final ScrollView rootLayout;

    /**
     * Starts with all bits set, so hasPendingBindings reports true until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public FragmentToolBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    /**
     * Indexes come from sViewsWithIds: cardAltitude is registered at 9, so bindings[9] fills the
     * cardAltitude parameter.
     */
    private FragmentToolBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[11]
            , (CardView) bindings[9]
            , (CardView) bindings[3]
            , (CardView) bindings[1]
            , (CardView) bindings[8]
            , (CardView) bindings[7]
            , (CardView) bindings[10]
            , (CardView) bindings[6]
            , (CardView) bindings[2]
            , (CardView) bindings[5]
            , (CardView) bindings[4]
            );
        rootLayout = (ScrollView) bindings[0];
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
     * Nothing is bound here, so a rebind only clears the flag that invalidateAll set.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
    }
}
