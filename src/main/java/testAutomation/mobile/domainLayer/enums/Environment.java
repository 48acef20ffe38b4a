/*
 * Two run targets: LOCAL, or TESTINIUM for a remote service.
 */
package testAutomation.mobile.domainLayer.enums;

public enum Environment {
    LOCAL,
    TESTINIUM
}
