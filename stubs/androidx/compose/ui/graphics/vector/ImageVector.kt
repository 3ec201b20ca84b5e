// Stand-in for Compose UI's vector tree (not served for Android here): the group and path nodes
// that an image vector holds. The project keeps its own copy of ImageVector itself (StyleKey).
package androidx.compose.ui.graphics.vector

import androidx.compose.ui.graphics.Brush

sealed class VectorNode

/**
 * Compose's VectorPath also carries stroke, alphas and trim.
 */
data class VectorPath(val name: String, val pathData: List<PathNode>, val pathFillType: Int, val fill: Brush?) : VectorNode()

data class VectorGroup(val name: String = "", val children: List<VectorNode> = emptyList()) : VectorNode()
