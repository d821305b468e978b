/*
 * Captures every argument of one subscription row and, when invoked with a composer and an
 * Integer, forwards all eighteen fields in declaration order to ItemRowHelper.subscriptionItem.
 * The Integer's value is never read. The flags are always s0.d_2.X(1) and the last argument is
 * always 0, so every call draws the row the same way.
 */
package app.ui2;

import com.brivetia.ralsavo.model.SubscriptionUpdateStage;
import com.brivetia.ralsavo.model.UpdateStatus;

public final class SubscriptionUpdateLambda implements l8.e_2 {
    public final String title;
    public final String subtitle;
    public final boolean isSelected;
    public final boolean isEnabled;
    public final boolean isUpdating;
    public final UpdateStatus updateStatus;
    public final SubscriptionUpdateStage updateStage;
    /**
     * The four long fields are stored and forwarded as they are; this class does no conversion or
     * range check, so zero or negative values reach subscriptionItem unchanged.
     */
    public final long lastUpdated;
    public final long trafficUsed;
    public final long trafficTotal;
    public final long expireTime;
    public final boolean showDetails;
    /**
     * The five callbacks are forwarded in the order onClick, onEdit, onUpdate, onDelete, onToggle;
     * subscriptionItem binds them by position, so reordering these arguments would swap
     * behaviours.
     */
    public final l8.a_2 onClick;
    public final l8.a_2 onEdit;
    public final l8.a_2 onUpdate;
    public final l8.a_2 onDelete;
    public final l8.a_2 onToggle;
    /**
     * Passed through after the callbacks exactly as the caller supplies it, with no default
     * applied here.
     */
    public final e1.q_2 modifier;

    public SubscriptionUpdateLambda(String title, String subtitle, boolean isSelected, boolean isEnabled,
            boolean isUpdating, UpdateStatus updateStatus, SubscriptionUpdateStage updateStage, long lastUpdated,
            long trafficUsed, long trafficTotal, long expireTime, boolean showDetails, l8.a_2 onClick,
            l8.a_2 onEdit, l8.a_2 onUpdate, l8.a_2 onDelete, l8.a_2 onToggle, e1.q_2 modifier, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.isSelected = isSelected;
        this.isEnabled = isEnabled;
        this.isUpdating = isUpdating;
        this.updateStatus = updateStatus;
        this.updateStage = updateStage;
        this.lastUpdated = lastUpdated;
        this.trafficUsed = trafficUsed;
        this.trafficTotal = trafficTotal;
        this.expireTime = expireTime;
        this.showDetails = showDetails;
        this.onClick = onClick;
        this.onEdit = onEdit;
        this.onUpdate = onUpdate;
        this.onDelete = onDelete;
        this.onToggle = onToggle;
        this.modifier = modifier;
    }

    @Override
    public final Object j(Object arg, Object arg2) {
        s0.o_2 composer = (s0.o_2) arg;
        ((Integer) arg2).getClass();
        int flags = s0.d_2.X(1);
        ItemRowHelper.subscriptionItem(this.title, this.subtitle, this.isSelected, this.isEnabled, this.isUpdating,
                this.updateStatus, this.updateStage, this.lastUpdated, this.trafficUsed, this.trafficTotal,
                this.expireTime, this.showDetails, this.onClick, this.onEdit, this.onUpdate, this.onDelete,
                this.onToggle, this.modifier, composer, flags, 0);
        return x7.m_2.a;
    }
}
