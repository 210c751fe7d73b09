// Stand-in for Compose UI graphics' Color (obfuscated p1.d_2): the packed colour value.
package p1;

public final class d_2 {
    public final long a;

    public d_2(long value) {
        this.a = value;
    }
}
