/*
 * Starts the system camera when clicked. If external storage is mounted, it builds a fixed path,
 * Android/data/<package>/files/camera.jpg under external storage, and asks the camera to write its
 * picture there. The result returns to the host activity with request code 1. If storage is not
 * mounted, it shows a cancelable dialog with the unavailable message followed by the raw storage
 * state string.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import cn.ralrotra.client2022346.MyApplication;
import cn.ralrotra.client2022346.R;
import cn.ralrotra.client2022346.view.ActionView;

import java.io.File;
import java.io.IOException;

/**
 * 分享本地图片时，点击打开照相时执行的点击事件监听器。
 */
public final class ActionCameraClickListener implements View.OnClickListener {

    /** 操作视图。 */
    private ActionView actionView;

    /**
     * 构造方法。
     * 
     * @param actionView
     *            操作视图
     */
    public ActionCameraClickListener(ActionView actionView) {
        this.actionView = actionView;
    }

    /**
     * 点击拍摄按钮时，获得新的文件，并执行拍摄动作。
     * 
     * @param v
     *            拍摄照片按钮
     */
    @Override
    public void onClick(View v) {
        // The state is read once and used twice: for the mounted check, and as text appended to
        // the dialog message in the else branch.
        String ext_status = Environment.getExternalStorageState();
        if (ext_status.equals(Environment.MEDIA_MOUNTED)) {
            // 实例化一个File对象
            String camerafile = Environment
                    .getExternalStorageDirectory().getAbsolutePath()
                    + File.separatorChar
                    + "Android/data/"
                    + ActionView.getHostActivity(actionView).getPackageName()
                    + "/files/"
                    + "camera.jpg";
            File saveFile = new File(camerafile);
            Uri imageUri = null;
            // Parent folders are made before the empty file so the target exists. An IOException
            // is logged only when the debug string resource equals "1", and the intent is sent
            // either way.
            try {
                // 文件地址
                if (!saveFile.exists()) {
                    saveFile.getParentFile().mkdirs();
                    saveFile.createNewFile();
                }
            } catch (IOException e) {
                if (MyApplication.instance.getString(R.string.zhui_debug).equals(
                        "1"))
                Log.e("ZhuiDebug", "Could not create file.", e);
            }
            Analytics.log("ZhuiDebug", camerafile);
            imageUri = Uri.fromFile(saveFile);
            Intent showCamera = new Intent(
                    android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
            // With EXTRA_OUTPUT set, the camera writes the full image to this Uri rather than
            // returning it in the result, so the result handler has to read camera.jpg.
            showCamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            ActionView.getHostActivity(actionView).startActivityForResult(showCamera, 1);
        } else {
            // 弹出窗口提示无法找到SD卡
            new AlertDialog.Builder(ActionView.getHostActivity(actionView))
                    .setMessage(
                            ActionView.getHostActivity(actionView).getString(
                                    R.string.sdcard_unavailable)
                                    + ext_status).setCancelable(true)
                    .create().show();
        }
    }
}
