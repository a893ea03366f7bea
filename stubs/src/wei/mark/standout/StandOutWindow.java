// Stand-in for StandOut's StandOutWindow: a Service that shows and closes plain overlay windows (no animations, decorations or notifications) on its show/close intents.
package wei.mark.standout;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wei.mark.standout.ui.Window;

public abstract class StandOutWindow extends Service {

    public static final String ACTION_SHOW = "SHOW";
    public static final String ACTION_CLOSE = "CLOSE";

    private final Map<Integer, Window> mWindows = new HashMap<>();
    private final Handler mMain = new Handler(Looper.getMainLooper());

    public abstract String getAppName();

    public abstract int getAppIcon();

    public abstract void createAndAttachView(int id, FrameLayout frame);

    public abstract StandOutLayoutParams getParams(int id, Window window);

    public static Intent getShowIntent(Context context, Class<? extends StandOutWindow> cls, int id) {
        return new Intent(context, cls).setAction(ACTION_SHOW).putExtra("id", id);
    }

    public static Intent getCloseIntent(Context context, Class<? extends StandOutWindow> cls, int id) {
        return new Intent(context, cls).setAction(ACTION_CLOSE).putExtra("id", id);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            int id = intent.getIntExtra("id", 0);
            // Only the show and close actions are handled. The library also acts on hide, restore,
            // close-all and send-data intents, and those intents are ignored here.
            if (ACTION_SHOW.equals(intent.getAction())) {
                show(id);
            } else if (ACTION_CLOSE.equals(intent.getAction())) {
                close(id);
            }
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        for (Integer id : new ArrayList<>(mWindows.keySet())) {
            close(id);
        }
        super.onDestroy();
    }

    public void show(int id) {
        if (isExistingId(id)) {
            return;
        }
        Window window = new Window(this, id);
        createAndAttachView(id, window);
        mWindows.put(id, window);
        try {
            ((WindowManager) getSystemService(WINDOW_SERVICE)).addView(window, getParams(id, window));
        } catch (RuntimeException e) {
            // Without the overlay permission the window stays off screen.
            e.printStackTrace();
        }
    }

    public void close(int id) {
        Window window = mWindows.remove(id);
        if (window != null && window.isAttachedToWindow()) {
            ((WindowManager) getSystemService(WINDOW_SERVICE)).removeView(window);
        }
        if (mWindows.isEmpty()) {
            stopSelf();
        }
    }

    public Window getWindow(int id) {
        return mWindows.get(id);
    }

    public boolean isExistingId(int id) {
        return mWindows.containsKey(id);
    }

    public int getUniqueId() {
        int id = 0;
        while (mWindows.containsKey(id)) {
            id++;
        }
        return id;
    }

    /** Delivers data to onReceiveData of the running instance of toCls on the main thread; may be called from any thread. */
    public final void sendData(final int fromId, final Class<? extends StandOutWindow> toCls, final int toId,
                               final int requestCode, final Bundle data) {
        // Data addressed to another service class is dropped. The library delivers it by starting
        // toCls with a send-data intent, so it reaches a different StandOutWindow subclass.
        if (!toCls.isInstance(this)) {
            return;
        }
        mMain.post(new Runnable() {
            @Override
            public void run() {
                onReceiveData(toId, requestCode, data, StandOutWindow.this.getClass(), fromId);
            }
        });
    }

    public void onReceiveData(int id, int requestCode, Bundle data, Class<? extends StandOutWindow> fromCls, int fromId) {
    }

    public int getFlags(int id) {
        return 0;
    }

    public String getTitle(int id) {
        return getAppName();
    }

    public List<DropDownListItem> getDropDownItems(int id) {
        return new ArrayList<>();
    }

    /**
     * Never called in this stub, because show adds the window at once with no animation; the same
     * holds for getHideAnimation.
     */
    public Animation getShowAnimation(int id) {
        return AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
    }

    public Animation getHideAnimation(int id) {
        return AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
    }

    /**
     * None of the persistent or hidden notification hooks below are called by this stub, which
     * posts no notification and never goes to the foreground.
     */
    public String getPersistentNotificationTitle(int id) {
        return getAppName() + " Running";
    }

    public String getPersistentNotificationMessage(int id) {
        return "";
    }

    public Intent getPersistentNotificationIntent(int id) {
        return null;
    }

    public int getHiddenIcon() {
        return getAppIcon();
    }

    public String getHiddenNotificationTitle(int id) {
        return getAppName() + " Hidden";
    }

    public String getHiddenNotificationMessage(int id) {
        return "";
    }

    public Intent getHiddenNotificationIntent(int id) {
        return null;
    }

    public static class StandOutLayoutParams extends WindowManager.LayoutParams {

        public static final int AUTO_POSITION = Integer.MIN_VALUE + 1;

        public final int minWidth;
        public final int minHeight;

        public StandOutLayoutParams(int id, int w, int h, int xpos, int ypos, int minWidth, int minHeight) {
            super(w, h, Build.VERSION.SDK_INT >= 26 ? TYPE_APPLICATION_OVERLAY : TYPE_PHONE,
                    FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            gravity = Gravity.TOP | Gravity.LEFT;
            // AUTO_POSITION becomes 0 here, so every auto-placed window opens at the top-left
            // corner. The library instead works out a position from the window id and the screen
            // size.
            x = xpos == AUTO_POSITION ? 0 : xpos;
            y = ypos == AUTO_POSITION ? 0 : ypos;
            this.minWidth = minWidth;
            this.minHeight = minHeight;
        }
    }

    public static class DropDownListItem {
        public final int icon;
        public final String description;
        public final Runnable action;

        public DropDownListItem(int icon, String description, Runnable action) {
            this.icon = icon;
            this.description = description;
            this.action = action;
        }
    }
}
