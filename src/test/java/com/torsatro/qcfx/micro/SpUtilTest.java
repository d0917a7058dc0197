/*
 * Saves a boolean, string, int and long through the SpUtil singleton and reads each back. It then
 * checks that removing or clearing a string leaves null. It also checks how missing booleans fall
 * back to a default.
 */
package com.torsatro.qcfx.micro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpUtilTest {

    @Test
    public void savesReadsAndRemovesValues() {
        Context context = RuntimeEnvironment.getApplication();
        // SpUtil is initialised with the Robolectric application before getInstance is used.
        SpUtil.init(context);
        SpUtil sp = SpUtil.getInstance();
        sp.saveBoolean("flag", true);
        sp.saveString("name", "qc");
        sp.saveInt("count", 3);
        sp.saveLong("time", 5L);
        assertTrue(sp.getBoolean("flag"));
        assertEquals("qc", sp.getString("name"));
        assertEquals(3, sp.getInt("count"));
        assertEquals(5L, sp.getLong("time"));

        // removeString and clearString are each expected to leave getString returning null for the
        // key.
        sp.removeString("name");
        assertNull(sp.getString("name"));
        sp.saveString("name", "qc");
        sp.clearString("name");
        assertNull(sp.getString("name"));
        // A missing key reads as false from the one-argument getter. The two-argument overload
        // returns the default given.
        assertFalse(sp.getBoolean("missing"));
        assertTrue(sp.getBoolean("missing", true));
    }
}
