/*
 * Constant Compose colours written as ARGB hex, built once when the class loads. Every one has an
 * alpha of FF, so all are opaque.
 */
package unnamed;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Colours of the channel guide and the programme list.
 */
public final class ScheduleColors {
    /** Titles and channel names. */
    public static final long textColor = ColorKt.Color(0xFFFFFFFF);
    /** Programme titles in the guide. */
    public static final long titleText = ColorKt.Color(0xFFF2F4F8);
    /** Secondary texts of the guide: the subtitle, the day, the slot times and empty messages. */
    public static final long mutedTextColor = ColorKt.Color(0xFF9AA3B2);
    /** Times under the titles. */
    public static final long secondaryText = ColorKt.Color(0xFFB8C0CC);
    /** A programme that is neither playing nor focused, and the programme list's cards. */
    public static final long itemBackground = ColorKt.Color(0xFF1B2230);

    /**
     * The private constructor keeps the holder from being instantiated.
     */
    private ScheduleColors() {
    }
}
