/*
 * A plain enum with no fields or methods; each constant names one routing of samples.
 */
package unnamed;

/**
 * Where SwitchingSampleWriter sends samples: to its queue, to its queue until the next sample's
 * metadata and then to the discard sink, or to the discard sink.
 */
public enum DiscardMode {
    PASS_THROUGH,
    DISCARD_AFTER_NEXT_SAMPLE_METADATA,
    DISCARDING
}
