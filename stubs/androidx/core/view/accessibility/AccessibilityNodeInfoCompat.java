// Stand-in for androidx.core's AccessibilityNodeInfoCompat (not served here): wraps the platform
// AccessibilityNodeInfo and adds actions to it.
package androidx.core.view.accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

public class AccessibilityNodeInfoCompat {
    private final AccessibilityNodeInfo info;

    private AccessibilityNodeInfoCompat(AccessibilityNodeInfo info) {
        this.info = info;
    }

    public static AccessibilityNodeInfoCompat wrap(AccessibilityNodeInfo info) {
        return new AccessibilityNodeInfoCompat(info);
    }

    public AccessibilityNodeInfo unwrap() {
        return info;
    }

    public void addAction(AccessibilityActionCompat action) {
        info.addAction(action.action);
    }

    public static class AccessibilityActionCompat {
        final AccessibilityNodeInfo.AccessibilityAction action;

        public AccessibilityActionCompat(int actionId, CharSequence label) {
            this.action = new AccessibilityNodeInfo.AccessibilityAction(actionId, label);
        }

        public int getId() {
            return action.getId();
        }

        public CharSequence getLabel() {
            return action.getLabel();
        }
    }
}
