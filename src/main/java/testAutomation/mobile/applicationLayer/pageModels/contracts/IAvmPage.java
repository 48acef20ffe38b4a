package testAutomation.mobile.applicationLayer.pageModels.contracts;

import testAutomation.mobile.domainLayer.annotations.PageModel;

/**
 * Steps on the AVM screen; AvmPage implements them for Android and iOS.
 */
@PageModel
public interface IAvmPage {
    public void checkAvmPageOpened();
    public void clickAvmSearch();
    public void setAvmName(String avmName);
}
