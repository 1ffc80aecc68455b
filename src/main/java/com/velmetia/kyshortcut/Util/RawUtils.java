/*
 * Walks the top level of the APK assets and copies each entry that opens as a file, byte for byte,
 * into the app's files dir, overwriting files of the same name. Any other IO failure stops the
 * copy and surfaces as an unchecked exception.
 */
package com.velmetia.kyshortcut.Util;

import android.content.res.AssetManager;

import com.velmetia.kyshortcut.AD.MyApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the files that the app ships under assets into its files folder, under the same names.
 */
public class RawUtils {
    public static void getAllRawFile() {
        AssetManager assets = MyApp.getContext().getAssets();
        try {
            // Lists only the top level, so entries inside asset subfolders are never visited.
            for (String name : assets.list("")) {
                InputStream in;
                try {
                    in = assets.open(name);
                } catch (IOException e) {
                    continue; // a folder, not a file
                }
                File file = new File(MyApp.getContext().getFilesDir(), name);
                file.getParentFile().mkdirs();
                OutputStream out = new FileOutputStream(file);
                // Copies in 8 KB chunks; read returns -1 at the end of the asset, which ends the
                // loop.
                byte[] buffer = new byte[8192];
                int length;
                while ((length = in.read(buffer)) > 0) {
                    out.write(buffer, 0, length);
                }
                out.close();
                in.close();
            }
        } catch (IOException e) {
            // Wrapped so callers need no checked-exception handling, but one failing asset aborts
            // the whole copy.
            throw new RuntimeException(e);
        }
    }
}
