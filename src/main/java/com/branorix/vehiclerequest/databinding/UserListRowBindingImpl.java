/*
 * Keeps a row's three views in step with one User. setUser stores the user and sets bit 0x1.
 * executeBindings, when the user bit or the invalidate-all bit is set, reads the name, position
 * and picture URL and pushes them into the views. The layout has no includes and no id-only views,
 * so views are found only by binding tags. Nothing is observed, so only setUser or invalidateAll
 * start a pass.
 */
package com.branorix.vehiclerequest.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.branorix.vehiclerequest.BR;
import com.branorix.vehiclerequest.R;

/**
 * Binds one User into a row: picture (slot 1), name (2) and position (3).
 */
public class UserListRowBindingImpl extends UserListRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    /**
     * mapBindings fills a four-slot array holding the root LinearLayout and its three bound
     * children.
     */
    public UserListRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private UserListRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observed fields. The User is read only during a pass, so changing its
        // properties afterwards leaves the row stale until setUser is called again.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with the invalidate-all bit alone, so the first pass
        // binds every view from a still-null user.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id is refused with false.
        if (BR.user == variableId) {
            setUser((com.branorix.vehiclerequest.domain.model.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.branorix.vehiclerequest.domain.model.User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no field change ever needs handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is taken and cleared under the lock. A setUser that arrives mid-pass sets a
        // fresh bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.branorix.vehiclerequest.domain.model.User user = mUser;
        java.lang.String userName = null;
        java.lang.String userPosition = null;
        java.lang.String userProfileImageUrl = null;

        // 0x3 is the user bit or invalidate-all.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null user all three values stay null. The two texts are then cleared, and
            // bindImage receives a null URL along with the placeholder drawable.
            if (user != null) {
                userName = user.getName();
                userPosition = user.getPosition();
                userProfileImageUrl = user.getProfileImageUrl();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // bindImage is an instance adapter, reached through the component the row was
            // inflated with.
            this.mBindingComponent.getFragmentBindingAdapters().bindImage(this.mboundView1, userProfileImageUrl, AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.user_placeholder));
            TextViewBindingAdapter.setText(this.mboundView2, userName);
            TextViewBindingAdapter.setText(this.mboundView3, userPosition);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
