/*
 * Translates KeyboardKey values into integer key codes by testing the key against each supported
 * constant in turn and returning the first match.
 */
package testAutomation.mobile.infrastructureLayer.factories;

import testAutomation.mobile.domainLayer.enums.KeyboardKey;

public class KeyboardFactory {

    // Maps a key to its Android key code
    public static Integer get(KeyboardKey key) {
        // Calling equals on the key means a null argument throws NullPointerException before any
        // branch is taken.
        if (key.equals(KeyboardKey.HOME)) {
            return 3;
        } else if (key.equals(KeyboardKey.ENTER)) {
            return 66;
        } else if (key.equals(KeyboardKey.BACK)) {
            return 4;
        } else if (key.equals(KeyboardKey.BACKSPACE)) {
            return 67;
        } else if (key.equals(KeyboardKey.SPACE)) {
            return 62;
        } else if (key.equals(KeyboardKey.SEARCH)) {
            return 84;
        } else if (key.equals(KeyboardKey.ZERO)) {
            // The digit keys run consecutively: ZERO is 7 and each next digit adds one, so NINE is
            // 7 + 9 = 16.
            return 7;
        } else if (key.equals(KeyboardKey.ONE)) {
            return 8;
        } else if (key.equals(KeyboardKey.TWO)) {
            return 9;
        } else if (key.equals(KeyboardKey.THREE)) {
            return 10;
        } else if (key.equals(KeyboardKey.FOUR)) {
            return 11;
        } else if (key.equals(KeyboardKey.FIVE)) {
            return 12;
        } else if (key.equals(KeyboardKey.SIX)) {
            return 13;
        } else if (key.equals(KeyboardKey.SEVEN)) {
            return 14;
        } else if (key.equals(KeyboardKey.EIGHT)) {
            return 15;
        } else if (key.equals(KeyboardKey.NINE)) {
            return 16;
        }
        // Any key without a branch above yields null, so a caller that unboxes the result to int
        // would get a NullPointerException.
        return null;
    }
}
