// Stand-in for Compose UI's Modifier, under its obfuscated name d_2 (only passed on by the app).
package androidx.compose.ui

interface d_2
