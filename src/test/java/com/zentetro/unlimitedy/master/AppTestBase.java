package com.zentetro.unlimitedy.master;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;
import stubserver.StubServer;

/**
 * Base of the app's tests: the stub server runs with fresh state before the Application is created,
 * the device has an id, and the main looper runs in bounded waits.
 */
@RunWith(AppTestBase.Runner.class)
public abstract class AppTestBase {
    public static final String DEVICE_ID = "test-device-1";

    /** Robolectric's runner; every sandbox shares the one StubServer class (one server per JVM). */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            // StubServer is left to the parent class loader rather than each sandbox's. Its static
            // state and its one server are therefore shared by every sandbox; without this, each
            // sandbox would load its own copy.
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                    .doNotAcquireClass(StubServer.class).build();
        }

        @Override
        protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
            // The server is started and reset before super.beforeTest creates the Application, so
            // the Application's start-up calls reach a running server with fresh state.
            StubServer.start();
            StubServer.reset();
            super.beforeTest(sandbox, method, bootstrappedMethod);
        }
    }

    @Before
    public void setDeviceId() {
        // This runs for each test, after the Application has been created.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, DEVICE_ID);
    }

    /** Runs the main looper, its clock keeping pace with real time, until cond holds; fails after timeoutMs. */
    public static void idleUntil(BooleanSupplier cond, long timeoutMs) throws InterruptedException {
        long start = System.currentTimeMillis();
        long last = start;
        while (true) {
            long now = System.currentTimeMillis();
            // The looper's clock moves by the real time since the last pass, so delayed posts fire
            // on a device-like schedule. The first pass idles for 0 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
            last = now;
            if (cond.getAsBoolean()) {
                return;
            }
            // The condition is checked before the deadline, so a condition met on the last pass
            // still passes.
            if (now - start > timeoutMs) {
                throw new AssertionError("timed out after " + timeoutMs + " ms");
            }
            Thread.sleep(10);
        }
    }

    public static void idleUntil(BooleanSupplier cond) throws InterruptedException {
        // Waits for 10 s by default.
        idleUntil(cond, 10000);
    }
}
