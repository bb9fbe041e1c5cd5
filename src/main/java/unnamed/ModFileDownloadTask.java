/*
 * Runnable whose run behaviour depends on kind, with target, payload and two arguments stored
 * untyped and cast in run, so callers must pass types that match the kind. For kind 0, target is a
 * ScreenHost, payload a ModInfo, arg1 the Looper that receives the result and arg2 the
 * MainActivity. The mod file is downloaded from its URL into the app's files directory on the
 * calling thread, and a DownloadResultTask carrying the success flag is then posted to that
 * looper. Any other kind passes its four values to the AppLovin helper d.b.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

import org.garvoto.mapmkpe.MainActivity;
import org.garvoto.mapmkpe.app_model.ModInfo;

public final class ModFileDownloadTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Serializable payload;
    public final Object arg1;
    public final Object arg2;

    public ModFileDownloadTask(Object target, Serializable payload, Object arg1, Object arg2, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        boolean success;
        int kind = this.kind;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        Serializable payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0:
                ScreenHost screenHost = (ScreenHost) target;
                ModInfo modInfo = (ModInfo) payload;
                Looper looper = (Looper) arg1;
                MainActivity mainActivity = (MainActivity) arg2;
                Context context = screenHost.context;
                String file = modInfo.getFile();
                // These null checks run before the try, so a null context or file throws out of
                // run instead of being reported as a failed download.
                context.getClass();
                file.getClass();
                try {
                    // The last path segment of the URL becomes the local file name.
                    List parts = StringUtil.split(file, new String[]{"/"}, 0, 6);
                    String fileName = (String) parts.get(parts.size() - 1);
                    String destinationPath = context.getFilesDir().getAbsolutePath() + File.separatorChar + fileName;
                    String baseDir = context.getFilesDir().getCanonicalPath();
                    String canonicalDestination = new File(destinationPath).getCanonicalPath();
                    // Rejects names that resolve outside the files directory. For example, a name
                    // of ".." makes the path files/.., which canonicalizes to the parent directory
                    // and fails the prefix check. The IOException is caught below as a failure.
                    if (!canonicalDestination.startsWith(baseDir + File.separator)) {
                        throw new IOException("Invalid file name: " + fileName);
                    }
                    Log.d("robin", "fileUri = " + file);
                    Log.d("robin", "fileName = " + fileName);
                    Log.d("robin", "destinationFilename = " + destinationPath);
                    // The connection is opened only after the name check passes, so a rejected
                    // name makes no network request.
                    URLConnection connection = new URL(file).openConnection();
                    connection.connect();
                    // Both streams are closed on leaving the block, including on a read or write
                    // error. The output stream truncates any existing file of the same name.
                    try (BufferedInputStream bufferedInputStream = new BufferedInputStream(connection.getInputStream());
                         FileOutputStream fileOutputStream = new FileOutputStream(destinationPath)) {
                        // Copies in 1024-byte chunks, writing only the count actually read, until
                        // read returns -1 at end of stream.
                        byte[] buffer = new byte[1024];
                        while (true) {
                            int read = bufferedInputStream.read(buffer);
                            if (read == -1) {
                                break;
                            }
                            fileOutputStream.write(buffer, 0, read);
                        }
                    }
                    success = true;
                } catch (Exception exception) {
                    // Any exception in the try, from the name check, the network or the file, ends
                    // as success false instead of escaping run.
                    Log.d("robin", exception.toString());
                    success = false;
                }
                // The outcome is handled on the looper's thread, not on the thread that did the
                // download.
                new Handler(looper).post(new DownloadResultTask(success, screenHost, modInfo, mainActivity));
                return;
            default:
                com.applovin.impl.sdk.d.b((com.applovin.impl.sdk.d) target, (File) payload,
                        (com.applovin.impl.sdk.d.c) arg1, (com.applovin.impl.sdk.d.a) arg2);
                return;
        }
    }
}
