/*
 * Keys pressKeyCode accepts: navigation and editing keys, plus digits zero to nine.
 */
package testAutomation.mobile.domainLayer.enums;

public enum KeyboardKey {
    HOME,
    ENTER,
    BACK,
    BACKSPACE,
    SPACE,
    SEARCH,
    ZERO,
    ONE,
    TWO,
    THREE,
    FOUR,
    FIVE,
    SIX,
    SEVEN,
    EIGHT,
    NINE
}
