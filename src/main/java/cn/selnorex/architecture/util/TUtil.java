package cn.selnorex.architecture.util;

import cn.selnorex.architecture.presenter.BaseContext;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Creates a presenter's repository from the presenter's generic arguments.
 */
public class TUtil
{

    /**
     * Walks up from the presenter's class to the first superclass whose argument at index is a
     * concrete class, and builds it through its one-argument constructor that accepts the context.
     */
    public static Object getNewRepository(Object presenter, int index, BaseContext context)
    {
        Class<?> clazz = presenter.getClass();
        // The search stops at Object; a hierarchy that never names a concrete type ends in the
        // exception below.
        while (clazz != null && clazz != Object.class)
        {
            Type type = clazz.getGenericSuperclass();
            if (type instanceof ParameterizedType)
            {
                // The same index is read at every level, and it must be within that superclass's
                // argument count.
                Type argument = ((ParameterizedType) type).getActualTypeArguments()[index];
                // A type variable or parameterized type is not a Class, so the next superclass up
                // is tried.
                if (argument instanceof Class)
                {
                    return newInstance((Class<?>) argument, context);
                }
            }
            clazz = clazz.getSuperclass();
        }
        throw new IllegalStateException("No repository type found for " + presenter.getClass().getName());
    }

    private static Object newInstance(Class<?> repositoryClass, BaseContext context)
    {
        // Only public constructors are listed; the first whose single parameter accepts the
        // context is used, a supertype of the context's class included.
        for (Constructor<?> constructor : repositoryClass.getConstructors())
        {
            Class<?>[] parameterTypes = constructor.getParameterTypes();
            if (parameterTypes.length == 1 && parameterTypes[0].isInstance(context))
            {
                try
                {
                    return constructor.newInstance(context);
                } catch (Exception e)
                {
                    throw new IllegalStateException("Cannot create " + repositoryClass.getName(), e);
                }
            }
        }
        throw new IllegalStateException(repositoryClass.getName() + " has no constructor taking " + context.getClass().getName());
    }
}
