/*
 * Checks through reflection the ids in each nested R class except styleable. Every id's top byte
 * must be 0x7f, each class must have one second byte that no other class uses, and the low 16 bits
 * must not repeat within a class. It also requires exactly 12 such classes.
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

public class ResourceIdTest {

    /** Each id is 0x7f, one type byte owned by its nested class alone, then an entry unique in the class. */
    @Test
    public void idsCarryPackageTypeAndUniqueEntry() throws IllegalAccessException {
        // Keeps the class that first claimed each type byte, so a failure names both classes.
        Map<Integer, String> classOfTypeByte = new HashMap<>();
        int checkedClasses = 0;
        for (Class<?> type : R.class.getClasses()) {
            if (type == R.styleable.class) {
                continue;
            }
            Integer typeByte = null;
            Set<Integer> entries = new HashSet<>();
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                // The unsigned shift keeps the top byte positive; for 0x7f030001 it gives 0x7f,
                // where >> would sign-extend a set high bit.
                assertEquals(name + " package byte", 0x7f, id >>> 24);
                if (typeByte == null) {
                    // The first field fixes the class's type byte, here 0x03 for 0x7f030001.
                    typeByte = (id >> 16) & 0xff;
                    String other = classOfTypeByte.put(typeByte, type.getSimpleName());
                    assertEquals(name + " type byte shared with " + other, null, other);
                }
                assertEquals(name + " type byte", (int) typeByte, (id >> 16) & 0xff);
                assertTrue(name + " repeats an entry", entries.add(id & 0xffff));
            }
            checkedClasses++;
        }
        // A class with no fields still counts here but claims no type byte.
        assertEquals(12, checkedClasses);
    }
}
