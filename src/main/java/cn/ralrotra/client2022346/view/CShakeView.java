/*
 * Inflates the shake layout, watches the accelerometer through the nested ShakeDetector, and shows
 * a result that startShake fetches from the server. The detector turns a strong jolt into a
 * ShakeSoundPlayer call. startShake fetches off the UI thread and, on success, posts an update
 * that shows only the layout matching the result type, then runs ShakeViewUpdater. init must run
 * before any shake is handled, because it creates the sound player and detector, starts listening
 * and gives the activity resume and pause hooks; pausing unregisters the sensor listener. Helper
 * classes reach the child views and state through the static accessors.
 */
package cn.ralrotra.client2022346.view;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2022346.BaseActivity;
import cn.ralrotra.client2022346.R;

import unnamed.ActionItem;
import unnamed.Analytics;
import unnamed.DisplayUtil;
import unnamed.ShakeErrorDialogTask;
import unnamed.ShakeHelper;
import unnamed.ShakeResult;
import unnamed.ShakeSoundPlayer;
import unnamed.ShakeViewUpdater;
import unnamed.ShareResultHolder;
import unnamed.SoundPlayer;

/**
 * Shake screen: shaking the phone plays the shake sound and fetches a random result from the server,
 * shown by its type (11 card, 12 detail, 18 favorite, 19 link); shaking again hides it.
 */
public class CShakeView extends FrameLayout {
    private BaseActivity activity;
    private ActionItem actionItem;
    private Handler handler = new Handler();
    private ShakeResult shakeResult;
    /**
     * Set by startShake while a fetch runs and reported by isLocked.
     */
    private boolean updating;
    /**
     * 120 dp converted to pixels for this screen, fixed at construction.
     */
    private int imageSize;
    private View hint, resultPanel, cardLayout, detailLayout, favoriteLayout, linkLayout;
    private ImageView cardImage, detailIcon, detailImage, favoriteImage, favoriteIcon, linkImage;
    private TextView cardTitle, cardText, detailLabel, detailText, favoriteTitle, favoriteText, favoriteSubtext;
    /**
     * Fades from full opacity to none; the constructor sets its duration to 500 ms.
     */
    private Animation fadeOut = new AlphaAnimation(1, 0);
    private SoundPlayer soundPlayer;
    private ShakeDetector shakeController;

    public CShakeView(Context context) {
        super(context);
        // The inflated layout must contain every id looked up below.
        inflate(context, R.layout.shake_view, this);
        hint = findViewById(R.id.shake_hint);
        resultPanel = findViewById(R.id.shake_result);
        cardLayout = findViewById(R.id.shake_card);
        cardImage = findViewById(R.id.shake_card_image);
        cardTitle = findViewById(R.id.shake_card_title);
        cardText = findViewById(R.id.shake_card_text);
        detailLayout = findViewById(R.id.shake_detail);
        detailIcon = findViewById(R.id.shake_detail_icon);
        detailLabel = findViewById(R.id.shake_detail_label);
        detailText = findViewById(R.id.shake_detail_text);
        detailImage = findViewById(R.id.shake_detail_image);
        favoriteLayout = findViewById(R.id.shake_favorite);
        favoriteImage = findViewById(R.id.shake_favorite_image);
        favoriteTitle = findViewById(R.id.shake_favorite_title);
        favoriteIcon = findViewById(R.id.shake_favorite_icon);
        favoriteText = findViewById(R.id.shake_favorite_text);
        favoriteSubtext = findViewById(R.id.shake_favorite_subtext);
        linkLayout = findViewById(R.id.shake_link);
        linkImage = findViewById(R.id.shake_link_image);
        fadeOut.setDuration(500);
        imageSize = DisplayUtil.dipToPx(context, 120);
    }

    public void init(BaseActivity activity, ActionItem actionItem, ShareResultHolder holder) {
        this.activity = activity;
        this.actionItem = actionItem;
        soundPlayer = new SoundPlayer(activity);
        shakeController = new ShakeDetector(this);
        // restart unregisters first, so repeated calls do not register the listener twice.
        shakeController.restart();
        // On resume, ShakeHelper.resetShake runs; on pause, the detector stops listening.
        activity.setResumeHelper(new ShakeHelper(this)::resetShake);
        activity.setPauseHelper(shakeController::stop);
    }

    /** Fetches a random result on a thread; while it runs, shakes are ignored. */
    public void startShake() {
        // Set on the calling thread before the fetch thread starts.
        updating = true;
        new Thread(() -> {
            try {
                ShakeResult result = Analytics.shake(activity, actionItem);
                // Only a successful status returns early. A failed status and an exception both
                // fall through to clearing updating and posting the error dialog task.
                if (result.status.success) {
                    handler.post(() -> {
                        shakeResult = result;
                        // For types 11, 12, 18 and 19 exactly one layout becomes visible; any
                        // other type hides all four before the updater runs.
                        cardLayout.setVisibility(result.type == 11 ? VISIBLE : GONE);
                        detailLayout.setVisibility(result.type == 12 ? VISIBLE : GONE);
                        favoriteLayout.setVisibility(result.type == 18 ? VISIBLE : GONE);
                        linkLayout.setVisibility(result.type == 19 ? VISIBLE : GONE);
                        new ShakeViewUpdater(this).run();
                    });
                    return;
                }
            } catch (Exception e) {
                // The exception is only logged; the user sees the error dialog posted below.
                Analytics.log("shake", e.toString());
            }
            // Written on the background thread, with no handler post.
            updating = false;
            handler.post(new ShakeErrorDialogTask(this));
        }).start();
    }

    /**
     * Hides only the result panel; the per-type layouts keep their visibility.
     */
    public void hideResult() {
        resultPanel.setVisibility(GONE);
    }

    public static BaseActivity getActivity(CShakeView v) {
        return v.activity;
    }

    public static ShakeResult getShakeResult(CShakeView v) {
        return v.shakeResult;
    }

    public static int getResultType(CShakeView v) {
        // 0 before any successful shake, which matches none of the four layout types.
        return v.shakeResult == null ? 0 : v.shakeResult.type;
    }

    public static int getImageSize(CShakeView v) {
        return v.imageSize;
    }

    public static ImageView getCardImage(CShakeView v) {
        return v.cardImage;
    }

    public static TextView getCardTitle(CShakeView v) {
        return v.cardTitle;
    }

    public static TextView getCardText(CShakeView v) {
        return v.cardText;
    }

    public static View getCardLayout(CShakeView v) {
        return v.cardLayout;
    }

    public static ImageView getDetailIcon(CShakeView v) {
        return v.detailIcon;
    }

    public static TextView getDetailLabel(CShakeView v) {
        return v.detailLabel;
    }

    public static TextView getDetailText(CShakeView v) {
        return v.detailText;
    }

    public static ImageView getDetailImage(CShakeView v) {
        return v.detailImage;
    }

    public static View getDetailLayout(CShakeView v) {
        return v.detailLayout;
    }

    public static ImageView getFavoriteImage(CShakeView v) {
        return v.favoriteImage;
    }

    public static TextView getFavoriteTitle(CShakeView v) {
        return v.favoriteTitle;
    }

    public static ImageView getFavoriteIcon(CShakeView v) {
        return v.favoriteIcon;
    }

    public static TextView getFavoriteText(CShakeView v) {
        return v.favoriteText;
    }

    public static TextView getFavoriteSubtext(CShakeView v) {
        return v.favoriteSubtext;
    }

    public static View getFavoriteLayout(CShakeView v) {
        return v.favoriteLayout;
    }

    public static ImageView getLinkImage(CShakeView v) {
        return v.linkImage;
    }

    public static View getLinkLayout(CShakeView v) {
        return v.linkLayout;
    }

    public static View getResultPanel(CShakeView v) {
        return v.resultPanel;
    }

    public static boolean setUpdating(CShakeView v, boolean updating) {
        v.updating = updating;
        return updating;
    }

    public static boolean isLocked(CShakeView v) {
        return v.updating;
    }

    public static Animation fadeOutAnimation(CShakeView v) {
        return v.fadeOut;
    }

    public static View hintView(CShakeView v) {
        return v.hint;
    }

    public static SoundPlayer soundPlayer(CShakeView v) {
        return v.soundPlayer;
    }

    public static ShakeDetector getShakeController(CShakeView v) {
        return v.shakeController;
    }

    /** Accelerometer listener: a jolt of more than 2 g is a shake; after one, shakes are ignored for 1.5 s. */
    public static final class ShakeDetector implements SensorEventListener {
        private final CShakeView view;
        private final SensorManager manager;
        /**
         * Uptime in milliseconds before which jolts are ignored; 0 accepts the next one at once.
         */
        private long quietUntil;

        ShakeDetector(CShakeView view) {
            this.view = view;
            manager = (SensorManager) view.getContext().getSystemService(Context.SENSOR_SERVICE);
        }

        /** Listens to the accelerometer anew, ready for the next shake. */
        public void restart() {
            stop();
            quietUntil = 0;
            // Registers for the default accelerometer at the SENSOR_DELAY_UI rate.
            manager.registerListener(this, manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
        }

        public void stop() {
            manager.unregisterListener(this);
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            // Acceleration in m/s² along x, y and z, gravity included.
            float x = event.values[0], y = event.values[1], z = event.values[2];
            long now = SystemClock.uptimeMillis();
            // The vector length must exceed 2 g, about 19.6 m/s². At rest, (0, 0, 9.8) gives 9.8,
            // which is no shake; (15, 10, 9.8) gives about 20.5, which counts as a shake once
            // quietUntil has passed.
            if (Math.sqrt(x * x + y * y + z * z) > 2 * SensorManager.GRAVITY_EARTH && now >= quietUntil) {
                // A shake at uptime 10000 ms blocks further shakes until 11500 ms.
                quietUntil = now + 1500;
                new ShakeSoundPlayer(view).playShakeAnimation();
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }
}
