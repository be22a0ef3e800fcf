/*
 * Checks the styleable index constants against their arrays. It first collects every int[] field
 * of R.styleable. For each int field named ARRAY_ATTR, it checks that the index lies inside ARRAY,
 * that ARRAY holds R.attr.ATTR there, and that no index repeats. It then requires three arrays,
 * each with as many distinct indices as it has places.
 */
package com.e3344293470.cuc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class StyleableTest {

    /** Each Styleable_attr constant is the place of R.attr.attr in Styleable, and each place has one. */
    @Test
    public void indexConstantsPointAtTheirAttrs() throws ReflectiveOperationException {
        Map<String, int[]> arrays = new HashMap<>();
        // Per array, the indices already claimed by constants; a false add signals a repeat.
        Map<String, Set<Integer>> placesNamed = new HashMap<>();
        for (Field field : R.styleable.class.getFields()) {
            if (field.getType() == int[].class) {
                arrays.put(field.getName(), (int[]) field.get(null));
                placesNamed.put(field.getName(), new HashSet<>());
            }
        }
        for (Field field : R.styleable.class.getFields()) {
            if (field.getType() != int.class) {
                continue;
            }
            String name = field.getName();
            // Splits at the first underscore only, so in A_b_c the array is A and the attr is b_c.
            int cut = name.indexOf('_');
            int[] array = arrays.get(name.substring(0, cut));
            int index = field.getInt(null);
            int attr = R.attr.class.getField(name.substring(cut + 1)).getInt(null);
            assertTrue(name + " is outside its array", index >= 0 && index < array.length);
            assertEquals(name + " points at the wrong attr", attr, array[index]);
            assertTrue(name + " repeats a place", placesNamed.get(name.substring(0, cut)).add(index));
        }
        assertEquals(3, arrays.size());
        // Because the indices are distinct and in range, a set as large as the array means every
        // place has a constant.
        for (Map.Entry<String, int[]> entry : arrays.entrySet()) {
            assertEquals(entry.getKey() + " has a place with no constant",
                    entry.getValue().length, placesNamed.get(entry.getKey()).size());
        }
    }
}
