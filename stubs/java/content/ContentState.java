// Stand-in for the Compose state the app's merged content renderer (com.ibm.icu.text.v0_2.b) keys on.
package content;

public class ContentState {
}
