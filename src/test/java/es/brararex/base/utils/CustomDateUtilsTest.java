/*
 * JUnit 3 test case for CustomDateUtils whose setUp, tearDown and two test methods only write
 * debug logs; nothing is asserted, so each test passes unless a logging call throws.
 */
package es.brararex.base.utils;

import android.util.Log;

import junit.framework.TestCase;

public class CustomDateUtilsTest extends TestCase {

    @Override
    public void setUp() throws Exception {

        super.setUp();

        Log.d("CustomDateUtilsTest", "setUp");
    }

    public void tearDown(){

        Log.d("CustomDateUtilsTest", "tearDown");

    }

    public void testGetCurrentDate(){

        Log.d("CustomDateUtilsTest", "testGetCurrentDate");

    }

    public void testGetCurrentDateRange(){

        Log.d("CustomDateUtilsTest", "testGetCurrentDateRange");

    }
}
