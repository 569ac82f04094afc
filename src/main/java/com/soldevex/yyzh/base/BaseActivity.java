package com.soldevex.yyzh.base;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hwangjr.rxbus.RxBus;
import com.soldevex.yyzh.manage.FinishActivityManager;
import com.soldevex.yyzh.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of every screen: the layout through data binding, RxBus registration, the toast and
 * progress helpers and the permission check run on each onResume while needCheck is set.
 */
public abstract class BaseActivity extends AppCompatActivity {
    // Storage for /yyzh1 and the file scans, the microphone and the camera.
    private static final String[] DEFAULT_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA};
    private static final int PERMISSION_REQUEST_CODE = 0;

    protected ViewDataBinding mViewDataBinding;
    private ProgressDialog mProgressDialog;
    // Screens before login turn it off; Splash does so in onResume before super.onResume().
    private boolean needCheck = true;
    private boolean needSearch;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewDataBinding = DataBindingUtil.setContentView(this, getViewLayoutId());
        FinishActivityManager.getInstance().addActivity(this);
        RxBus.get().register(this);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needCheck) {
            checkPermissions(DEFAULT_PERMISSIONS);
        }
    }

    @Override
    protected void onDestroy() {
        RxBus.get().unregister(this);
        FinishActivityManager.getInstance().removeActivity(this);
        dismissProgressDialog();
        super.onDestroy();
    }

    public ViewDataBinding getMViewDataBinding() {
        return mViewDataBinding;
    }

    protected abstract int getViewLayoutId();

    protected abstract void initViews();

    /** Called when every permission of the last check is granted. */
    protected void allPermAllow() {
    }

    public void setNeedCheck(boolean needCheck) {
        this.needCheck = needCheck;
    }

    public void setNeedSearch(boolean needSearch) {
        this.needSearch = needSearch;
    }

    protected void checkPermissions(String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            allPermAllow();
        } else {
            ActivityCompat.requestPermissions(this, denied.toArray(new String[0]), PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST_CODE) {
            return;
        }
        // Asked once per screen: a refusal is not asked again on the next onResume.
        needCheck = false;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        if (grantResults.length > 0) {
            allPermAllow();
        }
    }

    /** Subscribers override this with @Subscribe(tags = [Tag("selecttype")]). */
    public void scrollTask(String str) {
    }

    public void showToastMsg(String msg) {
        if (msg != null) {
            ToastUtil.Companion.getInstance().showToast(msg);
        }
    }

    /** Shows the dialog, or changes the text of the one already showing. */
    public void showProgressDialog(String msg) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
        }
        mProgressDialog.setMessage(msg);
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
