// Stand-in for emoji2's MetadataItem (not served here): one emoji's table in the metadata.
package androidx.emoji2.text.flatbuffer;

/**
 * Empty; emoji2's reads id, size and codepoints.
 */
public final class MetadataItem extends Table {
}
