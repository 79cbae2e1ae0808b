/*
 * Stand-in for butterknife.ButterKnife (ButterKnife view binding). No published version binds both
 * generated generations the project holds, so this one looks up, for the target class and then
 * each superclass, an X_ViewBinding (constructor (X, View)) first, then an X$$ViewBinder
 * (no-argument constructor, bind(Finder, target, source)).
 */
package butterknife;

import android.app.Activity;
import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class ButterKnife {
    private ButterKnife() {
    }

    public static Unbinder bind(Activity target) {
        return bind(target, target.getWindow().getDecorView(), Finder.ACTIVITY, target);
    }

    public static Unbinder bind(View target) {
        return bind(target, target, Finder.VIEW, target);
    }

    public static Unbinder bind(Object target, View source) {
        return bind(target, source, Finder.VIEW, source);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findById(View view, int id) {
        return (T) view.findViewById(id);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Unbinder bind(Object target, View sourceView, Finder finder, Object source) {
        // Each call repeats the class lookup by reflection, where ButterKnife itself keeps the
        // constructor it found for each class and reuses it.
        for (Class<?> cls = target.getClass(); cls != null; cls = cls.getSuperclass()) {
            String name = cls.getName();
            if (name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.")) {
                break;
            }
            ClassLoader loader = cls.getClassLoader();
            try {
                Class<?> binding = Class.forName(name + "_ViewBinding", true, loader);
                Constructor<?> constructor = binding.getConstructor(cls, View.class);
                return (Unbinder) constructor.newInstance(target, sourceView);
            } catch (ClassNotFoundException e) {
                // no binding of the newer generation: try the older one
            } catch (NoSuchMethodException | InstantiationException | IllegalAccessException e) {
                throw new RuntimeException("Unable to create binding for " + name, e);
            } catch (InvocationTargetException e) {
                throw unwrap(e, name);
            }
            try {
                Class<?> binder = Class.forName(name + "$$ViewBinder", true, loader);
                ViewBinder viewBinder = (ViewBinder) binder.getDeclaredConstructor().newInstance();
                return viewBinder.bind(finder, target, source);
            } catch (ClassNotFoundException e) {
                // neither generation for this class: look at its superclass
            } catch (NoSuchMethodException | InstantiationException | IllegalAccessException e) {
                throw new RuntimeException("Unable to create binder for " + name, e);
            } catch (InvocationTargetException e) {
                throw unwrap(e, name);
            }
        }
        return Unbinder.EMPTY;
    }

    private static RuntimeException unwrap(InvocationTargetException e, String name) {
        Throwable cause = e.getCause();
        if (cause instanceof RuntimeException) {
            return (RuntimeException) cause;
        }
        if (cause instanceof Error) {
            throw (Error) cause;
        }
        return new RuntimeException("Unable to bind views for " + name, cause);
    }
}
