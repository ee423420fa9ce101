/*
 * Describes a Java class the way Kotlin names it, computing qualified and simple names on request
 * from the stored class. The phrase provider maps primitive and built-in Java names, and the Java
 * names are used when it has no mapping. Instance checks first look in a static table of the
 * generic function interfaces Function0 to Function22 and use the class check only for other
 * classes. Equality and hashing go through the Kotlin class view of this reference.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ClassReference implements KClass, TypeReferenceMarker {
    // Maps each function class to its position in the list below.
    public static final Map CLASS_INDICES;
    /**
     * The wrapped class, read by every name and instance check.
     */
    public final Class jClass;

    static {
        // Order matters: Function0 sits at index 0 and Function22 at index 22, so each index
        // equals the number in the interface name.
        final List listOf = CollectionUtils.listOf(new Class[]{Function0.class, Function1.class, Function2.class, Function3.class, Function4.class, Function5.class, Function6.class, Function7.class, Function8.class, Function9.class, Function10.class, Function11.class, Function12.class, Function13.class, Function14.class, Function15.class, Function16.class, Function17.class, Function18.class, Function19.class, Function20.class, Function21.class, Function22.class});
        final Iterable iterable = listOf;
        final Collection collection = new ArrayList<Pair>(CollectionSizes.sizeOrDefault(iterable, 10));
        final Iterator<Object> iterator = iterable.iterator();
        int n = 0;
        while (iterator.hasNext()) {
            final Object next = iterator.next();
            final int n2 = n;
            n = n + 1;
            // n2 can only be negative if the counter overflows past Integer.MAX_VALUE, which 23
            // entries cannot reach.
            if (n2 < 0) {
                CollectionUtils.throwIndexOverflow();
                throw null;
            }
            final Integer value = n2;
            ((List<Pair>) collection).add(new Pair((Class) next, value));
        }
        // The pairs become class-to-index entries, e.g. Function2.class maps to 2.
        CLASS_INDICES = MapUtils.toMap((List<Pair>) collection);
    }

    public ClassReference(final Class jClass) {
        // getClass throws a NullPointerException here for a null class, so a reference never holds
        // null.
        jClass.getClass();
        this.jClass = jClass;
    }

    @Override
    public final Class getJClass() {
        return this.jClass;
    }

    public final String computeQualifiedName() {
        final Class<?> jClass = this.jClass;
        jClass.getClass();
        // Anonymous and local classes have no qualified name, so both yield null.
        if (jClass.isAnonymousClass() || jClass.isLocalClass()) {
            return null;
        }
        // A primitive array gets its element's mapped name plus Array; any other array, or a
        // primitive with no mapping, reports kotlin.Array whatever its element type.
        if (jClass.isArray()) {
            final Class<?> componentType = jClass.getComponentType();
            if (componentType.isPrimitive()) {
                final String kotlinName = PhraseProvider.mapJavaName(componentType.getName());
                if (kotlinName != null) {
                    return kotlinName.concat("Array");
                }
            }
            return "kotlin.Array";
        }
        // Other classes use the mapped name when the provider has one, otherwise the Java
        // canonical name, which can itself be null.
        final String kotlinName = PhraseProvider.mapJavaName(jClass.getName());
        if (kotlinName == null) {
            return jClass.getCanonicalName();
        }
        return kotlinName;
    }

    public final String computeSimpleName() {
        final Class<?> jClass = this.jClass;
        jClass.getClass();
        // Unlike the qualified name, local classes do get a simple name; only anonymous classes
        // yield null.
        if (jClass.isAnonymousClass()) {
            return null;
        }
        if (jClass.isLocalClass()) {
            final String simpleName = jClass.getSimpleName();
            final Method enclosingMethod = jClass.getEnclosingMethod();
            // For a class declared in a method or constructor, the simple name goes to the text
            // helper together with that member's name plus a dollar sign.
            if (enclosingMethod != null) {
                return TextUtils.joinPrefix(simpleName, enclosingMethod.getName() + "$");
            }
            final Constructor<?> enclosingConstructor = jClass.getEnclosingConstructor();
            if (enclosingConstructor != null) {
                return TextUtils.joinPrefix(simpleName, enclosingConstructor.getName() + "$");
            }
            // With no enclosing member, the name is cut after its last dollar sign, e.g.
            // Outer$Inner gives Inner, and a name without one is returned whole.
            int lastIndexOfChar = TextUtils.lastIndexOfChar(simpleName, '$', 6);
            if (lastIndexOfChar == -1) {
                return simpleName;
            }
            return simpleName.substring(lastIndexOfChar + 1, simpleName.length());
        }
        if (jClass.isArray()) {
            final Class<?> componentType = jClass.getComponentType();
            if (componentType.isPrimitive()) {
                final String mapJavaSimpleName = PhraseProvider.mapJavaSimpleName(componentType.getName());
                if (mapJavaSimpleName != null) {
                    return mapJavaSimpleName.concat("Array");
                }
            }
            return "Array";
        }
        final String mapJavaSimpleName = PhraseProvider.mapJavaSimpleName(jClass.getName());
        if (mapJavaSimpleName == null) {
            return jClass.getSimpleName();
        }
        return mapJavaSimpleName;
    }

    public final boolean isInstanceOf(final Object o) {
        final Class<?> jClass = this.jClass;
        jClass.getClass();
        final Map classIndices = CLASS_INDICES;
        classIndices.getClass();
        // For a function interface, its stored index and the object go to the number-equality
        // helper instead of Class.isInstance.
        final Number n = (Integer) classIndices.get(jClass);
        if (n != null) {
            return NumberEquality.valueEquals(n.intValue(), o);
        }
        Class<?> clazz;
        // Class.isInstance is false for every object on a primitive class, so the wrapper type is
        // checked instead, letting a boxed Integer match int.
        if (jClass.isPrimitive()) {
            clazz = Base.kotlinClass(Primitives.wrapperOf(jClass));
        }
        else {
            clazz = jClass;
        }
        return clazz.isInstance(o);
    }

    @Override
    public final boolean equals(Object o) {
        // Equality compares the Kotlin class views, so two references to the same class are equal
        // even when they are different objects.
        return o instanceof ClassReference && Base.kotlinClass(this).equals(Base.kotlinClass((KClass) o));
    }

    @Override
    public final int hashCode() {
        return Base.kotlinClass(this).hashCode();
    }

    @Override
    public final String toString() {
        return this.jClass + " (Kotlin reflection is not available)";
    }
}
