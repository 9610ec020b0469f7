package com.lt.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.haoyishenghuo.app.R;

import core.Callback;

/**
 * 权限请求辅助类
 * <p>
 * 封装 Android 运行时权限请求逻辑，处理权限检查、拒绝后的说明对话框以及系统权限请求回调。
 * </p>
 */
public class PermissionHelper {

    /**
     * 请求权限（完整版本）
     * <p>
     * 封装权限请求的完整流程：
     * <ol>
     *   <li>检查是否需要显示权限说明（{@link #shouldShowRationale(Context, String...)}）</li>
     *   <li>如果需要显示说明，则弹出 {@link AlertDialog}（{@link #showRationale}）</li>
     *   <li>用户确认后，调用系统权限对话框（{@link ActivityCompat#requestPermissions}）</li>
     *   <li>用户的选择通过 {@link #onRationaleResult} 处理</li>
     * </ol>
     * </p>
     *
     * <p><b>技术细节：</b></p>
     * <ul>
     *   <li>对话框不可取消（{@link AlertDialog.Builder#setCancelable(boolean)}），确保必须操作</li>
     *   <li>用户取消时，通过 {@link #onRationaleResult} 回调 Activity</li>
     * </ul>
     *
     * @param request 权限请求参数对象，包含 Activity、权限列表、请求码、提示消息资源ID等
     */
    public static void requestPermissions(PermissionRequest request) {
        // The rationale dialog is shown only when the platform says an explanation is due;
        // otherwise the system prompt is raised directly.
        if (shouldShowRationale(request.activity, request.permissions)) {
            // The rationale field is the message resource; a rationale of 0 skips the dialog and
            // continues as if the user allowed.
            showRationale(request.activity, request.rationale, granted -> onRationaleResult(request, granted));
        } else {
            ActivityCompat.requestPermissions(request.activity, request.permissions, request.requestCode);
        }
    }

    /**
     * Below API 23 permissions are granted at install time, so this always reports true there. An
     * empty permission list also returns true.
     */
    public static boolean checkPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 处理权限说明对话框的用户选择
     * <p>
     * 根据用户在权限说明对话框中的选择（允许/拒绝），决定是否继续请求系统权限。
     * </p>
     *
     * <p><b>用户选择后的处理：</b></p>
     * <ul>
     *   <li>用户允许：继续调用系统权限请求</li>
     *   <li>用户拒绝：不调用系统请求，回调 Activity 的拒绝处理</li>
     * </ul>
     *
     * @param request 权限请求参数对象，包含 Activity、权限列表和请求码等
     * @param allow   用户在说明对话框中的选择（true=允许，false=拒绝）
     */
    public static void onRationaleResult(PermissionRequest request, Boolean allow) {
        // The Boolean is unboxed here, so a null choice throws rather than counting as a refusal.
        if (allow) {
            ActivityCompat.requestPermissions(request.activity, request.permissions, request.requestCode);
        } else {
            // An activity that does not implement RationaleListener gets no notice of the refusal.
            if (request.activity instanceof RationaleListener) {
                ((RationaleListener) request.activity).onRationaleDenied(request.requestCode);
            }
        }
    }

    /**
     * 权限说明对话框 - "允许"按钮处理
     * <p>
     * 当用户在权限说明对话框中点击"允许"时，执行回调传递授权结果。
     * </p>
     *
     * <p><b>回调机制：</b></p>
     * <ul>
     *   <li>{@code callback.onResult(true)}: 标记用户同意继续请求权限</li>
     *   <li>回调参数将在 {@link #onRationaleResult} 中使用，决定是否调用系统权限对话框</li>
     * </ul>
     *
     * @param callback 授权结果回调，指示用户是否同意继续请求权限
     * @param dialog   AlertDialog 实例（未使用）
     * @param which    按钮类型（未使用）
     */
    public static void onPositiveClick(Callback<Boolean> callback, DialogInterface dialog, int which) {
        callback.onResult(true);
    }

    /**
     * 权限说明对话框 - "取消"按钮处理
     * <p>
     * 当用户在权限说明对话框中点击"取消"时，执行回调传递拒绝结果。
     * </p>
     *
     * <p><b>回调机制：</b></p>
     * <ul>
     *   <li>{@code callback.onResult(false)}: 标记用户拒绝继续请求权限</li>
     *   <li>回调参数将在 {@link #onRationaleResult} 中使用，跳过系统权限对话框</li>
     * </ul>
     *
     * <p><b>影响：</b></p>
     * <ul>
     *   <li>不会触发系统权限对话框</li>
     *   <li>调用 Activity 的 {@code onRationaleDenied(requestCode)} 回调</li>
     * </ul>
     *
     * @param callback 授权结果回调，指示用户是否拒绝继续请求权限
     * @param dialog   AlertDialog 实例（未使用）
     * @param which    按钮类型（未使用）
     */
    public static void onNegativeClick(Callback<Boolean> callback, DialogInterface dialog, int which) {
        callback.onResult(false);
    }

    /**
     * 判断是否应该显示权限说明
     * <p>
     * 遍历所有请求的权限，检查任一权限是否需要显示说明。
     * 使用 {@link ActivityCompat#shouldShowRequestPermissionRationale(Activity, String)} 判断。
     * </p>
     *
     * <p><b>类型检查：</b></p>
     * <ul>
     *   <li>只有当 {@code context instanceof Activity} 时才能调用系统 API</li>
     *   <li>否则直接返回 false</li>
     * </ul>
     *
     * @param context     Context 实例，用于权限检查
     * @param permissions 要检查的权限列表
     * @return 如果任一权限需要显示说明，返回 true；否则返回 false
     */
    public static boolean shouldShowRationale(Context context, String... permissions) {
        // Without an Activity the platform check cannot run, so no rationale is shown and the
        // system prompt is requested directly.
        if (context instanceof Activity)
            for (String permission : permissions) {
                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {
                    return true;
                }
            }
        return false;
    }

    /**
     * 显示权限说明对话框
     * <p>
     * 使用 {@link AlertDialog} 显示自定义的权限说明消息，帮助用户理解为什么需要该权限。
     * 如果 {@code message} 为 0，则不显示对话框，直接回调 true。
     * </p>
     *
     * <p><b>对话框特点：</b></p>
     * <ul>
     *   <li>不可取消（{@code setCancelable(false)}）：必须点击"允许"或"取消"按钮</li>
     *   <li>显示自定义消息（{@code message}）：解释权限用途</li>
     *   <li>两个按钮：允许（{@code plugin_agree}）和取消（{@link android.R.string#cancel}）</li>
     * </ul>
     *
     * <p><b>资源依赖：</b></p>
     * <ul>
     *   <li>字符串资源: {@code R.string.plugin_agree}（确认按钮文本）</li>
     * </ul>
     *
     * @param context  Context 实例，用于创建对话框和获取资源
     * @param message  权限说明消息资源ID，解释权限用途
     * @param callback 用户选择回调，true=允许，false=拒绝
     */
    public static void showRationale(Context context, int message, Callback<Boolean> callback) {
        // The dialog cannot be cancelled, so the callback fires only from one of the two buttons
        // and never on back press or outside touch.
        if (message == 0) {// 没有说明文字时直接继续请求
            callback.onResult(true);
        } else {
            new AlertDialog.Builder(context).setMessage(message).setCancelable(false)
                    .setPositiveButton(R.string.plugin_agree, (dialog, which) -> onPositiveClick(callback, dialog, which))
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> onNegativeClick(callback, dialog, which))
                    .show();
        }
    }

    /**
     * 权限请求回调接口，用于 Activity 处理权限拒绝事件
     * <p>
     * Activity 实现此接口以接收权限拒绝后的通知，可显示备选方案或提示。
     * </p>
     *
     * <p><b>使用示例：</b></p>
     * <pre>{@code
     * public class LocationActivity extends Activity implements PermissionHelper.RationaleListener {
     *     @Override
     *     public void onRationaleDenied(int requestCode) {
     *         // 权限被拒绝，显示提示信息
     *         Toast.makeText(this, "位置权限被拒绝，部分功能无法使用", Toast.LENGTH_SHORT).show();
     *     }
     * }
     * }</pre>
     */
    public interface RationaleListener {
        /**
         * 当用户在权限说明对话框中拒绝授权时调用
         * <p>
         * 调用时机：用户在 {@link #showRationale} 对话框中点击"取消"按钮后。
         * 前提条件：{@code shouldShowRationale} 返回 true。
         * </p>
         *
         * @param requestCode 权限请求码，用于区分不同的权限请求
         */
        void onRationaleDenied(int requestCode);
    }

    /**
     * Holds one permission request; rationale is the only mutable field and defaults to 0,
     * meaning no rationale text.
     */
    public static class PermissionRequest {
        public final Activity activity;

        public final int requestCode;
        public final String[] permissions;


        public int rationale;

        public PermissionRequest(Activity activity, int requestCode, String... permissions) {
            this.activity = activity;

            this.requestCode = requestCode;
            this.permissions = permissions;
        }


    }
}
