// Stand-in for the Compose runtime's State (obfuscated x0.i3_2).
package x0;

public interface i3_2<T> {
    T getValue();
}
