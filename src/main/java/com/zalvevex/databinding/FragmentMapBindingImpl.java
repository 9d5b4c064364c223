/*
 * Locates every view of the main map layout and builds the FragmentMapBinding over them. A static
 * table maps layout ids to array slots, and an include table places the bottom-sheet layout's
 * binding in a slot of its own. The public constructor has mapBindings walk the inflated tree into
 * a 27-slot array, and the private constructor casts each slot into the parent's fields. The
 * layout declares no variables or observed fields. Invalidating, checking for pending work and
 * executing bindings therefore only clear or test a dirty flag and forward to the nested
 * bottom-sheet binding.
 */
package com.zalvevex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.amap.api.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalvevex.R;

public class FragmentMapBindingImpl extends FragmentMapBinding  {

    /**
     * Describes which slot holds a view that contains an included layout, and which slot receives
     * that layout's own binding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Capacity 27 matches the bindings array size: slot 0 is the root, 1 to 24 are the id
        // table entries, 25 is the include host and 26 is the included binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        // The view at slot 25 includes bottom_sheet_navigation, and mapBindings stores that
        // layout's binding at slot 26. The constructor then casts slot 26 to
        // BottomSheetNavigationBinding for bottomLayout.
        sIncludes.setIncludes(25, new String[] {"bottom_sheet_navigation"}, new int[] {26}, new int[] {R.layout.bottom_sheet_navigation});
        // Maps each layout id to its slot in the bindings array, so mapBindings can find views
        // that carry only an id. For example R.id.mapView maps to 1, and bindings[1] becomes the
        // mapView field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mapView, 1);
        sViewsWithIds.put(R.id.llMapNoContainer, 2);
        sViewsWithIds.put(R.id.searchCard, 3);
        sViewsWithIds.put(R.id.llAd, 4);
        sViewsWithIds.put(R.id.tvAdText, 5);
        sViewsWithIds.put(R.id.floorContainer, 6);
        sViewsWithIds.put(R.id.list_floors, 7);
        sViewsWithIds.put(R.id.rlPoi, 8);
        sViewsWithIds.put(R.id.ivDrawer, 9);
        sViewsWithIds.put(R.id.ivTraffic, 10);
        sViewsWithIds.put(R.id.goRadar, 11);
        sViewsWithIds.put(R.id.ivBus, 12);
        sViewsWithIds.put(R.id.tvBus, 13);
        sViewsWithIds.put(R.id.ivSubway, 14);
        sViewsWithIds.put(R.id.tvSubway, 15);
        sViewsWithIds.put(R.id.tvZoomIn, 16);
        sViewsWithIds.put(R.id.tvZoomOut, 17);
        sViewsWithIds.put(R.id.ivRoute, 18);
        sViewsWithIds.put(R.id.ivLocation, 19);
        sViewsWithIds.put(R.id.bottomSearchOption, 20);
        sViewsWithIds.put(R.id.goHome, 21);
        sViewsWithIds.put(R.id.goCompany, 22);
        sViewsWithIds.put(R.id.llGoRoute, 23);
        sViewsWithIds.put(R.id.fabLine, 24);
    }
    // views
    private final CoordinatorLayout rootLayout;

    /**
     * A bit mask of pending work. It starts at -1, all bits set, so the binding counts as dirty
     * from creation, and invalidateAll in the constructor then sets it to 1. It is read and
     * written only while holding this object's lock.
     */
    private long mDirtyFlags = -1L;

    public FragmentMapBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 27 must equal the number of slots used by sIncludes and sViewsWithIds. A
        // smaller value would leave the include slot 26 out of the array, and the cast in the
        // private constructor would fail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    /**
     * Each argument is cast from a fixed slot. For example bottomSearchOption comes from slot 20,
     * the slot R.id.bottomSearchOption maps to. Changing a slot number in the static table without
     * changing it here casts the wrong view or throws ClassCastException.
     */
    private FragmentMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (BottomSheetNavigationBinding) bindings[26]
            , (LinearLayout) bindings[20]
            , (FloatingActionButton) bindings[24]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[22]
            , (TextView) bindings[21]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[9]
            , (ImageView) bindings[19]
            , (TextView) bindings[18]
            , (TextView) bindings[14]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[25]
            , (ListView) bindings[7]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[23]
            , (LinearLayout) bindings[2]
            , (MapView) bindings[1]
            , (RelativeLayout) bindings[8]
            , (CardView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[13]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            );
        // Slot 0 always holds the root view handed to mapBindings, which this layout requires to
        // be a CoordinatorLayout.
        rootLayout = (CoordinatorLayout) bindings[0];
        // Clears the plain tag that mapBindings used to identify this view in the tree, leaving it
        // unused once the view is resolved.
        rootLayout.setTag(null);
        // layoutBottomSheet has no entry in the id table, so mapBindings found it by its tag. That
        // tag is cleared for the same reason as the root's.
        this.layoutBottomSheet.setTag(null);
        // Registers bottomLayout as a child of this binding so that it shares this binding's
        // lifecycle handling. This must happen before invalidateAll, which calls into
        // bottomLayout.
        setContainedBinding(this.bottomLayout);
        // Attaches this binding to the root view so it can later be looked up from the view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind, so executeBindings runs before
        // the first frame is drawn.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0, since the layout has no variables or fields that need bits of
                // their own.
                mDirtyFlags = 0x1L;
        }
        // The child is invalidated too, because its pending state is tracked separately and would
        // otherwise not rebind with this screen.
        bottomLayout.invalidateAll();
        // Schedules executeBindings rather than running it now, so several invalidations before
        // the next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero mask, including the initial -1, means this binding still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Falls through to the child, because this binding can be clean while the included bottom
        // sheet still has pending bindings.
        if (bottomLayout.hasPendingBindings()) {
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
        // The parent is constructed with zero local fields, so nothing is observed. Returning
        // false reports that no change needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Clears the flags under the lock before the work is forwarded, so an invalidation
                // arriving afterwards sets them again and is not lost.
                mDirtyFlags = 0x0L;
        }
        // This layout has no expressions of its own, so the only work is to run the included
        // bottom-sheet binding's pending updates.
        executeBindingsOn(bottomLayout);
    }
}
