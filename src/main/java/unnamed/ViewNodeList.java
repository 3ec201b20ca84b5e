/*
 * Serves as either a WebVTT subtitle or a Compose applier, depending on the constructor. The
 * subtitle side keeps cue infos, their start and end times in entry order and a sorted copy of
 * those times, answering time queries by binary search and cue queries by a scan. The applier side
 * edits a LayoutNode tree, with current as the node being changed and a stack for down and up.
 * Most methods cast the fields to their own side's types, so calling a method of the other side
 * throws ClassCastException.
 */
package unnamed;

import android.view.View;

import androidx.collection.MutableIntSet;
import androidx.compose.runtime.Applier;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.IdGenerator;
import androidx.compose.ui.node.LayoutContainer;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.LayoutState;
import androidx.compose.ui.node.NodeChain;
import androidx.compose.ui.node.Owner;
import androidx.compose.ui.node.RectManager;
import androidx.compose.ui.node.SemanticsHolder;
import androidx.compose.ui.node.SemanticsObserver;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsKeys;
import androidx.media3.common.text.Cue;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.text.Subtitle;
import androidx.media3.extractor.text.webvtt.WebvttCueInfo;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Depending on the constructor used, holds either a list of timed entries indexed by their
 * start and end times, or a layout node tree that changes are applied to.
 */
public final class ViewNodeList implements Subtitle, Applier {

    /**
     * Unmodifiable copy of the cue infos in subtitle mode, or the root LayoutNode in tree mode.
     */
    public final Object original;
    /**
     * Start and end times in subtitle mode, with entry i at 2i and 2i+1; in tree mode, the stack
     * of parent nodes.
     */
    public final Object ranges;
    /**
     * Sorted event times in subtitle mode; in tree mode, the node that inserts, moves and removals
     * apply to.
     */
    public Object current;

    public ViewNodeList(ArrayList cueInfos) {
        this.original = Collections.unmodifiableList(new ArrayList(cueInfos));
        long[] bounds = new long[cueInfos.size() * 2];
        for (int i = 0; i < cueInfos.size(); i++) {
            WebvttCueInfo rangeEntry = (WebvttCueInfo) cueInfos.get(i);
            bounds[i * 2] = rangeEntry.startTimeUs;
            bounds[(i * 2) + 1] = rangeEntry.endTimeUs;
        }
        this.ranges = bounds;
        // The sorted copy goes into current, and ranges keeps entry order for getCues. For
        // example, [0,5) and [3,8) give ranges {0,5,3,8} and current {0,3,5,8}.
        long[] current = (long[]) ranges;
        long[] currentCopy = Arrays.copyOf(current, current.length);
        this.current = currentCopy;
        Arrays.sort(currentCopy);
    }

    /**
     * In tree mode, ranges is a stack of earlier current nodes used by down and
     * up.
     */
    public ViewNodeList(LayoutNode root) {
        this.original = root;
        this.ranges = new ArrayList();
        this.current = root;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        long[] sortedTimes = (long[]) this.current;
        // With inclusive and stayInBounds both false, this finds the first time strictly after
        // timeUs: for {0,3,5,8}, time 3 gives index 2 and time 8 gives the length, reported as -1.
        int index = Util.binarySearchCeil(sortedTimes, timeUs, false, false);
        return index < sortedTimes.length ? index : -1;
    }

    /**
     * Returns the applier to the root with an empty stack and drops all of the root's children.
     */
    public void clear() {
        ((ArrayList) ranges).clear();
        current = original;
        ((LayoutNode) original).removeAll();
    }

    public Object getCurrent() {
        return current;
    }

    /**
     * Children are attached to current at index; insertTopDown leaves the tree unchanged, so nodes
     * enter the tree here.
     */
    @Override
    public void insertBottomUp(int index, Object newNode) {
        ((LayoutNode) current).insertAt(index, (LayoutNode) newNode);
    }

    @Override
    public void down(Object value) {
        ((ArrayList) ranges).add(current);
        // Each down needs a matching up. Calling up on an empty
        // stack throws IndexOutOfBoundsException.
        current = value;
    }

    /**
     * Prepares an attached node for reuse: restores its view container, resets its modifier nodes,
     * gives it a new semantics id and updates each registry keyed by that id.
     */
    @Override
    public void reuse() {
        LayoutNode layoutNode = (LayoutNode) current;
        NodeChain innerCoordinator = layoutNode.nodeChain;
        if (!layoutNode.isAttached()) {
            // current is expected to be attached. It throws when it is not.
            throw new IllegalStateException("onReuse is only expected on attached node");
        }
        LayoutContainer container = layoutNode.container;
        // A view taken off its container is added back; one still in place only has its pending
        // cache cleared.
        if (container != null) {
            View view = container.view;
            if (view.getParent() != container) {
                container.addView(view);
            } else {
                container.viewCache.clearPending();
            }
        }
        LayoutState layoutState = layoutNode.state;
        if (layoutState != null) {
            layoutState.setVisible(false);
        }
        layoutNode.isDeactivated = false;
        // A pending reset is consumed instead of running the modifier cycle; otherwise every
        // attached node from tail along next gets onDeactivate, then onActivate, then onDetach,
        // each in its own pass.
        if (layoutNode.pendingReset) {
            layoutNode.pendingReset = false;
        } else {
            Modifier.Node modifierNode = layoutNode.nodeChain.tail;
            for (Modifier.Node current = modifierNode; current != null; current = current.next) {
                if (current.isAttached) {
                    current.onDeactivate();
                }
            }
            for (Modifier.Node current = modifierNode; current != null; current = current.next) {
                if (current.isAttached) {
                    current.onActivate();
                }
            }
            Modifier.Node node = modifierNode;
            while (node != null) {
                if (node.isAttached) {
                    node.onDetach();
                }
                node = node.next;
            }
        }
        // The old id is kept for rekeying the owner's layout node map and for the semantics update
        // below.
        int oldId = layoutNode.semanticsId;
        Owner owner = layoutNode.owner;
        if (owner != null) {
            // The node leaves the rect manager before its id changes and is added back at the end,
            // after the rekeying.
            RectManager rectManager = ((AndroidComposeView) owner).getRectManager();
            if (rectManager != null) {
                rectManager.removeNode(layoutNode);
            }
        }
        layoutNode.semanticsId = IdGenerator.counter.addAndGet(1);
        Owner rekeyOwner = layoutNode.owner;
        if (rekeyOwner != null) {
            AndroidComposeView androidOwner = (AndroidComposeView) rekeyOwner;
            androidOwner.getLayoutNodes().remove(oldId);
            androidOwner.getLayoutNodes().put(layoutNode.semanticsId, layoutNode);
        }
        for (Modifier.Node node = innerCoordinator.head; node != null; node = node.nextSibling) {
            node.onResetNode();
        }
        innerCoordinator.resetFlags();
        if (innerCoordinator.hasFlag(8)) {
            layoutNode.markDirty();
        }
        LayoutNode.notifyDetach(layoutNode);
        Owner semanticsOwner = layoutNode.owner;
        if (semanticsOwner != null) {
            AndroidComposeView androidOwner = (AndroidComposeView) semanticsOwner;
            // Semantics listeners hear of the change only while the view has pending semantics:
            // the old id is reported gone if it was tracked, and the new id is tracked and
            // reported only when the node's configuration has a ROLE.
            if (AndroidComposeView.hasPendingSemantics()) {
                SemanticsHolder semanticsHolder = androidOwner.semanticsHolder;
                if (semanticsHolder != null) {
                    AndroidComposeView holderOwner = semanticsHolder.owner;
                    SemanticsObserver semanticsObserver = semanticsHolder.observer;
                    MutableIntSet trackedIds = semanticsHolder.idSet;
                    if (trackedIds.contains(oldId)) {
                        semanticsObserver.onNodeChanged(holderOwner, oldId, false);
                    }
                    SemanticsConfiguration semanticsConfiguration = layoutNode.semanticsConfiguration();
                    if (semanticsConfiguration != null && semanticsConfiguration.props.contains(SemanticsKeys.ROLE)) {
                        trackedIds.add(layoutNode.semanticsId);
                        semanticsObserver.onNodeChanged(holderOwner, layoutNode.semanticsId, true);
                    }
                }
            }
        }
        Owner readdOwner = layoutNode.owner;
        if (readdOwner != null) {
            RectManager rectManager = ((AndroidComposeView) readdOwner).getRectManager();
            if (rectManager != null) {
                rectManager.addNode(layoutNode);
            }
        }
    }

    /**
     * Out-of-range indices throw IllegalArgumentException through checkArgument.
     */
    @Override
    public long getEventTime(int index) {
        long[] sortedTimes = (long[]) this.current;
        Assertions.checkArgument(index >= 0);
        Assertions.checkArgument(index < sortedTimes.length);
        return sortedTimes[index];
    }

    @Override
    public void insertTopDown(int index, Object newNode) {
        LayoutNode value = (LayoutNode) newNode;
    }

    /**
     * Notifies the root's owner, not current's, and does nothing while the root has no owner.
     */
    @Override
    public void onEndChanges() {
        Owner owner = ((LayoutNode) original).owner;
        if (owner != null) {
            AndroidComposeView androidOwner = (AndroidComposeView) owner;
            androidOwner.onEndApplyChanges();
        }
    }

    @Override
    public void move(int from, int to, int count) {
        ((LayoutNode) current).move(from, to, count);
    }

    @Override
    public void remove(int index, int count) {
        ((LayoutNode) current).removeAt(index, count);
    }

    @Override
    public void apply(Function2 block, Object context) {
        block.invoke(getCurrent(), context);
    }

    @Override
    public List getCues(long time) {
        List original = (List) this.original;
        ArrayList cues = new ArrayList();
        ArrayList deferredList = new ArrayList();
        // Each entry is tested against its own half-open range [start, end), so a cue ending at 5
        // is not shown at time 5.
        for (int index = 0; index < original.size(); index++) {
            long[] ranges = (long[]) this.ranges;
            if (ranges[index * 2] <= time && time < ranges[(index * 2) + 1]) {
                WebvttCueInfo cueInfo = (WebvttCueInfo) original.get(index);
                Cue boundary = cueInfo.cue;
                // Cues whose line equals -Float.MAX_VALUE, Cue.DIMEN_UNSET, are held back to be
                // given lines after sorting; all others are returned as they are.
                if (boundary.line == -3.4028235E38f) {
                    deferredList.add(cueInfo);
                } else {
                    cues.add(boundary);
                }
            }
        }
        Collections.sort(deferredList, new BoundaryComparator(22));
        int index2 = 0;
        int defIndex = 0;
        // Deferred cues get lines -1, -2, -3 and so on, of type 1, Cue.LINE_TYPE_NUMBER, in
        // comparator order, and are appended after the cues that kept their lines.
        while (index2 < deferredList.size()) {
            Cue.Builder edit = ((WebvttCueInfo) deferredList.get(defIndex)).cue.buildUpon();
            edit.setLine(-1 - defIndex, 1);
            Cue rebuiltCue = edit.build();
            cues.add(rebuiltCue);
            defIndex++;
            index2++;
        }
        return cues;
    }

    @Override
    public void up() {
        ArrayList stack = (ArrayList) ranges;
        current = stack.remove(stack.size() - 1);
    }

    /**
     * Counts every stored time, two per entry with duplicates included, so it is twice the number
     * of cues.
     */
    @Override
    public int getEventTimeCount() {
        return ((long[]) current).length;
    }

}
