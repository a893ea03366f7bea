package com.galbeno.tenderee_zdj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.galbeno.tenderee_zdj.ui.SplashActivity;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;

import standin.StandInServer;

/**
 * Starts the program: the stand-in server of stubs/server on loopback, then the app in its host,
 * Robolectric, from AppApplication and the launcher SplashActivity, following the screens it opens.
 * Prints what the screen shows and saves it as target/screen.png. With the argument "server" it
 * starts the stand-in alone and keeps it running. Not a test: `mvn test` skips it.
 */
public class AppLauncher {

    public static void main(String[] args) throws Exception {
        StandInServer server = StandInServer.start(Integer.getInteger("standin.port", 8089));
        System.out.println("stand-in server: " + server.baseUrl());
        if (args.length > 0 && args[0].equals("server")) {
            return;
        }
        Result result = new JUnitCore().run(Request.runner(new Host()));
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Robolectric's runner, made to run the host's one method instead of tests. */
    static class Host extends RobolectricTestRunner {
        Host() throws InitializationError {
            super(Device.class);
        }

        @Override
        protected List<FrameworkMethod> computeTestMethods() {
            try {
                return Collections.singletonList(new FrameworkMethod(Device.class.getMethod("run")));
            } catch (NoSuchMethodException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        protected HelperTestRunner getHelperTestRunner(Class<?> bootstrapped) throws InitializationError {
            return new HelperTestRunner(bootstrapped) {
                @Override
                protected void validateInstanceMethods(List<Throwable> errors) {
                }
            };
        }
    }

    /** What the device does: launch the app and show where it goes. */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Device {
        public void run() throws Exception {
            Constants.SERVER_URL = "http://127.0.0.1:" + Integer.getInteger("standin.port", 8089) + "/ebid/";
            Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
            for (int i = 0; i < 200; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Intent next = shadowOf(screen).getNextStartedActivity();
                if (next != null) {
                    @SuppressWarnings("unchecked")
                    Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                    screen = Robolectric.buildActivity(cls, next).setup().get();
                    i = 160;
                }
                Thread.sleep(25);
            }
            View decor = screen.getWindow().getDecorView();
            System.out.println("screen: " + screen.getClass().getSimpleName());
            System.out.println("shows: " + AppTestBase.texts(decor));
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File png = new File("target/screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("saved: " + png.getAbsolutePath());
        }
    }
}
