/*
 * Turns element descriptions into dynamic proxies that find the real Appium element again on every
 * call. The single-element factories wrap an IInternalMobileElement in a ProxyHandler, which
 * searches from the driver or inside a parent element. The list factories wrap it in a
 * ProxyListHandler and expose the matches as an IElementList. Each proxied call clears the bound
 * element, waits for presence on the DriverManager driver, runs the search and then delegates the
 * call. A setXPathParameters call instead rewrites the locator from its template and returns
 * without searching.
 */
package testAutomation.mobile.infrastructureLayer.services;

import com.testinium.deviceinformation.exception.DeviceNotFoundException;

import io.appium.java_client.AppiumDriver;
import io.appium.java_client.MobileElement;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

import testAutomation.mobile.domainLayer.contracts.IElementList;
import testAutomation.mobile.domainLayer.contracts.IInternalMobileElement;
import testAutomation.mobile.domainLayer.contracts.IMobileElement;
import testAutomation.mobile.domainLayer.valueObjects.Locator;
import testAutomation.mobile.infrastructureLayer.managers.DriverManager;
import testAutomation.mobile.infrastructureLayer.utils.LocatorConverter;

public class ElementService {
	
	/**
	 * Backs single-element proxies; the constructor used decides between a search from the driver
	 * and a search inside parentElement, and a non-null parentElement selects the nested search
	 * everywhere below.
	 */
	public static class ProxyHandler implements InvocationHandler {
	    private final IInternalMobileElement mobileElement;
	    private AppiumDriver<MobileElement> driver;
	    private MobileElement parentElement;

	    public ProxyHandler(IInternalMobileElement mobileElement, AppiumDriver<MobileElement> driver) {
	        this.mobileElement = mobileElement;
	        this.driver = driver;
	    }
	    
	    public ProxyHandler(MobileElement parentElement, IInternalMobileElement childElement) {
	    	this.parentElement = parentElement;
	    	this.mobileElement = childElement;
	    }
	    
	    @Override
	    public Object invoke(Object proxy, Method method, Object[] args)
	            throws IllegalAccessException, IllegalArgumentException,
	            InvocationTargetException, IOException, DeviceNotFoundException {
	   
	    	// Cleared first, so that if the wait or the search below throws, the wrapped element
	    	// does not keep the element bound by an earlier call.
	    	this.mobileElement.setBindedElement(null);
	    	
	    	// Set xpath parameter and exits early.
	    	if (method.getName().equals("setXPathParameters")){
	    		// Only the locator changes here; the next proxied call uses the rewritten locator
	    		// for its search.
	    		setLocatorParameter(this.mobileElement, args);
	    		return null;
	    	}
	    	
	    	MobileElement element = null;
	    	// The presence wait uses the shared DriverManager driver and by(), looking under the
	    	// parent for a child lookup. If nothing appears within getTimeout(), it throws instead
	    	// of reaching findElement.
	    	WebDriverWait wait = new WebDriverWait(DriverManager.getDriver(), this.mobileElement.getTimeout());
	    	wait.until(parentElement != null ? ExpectedConditions.presenceOfNestedElementLocatedBy(parentElement, this.mobileElement.by())
	    			: ExpectedConditions.presenceOfElementLocated(this.mobileElement.by()));
	    	
	    	if (parentElement != null){
	    		// Searches only inside the parent, so a match elsewhere on the screen is never
	    		// returned.
	    		element = parentElement.findElement(LocatorConverter.toBy(this.mobileElement.getLocator()));
	    	}
	    	else{
	    		element = driver.findElement(LocatorConverter.toBy(this.mobileElement.getLocator()));
	    	}
	    	
	    	// Binding right before delegation makes the target method act on the element found
	    	// during this call, not on one found earlier.
	    	this.mobileElement.setBindedElement(element);
	        
	        // The call goes to the wrapped object, not to the proxy, so it does not re-enter this
	        // handler; an exception thrown by the target method comes out of Method.invoke wrapped
	        // in InvocationTargetException.
	        return method.invoke(mobileElement, args);
	    }
	}
	
	/**
	 * Backs list proxies; calls on the proxy are delegated to mobileElementList, which is rebuilt
	 * from a fresh search on each call, so sizes and indexes reflect the screen at the moment of
	 * the call.
	 */
	public static class ProxyListHandler implements InvocationHandler {
	    private IInternalMobileElement mobileElement;
	    /**
	     * Reused across calls and cleared at the start of each invoke, so entries from an earlier
	     * search never mix with the current ones.
	     */
	    private List<IMobileElement> mobileElementList = new ArrayList<IMobileElement>();
	    private AppiumDriver<MobileElement> driver;
	    private MobileElement parentElement;

	    
	    public ProxyListHandler(IInternalMobileElement mobileElement, AppiumDriver<MobileElement> driver) {
	        this.mobileElement = mobileElement;
	        this.driver = driver;
	    }

	    public ProxyListHandler(MobileElement parentElement, IInternalMobileElement childElement) {
	    	this.mobileElement  = childElement;
	    	this.parentElement = parentElement;
	    }
	    
	    @Override
	    public Object invoke(Object proxy, Method method, Object[] args)
	            throws IllegalArgumentException, IOException, DeviceNotFoundException {
	   
	    	this.mobileElement.setBindedElement(null);
	    	this.mobileElementList.clear();
	    	
	    	//Set xpath parameter and exits early.
	    	if (method.getName().equals("setXPathParameters")){
	    		setLocatorParameter(this.mobileElement, args);
	    		return null;
	    	}
	    	
	    	By by = LocatorConverter.toBy(this.mobileElement.getLocator());	    	
	    	List<MobileElement> mobileElements =null;
	    	
	    	WebDriverWait wait = new WebDriverWait(DriverManager.getDriver(), this.mobileElement.getTimeout());
	    	wait.until(parentElement != null ? ExpectedConditions.presenceOfNestedElementLocatedBy(parentElement, this.mobileElement.by())
	    			: ExpectedConditions.presenceOfElementLocated(this.mobileElement.by()));
	    	
	    	if (parentElement != null){
	    		mobileElements = parentElement.findElements(by);
	    	}
	    	else{
	    		mobileElements = driver.findElements(by);
	    	}
	
	    	
	    	// Each match becomes a new adapter that copies the driver, locator and timeout from
	    	// the template but is bound to its own found element; for example, three matches give
	    	// three adapters that share one locator.
	    	for (MobileElement element : mobileElements) {
	    		IInternalMobileElement listMobileElement = new testAutomation.mobile.domainLayer.adapters.MobileElement();
	    		listMobileElement.setBindedElement(element);
	    		listMobileElement.setDriver(this.mobileElement.getDriver());
	    		listMobileElement.setLocator(this.mobileElement.getLocator());
	    		listMobileElement.setTimeout(this.mobileElement.getTimeout());
	    		
	    		mobileElementList.add(listMobileElement);
	    	}	    		    			
	    	try{
	    		return method.invoke(mobileElementList, args);
	    	}
	    	catch(Exception ex){
	    		// Every failure of the delegated call, including an index error from the list
	    		// itself, ends up here with the locator text and the original exception attached.
	    		throw new RuntimeException("Unable to find the element: " + this.mobileElement.getLocator().By, ex);
	    	}
	    }
	}
	
	/**
	 * The proxy's only interface is IInternalMobileElement, so the cast to IMobileElement succeeds
	 * only if that interface is assignable to IMobileElement.
	 */
	public static IMobileElement getProxyElement(IInternalMobileElement mobileElement, AppiumDriver<MobileElement> driver){
		InvocationHandler proxyHandler = new ProxyHandler(mobileElement, driver);
	    return (IMobileElement) Proxy.newProxyInstance(IMobileElement.class.getClassLoader(), 
	                                                  new Class[] { IInternalMobileElement.class }, 
	                                                  proxyHandler);
	}
	
	/**
	 * Like getProxyElement, but no driver is kept: every search goes through parentElement.
	 */
	public static IMobileElement getProxyChildElement(MobileElement parentElement, IInternalMobileElement childElement){
		InvocationHandler proxyHandler = new ProxyHandler(parentElement, childElement);
	    return (IMobileElement) Proxy.newProxyInstance(IMobileElement.class.getClassLoader(), 
	                                                  new Class[] { IInternalMobileElement.class }, 
	                                                  proxyHandler);
	}
	/**
	 * The caller supplies the class loader that defines the proxy class, while the single-element
	 * factories use IMobileElement's loader.
	 */
	public static IElementList<IMobileElement> getProxyListElement(IInternalMobileElement mobileElement, ClassLoader classLoader, AppiumDriver<MobileElement> driver){
		InvocationHandler proxyHandler = new ProxyListHandler(mobileElement, driver);
	    return (IElementList<IMobileElement>) Proxy.newProxyInstance(classLoader, 
	                                                  new Class[] { IElementList.class }, 
	                                                  proxyHandler);
	}
	
	public static IElementList<IMobileElement> getProxyChildListElement(MobileElement parentElement, IInternalMobileElement childElement, ClassLoader classLoader){
		InvocationHandler proxyHandler = new ProxyListHandler(parentElement, childElement);
	    return (IElementList<IMobileElement>) Proxy.newProxyInstance(classLoader, 
	                                                  new Class[] { IElementList.class }, 
	                                                  proxyHandler);
	}
	
	protected static void setLocatorParameter(IInternalMobileElement mobileElement, Object[] args){
		
		Object[] params = (Object[]) args[0];
		Locator originalLocator = mobileElement.getXPathFormatterLocator();
		
		String replacedBy = originalLocator.By;
		
		for (int i = 0 ; i < params.length; i++){
			// String.replace swaps every occurrence, so a {1} that appears twice is filled in both
			// places.
			replacedBy = replacedBy.replace("{"+(i+1)+"}", params[i].toString());
		}
		
		mobileElement.setLocator(new Locator(replacedBy));
	}
	
}
