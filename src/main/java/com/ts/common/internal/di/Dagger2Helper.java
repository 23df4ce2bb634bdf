package com.ts.common.internal.di;

import java.lang.reflect.Method;

/**
 * Builds a Dagger component from its interface: the generated "Dagger" + name class in the same
 * package, its builder given each module by the builder method taking the module's type.
 */
public class Dagger2Helper {

    @SuppressWarnings("unchecked")
    public static <T> T buildComponent(Class<T> componentClass, Object... modules) {
        try {
            Class<?> generated = Class.forName(componentClass.getPackage().getName() + ".Dagger" + componentClass.getSimpleName());
            Object builder = generated.getMethod("builder").invoke(null);
            for (Object module : modules) {
                Method setter = null;
                for (Method method : builder.getClass().getMethods()) {
                    Class<?>[] parameters = method.getParameterTypes();
                    if (parameters.length == 1 && parameters[0].isInstance(module) && method.getReturnType() == builder.getClass()) {
                        setter = method;
                        break;
                    }
                }
                if (setter == null) {
                    throw new IllegalArgumentException("No builder method for module " + module.getClass().getName());
                }
                setter.invoke(builder, module);
            }
            return (T) builder.getClass().getMethod("build").invoke(builder);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot build component " + componentClass.getName(), e);
        }
    }
}
