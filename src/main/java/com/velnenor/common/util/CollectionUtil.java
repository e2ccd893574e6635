/*
 * Static helpers that create, copy, trim, merge, filter and map JDK collections, most of them
 * tolerating null input. Some return new mutable lists, while others return immutable empty lists,
 * fixed-size array views or subList views backed by the input. Callers must check which kind they
 * get before modifying a result.
 */
package com.velnenor.common.util;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

/**
 * Util class Collections.
 */
public class CollectionUtil {

    public static <E> List<E> newList() {
        return new ArrayList<E>();
    }

    public static <E> List<E> copy(List<E> list) {
        // Unlike copyList, an empty but non-null list also yields the shared immutable empty list,
        // so the result may not accept additions.
        return isEmpty(list) ? Collections.<E> emptyList() : new ArrayList<E>(list);
    }

    @SafeVarargs
    public static <E> List<E> newList(E... elements) {
        List<E> newList = new ArrayList<E>();
        // A null array yields an empty mutable list rather than failing.
        if (elements != null) {
            Collections.addAll(newList, elements);
        }
        return newList;
    }

    public static <E> List<E> copyList(List<E> list) {
        return list == null ? Collections.<E> emptyList() : new ArrayList<E>(list);
    }

    @SafeVarargs
    public static <T> Collection<? extends T> newCollection(T... elements) {
        List<T> newList = new ArrayList<T>();
        Collections.addAll(newList, elements);
        return newList;
    }

    public static <K, V> Map<K, V> newMap() {
        return new HashMap<K, V>();
    }

    public static <K, V> Map<K, V> newLinkedMap() {
        return new LinkedHashMap<K, V>();
    }

    public static <E> Set<E> newSet() {
        return new HashSet<E>();
    }

    @SafeVarargs
    public static <E> Set<E> newSet(E... elements) {
        Set<E> set = new HashSet<E>();
        Collections.addAll(set, elements);
        return set;
    }

    public static <E> Queue<E> newQueue() {
        return new LinkedList<E>();
    }

    public static <T> boolean isEmpty(Iterable<T> list) {
        // Asks for an iterator instead of a size, so any Iterable works.
        return ((list == null) || !list.iterator().hasNext());
    }

    public static <T> boolean isEmpty(T[] array) {
        return ((array == null) || (array.length == 0));
    }

    public static <T> boolean isNotEmpty(Iterable<T> list) {
        return ((list != null) && list.iterator().hasNext());
    }

    public static <T> boolean hasElements(Iterable<T> list) {
        return ((list != null) && list.iterator().hasNext());
    }

    public static <E> E get(List<E> list, E elementForComparison) {
        // Matching uses equals, and the element stored in the list is returned, which may be a
        // different instance from the probe; no match gives null.
        int index = list.indexOf(elementForComparison);
        return (index < 0) ? null : list.get(index);
    }

    public static <E> E[] toArray(Collection<E> list, Class<E> type) {
        @SuppressWarnings("unchecked")
        E[] arr = (E[]) Array.newInstance(type, list.size());
        return list.toArray(arr);
    }

    public static <E> List<E> asList(E[] array) {
        // Arrays.asList returns a fixed-size view backed by the array: set writes through, while
        // add and remove throw.
        return (array != null) ? Arrays.asList(array) : Collections.<E> emptyList();
    }

    public static <E> List<E> asMutableList(E... array) {
        List<E> mutableList;
        if (array == null) {
            mutableList = new ArrayList<E>(0);
        } else {
            mutableList = new ArrayList<E>();
            Collections.addAll(mutableList, array);
        }
        return mutableList;
    }

    public static <E> List<E> limit(List<E> list, int maxSize) {
        if (list == null) {
            return Collections.emptyList();
        }

        // Returns a view backed by the input, not a copy; size 5 with maxSize 3 gives elements 0
        // to 2. A negative maxSize on a non-empty list makes subList throw.
        if (list.size() > maxSize) {
            return list.subList(0, maxSize);
        }

        return list;
    }

    public static <E> Collection<E> limit(Collection<E> collection, int maxSize) {
        if (collection == null) {
            return Collections.emptyList();
        }

        if (collection.size() > maxSize) {
            // Copies first because a general Collection has no subList; the order follows the
            // collection's iterator.
            List<E> list = new ArrayList<E>(collection);
            return list.subList(0, maxSize);
        }

        return collection;
    }

    @SuppressWarnings("unchecked")
    public static <E> E[] addElements(E[] array, E... toAdd) {
        if (array == null) {
            return null;
        }

        List<E> result = newList();
        result.addAll(Arrays.asList(array));
        result.addAll(Arrays.asList(toAdd));

        // The result array takes the runtime class of the input array, so a String[] of 2 plus 1
        // element comes back as a String[] of 3.
        return (E[]) Arrays.copyOf(result.toArray(), result.size(), array.getClass());
    }

    public static <E> void fillRange(E[] arr, E element, int from) {
        if (arr != null) {
            // The array length is passed as an exclusive end, e.g. length 4 with from 1 fills indexes
            // 1 to 3.
            fillRange(arr, element, from, arr.length);
        }
    }

    public static <E> void fillRange(E[] arr, E element, int from, int to) {
        // Out-of-range bounds skip the fill silently; to is exclusive, e.g. from 0 and to 3 fill
        // indexes 0 to 2.
        if (arr != null && from >= 0 && to <= arr.length) {
            for (int i = from; i < to; i++) {
                arr[i] = element;
            }
        }
    }

    public static <E> List<E> concat(List<E> list, E... elements) {
        // Builds a new list and leaves the input unchanged.
        List<E> concatList = new ArrayList<E>(list);
        List<E> argsList = Arrays.asList(elements);
        concatList.addAll(argsList);
        return concatList;
    }

    public static <E> Collection<E> combine(Collection<E> c, Collection<E> that) {
        ArrayList<E> combined = new ArrayList<E>(c);
        combined.addAll(that);
        return combined;
    }

    public static <E> List<E> ensureNotNull(List<E> list) {
        // A non-null list is returned as the same instance.
        return list == null ? new ArrayList<E>() : list;
    }

    public static <E> List<E> filter(List<E> list, Predicate<E> filter) {
        // The input list is not modified; passing items are copied into a new list in their
        // original order.
        List<E> result = new ArrayList<E>();
        for (E item : list) {
            if (filter.apply(item)) {
                result.add(item);
            }
        }
        return result;
    }

    public static <U, V> List<V> transform(List<U> list, Function<U, V> function) {
        // A null list gives the immutable empty list; otherwise each element is mapped once and
        // the order is kept.
        if (list == null) {
            return Collections.emptyList();
        }

        List<V> result = new ArrayList<V>();
        for (U elem : list) {
            result.add(function.apply(elem));
        }
        return result;
    }

    public interface Function<U, V> {
        V apply(U elem);
    }

    public interface Predicate<T> {
        boolean apply(T elem);
    }

}
