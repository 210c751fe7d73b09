// Stand-in for Compose UI's SemanticsConfiguration.getOrNull(key).
package semantics;

public final class SemanticsConfigurationKt {
    @SuppressWarnings("unchecked")
    public static <T> T getOrNull(SemanticsConfiguration config, Object key) {
        return (T) config.props.get(key);
    }
}
