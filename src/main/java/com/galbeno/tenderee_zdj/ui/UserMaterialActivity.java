/*
 * Shows the logged-in user's name, phone and email from the application's cached login info, and
 * lets the user replace the avatar. Clicking the uPhone view opens a bottom dialog. Its camera and
 * album choices start activities for result, and onActivityResult chains each returned image into
 * a system crop request. The crop's bitmap is shown, written to external storage and posted as a
 * base64 PNG data URI through uploadHeadImage. The tempFile field carries the camera output path
 * from getPicFromCamera to the camera result, so those two must run in that order; onRightClick
 * sends the displayed fields to updateUserInfo and writes them back to the cache on success.
 */
package com.galbeno.tenderee_zdj.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.galbeno.tenderee_zdj.AppApplication;
import com.galbeno.tenderee_zdj.Constants;
import com.galbeno.tenderee_zdj.R;
import com.galbeno.tenderee_zdj.base.BaseActivity;
import com.galbeno.tenderee_zdj.engine.http.APIWrapper;
import com.galbeno.tenderee_zdj.entity.BaseUserInfoEntity;
import com.galbeno.tenderee_zdj.entity.Response;
import com.galbeno.tenderee_zdj.entity.UserInfo;
import com.galbeno.tenderee_zdj.utils.AjaxHttpRequest;
import com.galbeno.tenderee_zdj.utils.Base64Utils;
import com.galbeno.tenderee_zdj.utils.CircleImageView;
import com.galbeno.tenderee_zdj.utils.ScreenSizeUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DefaultSubscriber;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class UserMaterialActivity extends BaseActivity {
    private RelativeLayout uPhone;
    private ImageView mHeader_iv;
    private Dialog dialog;
    private static final int CAMERA_REQUEST_CODE = 2;
    private static final int ALBUM_REQUEST_CODE = 1;
    private static final int CROP_REQUEST_CODE = 3;
    /**
     * Shares the value 1 with ALBUM_REQUEST_CODE without clashing: permission results arrive in
     * onRequestPermissionsResult, while activity results arrive in onActivityResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Set by getPicFromCamera and read again in the CAMERA_REQUEST_CODE branch of
     * onActivityResult, so it is null until the camera has been launched once in this instance.
     */
    private File tempFile;
    private CircleImageView mHeader_ivl;
    private TextView utrue_name, uemail, utellPhone,tvUserName;
    private EditText et_linker;
    private String logo;
    private String imageUrl = "cgUploadController.do?readImage&imagePath=";

    public UserMaterialActivity() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_material_layout;
    }

    @Override
    public void initView() {
        this.uPhone = findViewById(R.id.uPhone);
        // mHeader_ivl and mHeader_iv are both bound to the same R.id.mHeader_iv view; only
        // mHeader_iv is written later, when the cropped bitmap arrives.
        this.mHeader_ivl = findViewById(R.id.mHeader_iv);
        this.utrue_name = findViewById(R.id.utrue_name);
        this.utellPhone = findViewById(R.id.utellPhone);
        tvUserName = findViewById(R.id.tvUserName);
        this.uemail = findViewById(R.id.uemail);
        this.mHeader_iv = findViewById(R.id.mHeader_iv);
        // Created once and reused: every headPortrait call replaces its content view instead of
        // building a new Dialog.
        this.dialog = new Dialog(this, R.style.NormalDialogStyle);
        this.uPhone.setOnClickListener(this);
        this.initData();
        // Asked on every initView while the permission is missing; the answer only produces a
        // toast in onRequestPermissionsResult and does not block the camera or album paths.
        if (!this.checkPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, PERMISSION_REQUEST_CODE);
        }
        // These values come from the cached login info, not a network call, so they show whatever
        // saveLoginUserInfo last stored, for example after onRightClick succeeded.
        tvUserName.setText(AppApplication.getInstance().getUserName());
        utellPhone.setText(AppApplication.getInstance().getLoginUserInfo().mobilePhone);
        utrue_name.setText(AppApplication.getInstance().getLoginUserInfo().realName);
        uemail.setText(AppApplication.getInstance().getLoginUserInfo().email);
    }

    @Override
    public void initData() {
    }

    private boolean checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Only one permission is requested, so only grantResults[0] is checked; an empty array
            // (an interrupted request) counts as a failure.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "授权成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "授权失败", Toast.LENGTH_SHORT).show();
            }
        }

    }

    public void onClick(View view) {
        // The super call runs first so BaseActivity's own click handling still happens; only the
        // uPhone id is handled here.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.uPhone:
                headPortrait();
                break;
        }
    }

    private void headPortrait() {
        View view = View.inflate(this, R.layout.dialog_bottom, null);
        TextView ucancle = view.findViewById(R.id.ucancle);
        TextView uPhotograph = view.findViewById(R.id.uPhotograph);
        TextView uphoto_album = view.findViewById(R.id.uphoto_album);
        this.dialog.setContentView(view);
        this.dialog.setCanceledOnTouchOutside(true);
        // Truncated to an int: on a 2000 px tall screen the minimum height is 460 px.
        view.setMinimumHeight((int) (ScreenSizeUtils.getInstance(this).getScreenHeight() * 0.23F));
        Window dialogWindow = this.dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The dialog width is three quarters of the screen width, for example 810 px on a 1080 px
        // wide screen, and it is anchored to the bottom.
        lp.width = (int) (ScreenSizeUtils.getInstance(this).getScreenWidth() * 0.75F);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        ucancle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                UserMaterialActivity.this.dialog.dismiss();
            }
        });
        uPhotograph.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                UserMaterialActivity.this.dialog.dismiss();
                UserMaterialActivity.this.getPicFromCamera();
            }
        });
        uphoto_album.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                UserMaterialActivity.this.dialog.dismiss();
                UserMaterialActivity.this.getPicFromAlbm();
            }
        });
        this.dialog.show();
    }

    private void getPicFromCamera() {
        // The name comes from the current time in milliseconds, so each capture gets a new file in
        // the external storage root.
        this.tempFile = new File(Environment.getExternalStorageDirectory().getPath(), System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(this, "com.galbeno.tenderee_zdj.fileProvider", this.tempFile);
            intent.putExtra("output", uri);
            Log.e("dasd", uri.toString());
        } else {
            intent.putExtra("output", Uri.fromFile(this.tempFile));
        }

        this.startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }

    private void getPicFromAlbm() {
        Intent intent = new Intent("android.intent.action.PICK");
        intent.setType("image/*");
        this.startActivityForResult(intent, ALBUM_REQUEST_CODE);
    }

    String path;

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case ALBUM_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    // For ALBUM_REQUEST_CODE the picked image's URI is data.getData(); a cancelled
                    // pick skips cropping because resultCode is not RESULT_OK.
                    this.cropPhoto(data.getData());
                }
                break;
            case CAMERA_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    // The camera writes into tempFile rather than returning the image in data, so
                    // the same URI is rebuilt from tempFile with the same API-level split used
                    // when launching.
                    if (Build.VERSION.SDK_INT >= 24) {
                        Uri contentUri = FileProvider.getUriForFile(this, "com.galbeno.tenderee_zdj.fileProvider", this.tempFile);
                        this.cropPhoto(contentUri);
                    } else {
                        this.cropPhoto(Uri.fromFile(this.tempFile));
                    }
                }
                break;
            case CROP_REQUEST_CODE:
                // A cancelled crop returns no intent
                if (data == null) {
                    break;
                }
                Bundle extras = data.getExtras();
                if (extras != null) {
                    // The bitmap is in the "data" extra because cropPhoto sets return-data to
                    // true.
                    Bitmap photo = (Bitmap) extras.getParcelable("data");
                    this.mHeader_iv.setImageBitmap(photo);
                    path = saveImage("crop", photo);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // PNG is lossless, so Bitmap.compress ignores the quality value 40.
                    photo.compress(Bitmap.CompressFormat.PNG, 40, baos);
                    // Flag 0 is Base64.DEFAULT, which wraps the output with line breaks; the
                    // result is sent as a data URI string rather than as a file.
                    String string = "data:image/png;base64," + Base64.encodeToString(baos.toByteArray(), 0);
                    //上传到服务器
                    uploadHeadImage(string, false);
                }
                break;
        }
    }


    public void uploadLogo(String s) {
        // Calls updateLogo with the stored credentials on the io scheduler and delivers the
        // callbacks on the main thread.
        APIWrapper
                .getAPIService()
                .updateLogo("image/png", AppApplication.getInstance().getUserName(), AppApplication.getInstance().getPasswrod())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber<Response<BaseUserInfoEntity>>() {
                    @Override
                    public void onNext(Response<BaseUserInfoEntity> baseUserInfoEntityResponse) {
                        baseUserInfoEntityResponse.isSuccess();
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Static, so it reaches no activity views. It posts form fields to SERVER_URL plus the
     * uploadLogo path: the data URI under "Head", plus the stored user name and password.
     */
    public static void uploadHeadImage( String s,boolean trans) {
        Map<String, String> parmas = new HashMap<String,String>();

        StringBuffer q=new StringBuffer();
        q.append(s);
        String userName=AppApplication.getInstance().getUserName();
        String passwrod=AppApplication.getInstance().getPasswrod();
        Log.i("TEST", Base64Utils.encryptBASE64(userName));
        parmas.put("accessToken","");
        parmas.put("Head", s);
        parmas.put("userName", userName);
        parmas.put("password", passwrod);
        String url = Constants.SERVER_URL + "purchasingLinkRS.do?method=uploadLogo";
        final AjaxHttpRequest ajax=new AjaxHttpRequest();
        ajax.setReadyStateChangeListener(new AjaxHttpRequest.ReadyStateChangeListener() {
            @Override
            public void onReadyStateChange() {
                // Case 4 is the completed state in the XMLHttpRequest numbering that this
                // open/send/readyState API follows; only then is the response text read, and it is
                // only printed.
                switch(ajax.getReadyState()){
                    case 4:
                        String result=ajax.getResponseText();
                        System.out.println(ajax.getResponseText());

                        break;		}
            }
        });


        try {
            // The true argument requests an asynchronous send. An IOException from open or send is
            // only printed, so the user sees nothing.
            ajax.open("POST", url,true);
            ajax.send(parmas);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }



    private void cropPhoto(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        // Both grants let the crop activity read, and write back to, a FileProvider content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // The crop is square at 100×100, which keeps small the bitmap that return-data sends back
        // inside the result Intent.
        intent.putExtra("outputX", 100);
        intent.putExtra("outputY", 100);
        intent.putExtra("return-data", true);
        this.startActivityForResult(intent, CROP_REQUEST_CODE);
    }

    public String saveImage(String fileName, Bitmap bmp) {
        // The file goes straight into the external storage root; mkdir only runs if that root does
        // not exist.
        File appDir = new File(Environment.getExternalStorageDirectory().getPath());
        if (!appDir.exists()) {
            appDir.mkdir();
        }

        // The fixed name means each crop overwrites the previous crop.jpg. The file holds PNG data
        // at quality 100, and the method returns its absolute path, or null on an IOException.
        String imageName = fileName + ".jpg";
        File file = new File(appDir, imageName);

        try {
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return file.getAbsolutePath();
    }

    public void onRightClick() {
        super.onRightClick();
        // The profile is built from the TextViews' current text, so it is whatever initView loaded
        // from the cache.
        String true_name = this.utrue_name.getText().toString();
        String telePhone = this.utellPhone.getText().toString();
        String email = this.uemail.getText().toString();
        APIWrapper.getAPIService().updateUserInfo(AppApplication.getInstance().getUserName(), AppApplication.getInstance().getPasswrod(), true_name, telePhone, email, this.logo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultSubscriber<Response<BaseUserInfoEntity>>() {
            public void onNext(Response<BaseUserInfoEntity> baseUserInfoEntityResponse) {
                boolean success = baseUserInfoEntityResponse.isSuccess();
                // Only a successful response updates the cached UserInfo and shows the
                // confirmation dialog; failure responses and onError show nothing.
                if (success) {
                    UserInfo user = AppApplication.getInstance().getLoginUserInfo();
                    user.realName = true_name;
                    user.mobilePhone = telePhone;
                    user.email = email;
                    // Persisting the updated user means the next initView displays the new values.
                    AppApplication.getInstance().saveLoginUserInfo(user);
                    AlertDialog.Builder builder2 = new AlertDialog.Builder(UserMaterialActivity.this).setTitle("提示").setMessage("保存成功！").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    builder2.show();
                }

            }

            public void onError(Throwable t) {
            }

            public void onComplete() {
            }
        });
    }

    public void getUserData() {
        // Fetches the base user info with the stored credentials on the io scheduler, observed on
        // the main thread.
        APIWrapper.getAPIService().getBaseUserInfo(AppApplication.getInstance().getUserName(), AppApplication.getInstance().getPasswrod()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultSubscriber<Response<BaseUserInfoEntity>>() {
            public void onNext(Response<BaseUserInfoEntity> baseUserInfoEntityResponse) {
                boolean success = baseUserInfoEntityResponse.isSuccess();
            }

            public void onError(Throwable t) {
            }

            public void onComplete() {
            }
        });
    }
}
