/*
 * Extracts ZIP and RAR archives into a target folder and returns a boolean instead of throwing.
 * unZipFile calls the private unZip once per charset attempt. unZip checks where each entry would
 * land, creates directories as needed and streams each file's bytes to disk. unRarFile passes the
 * whole job to Junrar and treats an empty result list as failure.
 */
package com.pellebex.pellebex.utils;

import com.github.junrar.Junrar;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Unpacks downloaded attachments into a folder. Both methods create the folder and report
 * success as a boolean; a failed archive may leave a partly filled folder.
 */
public class ZipUtils {

    /**
     * Entry names are read as UTF-8, and again as GBK when they are not valid UTF-8 (archives
     * made on Chinese Windows).
     */
    public static boolean unZipFile(String zipPath, String outDir) {
        try {
            // Any exception leads to the GBK retry, not only a name that fails to decode. The
            // retry extracts again from the first entry, overwriting files the UTF-8 pass already
            // wrote.
            unZip(zipPath, outDir, Charset.forName("UTF-8"));
            return true;
        } catch (Exception e) {
            try {
                unZip(zipPath, outDir, Charset.forName("GBK"));
                return true;
            } catch (Exception e1) {
                e1.printStackTrace();
                return false;
            }
        }
    }

    private static void unZip(String zipPath, String outDir, Charset charset) throws IOException {
        File dir = new File(outDir);
        dir.mkdirs();
        try (ZipFile zipFile = new ZipFile(new File(zipPath), charset)) {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File target = new File(dir, entry.getName());
                // Canonical paths resolve "..", so an entry "../x" resolves into the parent of dir
                // and is rejected. Adding the separator to the prefix stops a sibling folder such
                // as "out2" from passing the check for "out".
                String targetPath = target.getCanonicalPath();
                String dirPath = dir.getCanonicalPath();
                // The equals branch lets through an entry that names the folder itself, such as
                // "./".
                if (!targetPath.equals(dirPath) && !targetPath.startsWith(dirPath + File.separator)) {
                    throw new IOException("Entry outside folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                // Archives may list a file without listing its folders first, so the parent chain
                // is created before the file is opened.
                File parent = target.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                try (InputStream in = new BufferedInputStream(zipFile.getInputStream(entry));
                     OutputStream out = new BufferedOutputStream(new FileOutputStream(target))) {
                    byte[] buffer = new byte[8192];
                    int len;
                    // read returns -1 at the end of the entry. Only len bytes are written, so a
                    // short last read never copies stale buffer contents.
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                }
            }
        }
    }

    /**
     * A file that is no RAR archive extracts nothing, which counts as a failure.
     */
    public static boolean unRarFile(String rarPath, String outDir) {
        try {
            File dir = new File(outDir);
            dir.mkdirs();
            return !Junrar.extract(new File(rarPath), dir).isEmpty();
        } catch (Exception e) {
            // Any exception during extraction is printed and gives the same false as an archive
            // that extracted nothing.
            e.printStackTrace();
            return false;
        }
    }
}
