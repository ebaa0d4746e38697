/*
 * Holds one integer constant, set once in a static initializer.
 */
package androidx.cardview;

public final class c {

    public static final int a;

    static {
        a = 2131755172;
    }
}
