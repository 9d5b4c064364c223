/*
 * Binds ActivityMainBinding to a DrawerLayout-rooted tree that contains one included layout.
 * mapBindings fills 21 slots, using sIncludes to bind the included layout as a child binding in
 * slot 15 and sViewsWithIds for the rest. The constructor registers that child, so invalidateAll,
 * hasPendingBindings and executeBindings each also act on layoutMore after handling this binding's
 * own mDirtyFlags.
 */
package com.zalvevex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalvevex.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 21-slot array so the included layout can be recorded at its index.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // Declares that the view in slot 13 (layoutSetting) includes activity_constainer, whose
        // binding goes into slot 15; that is why 15 is absent from sViewsWithIds below.
        sIncludes.setIncludes(13, new String[] {"activity_constainer"}, new int[] {15}, new int[] {R.layout.activity_constainer});
        // Slot 0 is the root and slot 15 is the include, so the ids fill slots 1 to 14 and 16 to
        // 20.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutMain, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.lay_content, 3);
        sViewsWithIds.put(R.id.navigation, 4);
        sViewsWithIds.put(R.id.layoutPoi, 5);
        sViewsWithIds.put(R.id.tvPoiName, 6);
        sViewsWithIds.put(R.id.tvPoiAddress, 7);
        sViewsWithIds.put(R.id.tvPoiDistance, 8);
        sViewsWithIds.put(R.id.tvPoiFavorite, 9);
        sViewsWithIds.put(R.id.tvPanorama, 10);
        sViewsWithIds.put(R.id.tvRoute, 11);
        sViewsWithIds.put(R.id.tvNavigation, 12);
        sViewsWithIds.put(R.id.layoutSetting, 13);
        sViewsWithIds.put(R.id.ivClose, 14);
        sViewsWithIds.put(R.id.tvFavorite, 16);
        sViewsWithIds.put(R.id.tvUserCenter, 17);
        sViewsWithIds.put(R.id.tvOffLineMap, 18);
        sViewsWithIds.put(R.id.tvSetting, 19);
        sViewsWithIds.put(R.id.tvDashang, 20);
    }

    private long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root DrawerLayout comes from bindings[0] and the child binding from bindings[15]. No
        // separate root field is kept because drawerLayout already exposes the root.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (DrawerLayout) bindings[0]
            , (TextView) bindings[14]
            , (FrameLayout) bindings[3]
            , (CoordinatorLayout) bindings[1]
            , (ActivityConstainerBinding) bindings[15]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[13]
            , (BottomNavigationView) bindings[4]
            , (TextView) bindings[20]
            , (TextView) bindings[16]
            , (TextView) bindings[12]
            , (TextView) bindings[18]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[11]
            , (TextView) bindings[19]
            , (TextView) bindings[17]
            );
        this.drawerLayout.setTag(null);
        // Registers layoutMore as a child of this binding, so rebind requests from the child are
        // routed through this binding.
        setContainedBinding(this.layoutMore);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidates the child before scheduling, so the next pass rebinds both.
        layoutMore.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if the child has any, even when this binding's own flag is clear.
        if (layoutMore.hasPendingBindings()) {
            return true;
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
        // Runs the child's bindings after this one's flag is cleared, keeping the child in step
        // with every pass.
        executeBindingsOn(layoutMore);
    }
}
