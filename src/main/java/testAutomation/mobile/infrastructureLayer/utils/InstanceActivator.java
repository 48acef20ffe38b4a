package testAutomation.mobile.infrastructureLayer.utils;

import java.lang.reflect.InvocationTargetException;

/**
 * Creates an instance of a class named at runtime through its public no-argument constructor.
 */
public class InstanceActivator<T> {

    private final String className;
    private T instance;

    public InstanceActivator(String className) {
        this.className = className;
    }

    @SuppressWarnings("unchecked")
    public void activateInstance() throws ClassNotFoundException, NoSuchMethodException, InstantiationException, IllegalAccessException, InvocationTargetException {
        instance = (T) Class.forName(className).getConstructor().newInstance();
    }

    public T getInstance() {
        return instance;
    }
}
