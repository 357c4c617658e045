/*
 * Small helpers that use the application instance: a shared-toast shortcut, charset detection for
 * a book's file, and a dp-to-pixel conversion.
 */
package com.pellebex.pellebex.utils;

import android.widget.Toast;

import com.pellebex.ewhale.bean.Book;
import com.pellebex.pellebex.app.PelleBexApplication;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.mozilla.universalchardet.UniversalDetector;

public class Util {

    private static Toast mToast;

    public static void makeToast(String content) {
        if (mToast == null) {
            mToast = Toast.makeText(PelleBexApplication.getInstance(), "", Toast.LENGTH_SHORT);
        }
        mToast.setText(content);
        mToast.show();
    }

    /**
     * Method to detect the coding format
     */
    public static String getEncoding(Book book) {
        UniversalDetector detector = new UniversalDetector(null);
        byte[] buf = new byte[1024];
        int nread;
        try {
            BufferedInputStream fis = new BufferedInputStream(new FileInputStream(new File(book.getPath())));

            // Feeds the whole file in 1024-byte chunks. dataEnd then lets the detector settle, and
            // getDetectedCharset returns null if no charset was recognised.
            while ((nread = fis.read(buf)) > 0) {
                detector.handleData(buf, 0, nread);
            }
            detector.dataEnd();
            fis.close();

        } catch (IOException e) {
            // On a read failure dataEnd is skipped and the detector's current result is returned.
            e.printStackTrace();
        }

        return detector.getDetectedCharset();
    }

    public static int getPXWithDP(int dp) {
        // The cast truncates toward zero: at density 2.75, 10 dp gives 27 pixels.
        return (int) (PelleBexApplication.getInstance().getResources().getDisplayMetrics().density * dp);
    }
}
