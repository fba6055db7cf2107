/*
 * Runs the JUnit 3 CustomDateUtilsTest as a suite under the Robolectric runner, so the Android
 * classes it touches work. The test passes only when every test in that suite succeeds.
 */
package es.brararex.base.utils;

import static org.junit.Assert.assertTrue;

import junit.framework.TestResult;
import junit.framework.TestSuite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Runs the first commit's JUnit 3 CustomDateUtilsTest inside Robolectric, where android.util.Log works. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CustomDateUtilsSuiteTest {

    @Test
    public void customDateUtilsTestPasses() {
        TestResult result = new TestResult();
        new TestSuite(CustomDateUtilsTest.class).run(result);
        assertTrue(result.wasSuccessful());
    }
}
