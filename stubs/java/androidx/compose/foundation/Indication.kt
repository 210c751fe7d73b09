// Stand-in for Compose foundation's IndicationInstance (only implemented by the app's ripple).
package androidx.compose.foundation

interface IndicationInstance
