/*
 * Handles uncaught exceptions for the whole process by writing a crash report and then killing the
 * process. install saves the previous default handler and registers the singleton. On a crash,
 * handleCrash saves a report built from app info, the static Build fields and the stack trace,
 * then shows a toast from a new thread. The previous handler runs only when handleCrash returns
 * false, which happens only for a null throwable.
 */
package app.hybrid;

import android.os.Looper;
import android.util.Log;

import com.haoyishenghuo.app.R;
import com.lt.app.App;
import com.lt.plugin.PluginUtils;

import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * UncaughtException处理类,当程序发生Uncaught异常的时候,由该类来接管程序,并记录错误日志.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Created eagerly; install registers this same instance.
     */
    public static CrashHandler instance = new CrashHandler();
    public Thread.UncaughtExceptionHandler defaultHandler = null;

    public static CrashHandler getInstance() {
        return instance;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        if (handleCrash(ex)) {
            try {
                // The pause lets the toast thread run before the process is killed.
                Thread.sleep(2500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        } else if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }

    /**
     * 保存错误日志
     */
    public final void saveCrashLog(Throwable ex) {
        // The whole report is built in memory and passed to LogUploader.saveLog as one string.
        Writer out = new StringWriter();
        try {
            //设备信息
            App app = App.getInstance();
            if (app != null)
                out.write(app.info().toString() + "\n\n");
            //设备参数
            Field[] fields = android.os.Build.class.getFields();
            if (fields.length > 0)
                try {
                    for (Field field : fields) {
                        // Only the static fields are read, with get(null); a host may add
                        // instance fields to Build.
                        if (!Modifier.isStatic(field.getModifiers())) continue;
                        // An IllegalAccessException ends the field loop, but the stack trace is
                        // still written after it.
                        field.setAccessible(true);
                        out.write(field.getName() + ":" + field.get(null) + "\n");
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            out.write("BuildDate:19965\n");
            //错误日志
            out.write(Log.getStackTraceString(ex));
            out.flush();
            //保存
            LogUploader.saveLog(out.toString());
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final boolean handleCrash(Throwable ex) {
        if (ex == null) return false;
        saveCrashLog(ex);
        // A Toast needs a Looper on its thread, so this thread prepares one; Looper.loop does not
        // return, so the thread lasts until the process is killed.
        new Thread() {
            @Override
            public void run() {
                Looper.prepare();
                PluginUtils.showToast(App.getInstance(), R.string.sys_exception);
                Looper.loop();
            }
        }.start();
        return true;
    }

    public void install() {
        // The earlier handler is kept so uncaughtException can pass crashes to it.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(instance);
    }

}
