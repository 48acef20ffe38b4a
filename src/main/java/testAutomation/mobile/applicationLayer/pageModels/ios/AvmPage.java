/*
 * Supplies the iOS side of the AVM steps on top of Model; each of the three methods returns
 * without any screen action.
 */
package testAutomation.mobile.applicationLayer.pageModels.ios;

import testAutomation.mobile.applicationLayer.pageModels.contracts.IAvmPage;
import testAutomation.mobile.domainLayer.pomBase.Model;

public class AvmPage extends Model implements IAvmPage {
    @Override
    public void checkAvmPageOpened() {

    }

    @Override
    public void clickAvmSearch() {

    }

    @Override
    public void setAvmName(String avmName) {

    }
}
