/*
 * Fills the public page-model and FindsBy fields of a test class by reflection, setting them on
 * the model when one is given and on the test otherwise. activateModels walks the fields chosen by
 * getPageModelFields. A page-model type already in the ModelContainer is reused, and a FindsBy
 * field goes to the ModelBuilder. Any other page-model field gets a new instance of the
 * platform-matching subclass found by scanning the configured package. In that branch the builder
 * calls run in a fixed order: activate, set page model, set driver, set parent, then read the
 * model.
 */
package testAutomation.mobile.infrastructureLayer.services;

import com.testinium.deviceinformation.exception.DeviceNotFoundException;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.reflections.Reflections;

import testAutomation.mobile.domainLayer.annotations.FindsBy;
import testAutomation.mobile.domainLayer.annotations.PageModel;
import testAutomation.mobile.domainLayer.builders.ModelBuilder;
import testAutomation.mobile.domainLayer.containers.ModelContainer;
import testAutomation.mobile.domainLayer.enums.Platform;
import testAutomation.mobile.domainLayer.pomBase.ITest;
import testAutomation.mobile.domainLayer.pomBase.Model;
import testAutomation.mobile.infrastructureLayer.settings.Config;

public class ModelBinderService {

	private ITest test;
	private Model model;

	public ModelBinderService(ITest test, Model model) {
		this.test = test;
		this.model = model;
	}

	public void activateModels(Class<?> obj) throws ClassNotFoundException, InstantiationException, IllegalAccessException,
			NoSuchMethodException, SecurityException, IllegalArgumentException, InvocationTargetException, IOException, DeviceNotFoundException {

		List<Field> pageModelFields = getPageModelFields(obj);
		ModelBuilder builder = new ModelBuilder(this.test);
		ModelContainer models = new ModelContainer(this.test);
		
		// Every field is set on this object, so field.set succeeds only if the fields belong to
		// its class or to one of its supertypes.
		Object fieldOwner = (this.model != null) ? this.model : this.test;

		for (Field field: pageModelFields) {
			// The checks run in this order, so a FindsBy field whose type is an already registered
			// page model is reused and never reaches setFindsBy.
			if (isFieldPageModel(field) 
					&& models.doesModelExist(field.getType())) {
				field.set(fieldOwner, models.get(field.getType()));
			} else if (isFieldFindsBy(field)) {
				builder.setFindsBy(fieldOwner, field);
			} else {
				String fieldSubType = getModelSubType(field);
				builder.activateModelInstance(fieldSubType);
				builder.setPageModel(fieldSubType);
				builder.setDriver();
				builder.setParent();
				
				Model modelInScope = builder.getModel();
				// Added to the same container that the reuse check above consults for each later
				// field.
				models.add(modelInScope);
				field.set(fieldOwner, modelInScope);
			}
		}

	}

	public List<Field> getPageModelFields(Class<?> obj) throws SecurityException, IllegalArgumentException {
		List<Field> pageModelFields = new LinkedList<Field>();
				
		// getFields returns only public fields, inherited public ones included, so non-public
		// annotated fields are never bound.
		Field[] fields = obj.getFields();
		
		for (Field field : fields){
			if (checkIfPageModelCompatible(field)) {
				pageModelFields.add(field);
			}
		}
		
		return pageModelFields;
	}

	private boolean checkIfPageModelCompatible(Field field) {
		return isFieldFindsBy(field) || isFieldPageModel(field);
	}

	private boolean isFieldFindsBy(Field field) {
		return (field.getDeclaredAnnotationsByType(FindsBy.class).length > 0);
	}

	private boolean isFieldPageModel(Field field) {
		// The annotation is looked up on the field's type, not on the field;
		// getDeclaredAnnotationsByType skips annotations inherited from a superclass.
		return (field.getType().getDeclaredAnnotationsByType(PageModel.class).length > 0);
	}

	private Set<?> getModelSubTypes(Field field) {
		Class<?> fieldType = field.getType();

		// A new Reflections scan of the configured package runs for each field that reaches this
		// path.
		Reflections reflections = new Reflections(Config.getInstance().getPageModelPackageName());
		Set<?> subTypes = reflections.getSubTypesOf(fieldType);
		
		return subTypes;
	}

	private String getModelSubType(Field field) {
		for (Object subType : getModelSubTypes(field)) {
			if (isPlatformAndDeviceCompatible(subType)) {
				// Class.toString gives "class a.b.C", and removing "class" and trimming leaves
				// "a.b.C"; the first compatible subtype in the set's iteration order wins.
				return subType.toString().replace("class", "").trim();
			}
		}
		return "";
	}

	/**
	 * Matching is a case-sensitive substring test on the type's text; for example, a class in a
	 * package named pages.android is compatible when the platform is ANDROID.
	 */
	protected boolean isPlatformAndDeviceCompatible(Object types) {
		return (
				(Config.getInstance().getPlatform().equals(Platform.ANDROID) && types.toString().contains("android")) || 
				(Config.getInstance().getPlatform().equals(Platform.IOS) && types.toString().contains("ios"))
				);
	}

	
}
