/*
 * Builds one page model object for a test and wires it up. activateModelInstance creates the Model
 * subtype named by a class name and stores it. setDriver, setParent and getModel then work on that
 * stored instance, and setPageModel passes it on, so activateModelInstance must run first.
 * setFindsBy fills one annotated field with a proxy element, or a proxy element list, built from
 * the annotation's locator and timeout. setPageModel hands a nested model type to
 * ModelBinderService together with the parent test and the current model.
 */
package testAutomation.mobile.domainLayer.builders;

import com.testinium.deviceinformation.exception.DeviceNotFoundException;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;

import testAutomation.mobile.domainLayer.adapters.MobileDriver;
import testAutomation.mobile.domainLayer.adapters.MobileElement;
import testAutomation.mobile.domainLayer.annotations.FindsBy;
import testAutomation.mobile.domainLayer.annotations.PageModel;
import testAutomation.mobile.domainLayer.contracts.IElementList;
import testAutomation.mobile.domainLayer.contracts.IInternalMobileElement;
import testAutomation.mobile.domainLayer.contracts.IMobileElement;
import testAutomation.mobile.domainLayer.pomBase.ITest;
import testAutomation.mobile.domainLayer.pomBase.Model;
import testAutomation.mobile.domainLayer.valueObjects.Locator;
import testAutomation.mobile.infrastructureLayer.managers.DriverManager;
import testAutomation.mobile.infrastructureLayer.services.ElementService;
import testAutomation.mobile.infrastructureLayer.services.ModelBinderService;
import testAutomation.mobile.infrastructureLayer.utils.InstanceActivator;

public class ModelBuilder {

    /**
     * Null until activateModelInstance succeeds.
     */
    private Model model;
    /**
     * The test that owns the model; copied into the model by setParent and passed to
     * ModelBinderService.
     */
    private ITest parent;

    public ModelBuilder(ITest iTest) {
        parent = iTest;
    }

    private boolean isFindsBy(Field field) {
        return field.getDeclaredAnnotationsByType(FindsBy.class).length > 0;
    }

    private boolean isPageModel(Field field) {
        return field.getType().getDeclaredAnnotationsByType(PageModel.class).length > 0;
    }

    public void activateModelInstance(String modelSubType) throws ClassNotFoundException, NoSuchMethodException, InstantiationException, IllegalAccessException, InvocationTargetException {
        InstanceActivator<Model> activator = new InstanceActivator<>(modelSubType);
        activator.activateInstance();
        this.model = activator.getInstance();
    }

    /**
     * The field must carry FindsBy and be writable on fieldParentModel, or the annotation lookup
     * yields null or field.set throws IllegalAccessException.
     */
    public void setFindsBy(Object fieldParentModel, Field field) throws IllegalAccessException, IOException, DeviceNotFoundException {

        FindsBy findsBy = field.getDeclaredAnnotation(FindsBy.class);
        IInternalMobileElement mobileElement = new MobileElement();
        mobileElement.setLocator(new Locator(findsBy.Locator()));
        // A second Locator is built from the same string, so the locator and the XPath formatter
        // locator are distinct objects.
        mobileElement.setXPathFormatterLocator(new Locator(findsBy.Locator()));
        mobileElement.setTimeout(findsBy.Timeout());
        mobileElement.setDriver(DriverManager.getDriver());

        // True for IElementList or any supertype of it, so a field typed List<IMobileElement> or
        // Collection gets the list proxy, while a field typed IMobileElement falls to the single
        // proxy below.
        if (field.getType().isAssignableFrom(IElementList.class)) {
            // The proxy list is built with the class loader of the object that owns the field.
            IElementList<IMobileElement> proxyListElement = ElementService.getProxyListElement(mobileElement, fieldParentModel.getClass().getClassLoader(), DriverManager.getDriver());
            field.set(fieldParentModel, proxyListElement);
        } else {
            IMobileElement proxyElement = ElementService.getProxyElement(mobileElement, DriverManager.getDriver());
            field.set(fieldParentModel, proxyElement);
        }
    }

    /**
     * fieldClassPath is a fully qualified class name; Class.forName throws ClassNotFoundException
     * if it cannot be loaded.
     */
    public void setPageModel(String fieldClassPath) throws ClassNotFoundException, InstantiationException, IllegalAccessException, NoSuchMethodException, SecurityException, IllegalArgumentException, InvocationTargetException, IOException, DeviceNotFoundException {
        ModelBinderService binderService = new ModelBinderService(this.parent, this.model);
        binderService.activateModels(Class.forName(fieldClassPath));
    }

    /**
     * Wraps the current driver only when mobileApp is still null, so repeated calls keep the first
     * wrapper.
     */
    public void setDriver() throws IOException, DeviceNotFoundException {
        if (model.mobileApp == null)
            model.mobileApp = new MobileDriver(DriverManager.getDriver());
    }

    public void setParent() {
        model.parent = parent;
    }

    public Model getModel() {
        return this.model;
    }

}
