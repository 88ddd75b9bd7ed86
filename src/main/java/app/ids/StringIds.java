/*
 * Holds a single int constant assigned in a static initializer.
 */
package app.ids;

public final class StringIds {

    public static final int firstId;

    static {
        firstId = 2131886337;
    }
}
