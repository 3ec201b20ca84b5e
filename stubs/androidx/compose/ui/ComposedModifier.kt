// Stand-in for Compose UI's materializeModifier (not served for Android here): the stand-in has no
// composed modifiers, so a modifier is already materialized as it stands.
package androidx.compose.ui

import androidx.compose.runtime.Composer

fun Composer.materializeModifier(modifier: Modifier): Modifier = modifier
