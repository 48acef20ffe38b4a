/*
 * Checks that KeyboardFactory maps each KeyboardKey to its Android key code.
 */
package testAutomation.mobile.infrastructureLayer.factories;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import testAutomation.mobile.domainLayer.enums.KeyboardKey;

public class KeyboardFactoryTest {

    @Test
    public void everyKeyHasItsAndroidKeyCode() {
        // Indexed by ordinal, so this array must follow KeyboardKey's declaration order.
        int[] codes = {3, 66, 4, 67, 62, 84, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16};
        for (KeyboardKey key : KeyboardKey.values())
            assertEquals(key.name(), Integer.valueOf(codes[key.ordinal()]), KeyboardFactory.get(key));
    }
}
