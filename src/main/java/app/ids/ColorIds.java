/*
 * Holds four int constants assigned in a static initializer; fourthId is declared after the block,
 * which Java allows for assignments.
 */
package app.ids;

public final class ColorIds {

    public static final int firstId;

    public static final int secondId;

    public static final int thirdId;

    static {
        firstId = 2131558498;
        secondId = 2131558499;
        thirdId = 2131558520;
        fourthId = 2131558528;
    }

    public static final int fourthId;
}
