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

    public DispatchTask(int i, Object obj, Class cls, String str, String str2, int i2, int i3, int i4) {
        super(i, obj, cls, str, str2, i2);
        this.kind = i4;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Content capture is enabled only on API 30 and up, while a session is looked up
                // from API 29. Below 29, or when there is no session, null is returned.
                int i = Build.VERSION.SDK_INT;
                View view = (View) this.receiver;
                if (i >= 30) {
                    view.setImportantForContentCapture(View.IMPORTANT_FOR_CONTENT_CAPTURE_YES);
                }
                if (i >= 29) {
                    ContentCaptureSession contentCaptureSession = view.getContentCaptureSession();
                    if (contentCaptureSession != null) {
                        return new ContentCaptureSessionCompat(contentCaptureSession, view);
                    }
                }
                return null;
            case 1:
                return ((ItemRef) this.receiver).computeValue();
            case 2:
                // Commits a focus transaction: it notifies committed focus-event nodes of their
                // new state, then empties both target sets.
                FocusInvalidationManager focusTransaction = (FocusInvalidationManager) this.receiver;
                MutableScatterSet objectSet = focusTransaction.requestedFocusTargets;
                MutableScatterSet objectSet2 = focusTransaction.committedFocusTargets;
                FocusOwnerImpl focusOwner = focusTransaction.focusOwner;
                FocusTargetNode focusedNode = focusOwner.focusedNode();
                // With nothing focused, every node still in the committed set is told it is
                // Inactive.
                if (focusedNode == null) {
                    Object[] objArr = objectSet2.elements;
                    long[] jArr = objectSet2.metadata;
                    // Each control long covers eight slots, one byte each. A byte below 128 marks
                    // a live slot, whose element sits at group * 8 + slot. The last group (i2 ==
                    // length) scans 7 bytes and every earlier group scans 8, e.g. five control
                    // longs give length 3, so groups 0 to 2 scan 8 and group 3 scans 7.
                    int length = jArr.length - 2;
                    if (length >= 0) {
                        int i2 = 0;
                        while (true) {
                            long j = jArr[i2];
                            if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                                int i3 = 8 - (((i2 - length) ^ (-1)) >>> 31);
                                for (int i4 = 0; i4 < i3; i4++) {
                                    if ((255 & j) < 128) {
                                        ((FocusEventModifierNode) objArr[(i2 << 3) + i4]).onFocusEvent(FocusStateImpl.Inactive);
                                    }
                                    j >>= 8;
                                }
                                // A group shorter than eight can only be the last one, so the scan
                                // stops there.
                                if (i3 != 8) {
                                    break;
                                }
                            }
                            if (i2 == length) {
                                break;
                            }
                            i2++;
                        }
                    }
                } else {
                    // An unattached focused node gets no events, but the sets are still cleared
                    // below.
                    if (focusedNode.isAttached) {
                        if (objectSet.contains(focusedNode)) {
                            focusedNode.refresh();
                        }
                        FocusState focusState = focusedNode.getFocusState();
                        if (!focusedNode.getNode().isAttached) {
                            Failures.error("visitAncestors called on an unattached node");
                        }
                        Modifier.Node node = focusedNode.getNode();
                        LayoutNode layoutNode = DelegatableNodeKt.requireLayoutNode(focusedNode);
                        // Counts nodes carrying the 0x400 bit while climbing the ancestors. The
                        // first such node gets the focused node's own state, and every one above
                        // it gets ActiveParent.
                        int i5 = 0;
                        while (layoutNode != null) {
                            if ((layoutNode.nodeChain.head.aggregateChildKindSet & 0x1400) != 0) {
                                while (node != null) {
                                    int mask = node.kindSet;
                                    if ((mask & 0x1400) != 0) {
                                        if ((mask & 0x400) != 0) {
                                            i5++;
                                        }
                                        if ((node instanceof FocusEventModifierNode) && objectSet2.contains(node)) {
                                            if (i5 <= 1) {
                                                ((FocusEventModifierNode) node).onFocusEvent(focusState);
                                            } else {
                                                ((FocusEventModifierNode) node).onFocusEvent(FocusStateImpl.ActiveParent);
                                            }
                                            // Notified nodes leave the committed set so the sweep
                                            // below marks only the remaining ones Inactive;
                                            // removing them later would send them a second event.
                                            objectSet2.remove(node);
                                        }
                                    }
                                    node = node.getParent();
                                }
                            }
                            layoutNode = layoutNode.getParent();
                            if (layoutNode != null) {
                                NodeChain nodeSet = layoutNode.nodeChain;
                                if (nodeSet != null) {
                                    node = nodeSet.tail;
                                    continue;
                                }
                            }
                            node = null;
                        }
                        Object[] objArr2 = objectSet2.elements;
                        long[] jArr2 = objectSet2.metadata;
                        int length2 = jArr2.length - 2;
                        if (length2 >= 0) {
                            int i6 = 0;
                            while (true) {
                                long j2 = jArr2[i6];
                                if ((((~j2) << 7) & j2 & (-9187201950435737472L)) != -9187201950435737472L) {
                                    int i7 = 8 - (((i6 - length2) ^ (-1)) >>> 31);
                                    for (int i8 = 0; i8 < i7; i8++) {
                                        if ((255 & j2) < 128) {
                                            ((FocusEventModifierNode) objArr2[(i6 << 3) + i8]).onFocusEvent(FocusStateImpl.Inactive);
                                        }
                                        j2 >>= 8;
                                    }
                                    if (i7 != 8) {
                                        break;
                                    }
                                }
                                if (i6 == length2) {
                                    break;
                                }
                                i6++;
                            }
                        }
                    }
                }
                // Focus is cleared when nothing ended up focused or the root reports Inactive.
                if (focusOwner.focusedNode() == null || focusOwner.rootFocusNode.getFocusState() == FocusStateImpl.Inactive) {
                    focusOwner.clearFocus();
                }
                // Both sets are emptied and validationRequested is reset, so the next transaction
                // starts from nothing.
                objectSet.clear();
                objectSet2.clear();
                focusTransaction.validationRequested = false;
                return Unit.INSTANCE;
            case 3:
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
