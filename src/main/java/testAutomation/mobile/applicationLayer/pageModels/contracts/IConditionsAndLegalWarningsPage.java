/*
 * Declares steps for the conditions and legal warnings screen: verifying that it opened and
 * accepting it.
 */
package testAutomation.mobile.applicationLayer.pageModels.contracts;

import testAutomation.mobile.domainLayer.annotations.PageModel;

@PageModel
public interface IConditionsAndLegalWarningsPage {
    public void checkConditionsAndLegalWarningsPageOpened();
    public void clickIReadAndAccept();
}
