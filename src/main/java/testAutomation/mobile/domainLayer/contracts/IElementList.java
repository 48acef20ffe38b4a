/*
 * A List of elements that also takes XPath format parameters.
 */
package testAutomation.mobile.domainLayer.contracts;

import java.util.List;

public interface IElementList<E> extends List<E> {

    void setXPathParameters(String ...parameters);
}
