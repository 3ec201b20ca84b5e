/*
 * Runs one of several deferred actions as a zero-argument function reference, chosen by kind:
 * wrapping a view's content capture session, reading an item value, flushing pending focus events,
 * invalidating an owner, or disposing a handle. The focus branch carries most of the logic. It
 * delivers states to event nodes in the committed set by walking up from the focused node when
 * that node is attached, then sends Inactive to every target still left in the set. Finally it
 * clears both sets and the validation flag so the next pass starts empty.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import androidx.collection.MutableScatterSet;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusEventModifierNode;
import androidx.compose.ui.focus.FocusInvalidationManager;
import androidx.compose.ui.focus.FocusOwnerImpl;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.focus.FocusStateImpl;
import androidx.compose.ui.focus.FocusTargetNode;
import androidx.compose.ui.node.DelegatableNodeKt;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.NodeChain;
import androidx.compose.ui.platform.coreshims.ContentCaptureSessionCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.DisposableHandle;

/**
 * kind picks which branch invoke runs against receiver; 4 and any unlisted value both
 * dispose the receiver.
 */
public final class DispatchTask extends FunctionReferenceImpl implements Function0 {
    public final int kind;

    /**
     * The first six arguments go to FunctionReferenceImpl unchanged; kind is kept for invoke to
     * switch on.
     */
    public DispatchTask(int arity, Object receiver, Class ownerClass, String functionName, String signature, int flags, int i3, int kind) {
        super(arity, receiver, ownerClass, functionName, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Case 0 returns null below API 29 or when the view has no session; on API 30 and
                // above the view is also flagged as important for content capture before the
                // session is read.
                int sdkInt = Build.VERSION.SDK_INT;
                View view = (View) this.receiver;
                if (sdkInt >= 30) {
                    view.setImportantForContentCapture(View.IMPORTANT_FOR_CONTENT_CAPTURE_YES);
                }
                if (sdkInt >= 29) {
                    ContentCaptureSession contentCaptureSession = view.getContentCaptureSession();
                    if (contentCaptureSession != null) {
                        return new ContentCaptureSessionCompat(contentCaptureSession, view);
                    }
                }
                return null;
            case 1:
                return ((ItemRef) this.receiver).computeValue();
            case 2:
                FocusInvalidationManager focusTransaction = (FocusInvalidationManager) this.receiver;
                MutableScatterSet requestedTargets = focusTransaction.requestedFocusTargets;
                MutableScatterSet committedTargets = focusTransaction.committedFocusTargets;
                FocusOwnerImpl focusOwner = focusTransaction.focusOwner;
                FocusTargetNode focusedNode = focusOwner.focusedNode();
                // With nothing focused there is no ancestry to walk, so every committed target
                // simply receives Inactive.
                if (focusedNode == null) {
                    Object[] elements = committedTargets.elements;
                    long[] metadata = committedTargets.metadata;
                    // Each control long covers eight slots, one byte each. A byte below 128 marks
                    // a live slot, whose element sits at group * 8 + slot. The last group (groupIndex ==
                    // lastGroup) scans 7 bytes and every earlier group scans 8, e.g. five control
                    // longs give lastGroup 3, so groups 0 to 2 scan 8 and group 3 scans 7.
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int groupIndex = 0;
                        while (true) {
                            long controlWord = metadata[groupIndex];
                            // A group failing this mask test is skipped whole, without examining
                            // its slots.
                            if ((((~controlWord) << 7) & controlWord & (-9187201950435737472L)) != -9187201950435737472L) {
                                int slotCount = 8 - (((groupIndex - lastGroup) ^ (-1)) >>> 31);
                                for (int slotIndex = 0; slotIndex < slotCount; slotIndex++) {
                                    if ((255 & controlWord) < 128) {
                                        ((FocusEventModifierNode) elements[(groupIndex << 3) + slotIndex]).onFocusEvent(FocusStateImpl.Inactive);
                                    }
                                    controlWord >>= 8;
                                }
                                // Only the last group scans fewer than eight slots, so finishing
                                // it ends the scan.
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (groupIndex == lastGroup) {
                                break;
                            }
                            groupIndex++;
                        }
                    }
                } else {
                    // An unattached focused node gets no events here, yet both sets are still
                    // cleared below.
                    if (focusedNode.isAttached) {
                        // A node in the requested set is refreshed before its state is read, so
                        // focusState reflects that refresh.
                        if (requestedTargets.contains(focusedNode)) {
                            focusedNode.refresh();
                        }
                        FocusState focusState = focusedNode.getFocusState();
                        if (!focusedNode.getNode().isAttached) {
                            Failures.error("visitAncestors called on an unattached node");
                        }
                        Modifier.Node node = focusedNode.getNode();
                        LayoutNode layoutNode = DelegatableNodeKt.requireLayoutNode(focusedNode);
                        // Counts nodes with the 0x400 kind bit met while climbing; the focused
                        // node itself counts when it carries that bit.
                        int focusTargetCount = 0;
                        while (layoutNode != null) {
                            // A layout node whose chain aggregate has neither bit of 0x1400 is
                            // passed over without walking its nodes.
                            if ((layoutNode.nodeChain.head.aggregateChildKindSet & 0x1400) != 0) {
                                while (node != null) {
                                    int mask = node.kindSet;
                                    if ((mask & 0x1400) != 0) {
                                        if ((mask & 0x400) != 0) {
                                            focusTargetCount++;
                                        }
                                        if ((node instanceof FocusEventModifierNode) && committedTargets.contains(node)) {
                                            // Up to and including the first counted target a
                                            // listener gets the focused node's own state; past it,
                                            // for example above a second target, it gets
                                            // ActiveParent.
                                            if (focusTargetCount <= 1) {
                                                ((FocusEventModifierNode) node).onFocusEvent(focusState);
                                            } else {
                                                ((FocusEventModifierNode) node).onFocusEvent(FocusStateImpl.ActiveParent);
                                            }
                                            // Removing the node keeps the later sweep from also
                                            // sending it Inactive, so it gets exactly one event.
                                            committedTargets.remove(node);
                                        }
                                    }
                                    node = node.getParent();
                                }
                            }
                            // Climbing resumes at the parent layout node's chain tail; a null
                            // parent ends the outer loop, and a null chain ends the inner walk for
                            // that level.
                            layoutNode = layoutNode.getParent();
                            if (layoutNode != null) {
                                NodeChain nodeChain = layoutNode.nodeChain;
                                if (nodeChain != null) {
                                    node = nodeChain.tail;
                                    continue;
                                }
                            }
                            node = null;
                        }
                        // Committed targets the walk never reached, such as listeners outside the
                        // focused node's ancestry, are now marked Inactive.
                        Object[] elements = committedTargets.elements;
                        long[] metadata = committedTargets.metadata;
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int groupIndex = 0;
                            while (true) {
                                long controlWord = metadata[groupIndex];
                                if ((((~controlWord) << 7) & controlWord & (-9187201950435737472L)) != -9187201950435737472L) {
                                    int slotCount = 8 - (((groupIndex - lastGroup) ^ (-1)) >>> 31);
                                    for (int slotIndex = 0; slotIndex < slotCount; slotIndex++) {
                                        if ((255 & controlWord) < 128) {
                                            ((FocusEventModifierNode) elements[(groupIndex << 3) + slotIndex]).onFocusEvent(FocusStateImpl.Inactive);
                                        }
                                        controlWord >>= 8;
                                    }
                                    if (slotCount != 8) {
                                        break;
                                    }
                                }
                                if (groupIndex == lastGroup) {
                                    break;
                                }
                                groupIndex++;
                            }
                        }
                    }
                }
                // Focus is cleared if the owner has no focused node after dispatch or its root
                // reports Inactive.
                if (focusOwner.focusedNode() == null || focusOwner.rootFocusNode.getFocusState() == FocusStateImpl.Inactive) {
                    focusOwner.clearFocus();
                }
                // Both sets are emptied and the flag reset on every path through this case.
                requestedTargets.clear();
                committedTargets.clear();
                focusTransaction.validationRequested = false;
                return Unit.INSTANCE;
            case 3:
                // Case 3 returns whatever the owner's invalidateVertically function yields for the
                // argument 7.
                return ((ComposeOwner) this.receiver).invalidateVertically.invoke(7);
            case 4:
                ((DisposableHandle) this.receiver).dispose();
                return Unit.INSTANCE;
            default:
                ((DisposableHandle) this.receiver).dispose();
                return Unit.INSTANCE;
        }
    }
}
