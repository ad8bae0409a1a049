/*
 * Binds one Message to a row of three text views (title, body and formatted date) and bolds all
 * three while the message is unread. setMessage stores the message, sets dirty bit 0x1 and
 * requests a rebind. The constructor's invalidateAll sets bit 0x2, so the first pass runs even
 * before any message arrives. executeBindings takes and clears the flags under the object lock,
 * then reads the message and writes text and bold state into the views.
 */
package com.branorix.vehiclerequest.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.branorix.vehiclerequest.BR;
import com.branorix.vehiclerequest.binding.BindingAdapters;
import com.branorix.vehiclerequest.util.DateHelper;

public class MessageListRowBindingImpl extends MessageListRowBinding  {

    /**
     * Both tables are null, so mapBindings gets no included layouts and no id table; it only fills
     * the four slots for the views this row binds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mRowLayout;
    @NonNull
    private final android.widget.TextView mTitleView;
    @NonNull
    private final android.widget.TextView mBodyView;
    @NonNull
    private final android.widget.TextView mDateView;

    public MessageListRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 makes slots 0 to 3, one for each view field assigned in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MessageListRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 0 means no observable fields are tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            );
        this.mRowLayout = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once the view has been captured from the array.
        this.mRowLayout.setTag(null);
        this.mTitleView = (android.widget.TextView) bindings[1];
        this.mTitleView.setTag(null);
        this.mBodyView = (android.widget.TextView) bindings[2];
        this.mBodyView.setTag(null);
        this.mDateView = (android.widget.TextView) bindings[3];
        this.mDateView.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so the all-ones start value becomes just the
                // invalidate bit 0x2, which the 0x3 masks in executeBindings still match.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings for later rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from any setter or invalidateAll call until the next executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The id must match the one setMessage passes to notifyPropertyChanged. Any other id
        // is ignored and reported as false.
        if (BR.message == variableId) {
            // A non-Message object throws ClassCastException here; null passes the cast and clears
            // the row on the next pass.
            setMessage((com.branorix.vehiclerequest.domain.model.Message) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessage(@Nullable com.branorix.vehiclerequest.domain.model.Message Message) {
        this.mMessage = Message;
        synchronized(this) {
            // OR keeps any bits already pending, so changes made between two passes combine.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the lock means a setter that runs during this pass sets its
        // bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.branorix.vehiclerequest.domain.model.Message message = mMessage;
        java.lang.String messageTitle = null;
        boolean messageIsRead = false;
        java.lang.String messageBody = null;
        java.lang.String messageDateText = null;
        java.util.Date messageDate = null;
        // unread messages (or no message at all) are shown in bold
        boolean messageIsReadFalse = false;

        // Mask 0x3 matches a new message or a full invalidate. Example: a message with isRead
        // false gives messageIsReadFalse true, so all three views turn bold.
        if ((dirtyFlags & 0x3L) != 0) {
            if (message != null) {
                messageIsRead = message.isRead();
                messageTitle = message.getTitle();
                messageBody = message.getBody();
                messageDate = message.getDate();
            }
            // A null message leaves messageIsRead false, so an empty row is also bold.
            messageIsReadFalse = !messageIsRead;
            messageDateText = DateHelper.format(messageDate, "dd/MM/yyyy HH:mm");
        }
        // Views are written only when a flag in 0x3 was set, so an unchanged row costs no view
        // updates.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mTitleView, messageTitle);
            BindingAdapters.setBold(this.mTitleView, messageIsReadFalse);
            TextViewBindingAdapter.setText(this.mBodyView, messageBody);
            BindingAdapters.setBold(this.mBodyView, messageIsReadFalse);
            TextViewBindingAdapter.setText(this.mDateView, messageDateText);
            BindingAdapters.setBold(this.mDateView, messageIsReadFalse);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
