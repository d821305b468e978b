/*
 * Item callback that draws one profile of a list and lets it take part in a drag driven by shared
 * state. For the profile at index it runs an appear effect, derives a vertical offset from
 * draggedIndex, dragOffset and itemHeight, and animates scale, elevation and alpha toward targets
 * set by whether this item is the dragged one. These values flow into layout, graphics, click and
 * x1.w.a modifiers. The same shared states are handed to a per-item ProfileApplyTask. Finally the
 * profile's fields and five callbacks go to ItemRowHelper.ProfileRow.
 */
package app.ui.rules;

import androidx.compose.ui.ZIndexElement;

import com.brivetia.ralsavo.model.ProfileUi;
import com.brivetia.ralsavo.model.SubscriptionUpdateStage;
import com.brivetia.ralsavo.model.UpdateStatus;

public final class ProfileItemContent implements l8.g_2 {
    public final c1.u_2 profiles;
    /**
     * Boolean gate. Unless it is true, neighbours never shift, and the 1.02/8/0.94 targets cannot
     * apply.
     */
    public final s0.s0_2 isDragging;
    public final y2.b_2 listState;
    public final com.brivetia.ralsavo.viewmodel.ConnectionViewModel viewModel;
    public final t1.a_2 onAction;
    public final z.r_2 scrollState;
    public final w8.b0_2 coroutineScope;
    /**
     * Integer or null. Null leaves every item's isDragging false and turns off the neighbour
     * offset math.
     */
    public final s0.s0_2 draggedIndex;
    /**
     * String compared with each profile id. A match without an active drag gives the milder
     * 1.01/4/0.98 targets.
     */
    public final s0.s0_2 draggedId;
    /**
     * Read as the float step size in the offset math and given to PaddingMeasurer. It must be
     * above zero for neighbours to shift.
     */
    public final s0.s0_2 itemHeight;
    /**
     * Signed float divided by itemHeight to count how many slots the drag has crossed. It is also
     * read by GraphicsLayerBlock.
     */
    public final s0.s0_2 dragOffset;
    public final s0.s0_2 pendingIndex;
    public final s0.s0_2 listSize;
    public final i4.a0_2 settings;
    public final s0.z1_2 selectedProfileId;
    public final s0.s0_2 expandedState;

    public ProfileItemContent(c1.u_2 selectionSet, s0.s0_2 mutableState, y2.b_2 clipboardManager,
                               com.brivetia.ralsavo.viewmodel.ConnectionViewModel connectionViewModel, t1.a_2 hapticFeedback,
                               z.r_2 logCallback, w8.b0_2 coroutineScope, s0.s0_2 mutableState2,
                               s0.s0_2 mutableState3, s0.s0_2 mutableState4, s0.s0_2 mutableState5,
                               s0.s0_2 mutableState6, s0.s0_2 mutableState7, i4.a0_2 composeOwner,
                               s0.z1_2 mutableState2ForProfile, s0.s0_2 mutableState8) {
        this.profiles = selectionSet;
        this.isDragging = mutableState;
        this.listState = clipboardManager;
        this.viewModel = connectionViewModel;
        this.onAction = hapticFeedback;
        this.scrollState = logCallback;
        this.coroutineScope = coroutineScope;
        this.draggedIndex = mutableState2;
        this.draggedId = mutableState3;
        this.itemHeight = mutableState4;
        this.dragOffset = mutableState5;
        this.pendingIndex = mutableState6;
        this.listSize = mutableState7;
        this.settings = composeOwner;
        this.selectedProfileId = mutableState2ForProfile;
        this.expandedState = mutableState8;
    }

    @Override
    public final Object m(Object object, Object objectIndex1, Object objectIndex2, Object objectChanged) {
        z.c_2 scrollState = (z.c_2) object;
        // The direct Integer cast means an index boxed as another Number type throws
        // ClassCastException.
        int indexInt = (Integer) objectIndex1;
        s0.o_2 composer = (s0.o_2) objectIndex2;
        int changed = (Integer) objectChanged;
        // Throws NullPointerException at once if scrollState is null.
        scrollState.getClass();

        int flags = changed;
        if ((changed & 6) == 0) {
            flags |= composer.f(scrollState) ? 4 : 2;
        }

        if ((changed & 48) == 0) {
            flags |= composer.d(indexInt) ? 32 : 16;
        }

        if ((flags & 147) == 146 && composer.C()) {
            composer.P();
        } else {
            c1.u_2 profileList = this.profiles;
            ProfileUi profileUi = (ProfileUi) profileList.get(indexInt);

            Object objItem = composer.L();
            s0.n0_2 empty = s0.l_2.a;

            // The Boolean state is created as FALSE only when composer.L() returns the sentinel,
            // and is then handed to composer.d0.
            if (objItem == empty) {
                objItem = s0.d_2.M(Boolean.FALSE, s0.n0_2.i);
                composer.d0(objItem);
            }
            s0.s0_2 mutableStateAlpha = (s0.s0_2) objItem;
            // Bits 4–6 (mask 112) equal exactly 32 when the index bits were recorded as 32, e.g.
            // after composer.d(indexInt) returned true. That rebuilds ItemAppearEffect for the new
            // index.
            int dragIndexFlag = (flags & 112) == 32 ? 1 : 0;
            Object objectItemContent = composer.L();
            if (dragIndexFlag != 0 || objectItemContent == empty) {
                objectItemContent = new app.ui.effects.ItemAppearEffect(indexInt, null, mutableStateAlpha);
                composer.d0(objectItemContent);
            }
            s0.d_2.g(x7.m_2.a, (l8.e_2) objectItemContent, composer);

            // The alpha target is 1 once the Boolean state is true and 0 before, animated with 300
            // passed to s.e_2.m under the label "alpha".
            float alphaTarget = ((Boolean) mutableStateAlpha.getValue()).booleanValue() ? 1.0F : 0.0F;
            s0.z1_2 alpha = s.f_2.b(alphaTarget, s.e_2.m(300, 0, null, 6), "alpha", composer, 3120, 20);

            s0.s0_2 dragIndex = this.draggedIndex;
            Integer index = (Integer) dragIndex.getValue();
            // isDragging here is true only for the item whose index equals draggedIndex. The field
            // named isDragging is read separately, as isDraggedList.
            boolean isDragging = index != null && index.intValue() == indexInt;
            s0.s0_2 draggedProfileId = this.draggedId;
            boolean isDragged = m8.k_2.a((String) draggedProfileId.getValue(), profileUi.getId());
            s0.s0_2 listSize = this.isDragging;
            boolean isDraggedList = ((Boolean) listSize.getValue()).booleanValue();
            s0.s0_2 draggedOffset = this.itemHeight;
            // True for every other item while the field isDragging is true, draggedIndex is
            // non-null and itemHeight is positive.
            boolean isDraggingListItem = isDraggedList && ((Integer) dragIndex.getValue()) != null
                    && ProfileListKt.readFloatState(draggedOffset) > 0.0F && !isDragging;

            m8.r_2 yOffset = new m8.r_2();
            // The base offset is 0 after the appear state turns true and 40 before. The drag math
            // below overwrites it only for items in the shifted range.
            if ((Boolean) mutableStateAlpha.getValue() == true) {
                yOffset.d = 0.0F;
            } else {
                yOffset.d = 40.0F;
            }
            s0.s0_2 requiredYOffset = this.dragOffset;

            // Items between the dragged item's start slot and its current target slot shift by up to one item height
            if (isDraggingListItem) {
                Integer draggedIdx = (Integer) dragIndex.getValue();
                int fromIndex = draggedIdx != null ? draggedIdx : indexInt;
                float floatValue = ((Number) requiredYOffset.getValue()).floatValue();
                float stepSize = ProfileListKt.readFloatState(draggedOffset);
                // Example: dragging from index 2 with dragOffset 150 and itemHeight 100 gives
                // movedSteps 1.5, rounded away from zero to 2.
                float movedSteps = floatValue / stepSize;
                Number limitedOffset;
                if (movedSteps > 0.0F) {
                    limitedOffset = (float) Math.ceil(movedSteps);
                } else if (movedSteps < 0.0F) {
                    limitedOffset = (float) Math.floor(movedSteps);
                } else {
                    limitedOffset = 0.0;
                }
                int dragIndexLimit = n0.d_2.g(fromIndex, 0, profileList.size() - 1);
                int toIndex = n0.d_2.g(limitedOffset.intValue() + fromIndex, 0, profileList.size() - 1);

                // Continuing: if dragIndexLimit is 2 and toIndex is 4, item 3 gets 100 × -(1.5 −
                // 0) = -150 and item 4 gets 100 × -(1.5 − 1) = -50. Each is then passed to
                // n0.d_2.f with -itemHeight and 0.
                if (dragIndexLimit < toIndex) {
                    if (indexInt > dragIndexLimit && indexInt <= toIndex) {
                        float extraFraction = (indexInt - fromIndex - 1);
                        float newOffsetFraction = -(movedSteps - extraFraction);
                        yOffset.d = ((Number) draggedOffset.getValue()).floatValue() * newOffsetFraction;
                        yOffset.d = n0.d_2.f(yOffset.d, -((Number) draggedOffset.getValue()).floatValue(), 0.0F);
                    }
                } else if (dragIndexLimit > toIndex) {
                    if (indexInt < dragIndexLimit && indexInt >= toIndex) {
                        float extraFraction = (fromIndex - indexInt - 1);
                        float newOffsetFraction = -movedSteps - extraFraction;
                        yOffset.d = ((Number) draggedOffset.getValue()).floatValue() * newOffsetFraction;
                        yOffset.d = n0.d_2.f(yOffset.d, 0.0F, ((Number) draggedOffset.getValue()).floatValue());
                    }
                }
            }

            // Targets for scale, elevation and alpha share one precedence. The actively dragged
            // item comes first (1.02, 8, 0.94), then the item matching draggedId (1.01, 4, 0.98),
            // else 1, 2, 1.
            float targetScale = 1.0F;
            if (isDragging && isDraggedList) {
                targetScale = 1.02F;
            } else if (isDragged) {
                targetScale = 1.01F;
            }
            s0.z1_2 dragScale = s.f_2.b(targetScale, s.e_2.l(0.8F, 260.0F, null, 4), "dragScale", composer, 3120, 20);

            float targetElevation = 2.0F;
            if (isDragging && isDraggedList) {
                targetElevation = 8.0F;
            } else if (isDragged) {
                targetElevation = 4.0F;
            }
            s0.z1_2 dragElevation = s.f_2.b(targetElevation, s.e_2.l(0.82F, 260.0F, null, 4), "dragShadow", composer, 3120, 20);

            float targetAlphaFactor = 1.0F;
            if (isDragging && isDraggedList) {
                targetAlphaFactor = 0.94F;
            } else if (isDragged) {
                targetAlphaFactor = 0.98F;
            }
            s0.z1_2 dragAlphaFactor = s.f_2.b(targetAlphaFactor, s.e_2.l(0.85F, 280.0F, null, 4), "dragAlpha", composer, 3120, 20);
            e1.q_2 widthModifier = androidx.compose.foundation.layout.b_2.e(e1.n_2.a, 1.0F);
            // Only the actively dragged item gets z-index 1, placing it above its neighbours.
            float zIndex = (isDragging && isDraggedList) ? 1.0F : 0.0F;
            e1.q_2 zIndexModifier = widthModifier.j(new ZIndexElement(zIndex));
            y2.b_2 listStateInstance = this.listState;

            boolean changedListState = composer.f(listStateInstance);
            Object layoutParams = composer.L();
            if (changedListState || layoutParams == empty) {
                // PaddingMeasurer is rebuilt only when listState changes. It always receives the
                // itemHeight state.
                layoutParams = new PaddingMeasurer(listStateInstance, draggedOffset, 0);
                composer.d0(layoutParams);
            }

            s0.s0_2 currentOffsetY = this.dragOffset;
            e1.q_2 layoutModifier = androidx.compose.ui.layout.a_2.d(zIndexModifier, (l8.c_2) layoutParams);
            e1.q_2 graphicsModifier = androidx.compose.ui.graphics.a_2.a(layoutModifier, new GraphicsLayerBlock(
                    isDragging, yOffset, currentOffsetY, alpha, dragAlphaFactor, dragScale, dragElevation
            ));

            e1.q_2 baseModifier = graphicsModifier.j(e1.n_2.a);
            // False only for the item currently dragged while the field isDragging is true.
            boolean clickableModifier = !isDragging || !isDraggedList;

            com.brivetia.ralsavo.viewmodel.ConnectionViewModel connectionVM = this.viewModel;
            boolean modifierChanged = composer.h(connectionVM) | composer.f(profileUi);
            Object objItemClick = composer.L();
            if (modifierChanged || objItemClick == empty) {
                objItemClick = new ProfileToggleAction(connectionVM, profileUi, 0);
                composer.d0(objItemClick);
            }

            e1.q_2 clickableBaseModifier = androidx.compose.foundation.a_2.e(baseModifier, clickableModifier, null, (l8.a_2) objItemClick, 6);

            // ProfileApplyTask is rebuilt if the index bits, the profile, onAction, scrollState,
            // the view model or the coroutine scope changed. It receives all the shared drag
            // states so it can work on them.
            boolean objDragChanged = ((flags & 112) == 32) | composer.f(profileUi);
            t1.a_2 currentHapticFeedback = this.onAction;
            boolean changedStateComposite = objDragChanged | composer.h(currentHapticFeedback);

            z.r_2 scaleStateCallback = this.scrollState;
            boolean changesInTouchInput = changedStateComposite | composer.f(scaleStateCallback) | composer.h(connectionVM);
            w8.b0_2 currentCoroutineScope = this.coroutineScope;
            boolean reallyChanged = changesInTouchInput | composer.h(currentCoroutineScope);
            Object reallyItem = composer.L();
            if (reallyChanged || reallyItem == empty) {
                ProfileApplyTask applyTask = new ProfileApplyTask(indexInt, profileUi, this.isDragging, currentHapticFeedback, this.draggedIndex, this.listSize, currentOffsetY, profileList, scaleStateCallback, connectionVM, currentCoroutineScope, this.itemHeight, this.draggedId, this.pendingIndex, null);
                composer.d0(applyTask);
                reallyItem = applyTask;
            }

            e1.q_2 finalClickModifier = x1.w.a(clickableBaseModifier, indexInt, (l8.e_2) reallyItem);
            // The steps from composer.Y() to the closing composer.p(true) bracket ProfileRow. They
            // must stay paired and in this order.
            b2.f0_2 boxAlignment = y.n_2.e(e1.b_2.d, false);
            int compositeKeyHash = composer.P;
            a1.f_2 composeOwner = composer.m();
            e1.q_2 finalModifier = e1.a_2.c(finalClickModifier, composer);
            d2.j.a.getClass();
            d2.n_2 constructor = d2.i_2.b;
            composer.Y();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.g0();
            }

            s0.d_2.U(boxAlignment, d2.i_2.e, composer);
            s0.d_2.U(composeOwner, d2.i_2.d, composer);

            d2.h_2 setCompositeKeyHash = d2.i_2.f;
            // The key hash goes through a5.a_2.l when composer.O is true or when composer.L()
            // differs from compositeKeyHash.
            if (composer.O || !m8.k_2.a(composer.L(), compositeKeyHash)) {
                a5.a_2.l(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            s0.d_2.U(finalModifier, d2.i_2.c, composer);

            String profileName = profileUi.getName();
            String profileType = profileUi.getType().name();
            String selectedProfileIdStr = (String) this.selectedProfileId.getValue();
            boolean profileIsSelected = m8.k_2.a(profileUi.getId(), selectedProfileIdStr);
            boolean profileIsEnabled = profileUi.getEnabled();
            // Example: Updating with a background stage gives false here, though updateStatus and
            // updateStage are still passed through unchanged.
            boolean profileIsUpdating = profileUi.getUpdateStatus() == UpdateStatus.Updating && (profileUi.getUpdateStage() == null || !profileUi.getUpdateStage().isBackground());
            UpdateStatus updateStatus = profileUi.getUpdateStatus();
            SubscriptionUpdateStage updateStage = profileUi.getUpdateStage();
            long expireDate = profileUi.getExpireDate();
            long totalTraffic = profileUi.getTotalTraffic();
            long usedTraffic = profileUi.getUsedTraffic();
            long lastUpdateTime = profileUi.getLastUpdated();
            boolean dnsPreResolve = profileUi.getDnsPreResolve();

            boolean toggleChanged = composer.h(connectionVM) | composer.f(profileUi);
            Object toggleObj = composer.L();
            if (toggleChanged || toggleObj == empty) {
                // ProfileToggleAction modes 1 to 4 feed ProfileRow; mode 0 was used for the click
                // modifier. Each is rebuilt when the view model or the profile changes.
                toggleObj = new ProfileToggleAction(connectionVM, profileUi, 1);
                composer.d0(toggleObj);
            }

            boolean editObjectChanged = composer.h(connectionVM) | composer.f(profileUi);
            Object editObj = composer.L();
            if (editObjectChanged || editObj == empty) {
                editObj = new ProfileToggleAction(connectionVM, profileUi, 2);
                composer.d0(editObj);
            }

            boolean deleteChanged = composer.f(profileUi) | composer.h(this.settings);
            Object deleteObj = composer.L();
            if (deleteChanged || deleteObj == empty) {
                // This callback depends on the profile and settings, not the view model. It also
                // receives expandedState.
                deleteObj = new app.ui2.ScreenActionTask(profileUi, this.settings, this.expandedState);
                composer.d0(deleteObj);
            }

            boolean refreshChanged = composer.h(connectionVM) | composer.f(profileUi);
            Object refreshObj = composer.L();
            if (refreshChanged || refreshObj == empty) {
                refreshObj = new ProfileToggleAction(connectionVM, profileUi, 3);
                composer.d0(refreshObj);
            }

            boolean copyChanged = composer.h(connectionVM) | composer.f(profileUi);
            Object copyObj = composer.L();
            if (copyChanged || copyObj == empty) {
                copyObj = new ProfileToggleAction(connectionVM, profileUi, 4);
                composer.d0(copyObj);
            }

            app.ui2.ItemRowHelper.ProfileRow(profileName, profileType, profileIsSelected, profileIsEnabled,
                    profileIsUpdating, updateStatus, updateStage, expireDate, totalTraffic, usedTraffic,
                    lastUpdateTime, dnsPreResolve, (l8.a_2) toggleObj, (l8.a_2) editObj,
                    (l8.a_2) deleteObj, (l8.a_2) refreshObj, (l8.a_2) copyObj,
                    null, composer, 0, 0);

            composer.p(true);
        }

        return x7.m_2.a;
    }
}
