// Stand-in for Media3's Cue (not served here): a subtitle cue's text and line position.
package androidx.media3.common.text;

public final class Cue {
    public static final float DIMEN_UNSET = -3.4028235E38f;
    public static final int LINE_TYPE_FRACTION = 0;
    public static final int LINE_TYPE_NUMBER = 1;

    public final CharSequence text;
    public final float line;
    public final int lineType;

    private Cue(CharSequence text, float line, int lineType) {
        this.text = text;
        this.line = line;
        this.lineType = lineType;
    }

    public Builder buildUpon() {
        // Copies only text and line here, while Media3's buildUpon also carries alignment,
        // position, size, bitmap and the other cue fields.
        return new Builder().setText(text).setLine(line, lineType);
    }

    public static final class Builder {
        private CharSequence text;
        private float line = DIMEN_UNSET;
        private int lineType = Integer.MIN_VALUE;

        public Builder setText(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder setLine(float line, int lineType) {
            this.line = line;
            this.lineType = lineType;
            return this;
        }

        public Cue build() {
            return new Cue(text, line, lineType);
        }
    }
}
