/*
 * Keeps model instances per test in one static map shared by every ModelContainer, keyed by the
 * ITest; each container reads and writes only its own test's list. A model is identified by the
 * first interface its class implements, so every stored model class must implement at least one
 * interface. add ignores a model whose first interface is already stored, and get returns the
 * stored model for a given interface.
 */
package testAutomation.mobile.domainLayer.containers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Assert;

import testAutomation.mobile.domainLayer.pomBase.ITest;
import testAutomation.mobile.domainLayer.pomBase.Model;

public class ModelContainer {

    /**
     * Static, so lists persist across container instances; keys match by the ITest's equals and
     * hashCode.
     */
    private static final Map<ITest, List<Model>> modelContainer = new HashMap<>();
    private ITest test;

    public ModelContainer(ITest test) {
        this.test = test;
    }

    public void add(Model model) {
        if (!isModelContainerInitiated())
            modelContainer.put(test, new ArrayList<>());

        // If two classes both list LoginPage as their first interface, only the first one added is
        // kept.
        if (!doesModelExist(model.getClass().getInterfaces()[0]))
            modelContainer.get(test).add(model);
    }

    public Model get(Class<?> modelType) {
        // Fails the test if nothing was added for this test yet; an unknown type after that
        // returns null.
        if (!isModelContainerInitiated())
            Assert.fail("Model Container'a model eklenmeden, istek yapıldı.");

        return getModelFromContainer(modelType);
    }

    private boolean isModelContainerInitiated() {
        return modelContainer.containsKey(test);
    }

    public boolean doesModelExist(Class<?> modelType) {
        return getModelFromContainer(modelType) != null;
    }

    private Model getModelFromContainer(Class<?> modelType) {
        List<Model> modelList = modelContainer.get(test);
        if (modelList == null) return null;

        for (Model modelInContainer : modelList) {
            // Compares by identity against only the first declared interface, not any inherited or
            // later ones.
            if (modelInContainer.getClass().getInterfaces()[0] == modelType)
                return modelInContainer;
        }
        return null;
    }
}
