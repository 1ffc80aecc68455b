/*
 * Writes and reads whole text files as UTF-8; writing replaces any earlier content, and a failed
 * read yields null after printing the stack trace.
 */
package com.velmetia.kyshortcut.Util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FileUtils {
    public static void saveStringToFile(String text, File file) throws IOException {
        // Failures reach the caller as IOException, unlike the read path.
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The file's text, or null when it cannot be read.
     */
    public static String readFileToString(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
